/*
 * Groups three String values, thirdpartyliability, personnelliability and motorvehicledamage, each
 * stored and returned unchanged by its own setter and getter. Nothing is validated, unset values
 * read as null, and an Obj holds one instance as insuranceBeanInfo.
 */
package com.king.shuke.bean.driverParticularInfo;

public class InsuranceBeanInfo {
    private String thirdpartyliability;
    private String personnelliability;
    private String motorvehicledamage;

    public void setThirdpartyliability(String thirdpartyliability) {
        this.thirdpartyliability = thirdpartyliability;
    }

    public String getThirdpartyliability() {
        return thirdpartyliability;
    }

    public void setPersonnelliability(String personnelliability) {
        this.personnelliability = personnelliability;
    }

    public String getPersonnelliability() {
        return personnelliability;
    }

    public void setMotorvehicledamage(String motorvehicledamage) {
        this.motorvehicledamage = motorvehicledamage;
    }

    public String getMotorvehicledamage() {
        return motorvehicledamage;
    }

}
