/*
 * Holds one record of seven String values that are stored and returned unchanged, and Obj keeps a
 * java.util.List of these records. Because this class is named List, code in this package that
 * means the collection interface must write java.util.List in full.
 */
package com.king.shuke.bean.driverParticularInfo;

public class List {
    private String fType;
    private String fNumber;
    private String fStartTime;
    private String fEndTime;
    private String fCompany;
    private String fVoucherUrl;
    private String fIds;

    /**
     * The lowercase f in getfIds and setfIds gives the JavaBeans property "fIds". By contrast,
     * getFVoucherUrl, getFType and the other accessors below yield "FVoucherUrl", "FType" and so
     * on, so the two spellings bind differently.
     */
    public String getfIds() {
        return fIds;
    }

    public void setfIds(String fIds) {
        this.fIds = fIds;
    }

    public void setFVoucherUrl(String fVoucherUrl) {
        this.fVoucherUrl = fVoucherUrl;
    }

    public String getFVoucherUrl() {
        return fVoucherUrl;
    }

    public void setFType(String fType) {
        this.fType = fType;
    }

    public String getFType() {
        return fType;
    }

    public void setFNumber(String fNumber) {
        this.fNumber = fNumber;
    }

    public String getFNumber() {
        return fNumber;
    }

    public void setFStartTime(String fStartTime) {
        this.fStartTime = fStartTime;
    }

    public String getFStartTime() {
        return fStartTime;
    }

    public void setFEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }

    public String getFEndTime() {
        return fEndTime;
    }

    public void setFCompany(String fCompany) {
        this.fCompany = fCompany;
    }

    public String getFCompany() {
        return fCompany;
    }

}
