/*
 * Aggregates many values into one object: nested beans of types DriverBase, DriverCar,
 * DriverCarBack, DriverAccounts, InsuranceManagerBack, InsuranceBeanInfo and
 * DriverInsuranceManagerBean, a java.util.List of this package's List records, and many String
 * values, each behind its own setter and getter. Nothing is computed, validated or copied: every
 * setter stores the reference it is given and every getter returns that same reference, so
 * changing a returned list or nested bean changes this Obj. Any field never set reads as null, and
 * since no accessor touches another field, they may be called in any order.
 */
package com.king.shuke.bean.driverParticularInfo;

public class Obj {
    /**
     * The element type List means this package's record class, because with no import the simple
     * name resolves within the package, so the collection type must be spelled java.util.List. The
     * list is stored as given, null included.
     */
    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    /**
     * Returns the stored list itself, or null if setList was never called, so callers should check
     * for null before iterating.
     */
    public java.util.List<List> getList() {
        return list;
    }

    /**
     * Java lets fields be declared anywhere in the class body, so placing this and other fields
     * after or between accessors has no effect on behaviour.
     */
    private java.util.List<List> list;
    private String supplierBase;
    /**
     * Although its name ends in List, this is a single String, separate from the list field of
     * List records; any structure inside it is left to callers to encode and parse.
     */
    private String driverCashflowList;
    private String sun;
    private String m;
    private String all;
    private String todayAll;
    private String base;
    private String attachment;
    private String driverAccount;
    /**
     * This DriverAccounts object and the driverAccount String are independent fields with separate
     * accessors, so setting one never changes or clears the other.
     */
    private DriverAccounts driverAccounts;
    private String driverStatus;
    /**
     * DriverBase, DriverCarBack and DriverCar have no import, so they resolve to classes in this
     * same package. Likewise, driverBase is independent of the driverBaseSome String.
     */
    private DriverBase driverBase;
    private DriverCarBack driverCarBack;
    private DriverCar driverCar;
    private InsuranceManagerBack insuranceManagerBack;

    public void setSupplierBase(String supplierBase) {
        this.supplierBase = supplierBase;
    }

    public String getSupplierBase() {
        return supplierBase;
    }

    private String supplierContact;
    /**
     * Both totals and count are Strings, and nothing here checks that they hold numbers. Any
     * arithmetic needs the caller to parse them and to handle null or non-numeric text.
     */
    private String totals;

    private String attachmentManagements;

    public String getAttachmentManagements() {
        return attachmentManagements;
    }

    public void setAttachmentManagements(String attachmentManagements) {
        this.attachmentManagements = attachmentManagements;
    }

    private String count;
    /**
     * driverPhoto through driverPhoto4 are five unrelated slots. Nothing keeps them in order or
     * counts how many are filled, so a gap in the middle reads as null.
     */
    private String driverPhoto;
    private String driverPhoto1;
    private String driverPhoto2;
    private String driverPhoto3;
    private String driverPhoto4;
    public String getDriverCashflowList() {
        return driverCashflowList;
    }

    public void setDriverCashflowList(String driverCashflowList) {
        this.driverCashflowList = driverCashflowList;
    }

    private String driverCarType;

    private String driverBaseSome;
    private String fcardpicture;
    private String fcardpicturerear;
    private String fdrivingpicture;
    private String fdrivingpictureCar;
    private String fDriverCarPhote;
    /**
     * The flag fields, flagCar included, are Strings rather than booleans, so callers compare text
     * and must also treat null, the value of an unset flag, as a separate case.
     */
    private String flagInsurance;
    private String flagInsuranceManager;
    private String vehiclecommercial;
    /**
     * Holds a DriverInsuranceManagerBean by reference; this class never fills in that bean's
     * fields, so they are whatever the caller set.
     */
    private DriverInsuranceManagerBean driverInsuranceManagerBean;
    private String flagCar;

    public String getAppStatusBean() {
        return appStatusBean;
    }

    public void setAppStatusBean(String appStatusBean) {
        this.appStatusBean = appStatusBean;
    }

    /**
     * Despite the Bean in its name, appStatusBean is a plain String declared after its accessors,
     * and it reads null until set.
     */
    private String appStatusBean;
    public void setDriverInsuranceManagerBean(DriverInsuranceManagerBean driverInsuranceManagerBean) {
        this.driverInsuranceManagerBean = driverInsuranceManagerBean;
    }

