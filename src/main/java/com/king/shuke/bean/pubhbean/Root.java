/*
 * Holds one record of begin and end positions and names, a car type, int counts and type codes,
 * two time objects, a final position with longitude and latitude as text, a geohash value,
 * identifiers and a phone number. Every field is set and read through its own plain accessor, and
 * none is computed from another, so geoHashValue, for instance, is not derived from the
 * coordinates here and stays whatever was last set.
 */
package com.king.shuke.bean.pubhbean;

public class Root {

    private int type;

    private String name;

    private String beginPosition;

    private String beginName;

    private String endPosition;

    private String endName;

    private String carType;

    private int arrivalType;

    /**
     * An int, so any whole number, including 0 or negatives, is accepted; an unset value cannot be
     * told apart from 0.
     */
    private int personNum;

    /**
     * fBeginTime and fEndTime hold FBeginTime and FEndTime objects; their setters store the passed
     * references without copying, and both stay null until set.
     */
    private FBeginTime fBeginTime;

    private FEndTime fEndTime;

    private String fRemark;

    private String number;

    private String fDriverId;

    private String geoHashValue;

    private String fFinalPosition;

    /**
     * Longitude and latitude are stored as strings, so no range or number format is checked;
     * callers must parse them before any numeric use.
     */
    private String fFinalLongitude;

    private String fFinalLatitude;

    private String fOrderId;

    private String fId;

    private String phone;

    public void setFFinalLatitude(String fFinalLatitude) {
        this.fFinalLatitude = fFinalLatitude;
    }

    public String getFFinalLatitude() {
        return fFinalLatitude;
    }

    public void setFId(String fId) {
        this.fId = fId;
    }

    public String getFId() {
        return fId;
    }

    public void setFEndTime(FEndTime fEndTime) {
        this.fEndTime = fEndTime;
    }

    public FEndTime getFEndTime() {
        return fEndTime;
    }

    public void setFBeginTime(FBeginTime fBeginTime) {
        this.fBeginTime = fBeginTime;
    }

    public FBeginTime getFBeginTime() {
        return fBeginTime;
    }

    public void setFFinalLongitude(String fFinalLongitude) {
        this.fFinalLongitude = fFinalLongitude;
    }

    public String getFFinalLongitude() {
        return fFinalLongitude;
    }

    /**
     * Stored as given; nothing here keeps it in step with fFinalLongitude and fFinalLatitude when
     * those change.
     */
    public void setGeoHashValue(String geoHashValue) {
        this.geoHashValue = geoHashValue;
    }
    public String getGeoHashValue() {
        return geoHashValue;
    }
    public void setFFinalPosition(String fFinalPosition) {
        this.fFinalPosition = fFinalPosition;
    }
    public String getFFinalPosition() {
        return fFinalPosition;
    }

    public void setFDriverId(String fDriverId) {
        this.fDriverId = fDriverId;
    }

    public String getFDriverId() {
        return fDriverId;
    }

    public void setFOrderId(String fOrderId) {
        this.fOrderId = fOrderId;
    }

    public String getFOrderId() {
        return fOrderId;
    }

    /**
     * type and arrivalType are bare int codes; no set of allowed values is enforced, and an unset
     * code reads as 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBeginPosition(String beginPosition) {
        this.beginPosition = beginPosition;
    }

    public String getBeginPosition() {
        return beginPosition;
    }

    public void setBeginName(String beginName) {
        this.beginName = beginName;
    }

    public String getBeginName() {
        return beginName;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getEndName() {
        return endName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

    public void setArrivalType(int arrivalType) {
        this.arrivalType = arrivalType;
    }

    public int getArrivalType() {
        return arrivalType;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setFRemark(String fRemark) {
        this.fRemark = fRemark;
    }

    public String getFRemark() {
        return fRemark;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Accepts any text, including null; no format or length check is made on the phone value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
