/*
 * Holds one vehicle record, covering plate, brand, engine, registration, limit, insurance, repair
 * and owner values, each in a private field with a setter and getter. fLimitedStatus is the only
 * int, and every other field is a String, including timestamps, passenger count and insurance
 * amount. Nothing is parsed, compared or summed here. fEngineCapacity and fEngineCapacityString
 * are separate fields, and setting one never updates the other.
 */
package com.king.shuke.bean.driverParticularInfo;

/**
 * The implicit no-argument constructor leaves every String null and fLimitedStatus 0.
 */
public class DriverCar{
	
	private String fId;
	
	private String fCityId;
	
	private String fDriverName;
	
	private String fPlateNumber;
	
	private String fPlateColor;
	
	private String fBrand;
	
	private String fSeries;
	
	private String fType;
	
	private String fColor;
	
	private String fFrameNumber;
	
	private String fDrivingLicense;
	
	/**
	 * The "d" in fIsdelete is lowercase, so its accessors are getFIsdelete and setFIsdelete, not
	 * the getFIsDelete name used by DriverAccounts and DriverBase; reflection or bean mapping by
	 * name will not match them across these classes.
	 */
	private String fIsdelete;
	
	/**
	 * fGmtCreat and fGmtModified are Strings here but ints in DriverAccounts and DriverBase, so
	 * moving a value between these classes needs a conversion by the caller.
	 */
	private String fGmtCreat;
	
	private String fGmtModified;
	
	private String fEngineNumber;
	
	/**
	 * Capacity and its unit are kept in separate fields, and nothing here combines them into one
	 * value.
	 */
	private String fEngineCapacity;
	
	private String fEngineCapacityUnit;
	
	private String fVinCode;
	
	private String fFuelType;
	
	/**
	 * fTotalPassenger is text, so empty or non-numeric values are accepted and any arithmetic
	 * needs parsing first.
	 */
	private String fTotalPassenger;
	
	private String fRegTime;
	
	/**
	 * fLimitedStatus reads 0 until set and is independent of fLimitedTime, which is not cleared or
	 * checked when the status changes.
	 */
	private int fLimitedStatus;
	
	private String fLimitedTime;
	
	private String fInsuranceCom;
	
	private String fInsuranceNumber;
	
	private String fInsuranceType;
	
	/**
	 * fInsuranceAmount is a String, so no decimal or rounding rules apply inside this class.
	 */
	private String fInsuranceAmount;
	
	/**
	 * The insurance start and end are never compared, so an end before the start is stored without
	 * complaint.
	 */
	private String fInsuranceStart;
	
	private String fInsuranceEnd;
	
	private String fRepairStatus;
	
	private String fOwnName;
	
	/**
	 * fAppStatus is a String here but an int in DriverBase.
	 */
	private String fAppStatus;
	
	private String fEngineCapacityString;
	