    public DriverInsuranceManagerBean getDriverInsuranceManagerBean() {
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

    /**
     * Assigned only through setInsuranceBeanInfo, because this class never creates one, so it
     * stays null until a caller supplies it.
     */
    private InsuranceBeanInfo insuranceBeanInfo;

    public String getFdrivingpicture() {
        return fdrivingpicture;
    }

    public void setFdrivingpicture(String fdrivingpicture) {
        this.fdrivingpicture = fdrivingpicture;
    }

    public String getFdrivingpictureCar() {
        return fdrivingpictureCar;
    }

    public void setFdrivingpictureCar(String fdrivingpictureCar) {
        this.fdrivingpictureCar = fdrivingpictureCar;
    }

    public void setInsuranceBeanInfo(InsuranceBeanInfo insuranceBeanInfo) {
        this.insuranceBeanInfo = insuranceBeanInfo;
    }

    public InsuranceBeanInfo getInsuranceBeanInfo() {
        return insuranceBeanInfo;
    }

    public String getFcardpicture() {
        return fcardpicture;
    }

    public void setFcardpicture(String fcardpicture) {
        this.fcardpicture = fcardpicture;
    }

    public String getFcardpicturerear() {
        return fcardpicturerear;
    }

    public void setFcardpicturerear(String fcardpicturerear) {
        this.fcardpicturerear = fcardpicturerear;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public String getSun() {
        return sun;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBase() {
        return base;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverBase(DriverBase driverBase) {
        this.driverBase = driverBase;
    }

    public DriverBase getDriverBase() {
        return driverBase;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }

    public String getSupplierContact() {
        return supplierContact;
    }

    public void setDriverCarBack(DriverCarBack driverCarBack) {
        this.driverCarBack = driverCarBack;
    }

    public DriverCarBack getDriverCarBack() {
        return driverCarBack;
    }

    public void setDriverCar(DriverCar driverCar) {
        this.driverCar = driverCar;
    }

    public DriverCar getDriverCar() {
        return driverCar;
    }

    public void setInsuranceManagerBack(InsuranceManagerBack insuranceManagerBack) {
        this.insuranceManagerBack = insuranceManagerBack;
    }

    public InsuranceManagerBack getInsuranceManagerBack() {
        return insuranceManagerBack;
    }

    public void setDriverAccounts(DriverAccounts driverAccounts) {
        this.driverAccounts = driverAccounts;
    }

    public DriverAccounts getDriverAccounts() {
        return driverAccounts;
    }

    public void setDriverBaseSome(String driverBaseSome) {
        this.driverBaseSome = driverBaseSome;
    }

    public String getDriverBaseSome() {
        return driverBaseSome;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public String getTotals() {
        return totals;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getM() {
        return m;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAll() {
        return all;
    }

    public void setTodayAll(String todayAll) {
        this.todayAll = todayAll;
    }

    public String getTodayAll() {
        return todayAll;
    }

    public void setDriverPhoto(String driverPhoto) {
        this.driverPhoto = driverPhoto;
    }

    public String getDriverPhoto() {
        return driverPhoto;
    }


    public String getVehiclecommercial() {
        return vehiclecommercial;
    }

    public void setVehiclecommercial(String vehiclecommercial) {
        this.vehiclecommercial = vehiclecommercial;
    }


    public String getDriverPhoto1() {
        return driverPhoto1;
    }

    public void setDriverPhoto1(String driverPhoto1) {
        this.driverPhoto1 = driverPhoto1;
    }

    public String getDriverPhoto2() {
        return driverPhoto2;
    }

    public void setDriverPhoto2(String driverPhoto2) {
        this.driverPhoto2 = driverPhoto2;
    }

    public String getDriverPhoto3() {
        return driverPhoto3;
    }

    public void setDriverPhoto3(String driverPhoto3) {
        this.driverPhoto3 = driverPhoto3;
    }

    public String getDriverPhoto4() {
        return driverPhoto4;
    }

    public void setDriverPhoto4(String driverPhoto4) {
        this.driverPhoto4 = driverPhoto4;
    }

    /**
     * driverCarType is a String kept alongside the DriverCar object, and this class does nothing
     * to keep the two consistent.
     */
    public String getDriverCarType() {
        return driverCarType;
    }

    public void setDriverCarType(String driverCarType) {
        this.driverCarType = driverCarType;
    }

    public String getfDriverCarPhote() {
        return fDriverCarPhote;
    }

    public void setfDriverCarPhote(String fDriverCarPhote) {
        this.fDriverCarPhote = fDriverCarPhote;
    }
}
