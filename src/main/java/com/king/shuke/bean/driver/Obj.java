/*
 * Carries a group of driver-related values between the code that fills it and the code that reads
 * it. Each value sits in a private field with its own setter and getter, and no logic runs between
 * them. Most values are Strings, while the status, base and base-some data are nested
 * DriverStatus, DriverBase and DriverBaseSome objects, alongside a List of strings and an int
 * total. No field is derived from another, so a caller must set every value it later reads, and
 * nothing is copied or checked on the way in or out.
 */
package com.king.shuke.bean.driver;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and totals at 0 until its setter runs.
 */
public class Obj{
	
	
	private String all;
	
	/**
	 * totals is the only primitive field, so an unset value reads 0 and cannot be told apart from
	 * a stored 0; nothing ties it to the separate String count.
	 */
	private int totals;
	
	private String m;
	
	private String todayAll;
	
	/**
	 * driverPhoto and driverPhoto1 through driverPhoto4 are five independent slots; setting one
	 * leaves the others and the list field as they were.
	 */
	private String driverPhoto;
	
	private String driverPhoto1;
	
	private String driverPhoto2;
	
	private String driverPhoto3;
	
	private String driverPhoto4;
	
	/**
	 * The list is held by reference, so setList keeps the caller's own List instance, not a copy.
	 * Later changes to that list show through getList, and a null or empty list is stored exactly
	 * as given.
	 */
	private List<String> list;
	
	private String supplierBase;
	
	private String base;
	
	private String sun;
	
	/**
	 * DriverBaseSome, DriverStatus and DriverBase are held as objects rather than text, so
	 * whatever their own setters change after being set here is seen through these getters.
	 */
	private DriverBaseSome driverBaseSome;
	
	private String driverAccounts;
	
	private String insuranceManagerBack;
	
	private String attachment;
	
	private String driverAccount;
	
	private String driverCashflowList;
	
	/**
	 * count is text and is kept apart from the int totals; no code here keeps the two consistent.
	 */
	private String count;
	
	private DriverStatus driverStatus;
	
	/**
	 * Only java.util.List is imported, so this DriverBase resolves to the class of that name in
	 * com.king.shuke.bean.driver, not to com.king.shuke.bean.driverParticularInfo.DriverBase.
	 */
	private DriverBase driverBase;
	
	private String supplierContact;
	
	private String driverCarBack;
	
	private String driverCar;
	
	private String attachmentManagements;
	
	/**
	 * Obj keeps its own fcardpicture string, apart from the field of the same name in the
	 * driverParticularInfo DriverBase; nothing here copies one into the other.
	 */
	private String fcardpicture;
	
	private String fcardpicturerear;
	
	private String fdrivingpicture;
	
	private String fdrivingpictureCar;
	
	private String insuranceBeanInfo;
	
	private String driverInsuranceManagerBean;
	
	/**
	 * The three flags are free Strings, so no fixed set of values is enforced, and null or empty
	 * text is accepted like any other.
	 */
	private String flagCar;
	
	private String flagInsurance;
	
	private String flagInsuranceManager;
	
	private String appStatusBean;
	
	private String vehiclecommercial;
	
	private String driverCarType;
	