	public void setFId(String fId){
		this.fId = fId;
	}
	public String getFId(){
		return this.fId;
	}
	public void setFCityId(String fCityId){
		this.fCityId = fCityId;
	}
	public String getFCityId(){
		return this.fCityId;
	}
	public void setFDriverName(String fDriverName){
		this.fDriverName = fDriverName;
	}
	public String getFDriverName(){
		return this.fDriverName;
	}
	public void setFPlateNumber(String fPlateNumber){
		this.fPlateNumber = fPlateNumber;
	}
	public String getFPlateNumber(){
		return this.fPlateNumber;
	}
	public void setFPlateColor(String fPlateColor){
		this.fPlateColor = fPlateColor;
	}
	public String getFPlateColor(){
		return this.fPlateColor;
	}
	public void setFBrand(String fBrand){
		this.fBrand = fBrand;
	}
	public String getFBrand(){
		return this.fBrand;
	}
	public void setFSeries(String fSeries){
		this.fSeries = fSeries;
	}
	public String getFSeries(){
		return this.fSeries;
	}
	public void setFType(String fType){
		this.fType = fType;
	}
	public String getFType(){
		return this.fType;
	}
	public void setFColor(String fColor){
		this.fColor = fColor;
	}
	public String getFColor(){
		return this.fColor;
	}
	public void setFFrameNumber(String fFrameNumber){
		this.fFrameNumber = fFrameNumber;
	}
	public String getFFrameNumber(){
		return this.fFrameNumber;
	}
	public void setFDrivingLicense(String fDrivingLicense){
		this.fDrivingLicense = fDrivingLicense;
	}
	public String getFDrivingLicense(){
		return this.fDrivingLicense;
	}
	public void setFIsdelete(String fIsdelete){
		this.fIsdelete = fIsdelete;
	}
	public String getFIsdelete(){
		return this.fIsdelete;
	}
	public void setFGmtCreat(String fGmtCreat){
		this.fGmtCreat = fGmtCreat;
	}
	public String getFGmtCreat(){
		return this.fGmtCreat;
	}
	public void setFGmtModified(String fGmtModified){
		this.fGmtModified = fGmtModified;
	}
	public String getFGmtModified(){
		return this.fGmtModified;
	}
	public void setFEngineNumber(String fEngineNumber){
		this.fEngineNumber = fEngineNumber;
	}
	public String getFEngineNumber(){
		return this.fEngineNumber;
	}
	public void setFEngineCapacity(String fEngineCapacity){
		this.fEngineCapacity = fEngineCapacity;
	}
	public String getFEngineCapacity(){
		return this.fEngineCapacity;
	}
	public void setFEngineCapacityUnit(String fEngineCapacityUnit){
		this.fEngineCapacityUnit = fEngineCapacityUnit;
	}
	public String getFEngineCapacityUnit(){
		return this.fEngineCapacityUnit;
	}
	public void setFVinCode(String fVinCode){
		this.fVinCode = fVinCode;
	}
	public String getFVinCode(){
		return this.fVinCode;
	}
	public void setFFuelType(String fFuelType){
		this.fFuelType = fFuelType;
	}
	public String getFFuelType(){
		return this.fFuelType;
	}
	public void setFTotalPassenger(String fTotalPassenger){
		this.fTotalPassenger = fTotalPassenger;
	}
	public String getFTotalPassenger(){
		return this.fTotalPassenger;
	}
	public void setFRegTime(String fRegTime){
		this.fRegTime = fRegTime;
	}
	public String getFRegTime(){
		return this.fRegTime;
	}
	public void setFLimitedStatus(int fLimitedStatus){
		this.fLimitedStatus = fLimitedStatus;
	}
	public int getFLimitedStatus(){
		return this.fLimitedStatus;
	}
	public void setFLimitedTime(String fLimitedTime){
		this.fLimitedTime = fLimitedTime;
	}
	public String getFLimitedTime(){
		return this.fLimitedTime;
	}
	public void setFInsuranceCom(String fInsuranceCom){
		this.fInsuranceCom = fInsuranceCom;
	}
	public String getFInsuranceCom(){
		return this.fInsuranceCom;
	}
	public void setFInsuranceNumber(String fInsuranceNumber){
		this.fInsuranceNumber = fInsuranceNumber;
	}
	public String getFInsuranceNumber(){
		return this.fInsuranceNumber;
	}
	public void setFInsuranceType(String fInsuranceType){
		this.fInsuranceType = fInsuranceType;
	}
	public String getFInsuranceType(){
		return this.fInsuranceType;
	}
	public void setFInsuranceAmount(String fInsuranceAmount){
		this.fInsuranceAmount = fInsuranceAmount;
	}
	public String getFInsuranceAmount(){
		return this.fInsuranceAmount;
	}
	public void setFInsuranceStart(String fInsuranceStart){
		this.fInsuranceStart = fInsuranceStart;
	}
	public String getFInsuranceStart(){
		return this.fInsuranceStart;
	}
	public void setFInsuranceEnd(String fInsuranceEnd){
		this.fInsuranceEnd = fInsuranceEnd;
	}
	public String getFInsuranceEnd(){
		return this.fInsuranceEnd;
	}
	public void setFRepairStatus(String fRepairStatus){
		this.fRepairStatus = fRepairStatus;
	}
	public String getFRepairStatus(){
		return this.fRepairStatus;
	}
	public void setFOwnName(String fOwnName){
		this.fOwnName = fOwnName;
	}
	public String getFOwnName(){
		return this.fOwnName;
	}
	public void setFAppStatus(String fAppStatus){
		this.fAppStatus = fAppStatus;
	}
	public String getFAppStatus(){
		return this.fAppStatus;
	}
	/**
	 * setFEngineCapacityString stores its argument only in fEngineCapacityString and leaves
	 * fEngineCapacity unchanged.
	 */
	public void setFEngineCapacityString(String fEngineCapacityString) {
		this.fEngineCapacityString = fEngineCapacityString;
	}
	public String getFEngineCapacityString() {
		return fEngineCapacityString;
	}

	
	
	
}
