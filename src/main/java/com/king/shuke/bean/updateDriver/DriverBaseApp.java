/*
 * Flattens a nested driver record into one bean of mostly string fields: personal details, car
 * data, bank account, insurer values and picture references, plus a list of DriverBaseInsuance
 * entries. The DriverParticularInfo constructor reads each value through info.getObj() and its
 * sections, and falls back to a second source for the insurer fields and fNumber. The no-argument
 * constructor and the setters let a caller fill the bean field by field instead. Nothing here
 * parses or checks values, so dates, coordinates, amounts and ids stay as whatever strings the
 * source held.
 */
package com.king.shuke.bean.updateDriver;

import com.king.shuke.bean.driverParticularInfo.DriverParticularInfo;

import java.util.ArrayList;
import java.util.List;

public class DriverBaseApp {

    /**
     * The converting constructor copies this straight from the source object as one string, with
     * no splitting or parsing.
     */
    private String attachmentManagements;
    /**
     * The converting constructor builds one entry per source list element. The no-argument
     * constructor leaves this null until setDriverBaseInsuance is called, so code that iterates it
     * must handle both cases.
     */
    private List<DriverBaseInsuance> driverBaseInsuance;
    /**
     * The converting constructor fills this from the driver base section's id, the same value it
     * later stores in fDriverId, so after that constructor the two fields match.
     */
    private String fAId;
    private String fAccountName;
    /**
     * fAccountName and this field come from the accounts section, not the driver base section.
     */
    private String fAccountNo;
    private String fAddress;
    /**
     * This coordinate and fAddressLng are kept as strings copied from the driver base section,
     * with no numeric conversion or range check.
     */
    private String fAddressLat;
    private String fAddressLng;
    private String fAmount;
    /**
     * This is a primitive int, so it reads 0 on a bean built with the no-argument constructor
     * until setFAppStatus is called.
     */
    private int fAppStatus;
    private String fAttTypeId;
    private String fAttachmentItemid;
    private String fBirthday;
    private String fBrand;
    /**
     * This is the car section's own id, separate from fAId and fDriverId, which come from the
     * driver base section.
     */
    private String fCarId;
    private String fCityId;
    private String fCityName;
    private String fColor;
    /**
     * fCompany, fStartTime and fEndTime are filled together from one source: the first list
     * element if the list is non-empty, else the insurance manager bean, else they stay null.
     */
    private String fCompany;
    private String fCoverage;
    private String fDriverId;
    /**
     * This holds the driver base section's license value, while fDrivingLicenses below holds the
     * car section's value read through a getter of the same name, so the two can differ.
     */
    private String fDrivingLicense;
    private String fDrivingLicenses;
    private String fEducationId;
    private String fEndTime;
    private String fEngineCapacity;
    private String fEngineCapacityUnit;
    private String fEngineNumber;
    private String fFirstGotTime;
    private String fFrameNumber;
    private String fFuelType;
    private String fGender;
    private String fHeadSculpture;
    private String fHukou;
    private String fLanguage;
    private String fLimitEnd;
    private String fLimitStart;
    /**
     * This is an int copied from the car section, as is fLimitedTime. fLimitStart and fLimitEnd
     * come from the driver base section instead.
     */
    private int fLimitedStatus;
    private String fLimitedTime;
    private String fMId;
    private String fName;
    private String fNation;
    /**
     * This is taken from the driver base section when that value is non-null, and otherwise from
     * the insurance manager bean if present.
     */
    private String fNumber;
    /**
     * The converting constructor always fills this from the insurance manager back section, so it
     * can come from a different object than fNumber.
     */
    private String fNumberOn;
    private String fPhone1;
    private String fPhone2;
    private String fPlateColor;
    private String fPlateNumber;
    private String fQuasiDriving;
    private String fRId;
    private String fRegTime;
    private String fRepairStatus;
    private String fSeries;
    private String fStartTime;
    /**
     * This is a primitive int like fAppStatus and fLimitedStatus, so an unset value reads 0, not
     * null.
     */
    private int fStatus;
    /**
     * This is copied from getSupplierBase() on the source object itself rather than from one of
     * its sections.
     */
    private String fSupplierId;
    private String fTotalPassenger;
    private String fType;
    private String fVinCode;
    private String fcardpicture;
    private String fcardpicturerear;
    private String fdrivingpicture;
    private String fdrivingpictureCar;
    /**
     * This and irmecompensation, irpropcompensation, redisacompensation, remecompensation and
     * repropcompensation are set together only when the insurance manager bean exists, so either
     * all six are copied or all six stay null.
     */
    private String irdisacompensation;
    private String irmecompensation;
    private String irpropcompensation;
    /**
     * This, personnelliability and thirdpartyliability come from the insurance bean info section.
     */
    private String motorvehicledamage;
    private int n;
    private String personnelliability;
    private String photoBack;
    private String photoCar;
    private String photoInsurance;
    private String photoJust;
    private String photoLicense;
    private String redisacompensation;
    private String remecompensation;
    private String repropcompensation;
    private String thirdpartyliability;
    /**
     * Unlike the liability fields, this is read from the source object directly, not from the
     * insurance bean info section.
     */
    private String vehiclecommercial;

