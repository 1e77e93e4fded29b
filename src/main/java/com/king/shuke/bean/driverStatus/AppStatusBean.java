/*
 * Holds two int status codes, fStatus and fAppStatus, each read and written through its own getter
 * and setter, and both read as 0 until set.
 */
package com.king.shuke.bean.driverStatus;

public class AppStatusBean {
    private int fStatus;

    private int fAppStatus  ;

    public void setFStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public int getFStatus() {
        return fStatus;
    }

    public void setFAppStatus(int fAppStatus) {
        this.fAppStatus = fAppStatus;
    }

    public int getFAppStatus() {
        return fAppStatus;
    }
}
