/*
 * Holds one record made of string identifiers and text, int markers for deletion, read state and
 * type, an int creation time and a String update time, each with a plain getter and setter. No
 * method validates or relates the fields; unset ints read as 0 and unset strings as null.
 */
package com.king.shuke.bean.orderMessage;

/**
 * The simple name List matches java.util.List, so code that needs both must write one of them by
 * its full package name.
 */
public class List {

    private String fId;

    private String fTitle;

    private String fContent;

    private String fDriverId;

    private int fIsDelate;

    private int fIsRead;

    /**
     * The creation time is an int while fUpdateTime is a String, so callers must handle the two
     * times in different forms.
     */
    private int fCreatTime;

    private String fUpdateTime;

    private String fRemark;

    private int fType;

    public void setFId(String fId) {
        this.fId = fId;
    }
    public String getFId() {
        return fId;
    }
    public void setFTitle(String fTitle) {
        this.fTitle = fTitle;
    }
    public String getFTitle() {
        return fTitle;
    }
    public void setFContent(String fContent) {
        this.fContent = fContent;
    }
    public String getFContent() {
        return fContent;
    }
    public void setFDriverId(String fDriverId) {
        this.fDriverId = fDriverId;
    }
    public String getFDriverId() {
        return fDriverId;
    }
    public void setFIsDelate(int fIsDelate) {
        this.fIsDelate = fIsDelate;
    }
    public int getFIsDelate() {
        return fIsDelate;
    }
    public void setFIsRead(int fIsRead) {
        this.fIsRead = fIsRead;
    }
    public int getFIsRead() {
        return fIsRead;
    }
    public void setFCreatTime(int fCreatTime) {
        this.fCreatTime = fCreatTime;
    }
    public int getFCreatTime() {
        return fCreatTime;
    }
    public void setFUpdateTime(String fUpdateTime) {
        this.fUpdateTime = fUpdateTime;
    }
    public String getFUpdateTime() {
        return fUpdateTime;
    }
    public void setFRemark(String fRemark) {
        this.fRemark = fRemark;
    }
    public String getFRemark() {
        return fRemark;
    }
    public void setFType(int fType) {
        this.fType = fType;
    }
    public int getFType() {
        return fType;
    }

}