    public void setAttachmentManagements(String attachmentManagements) {
        this.attachmentManagements = attachmentManagements;
    }

    public String getAttachmentManagements() {
        return attachmentManagements;
    }



    /**
     * This stores the caller's list reference as given, so later changes to that list show through
     * this bean, and passing null makes the getter return null.
     */
    public void setDriverBaseInsuance(List<DriverBaseInsuance> driverBaseInsuance) {
        this.driverBaseInsuance = driverBaseInsuance;
    }

    /**
     * This returns the stored list itself, so adding to or removing from it changes this bean's
     * entries.
     */
    public List<DriverBaseInsuance> getDriverBaseInsuance() {
        return driverBaseInsuance;
    }

    public void setFAId(String fAId) {
        this.fAId = fAId;
    }

    public String getFAId() {
        return fAId;
    }

    public void setFAccountName(String fAccountName) {
        this.fAccountName = fAccountName;
    }

    public String getFAccountName() {
        return fAccountName;
    }

    public void setFAccountNo(String fAccountNo) {
        this.fAccountNo = fAccountNo;
    }

    public String getFAccountNo() {
        return fAccountNo;
    }

    public void setFAddress(String fAddress) {
        this.fAddress = fAddress;
    }

    public String getFAddress() {
        return fAddress;
    }

    public void setFAddressLat(String fAddressLat) {
        this.fAddressLat = fAddressLat;
    }

    public String getFAddressLat() {
        return fAddressLat;
    }

    public void setFAddressLng(String fAddressLng) {
        this.fAddressLng = fAddressLng;
    }

    public String getFAddressLng() {
        return fAddressLng;
    }

    public void setFAmount(String fAmount) {
        this.fAmount = fAmount;
    }

    public String getFAmount() {
        return fAmount;
    }

    public void setFAppStatus(int fAppStatus) {
        this.fAppStatus = fAppStatus;
    }

    public int getFAppStatus() {
        return fAppStatus;
    }

    public void setFAttTypeId(String fAttTypeId) {
        this.fAttTypeId = fAttTypeId;
    }

    public String getFAttTypeId() {
        return fAttTypeId;
    }

    public void setFAttachmentItemid(String fAttachmentItemid) {
        this.fAttachmentItemid = fAttachmentItemid;
    }

    public String getFAttachmentItemid() {
        return fAttachmentItemid;
    }

    public void setFBirthday(String fBirthday) {
        this.fBirthday = fBirthday;
    }

    public String getFBirthday() {
        return fBirthday;
    }

    public void setFBrand(String fBrand) {
        this.fBrand = fBrand;
    }

    public String getFBrand() {
        return fBrand;
    }

    public void setFCarId(String fCarId) {
        this.fCarId = fCarId;
    }

    public String getFCarId() {
        return fCarId;
    }

    public void setFCityId(String fCityId) {
        this.fCityId = fCityId;
    }

    public String getFCityId() {
        return fCityId;
    }

