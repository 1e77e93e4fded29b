/*
 * Wraps the single String fNumberOn, which Obj carries as its insuranceManagerBack property; if
 * never set, it reads back as null.
 */
package com.king.shuke.bean.driverParticularInfo;

public class InsuranceManagerBack {
    private String fNumberOn;

    public void setFNumberOn(String fNumberOn) {
        this.fNumberOn = fNumberOn;
    }

    public String getFNumberOn() {
        return fNumberOn;
    }

}
