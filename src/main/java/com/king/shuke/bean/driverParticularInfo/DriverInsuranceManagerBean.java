/*
 * Holds one insurance record as plain text: a type, a number, a start and end time, a company and
 * six compensation values. All of them are Strings that are stored and returned unchanged, with no
 * parsing, checking or defaulting. A field that is never set reads back as null. An Obj carries
 * one instance through its driverInsuranceManagerBean property.
 */
package com.king.shuke.bean.driverParticularInfo;

public class DriverInsuranceManagerBean {
    private String fType;
    private String fNumber;
    private String fStartTime;
    private String fEndTime;
    private String fCompany;
    private String irmecompensation;
    private String irpropcompensation;
    private String irdisacompensation;
    private String redisacompensation;
    private String repropcompensation;
    private String remecompensation;

    /**
     * Under JavaBeans naming, the property behind setFType and getFType is "FType", not "fType",
     * because the two letters after "set" are both uppercase. The same holds for FNumber,
     * FStartTime, FEndTime and FCompany.
     */
    public void setFType(String FType) {
        this.fType = FType;
    }

    public String getFType() {
        return fType;
    }

    public void setFNumber(String FNumber) {
        this.fNumber = FNumber;
    }

    public String getFNumber() {
        return fNumber;
    }

    public void setFStartTime(String FStartTime) {
        this.fStartTime = FStartTime;
    }

    public String getFStartTime() {
        return fStartTime;
    }

    public void setFEndTime(String FEndTime) {
        this.fEndTime = FEndTime;
    }

    public String getFEndTime() {
        return fEndTime;
    }

    public void setFCompany(String FCompany) {
        this.fCompany = FCompany;
    }

    public String getFCompany() {
        return fCompany;
    }

    /**
     * The capitalised parameter names here and below play no part in binding, since only the
     * accessor method names decide the property names; getIrmecompensation, for example, yields
     * "irmecompensation".
     */
    public void setIrmecompensation(String IRMEcompensation) {
        this.irmecompensation = IRMEcompensation;
    }

    public String getIrmecompensation() {
        return irmecompensation;
    }

    public void setIrpropcompensation(String IRPROPcompensation) {
        this.irpropcompensation = IRPROPcompensation;
    }

    public String getIrpropcompensation() {
        return irpropcompensation;
    }

    public void setIrdisacompensation(String IRDISAcompensation) {
        this.irdisacompensation = IRDISAcompensation;
    }

    public String getIrdisacompensation() {
        return irdisacompensation;
    }

    public void setRedisacompensation(String REDISAcompensation) {
        this.redisacompensation = REDISAcompensation;
    }

    public String getRedisacompensation() {
        return redisacompensation;
    }

    public void setRepropcompensation(String REPROPcompensation) {
        this.repropcompensation = REPROPcompensation;
    }

    public String getRepropcompensation() {
        return repropcompensation;
    }

    public void setRemecompensation(String REMEcompensation) {
        this.remecompensation = REMEcompensation;
    }

    public String getRemecompensation() {
        return remecompensation;
    }

}