    public void setFCityName(String fCityName) {
        this.fCityName = fCityName;
    }

    public String getFCityName() {
        return fCityName;
    }

    public void setFColor(String fColor) {
        this.fColor = fColor;
    }

    public String getFColor() {
        return fColor;
    }

    public void setFCompany(String fCompany) {
        this.fCompany = fCompany;
    }

    public String getFCompany() {
        return fCompany;
    }

    public void setFCoverage(String fCoverage) {
        this.fCoverage = fCoverage;
    }

    public String getFCoverage() {
        return fCoverage;
    }

    public void setFDriverId(String fDriverId) {
        this.fDriverId = fDriverId;
    }

    public String getFDriverId() {
        return fDriverId;
    }

    public void setFDrivingLicense(String fDrivingLicense) {
        this.fDrivingLicense = fDrivingLicense;
    }

    public String getFDrivingLicense() {
        return fDrivingLicense;
    }

    public void setFDrivingLicenses(String fDrivingLicenses) {
        this.fDrivingLicenses = fDrivingLicenses;
    }

    public String getFDrivingLicenses() {
        return fDrivingLicenses;
    }

    public void setFEducationId(String fEducationId) {
        this.fEducationId = fEducationId;
    }

    public String getFEducationId() {
        return fEducationId;
    }

