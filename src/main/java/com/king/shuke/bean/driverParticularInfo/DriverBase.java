/*
 * Holds one driver's base record: identity, contact, address, licence-related and status values,
 * each in a private field with a matching setter and getter. Most values are Strings, so dates,
 * coordinates and ids are stored and returned as text with no parsing or checking. fStatus,
 * fGmtCreat, fGmtModified, fDriverType and fAppStatus are ints, and each reads 0 until set.
 * carType and fcardpicture are the only fields not named with "f" plus a capital, so their
 * JavaBeans property names match the fields, while getFName yields the property FName. No field is
 * derived from another.
 */
package com.king.shuke.bean.driverParticularInfo;

/**
 * No constructor is declared, so the implicit one leaves every String null and every int 0.
 */
public class DriverBase{
	
	private String fCredit;

	private String fId;
	
	private String fSupplierId;
	
	private String fHeadSculpture;
	
	private String fName;
	
	private String fEquipmentId;
	
	private String fIdType;
	
	private String fGender;
	
	private String fDrivingLicense;
	
	private String fNationality;
	
	private String fHukou;
	
	private String fBirthday;
	
	private String fNation;
	
	private String fMaritalStatus;
	
	private String fProvinceId;
	
	private String fCityId;
	
	private String fAreaId;
	
	/**
	 * Longitude and latitude are Strings, so no numeric range is enforced and callers must parse
	 * them.
	 */
	private String fAddressLng;
	
	private String fAddressLat;
	
	private String fAddress;
	
	/**
	 * fFirstGotTime, fBirthday, fLimitStart and fLimitEnd are free text; no format is checked and
	 * the limit start is never compared with the limit end.
	 */
	private String fFirstGotTime;
	
	private String fcardpicture;
	
	private String fCarId;
	
	/**
	 * fStatus reads 0 when never set, which looks the same as a stored 0.
	 */
	private int fStatus;
	
	private int fGmtCreat;
	
	private int fGmtModified;
	
	/**
	 * fIsDelete is a String here and reads null until set, unlike the int flag in DriverAccounts.
	 */
	private String fIsDelete;
	
	private String fQuasiDriving;
	
	private String fLimitStart;
	
	private String fLimitEnd;
	
	private String fLanguage;
	
	/**
	 * fPhone1 and fPhone2 are independent, and the code does not require either one.
	 */
	private String fPhone1;
	
	private String fPhone2;
	
	private String fServiceNumber;
	
	private String fEducationId;
	
	private String fWorkType;
	
	private String fNumber;
	
	/**
	 * fDriverType and fAppStatus are ints that default to 0, whereas DriverCar stores its
	 * fAppStatus as a String.
	 */
	private int fDriverType;
	
	private int fAppStatus;
	
	/**
	 * carType's field comes last but its accessors come first; declaration order has no effect on
	 * behaviour.
	 */
	private String carType;
	
