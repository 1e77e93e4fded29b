/*
 * Carries a flat set of mostly String values, several int flags, one nested AppStatusBean and one
 * java.util.List of strings. Each value has a plain getter and setter that does no checking or
 * conversion. No field depends on another, so callers may set any subset in any order. Fields that
 * are never set read back as null for objects and 0 for ints. Reference fields keep exactly the
 * object passed in, so the nested status bean and the list are shared with whoever supplied them
 * or later fetches them.
 */
package com.king.shuke.bean.driverStatus;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every instance starts
 * with all fields unset.
 */
public class Obj {

    private String base;

    private String supplierBase;

    private String attachment;

    private String driverAccount;

    private String driverCashflowList;

    /**
     * count, totals, all and todayAll are held as text rather than numbers, so callers must parse
     * them before any sum or comparison; no parsing or format check happens here.
     */
    private String count;

    private String driverBase;

    private String supplierContact;

    private String driverCarBack;

    private String driverCar;

    private String insuranceManagerBack;

    private String driverAccounts;

    private String driverBaseSome;

    private String totals;

    /**
     * Kept as a String like its neighbours, with only the ordinary setM and getM pair touching it.
     */
    private String m;

    private String all;

    private String todayAll;

    /**
     * driverPhoto through driverPhoto4 are five separate fields rather than an array, so each slot
     * is set and read by its own accessor, and another slot would need a new field and accessor
     * pair.
     */
    private String driverPhoto;

    private String driverPhoto1;

    private String driverPhoto2;

    private String driverPhoto3;

    private String driverPhoto4;

    private String attachmentManagements;

    private String fcardpicture;

    private String fcardpicturerear;

    private String fdrivingpicture;

    private String fdrivingpictureCar;

    private String insuranceBeanInfo;

    private String driverInsuranceManagerBean;

    /**
     * flagCar, flagInsurance and flagInsuranceManager are plain ints with no allowed range
     * enforced; an unset flag reads as 0, which cannot be told apart from an explicit 0.
     */
    private int flagCar;

    /**
     * Null until setAppStatusBean is called; getAppStatusBean then returns that same object, so
     * changing its status values through the getter's result also changes what this Obj holds.
     */
    private AppStatusBean appStatusBean;

    private int flagInsurance;

    private int flagInsuranceManager;

    private String vehiclecommercial;

    private String driverCarType;

    /**
     * driverInformation and vehicleInformation are ints, unlike most of the String fields around
     * them, and read as 0 if never set.
     */
    private int driverInformation;

    private int vehicleInformation;

    public int getDriverInformation() {
        return driverInformation;
    }

    public void setDriverInformation(int driverInformation) {
        this.driverInformation = driverInformation;
    }

    public int getVehicleInformation() {
        return vehicleInformation;
    }

    public void setVehicleInformation(int vehicleInformation) {
        this.vehicleInformation = vehicleInformation;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }
    public String getDriverCarType() {
        return driverCarType;
    }
    public void setVehiclecommercial(String vehiclecommercial) {
        this.vehiclecommercial = vehiclecommercial;
    }
    public String getVehiclecommercial() {
        return vehiclecommercial;
    }

    /**
     * Accepts null, which clears the nested bean so later getAppStatusBean calls return null.
     */
    public void setAppStatusBean(AppStatusBean appStatusBean) {
        this.appStatusBean = appStatusBean;
    }
    public AppStatusBean getAppStatusBean() {
        return appStatusBean;
    }