    public void setFEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }

    public String getFEndTime() {
        return fEndTime;
    }

    public void setFEngineCapacity(String fEngineCapacity) {
        this.fEngineCapacity = fEngineCapacity;
    }

    public String getFEngineCapacity() {
        return fEngineCapacity;
    }

    public void setFEngineCapacityUnit(String fEngineCapacityUnit) {
        this.fEngineCapacityUnit = fEngineCapacityUnit;
    }

    public String getFEngineCapacityUnit() {
        return fEngineCapacityUnit;
    }

    public void setFEngineNumber(String fEngineNumber) {
        this.fEngineNumber = fEngineNumber;
    }

    public String getFEngineNumber() {
        return fEngineNumber;
    }

    public void setFFirstGotTime(String fFirstGotTime) {
        this.fFirstGotTime = fFirstGotTime;
    }

    public String getFFirstGotTime() {
        return fFirstGotTime;
    }

    public void setFFrameNumber(String fFrameNumber) {
        this.fFrameNumber = fFrameNumber;
    }

    public String getFFrameNumber() {
        return fFrameNumber;
    }

    public void setFFuelType(String fFuelType) {
        this.fFuelType = fFuelType;
    }

    public String getFFuelType() {
        return fFuelType;
    }

    public void setFGender(String fGender) {
        this.fGender = fGender;
    }

    public String getFGender() {
        return fGender;
    }

    public void setFHeadSculpture(String fHeadSculpture) {
        this.fHeadSculpture = fHeadSculpture;
    }

    public String getFHeadSculpture() {
        return fHeadSculpture;
    }

    public void setFHukou(String fHukou) {
        this.fHukou = fHukou;
    }

    public String getFHukou() {
        return fHukou;
    }

    public void setFLanguage(String fLanguage) {
        this.fLanguage = fLanguage;
    }

    public String getFLanguage() {
        return fLanguage;
    }

    public void setFLimitEnd(String fLimitEnd) {
        this.fLimitEnd = fLimitEnd;
    }

    public String getFLimitEnd() {
        return fLimitEnd;
    }

    public void setFLimitStart(String fLimitStart) {
        this.fLimitStart = fLimitStart;
    }

    public String getFLimitStart() {
        return fLimitStart;
    }

    public void setFLimitedStatus(int fLimitedStatus) {
        this.fLimitedStatus = fLimitedStatus;
    }

    public int getFLimitedStatus() {
        return fLimitedStatus;
    }

    public void setFLimitedTime(String fLimitedTime) {
        this.fLimitedTime = fLimitedTime;
    }

    public String getFLimitedTime() {
        return fLimitedTime;
    }

    public void setFMId(String fMId) {
        this.fMId = fMId;
    }

    public String getFMId() {
        return fMId;
    }

    /**
     * This writes fMaritalStatus, which is declared further down next to fDriverCarPhote.
     * Declaration order does not affect access in Java.
     */
    public void setFMaritalStatus(String fMaritalStatus) {
        this.fMaritalStatus = fMaritalStatus;
    }

    public String getFMaritalStatus() {
        return fMaritalStatus;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getFName() {
        return fName;
    }

    public void setFNation(String fNation) {
        this.fNation = fNation;
    }

    public String getFNation() {
        return fNation;
    }

    public void setFNumber(String fNumber) {
        this.fNumber = fNumber;
    }

    public String getFNumber() {
        return fNumber;
    }

    public void setFNumberOn(String fNumberOn) {
        this.fNumberOn = fNumberOn;
    }

    public String getFNumberOn() {
        return fNumberOn;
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

    public void setFPlateColor(String fPlateColor) {
        this.fPlateColor = fPlateColor;
    }

    public String getFPlateColor() {
        return fPlateColor;
    }

    public void setFPlateNumber(String fPlateNumber) {
        this.fPlateNumber = fPlateNumber;
    }

    public String getFPlateNumber() {
        return fPlateNumber;
    }

    public void setFQuasiDriving(String fQuasiDriving) {
        this.fQuasiDriving = fQuasiDriving;
    }

    public String getFQuasiDriving() {
        return fQuasiDriving;
    }

    public void setFRId(String fRId) {
        this.fRId = fRId;
    }

    public String getFRId() {
        return fRId;
    }

    public void setFRegTime(String fRegTime) {
        this.fRegTime = fRegTime;
    }

    public String getFRegTime() {
        return fRegTime;
    }

    public void setFRepairStatus(String fRepairStatus) {
        this.fRepairStatus = fRepairStatus;
    }

    public String getFRepairStatus() {
        return fRepairStatus;
    }

    public void setFSeries(String fSeries) {
        this.fSeries = fSeries;
    }

    public String getFSeries() {
        return fSeries;
    }

    public void setFStartTime(String fStartTime) {
        this.fStartTime = fStartTime;
    }

    public String getFStartTime() {
        return fStartTime;
    }

    public void setFStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public int getFStatus() {
        return fStatus;
    }

    public void setFSupplierId(String fSupplierId) {
        this.fSupplierId = fSupplierId;
    }

    public String getFSupplierId() {
        return fSupplierId;
    }

    public void setFTotalPassenger(String fTotalPassenger) {
        this.fTotalPassenger = fTotalPassenger;
    }

    public String getFTotalPassenger() {
        return fTotalPassenger;
    }

    public void setFType(String fType) {
        this.fType = fType;
    }

    public String getFType() {
        return fType;
    }

    public void setFVinCode(String fVinCode) {
        this.fVinCode = fVinCode;
    }

    public String getFVinCode() {
        return fVinCode;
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

    public void setIrdisacompensation(String irdisacompensation) {
        this.irdisacompensation = irdisacompensation;
    }

    public String getIrdisacompensation() {
        return irdisacompensation;
    }

    public void setIrmecompensation(String irmecompensation) {
        this.irmecompensation = irmecompensation;
    }

    public String getIrmecompensation() {
        return irmecompensation;
    }

    public void setIrpropcompensation(String irpropcompensation) {
        this.irpropcompensation = irpropcompensation;
    }

    public String getIrpropcompensation() {
        return irpropcompensation;
    }

    public void setMotorvehicledamage(String motorvehicledamage) {
        this.motorvehicledamage = motorvehicledamage;
    }

    public String getMotorvehicledamage() {
        return motorvehicledamage;
    }

    public void setN(int n) {
        this.n = n;
    }

    public int getN() {
        return n;
    }

    public void setPersonnelliability(String personnelliability) {
        this.personnelliability = personnelliability;
    }

    public String getPersonnelliability() {
        return personnelliability;
    }

    public void setPhotoBack(String photoBack) {
        this.photoBack = photoBack;
    }

    public String getPhotoBack() {
        return photoBack;
    }

    public void setPhotoCar(String photoCar) {
        this.photoCar = photoCar;
    }

    public String getPhotoCar() {
        return photoCar;
    }

    public void setPhotoInsurance(String photoInsurance) {
        this.photoInsurance = photoInsurance;
    }

    public String getPhotoInsurance() {
        return photoInsurance;
    }

    public void setPhotoJust(String photoJust) {
        this.photoJust = photoJust;
    }

    public String getPhotoJust() {
        return photoJust;
    }

    public void setPhotoLicense(String photoLicense) {
        this.photoLicense = photoLicense;
    }

    public String getPhotoLicense() {
        return photoLicense;
    }

    public void setRedisacompensation(String redisacompensation) {
        this.redisacompensation = redisacompensation;
    }

    public String getRedisacompensation() {
        return redisacompensation;
    }

    public void setRemecompensation(String remecompensation) {
        this.remecompensation = remecompensation;
    }

    public String getRemecompensation() {
        return remecompensation;
    }

    public void setRepropcompensation(String repropcompensation) {
        this.repropcompensation = repropcompensation;
    }

    public String getRepropcompensation() {
        return repropcompensation;
    }

    public void setThirdpartyliability(String thirdpartyliability) {
        this.thirdpartyliability = thirdpartyliability;
    }

    public String getThirdpartyliability() {
        return thirdpartyliability;
    }

    public void setVehiclecommercial(String vehiclecommercial) {
        this.vehiclecommercial = vehiclecommercial;
    }

    public String getVehiclecommercial() {
        return vehiclecommercial;
    }



    /**
     * The converting constructor fills this from the driver base section, alongside the other
     * personal fields.
     */
    private String fMaritalStatus;
    /**
     * The converting constructor copies this from the source object's getfDriverCarPhote(). It is
     * kept apart from the photoCar and fdrivingpictureCar fields.
     */
    private String fDriverCarPhote;

    /**
     * This leaves all String fields and the list null and the int fields at 0, for callers that
     * fill the bean with setters.
     */
    public DriverBaseApp() {
    }

    /**
     * This accessor pair keeps a lowercase f after get and set, unlike the other accessors here.
     * Tools that derive property names from method names can therefore spell this property
     * differently from the rest.
     */
    public String getfDriverCarPhote() {
        return fDriverCarPhote;
    }

    public void setfDriverCarPhote(String fDriverCarPhote) {
        this.fDriverCarPhote = fDriverCarPhote;
    }




    /**
     * Copies values from info.getObj() and its sections. info, getObj(), getDriverBase(),
     * getDriverCar(), getDriverAccounts(), getInsuranceManagerBack() and getInsuranceBeanInfo()
     * must all be non-null, or a NullPointerException is thrown partway through. Only getList()
     * and getDriverInsuranceManagerBean() are checked for null. Not filled here, so they keep
     * their defaults: fAmount, fAttTypeId, fAttachmentItemid, fCityName, fCoverage, fRId and the
     * photo fields stay null, and n stays 0.
     */
    public DriverBaseApp(DriverParticularInfo info) {
        // Each value is read by calling info.getObj() again, so that call must keep returning the
        // same object for the copied fields to belong to one record.
        this.attachmentManagements = info.getObj().getAttachmentManagements();
        // fDriverId is set further down from this same getter, so both fields hold the driver base
        // id.
        this.fAId = info.getObj().getDriverBase().getFId();
        this.fAccountName = info.getObj().getDriverAccounts().getFAccountName();
        this.fAccountNo = info.getObj().getDriverAccounts().getFAccountNo();
        this.fAddress = info.getObj().getDriverBase().getFAddress();
        this.fAddressLat = info.getObj().getDriverBase().getFAddressLat();
        this.fAddressLng = info.getObj().getDriverBase().getFAddressLng();
        this.fAppStatus = info.getObj().getDriverBase().getFAppStatus();
        this.fBirthday = info.getObj().getDriverBase().getFBirthday();
        // Car fields such as brand, id, city and colour come from the car section, while person
        // fields come from the driver base section.
        this.fBrand = info.getObj().getDriverCar().getFBrand();
        this.fCarId = info.getObj().getDriverCar().getFId();
        this.fCityId = info.getObj().getDriverCar().getFCityId();
        this.fColor = info.getObj().getDriverCar().getFColor();
        // The first list element takes priority. For example, with two policies in the list,
        // fCompany, fStartTime and fEndTime come from index 0 only, while the loop at the end
        // still records both. With a null or empty list the manager bean supplies the three
        // values, and without it they remain null.
        if (info.getObj().getList() != null && info.getObj().getList().size() != 0) {
            this.fCompany = info.getObj().getList().get(0).getFCompany();
            this.fEndTime = info.getObj().getList().get(0).getFEndTime();
            this.fStartTime = info.getObj().getList().get(0).getFStartTime();
        } else {
            if (info.getObj().getDriverInsuranceManagerBean() != null) {
                this.fCompany = info.getObj().getDriverInsuranceManagerBean().getFCompany();
                this.fEndTime = info.getObj().getDriverInsuranceManagerBean().getFEndTime();
                this.fStartTime = info.getObj().getDriverInsuranceManagerBean().getFStartTime();
            }
        }
        // This repeats the driver base id already stored in fAId.
        this.fDriverId = info.getObj().getDriverBase().getFId();
        this.fDrivingLicense = info.getObj().getDriverBase().getFDrivingLicense();
        // This is the car section's license value, kept apart from the driver base value stored in
        // fDrivingLicense above.
        this.fDrivingLicenses = info.getObj().getDriverCar().getFDrivingLicense();
        this.fEducationId = info.getObj().getDriverBase().getFEducationId();
        this.fEngineCapacity = info.getObj().getDriverCar().getFEngineCapacity();
        this.fEngineCapacityUnit = info.getObj().getDriverCar().getFEngineCapacityUnit();
        this.fEngineNumber = info.getObj().getDriverCar().getFEngineNumber();
        this.fFirstGotTime = info.getObj().getDriverBase().getFFirstGotTime();
        this.fFrameNumber = info.getObj().getDriverCar().getFFrameNumber();
        this.fFuelType = info.getObj().getDriverCar().getFFuelType();
        this.fGender = info.getObj().getDriverBase().getFGender();
        this.fHeadSculpture = info.getObj().getDriverBase().getFHeadSculpture();
        this.fHukou = info.getObj().getDriverBase().getFHukou();
        this.fLanguage = info.getObj().getDriverBase().getFLanguage();
        this.fLimitEnd = info.getObj().getDriverBase().getFLimitEnd();
        this.fLimitStart = info.getObj().getDriverBase().getFLimitStart();
        this.fLimitedStatus = info.getObj().getDriverCar().getFLimitedStatus();
        this.fLimitedTime = info.getObj().getDriverCar().getFLimitedTime();
        // This is copied from the source object itself, not from the driver base or car section.
        this.fMId = info.getObj().getM();
        this.fName = info.getObj().getDriverBase().getFName();
        this.fNation = info.getObj().getDriverBase().getFNation();
        // Only null triggers the fallback, so an empty string from the base section is kept as is.
        // If the base value is null and the manager bean is absent, fNumber stays null.
        if (info.getObj().getDriverBase().getFNumber() != null) {
            this.fNumber = info.getObj().getDriverBase().getFNumber();
        } else {
            if (info.getObj().getDriverInsuranceManagerBean() != null) {
                this.fNumber = info.getObj().getDriverInsuranceManagerBean().getFNumber();
            }
        }
        // This is read from the back section regardless of which source supplied fNumber.
        this.fNumberOn = info.getObj().getInsuranceManagerBack().getFNumberOn();
        this.fPhone1 = info.getObj().getDriverBase().getFPhone1();
        this.fPhone2 = info.getObj().getDriverBase().getFPhone2();
        this.fPlateColor = info.getObj().getDriverCar().getFPlateColor();
        this.fPlateNumber = info.getObj().getDriverCar().getFPlateNumber();
        this.fQuasiDriving = info.getObj().getDriverBase().getFQuasiDriving();
        this.fRegTime = info.getObj().getDriverCar().getFRegTime();
        this.fRepairStatus = info.getObj().getDriverCar().getFRepairStatus();
        this.fSeries = info.getObj().getDriverCar().getFSeries();
        this.fStatus = info.getObj().getDriverBase().getFStatus();
        // The supplier value is taken from the source object directly and stored under the
        // id-named field.
        this.fSupplierId = info.getObj().getSupplierBase();
        this.fTotalPassenger = info.getObj().getDriverCar().getFTotalPassenger();
        this.fType = info.getObj().getDriverCar().getFType();
        this.fVinCode = info.getObj().getDriverCar().getFVinCode();
        // These four picture fields are copied from the source object directly. The photo* fields
        // are separate and are not touched by this constructor.
        this.fcardpicture = info.getObj().getFcardpicture();
        this.fcardpicturerear = info.getObj().getFcardpicturerear();
        this.fdrivingpicture = info.getObj().getFdrivingpicture();
        this.fdrivingpictureCar = info.getObj().getFdrivingpictureCar();
        // This reads the insurance bean info section for three liability values, with
        // thirdpartyliability following after the compensation block.
        this.motorvehicledamage = info.getObj().getInsuranceBeanInfo().getMotorvehicledamage();
        this.personnelliability = info.getObj().getInsuranceBeanInfo().getPersonnelliability();
        // The six compensation fields share one presence check. Without a manager bean all of them
        // stay null, even if other insurer values were found in the list.
        if (info.getObj().getDriverInsuranceManagerBean() != null) {
            this.irdisacompensation = info.getObj().getDriverInsuranceManagerBean().getIrdisacompensation();
            this.irmecompensation = info.getObj().getDriverInsuranceManagerBean().getIrmecompensation();
            this.irpropcompensation = info.getObj().getDriverInsuranceManagerBean().getIrpropcompensation();
            this.redisacompensation = info.getObj().getDriverInsuranceManagerBean().getRedisacompensation();
            this.remecompensation = info.getObj().getDriverInsuranceManagerBean().getRemecompensation();
            this.repropcompensation = info.getObj().getDriverInsuranceManagerBean().getRepropcompensation();
        }
        this.thirdpartyliability = info.getObj().getInsuranceBeanInfo().getThirdpartyliability();
        this.vehiclecommercial = info.getObj().getVehiclecommercial();
        // A new list is created even when the source list is null. After this constructor the
        // getter therefore returns a non-null list, possibly empty, unless the setter later
        // replaces it.
        this.driverBaseInsuance = new ArrayList<>();
        this.fMaritalStatus = info.getObj().getDriverBase().getFMaritalStatus();
        this.fDriverCarPhote = info.getObj().getfDriverCarPhote();
        // Elements are copied in source order, so entry i matches source element i. Duplicate
        // elements become separate entries, and a null list adds nothing.
        if (info.getObj().getList() != null) {
            for (int i = 0; i < info.getObj().getList().size(); i++) {
                DriverBaseInsuance driverBaseInsuance=new DriverBaseInsuance();
                driverBaseInsuance.setFCompany(info.getObj().getList().get(i).getFCompany());
                // Every entry gets the accounts section's driver id, not a per-element value and
                // not fDriverId. For example, three policies yield three entries carrying one
                // identical driver id.
                driverBaseInsuance.setFDriverId(info.getObj().getDriverAccounts().getFDriverId());
                driverBaseInsuance.setFEndTime(info.getObj().getList().get(i).getFEndTime());
                driverBaseInsuance.setFStartTime(info.getObj().getList().get(i).getFStartTime());
                driverBaseInsuance.setFNumber(info.getObj().getList().get(i).getFNumber());
                // The id string is read through the element's getfIds accessor and stored
                // unchanged.
                driverBaseInsuance.setFIds(info.getObj().getList().get(i).getfIds());
                driverBaseInsuance.setFVoucherUrl(info.getObj().getList().get(i).getFVoucherUrl());
                // This appends to the field list, not to the local variable of the same name
                // declared just above.
                this.driverBaseInsuance.add(driverBaseInsuance);
            }
        }
    }
}
