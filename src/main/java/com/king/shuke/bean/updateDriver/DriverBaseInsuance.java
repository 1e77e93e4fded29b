/*
 * Holds one entry of a driver's insurer list as plain strings: company, policy number, start and
 * end times, ids, a voucher reference and a driver id. DriverBaseApp creates one per source list
 * element, and nothing here checks or converts values.
 */
package com.king.shuke.bean.updateDriver;

public class DriverBaseInsuance {

    private String fCompany;
    /**
     * DriverBaseApp sets this from the accounts section, so all entries built for one record share
     * the same value.
     */
    private String fDriverId;
    private String fEndTime;
    /**
     * This is kept as one string, with no splitting into separate ids here.
     */
    private String fIds;
    private String fNumber;
    private String fStartTime;
    private String fVoucherUrl;

    public void setFCompany(String fCompany) {
        this.fCompany = fCompany;
    }

    public String getFCompany() {
        return fCompany;
    }

    public void setFDriverId(String fDriverId) {
        this.fDriverId = fDriverId;
    }

    public String getFDriverId() {
        return fDriverId;
    }

    public void setFEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }

    public String getFEndTime() {
        return fEndTime;
    }

    public void setFIds(String fIds) {
        this.fIds = fIds;
    }

    public String getFIds() {
        return fIds;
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

    public void setFVoucherUrl(String fVoucherUrl) {
        this.fVoucherUrl = fVoucherUrl;
    }

    public String getFVoucherUrl() {
        return fVoucherUrl;
    }
}