	/**
	 * Every setter in this class stores its argument as is, with no null, empty or duplicate
	 * check, and every getter returns that same reference.
	 */
	public void setList(List<String> list){
		this.list = list;
	}
	public List<String> getList(){
		return this.list;
	}
	public void setSun(String sun){
		this.sun = sun;
	}
	public String getSun(){
		return this.sun;
	}
	public void setBase(String base){
		this.base = base;
	}
	public String getBase(){
		return this.base;
	}
	public void setSupplierBase(String supplierBase){
		this.supplierBase = supplierBase;
	}
	public String getSupplierBase(){
		return this.supplierBase;
	}
	public void setAttachment(String attachment){
		this.attachment = attachment;
	}
	public String getAttachment(){
		return this.attachment;
	}
	public void setDriverAccount(String driverAccount){
		this.driverAccount = driverAccount;
	}
	public String getDriverAccount(){
		return this.driverAccount;
	}
	public void setDriverCashflowList(String driverCashflowList){
		this.driverCashflowList = driverCashflowList;
	}
	public String getDriverCashflowList(){
		return this.driverCashflowList;
	}
	public void setCount(String count){
		this.count = count;
	}
	public String getCount(){
		return this.count;
	}
	/**
	 * setDriverStatus keeps the object it is given, so changes made later through another
	 * reference to that DriverStatus are seen by getDriverStatus.
	 */
	public void setDriverStatus(DriverStatus driverStatus){
		this.driverStatus = driverStatus;
	}
	public DriverStatus getDriverStatus(){
		return this.driverStatus;
	}
	public void setDriverBase(DriverBase driverBase){
		this.driverBase = driverBase;
	}
	public DriverBase getDriverBase(){
		return this.driverBase;
	}
	public void setSupplierContact(String supplierContact){
		this.supplierContact = supplierContact;
	}
	public String getSupplierContact(){
		return this.supplierContact;
	}
	public void setDriverCarBack(String driverCarBack){
		this.driverCarBack = driverCarBack;
	}
	public String getDriverCarBack(){
		return this.driverCarBack;
	}
	public void setDriverCar(String driverCar){
		this.driverCar = driverCar;
	}
	public String getDriverCar(){
		return this.driverCar;
	}
	public void setInsuranceManagerBack(String insuranceManagerBack){
		this.insuranceManagerBack = insuranceManagerBack;
	}
	public String getInsuranceManagerBack(){
		return this.insuranceManagerBack;
	}
	public void setDriverAccounts(String driverAccounts){
		this.driverAccounts = driverAccounts;
	}
	public String getDriverAccounts(){
		return this.driverAccounts;
	}
	public void setDriverBaseSome(DriverBaseSome driverBaseSome){
		this.driverBaseSome = driverBaseSome;
	}
	public DriverBaseSome getDriverBaseSome(){
		return this.driverBaseSome;
	}
	/**
	 * setTotals accepts any int, including negative values; there is no range check.
	 */
	public void setTotals(int totals){
		this.totals = totals;
	}
	public int getTotals(){
		return this.totals;
	}
	public void setM(String m){
		this.m = m;
	}
	public String getM(){
		return this.m;
	}
	public void setAll(String all){
		this.all = all;
	}
	public String getAll(){
		return this.all;
	}
	public void setTodayAll(String todayAll){
		this.todayAll = todayAll;
	}
	public String getTodayAll(){
		return this.todayAll;
	}
	public void setDriverPhoto(String driverPhoto){
		this.driverPhoto = driverPhoto;
	}
	public String getDriverPhoto(){
		return this.driverPhoto;
	}
	public void setDriverPhoto1(String driverPhoto1){
		this.driverPhoto1 = driverPhoto1;
	}
	public String getDriverPhoto1(){
		return this.driverPhoto1;
	}
	public void setDriverPhoto2(String driverPhoto2){
		this.driverPhoto2 = driverPhoto2;
	}
	public String getDriverPhoto2(){
		return this.driverPhoto2;
	}
	public void setDriverPhoto3(String driverPhoto3){
		this.driverPhoto3 = driverPhoto3;
	}
	public String getDriverPhoto3(){
		return this.driverPhoto3;
	}
	public void setDriverPhoto4(String driverPhoto4){
		this.driverPhoto4 = driverPhoto4;
	}
	public String getDriverPhoto4(){
		return this.driverPhoto4;
	}
	/**
	 * attachmentManagements is a separate String from attachment, and setting one does not touch
	 * the other.
	 */
	public void setAttachmentManagements(String attachmentManagements) {
		this.attachmentManagements = attachmentManagements;
	}
	public String getAttachmentManagements() {
		return attachmentManagements;
	}
	
	public void setFcardpicture(String fcardpicture) {
		this.fcardpicture = fcardpicture;
	}
	
	public String getFcardpicture() {
		return fcardpicture;
	}
	public void setFcardpicturerear(String fcardpicturerear) {
		this.fcardpicturerear = fcardpicturerear;
	}
	public String getFcardpicturerear() {
		return fcardpicturerear;
	}
	public void setFdrivingpicture(String fdrivingpicture) {
		this.fdrivingpicture = fdrivingpicture;
	}
	public String getFdrivingpicture() {
		return fdrivingpicture;
	}
	public void setFdrivingpictureCar(String fdrivingpictureCar) {
		this.fdrivingpictureCar = fdrivingpictureCar;
	}
	public String getFdrivingpictureCar() {
		return fdrivingpictureCar;
	}
	public void setInsuranceBeanInfo(String insuranceBeanInfo) {
		this.insuranceBeanInfo = insuranceBeanInfo;
	}
	public String getInsuranceBeanInfo() {
		return insuranceBeanInfo;
	}
	public void setDriverInsuranceManagerBean(String driverInsuranceManagerBean) {
		this.driverInsuranceManagerBean = driverInsuranceManagerBean;
	}
	public String getDriverInsuranceManagerBean() {
		return driverInsuranceManagerBean;
	}
	public void setFlagCar(String flagCar) {
		this.flagCar = flagCar;
	}
	public String getFlagCar() {
		return flagCar;
	}
	public void setFlagInsurance(String flagInsurance) {
		this.flagInsurance = flagInsurance;
	}
	public String getFlagInsurance() {
		return flagInsurance;
	}
	public void setFlagInsuranceManager(String flagInsuranceManager) {
		this.flagInsuranceManager = flagInsuranceManager;
	}
	public String getFlagInsuranceManager() {
		return flagInsuranceManager;
	}
	public void setAppStatusBean(String appStatusBean) {
		this.appStatusBean = appStatusBean;
	}
	public String getAppStatusBean() {
		return appStatusBean;
	}
	public void setVehiclecommercial(String vehiclecommercial) {
		this.vehiclecommercial = vehiclecommercial;
	}
	public String getVehiclecommercial() {
		return vehiclecommercial;
	}
	
	/**
	 * driverCarType is a String of its own; the code does not link it to driverCar or to the
	 * carType field of the driverParticularInfo DriverBase.
	 */
	public void setDriverCarType(String driverCarType) {
		this.driverCarType = driverCarType;
	}
	public String getDriverCarType() {
		return driverCarType;
	}

	
	
	
}