	public void setCarType(String carType){
		this.carType = carType;
	}
	public String getCarType(){
		return this.carType;
	}
	/**
	 * fCredit is stored as text, so no numeric comparison or range applies here.
	 */
	public void setFCredit(String fCredit){
		this.fCredit = fCredit;
	}
	public String getFCredit(){
		return this.fCredit;
	}	
	public void setFId(String fId){
		this.fId = fId;
	}
	public String getFId(){
		return this.fId;
	}
	public void setFSupplierId(String fSupplierId){
		this.fSupplierId = fSupplierId;
	}
	public String getFSupplierId(){
		return this.fSupplierId;
	}
	public void setFHeadSculpture(String fHeadSculpture){
		this.fHeadSculpture = fHeadSculpture;
	}
	public String getFHeadSculpture(){
		return this.fHeadSculpture;
	}
	public void setFName(String fName){
		this.fName = fName;
	}
	public String getFName(){
		return this.fName;
	}
	public void setFEquipmentId(String fEquipmentId){
		this.fEquipmentId = fEquipmentId;
	}
	public String getFEquipmentId(){
		return this.fEquipmentId;
	}
	public void setFIdType(String fIdType){
		this.fIdType = fIdType;
	}
	public String getFIdType(){
		return this.fIdType;
	}
	public void setFGender(String fGender){
		this.fGender = fGender;
	}
	public String getFGender(){
		return this.fGender;
	}
	public void setFDrivingLicense(String fDrivingLicense){
		this.fDrivingLicense = fDrivingLicense;
	}
	public String getFDrivingLicense(){
		return this.fDrivingLicense;
	}
	public void setFNationality(String fNationality){
		this.fNationality = fNationality;
	}
	public String getFNationality(){
		return this.fNationality;
	}
	public void setFHukou(String fHukou){
		this.fHukou = fHukou;
	}
	public String getFHukou(){
		return this.fHukou;
	}
	public void setFBirthday(String fBirthday){
		this.fBirthday = fBirthday;
	}
	public String getFBirthday(){
		return this.fBirthday;
	}
	public void setFNation(String fNation){
		this.fNation = fNation;
	}
	public String getFNation(){
		return this.fNation;
	}
	public void setFMaritalStatus(String fMaritalStatus){
		this.fMaritalStatus = fMaritalStatus;
	}
	public String getFMaritalStatus(){
		return this.fMaritalStatus;
	}
	public void setFProvinceId(String fProvinceId){
		this.fProvinceId = fProvinceId;
	}
	public String getFProvinceId(){
		return this.fProvinceId;
	}
	public void setFCityId(String fCityId){
		this.fCityId = fCityId;
	}
	public String getFCityId(){
		return this.fCityId;
	}
	public void setFAreaId(String fAreaId){
		this.fAreaId = fAreaId;
	}
	public String getFAreaId(){
		return this.fAreaId;
	}
	public void setFAddressLng(String fAddressLng){
		this.fAddressLng = fAddressLng;
	}
	public String getFAddressLng(){
		return this.fAddressLng;
	}
	public void setFAddressLat(String fAddressLat){
		this.fAddressLat = fAddressLat;
	}
	public String getFAddressLat(){
		return this.fAddressLat;
	}
	public void setFAddress(String fAddress){
		this.fAddress = fAddress;
	}
	public String getFAddress(){
		return this.fAddress;
	}
	public void setFFirstGotTime(String fFirstGotTime){
		this.fFirstGotTime = fFirstGotTime;
	}
	public String getFFirstGotTime(){
		return this.fFirstGotTime;
	}
	public void setFCarId(String fCarId){
		this.fCarId = fCarId;
	}
	public String getFCarId(){
		return this.fCarId;
	}
	public void setFStatus(int fStatus){
		this.fStatus = fStatus;
	}
	public int getFStatus(){
		return this.fStatus;
	}
	public void setFGmtCreat(int fGmtCreat){
		this.fGmtCreat = fGmtCreat;
	}
	public int getFGmtCreat(){
		return this.fGmtCreat;
	}
	public void setFGmtModified(int fGmtModified){
		this.fGmtModified = fGmtModified;
	}
	public int getFGmtModified(){
		return this.fGmtModified;
	}
	public void setFQuasiDriving(String fQuasiDriving) {
		this.fQuasiDriving = fQuasiDriving;
	}
	public String getFQuasiDriving() {
		return fQuasiDriving;
	}
	public void setFLimitStart(String fLimitStart) {
		this.fLimitStart = fLimitStart;
	}
	public String getFLimitStart() {
		return fLimitStart;
	}
	public void setFLimitEnd(String fLimitEnd) {
		this.fLimitEnd = fLimitEnd;
	}
	public String getFLimitEnd() {
		return fLimitEnd;
	}
	public void setFLanguage(String fLanguage) {
		this.fLanguage = fLanguage;
	}
	public String getFLanguage() {
		return fLanguage;
	}
	public void setFPhone1(String fPhone1) {
		this.fPhone1 = fPhone1;
	}
	public String getFPhone1() {
		return fPhone1;
	}
	public void setFPhone2(String fPhone2) {
		this.fPhone2 = fPhone2;
	}
	public String getFPhone2() {
		return fPhone2;
	}
	public void setFServiceNumber(String fServiceNumber) {
		this.fServiceNumber = fServiceNumber;
	}
	public String getFServiceNumber() {
		return fServiceNumber;
	}
	public void setFEducationId(String fEducationId) {
		this.fEducationId = fEducationId;
	}
	public String getFEducationId() {
		return fEducationId;
	}
	public void setFWorkType(String fWorkType) {
		this.fWorkType = fWorkType;
	}
	public String getFWorkType() {
		return fWorkType;
	}
	public void setFNumber(String fNumber) {
		this.fNumber = fNumber;
	}
	public String getFNumber() {
		return fNumber;
	}
	public void setFDriverType(int fDriverType) {
		this.fDriverType = fDriverType;
	}
	public int getFDriverType() {
		return fDriverType;
	}
	public void setFAppStatus(int fAppStatus) {
		this.fAppStatus = fAppStatus;
	}
	public int getFAppStatus() {
		return fAppStatus;
	}
	/**
	 * fcardpicture starts with a lowercase "fc", so JavaBeans rules give it the property name
	 * fcardpicture rather than an F-prefixed one.
	 */
	public void setFcardpicture(String fcardpicture) {
		this.fcardpicture = fcardpicture;
	}
	public String getFcardpicture() {
		return fcardpicture;
	}
	/**
	 * setFIsDelete takes a String, matching the field type, so the int flag from DriverAccounts
	 * must be converted before it is passed.
	 */
	public void setFIsDelete(String fIsDelete) {
		this.fIsDelete = fIsDelete;
	}
	public String getFIsDelete() {
		return fIsDelete;
	}

	
	
	
	
	
	
}