    /**
     * Any int is accepted, negatives included; nothing here compares it with flagInsurance or
     * flagInsuranceManager.
     */
    public void setFlagCar(int flagCar) {
        this.flagCar = flagCar;
    }
    public int getFlagCar() {
        return flagCar;
    }
    public void setFlagInsurance(int flagInsurance) {
        this.flagInsurance = flagInsurance;
    }
    public int getFlagInsurance() {
        return flagInsurance;
    }
    public void setFlagInsuranceManager(int flagInsuranceManager) {
        this.flagInsuranceManager = flagInsuranceManager;
    }
    public int getFlagInsuranceManager() {
        return flagInsuranceManager;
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
    /**
     * These accessors keep the field's lowercase spelling after the capital F, so fcardpicturerear
     * is reached through setFcardpicturerear and getFcardpicturerear, unlike the setFStatus style
     * used in AppStatusBean.
     */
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
    public void setAttachmentManagements(String attachmentManagements) {
        this.attachmentManagements = attachmentManagements;
    }
    public String getAttachmentManagements() {
        return attachmentManagements;
    }
    public void setDriverPhoto4(String driverPhoto4) {
        this.driverPhoto4 = driverPhoto4;
    }
    public String getDriverPhoto4() {
        return driverPhoto4;
    }
    public void setDriverPhoto3(String driverPhoto3) {
        this.driverPhoto3 = driverPhoto3;
    }
    public String getDriverPhoto3() {
        return driverPhoto3;
    }
    public void setDriverPhoto2(String driverPhoto2) {
        this.driverPhoto2 = driverPhoto2;
    }
    public String getDriverPhoto2() {
        return driverPhoto2;
    }
    public void setDriverPhoto1(String driverPhoto1) {
        this.driverPhoto1 = driverPhoto1;
    }

    public String getDriverPhoto1() {
        return driverPhoto1;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }

    public void setTodayAll(String todayAll) {
        this.todayAll = todayAll;
    }
    public String getTodayAll() {
        return todayAll;
    }
    /**
     * Accepts any text, including null or an empty string, and getAll returns it unchanged.
     */
    public void setAll(String all) {
        this.all = all;
    }
    public String getAll() {
        return all;
    }
    public void setM(String m) {
        this.m = m;
    }
    public String getM() {
        return m;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public String getTotals() {
        return totals;
    }

    public void setDriverBaseSome(String driverBaseSome) {
        this.driverBaseSome = driverBaseSome;
    }
    public String getDriverBaseSome() {
        return driverBaseSome;
    }

    public void setDriverAccounts(String driverAccounts) {
        this.driverAccounts = driverAccounts;
    }
    public String getDriverAccounts() {
        return driverAccounts;
    }

    public void setInsuranceManagerBack(String insuranceManagerBack) {
        this.insuranceManagerBack = insuranceManagerBack;
    }
    public String getInsuranceManagerBack() {
        return insuranceManagerBack;
    }

    public void setDriverCar(String driverCar) {
        this.driverCar = driverCar;
    }
    public String getDriverCar() {
        return driverCar;
    }

    public void setDriverCarBack(String driverCarBack) {
        this.driverCarBack = driverCarBack;
    }
    public String getDriverCarBack() {
        return driverCarBack;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }
    public String getSupplierContact() {
        return supplierContact;
    }

    public void setDriverBase(String driverBase) {
        this.driverBase = driverBase;
    }
    public String getDriverBase() {
        return driverBase;
    }


    public void setCount(String count) {
        this.count = count;
    }
    public String getCount() {
        return count;
    }

    public void setDriverCashflowList(String driverCashflowList) {
        this.driverCashflowList = driverCashflowList;
    }
    public String getDriverCashflowList() {
        return driverCashflowList;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }
    public String getDriverAccount() {
        return driverAccount;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setSupplierBase(String supplierBase) {
        this.supplierBase = supplierBase;
    }

    public String getSupplierBase() {
        return supplierBase;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBase() {
        return base;
    }


    /**
     * Declared after the accessors above but behaves like the other String fields: it stays null
     * until setSun stores a value.
     */
    private String sun;

    public void setSun(String sun) {
        this.sun = sun;
    }

    public String getSun() {
        return sun;
    }

    /**
     * A java.util.List of strings, the only collection in this class.
     */
    private List<String> list;

    /**
     * Keeps the caller's list object itself, so later adds or removes on that list show up through
     * getList; passing null makes getList return null.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
    /**
     * Returns the stored list directly, so a caller that modifies the result changes this Obj's
     * contents too.
     */
    public List<String> getList() {
        return list;
    }
}
