/*
 * Holds one sub-order record as plain mutable fields, next to time-range and paging values
 * (startTime, endTime, pagenum, limit, start). Each field has a matching setter and getter that
 * only copy a reference or primitive, with no validation, conversion or cross-field logic, so
 * callers may set fields in any order. Unset reference fields read back as null. Accessor names
 * capitalize the letter after the prefix, so under the JavaBeans naming rule the property behind
 * getFId is FId, not fId. This matters to any tool that binds by bean property name.
 */
package com.king.shuke.bean.sonOrders;

public class Obj {
    private String fId;
    /**
     *订单编号
     */
    private String fNumber;
    private String fSuborderId;

    /**
     * As a primitive int, fOrderType reads 0 until it is set, so an order never given a type can't
     * be told apart from one set to 0.
     */
    private int fOrderType;
    /**
     * 所属地市id
     */
    private String fCityId;
    /**
     *行程类型
     */
    private String fTripType;
    /**
     * 订单状态
     */
    private int fStatus;
    /**
     * fShuttleStatus is a string while fStatus is an int, so an unset shuttle status reads null
     * but an unset fStatus reads 0.
     */
    private String fShuttleStatus;
    /**
     *出发地地址
     */
    private String fDepartureAdress;
    /**
     * 目的地地址
     */
    private String fDestinationAdress;

    /**
     * 调度类型
     */
    private String fDispatchType;
    private String fVehicleType;
    /**
     *乘客id
     */
    private String fPassengerId;

    /**
     *司机Id
     */
    private String fDriverId;
    /**
     * The four coordinates are kept as text with no numeric parsing or range check here, so
     * parsing and bounds checks fall to whoever reads them.
     */
    private String fStartLng;
    private String fStartLat;
    private String fEndLng;
    private String fEndLat;
    /**
     *订单金额
     */
    private String fAmount;
    /**
     *航班列车
     */
    private String fFlightTrainNo;
    /**
     *描述备注
     */
    private String fRemark;
    /**
     *出发时间
     */
    private Long fGooffTime;
    /**
     *到达时间
     */
    private String fArrivalTime;
    /**
     *乘客姓名、电话
     */
    private String fPassengerName;
    private String fPassengerPhone;
    /**
     *创建时间、更新时间
     */
    private String fGmtCreat;
    private String fGmtModified;

    /**
     * Nothing here orders startTime and endTime or checks that one comes before the other, and
     * neither is tied to the record's own time fields.
     */
    private String startTime;

    private String endTime;

    /**
     * Stored as free text with no check on its content.
     */
    private String fOrderchange;

    /**
     * fOrderstartTime is text, separate from the Long fGooffTime, and no code here keeps the two
     * consistent.
     */
    private String fOrderstartTime;

    /**
     * pagenum, limit and start are independent ints that default to 0. No code here derives one
     * from another, so any relation between them must be computed and set by the caller, for
     * example an offset of (3 - 1) * 10 = 20 for pagenum 3 and limit 10.
     */
    private int pagenum;

    private int limit;

    private int start;

    private String fPersonNum;

    /**
     * Setters assign the argument directly, so passing null clears the field, and no trimming or
     * copying takes place.
     */
    public void setFId(String fId) {
        this.fId = fId;
    }
    public String getFId() {
        return this.fId;
    }
    public void setFNumber(String fNumber) {
        this.fNumber = fNumber;
    }
    public String getFNumber() {
        return this.fNumber;
    }
    public void setFSuborderId(String fSuborderId) {
        this.fSuborderId = fSuborderId;
    }
    public String getFSuborderId() {
        return this.fSuborderId;
    }
    public void setFOrderType(int fOrderType) {
        this.fOrderType = fOrderType;
    }
    public int getFOrderType() {
        return this.fOrderType;
    }
    public void setFCityId(String fCityId) {
        this.fCityId = fCityId;
    }
    public String getFCityId() {
        return  this.fCityId;
    }
    public void setFTripType(String fTripType) {
        this.fTripType = fTripType;
    }
    public String getFTripType() {
        return this.fTripType;
    }
    /**
     * Like fOrderType, fStatus defaults to 0, so 0 is also what an order whose status was never
     * set reports.
     */
    public void setFStatus(int fStatus) {
        this.fStatus = fStatus;
    }
    public int getFStatus() {
        return this.fStatus;
    }
    public void setFShuttleStatus(String fShuttleStatus) {
        this.fShuttleStatus = fShuttleStatus;
    }
    public String getFShuttleStatus() {
        return this.fShuttleStatus;
    }
    public void setFDepartureAdress(String fDepartureAdress) {
        this.fDepartureAdress = fDepartureAdress;
    }
    public String getFDepartureAdress() {
        return this.fDepartureAdress;
    }
    public void setFDestinationAdress(String fDestinationAdress) {
        this.fDestinationAdress = fDestinationAdress;
    }
    public String getFDestinationAdress() {
        return this.fDestinationAdress;
    }
    public void setFDispatchType(String fDispatchType) {
        this.fDispatchType = fDispatchType;
    }
    public String getFDispatchType() {
        return this.fDispatchType;
    }
    public void setFVehicleType(String fVehicleType) {
        this.fVehicleType = fVehicleType;
    }
    public String getFVehicleType() {
        return this.fVehicleType;
    }
    public void setFPassengerId(String fPassengerId) {
        this.fPassengerId = fPassengerId;
    }
    public String getFPassengerId() {
        return this.fPassengerId;
    }
    public void setFDriverId(String fDriverId) {
        this.fDriverId = fDriverId;
    }
    public String getFDriverId() {
        return this.fDriverId;
    }
    public void setFStartLng(String fStartLng) {
        this.fStartLng = fStartLng;
    }
    public String getFStartLng() {
        return this.fStartLng;
    }
    public void setFStartLat(String fStartLat) {
        this.fStartLat = fStartLat;
    }
    public String getFStartLat() {
        return this.fStartLat;
    }
    public void setFEndLng(String fEndLng) {
        this.fEndLng = fEndLng;
    }
    public String getFEndLng() {
        return this.fEndLng;
    }
    public void setFEndLat(String fEndLat) {
        this.fEndLat = fEndLat;
    }
    public String getFEndLat() {
        return this.fEndLat;
    }
    /**
     * The amount passes through as text with no parsing, rounding or currency handling, so its
     * format is whatever the caller supplied.
     */
    public void setFAmount(String fAmount) {
        this.fAmount = fAmount;
    }
    public String getFAmount() {
        return this.fAmount;
    }
    public void setFFlightTrainNo(String fFlightTrainNo) {
        this.fFlightTrainNo = fFlightTrainNo;
    }
    public String getFFlightTrainNo() {
        return this.fFlightTrainNo;
    }
    public void setFRemark(String fRemark) {
        this.fRemark = fRemark;
    }
    public String getFRemark() {
        return this.fRemark;
    }
    /**
     * fGooffTime is a boxed Long, unlike the string time fields, so it can hold null. Unboxing an
     * unset getter result into a long throws NullPointerException.
     */
    public void setFGooffTime(Long fGooffTime) {
        this.fGooffTime = fGooffTime;
    }
    public Long getFGooffTime() {
        return this.fGooffTime;
    }
    public void setFArrivalTime(String fArrivalTime) {
        this.fArrivalTime = fArrivalTime;
    }
    public String getFArrivalTime() {
        return this.fArrivalTime;
    }
    public void setFPassengerName(String fPassengerName) {
        this.fPassengerName = fPassengerName;
    }
    public String getFPassengerName() {
        return this.fPassengerName;
    }
    public void setFPassengerPhone(String fPassengerPhone) {
        this.fPassengerPhone = fPassengerPhone;
    }
    public String getFPassengerPhone() {
        return this.fPassengerPhone;
    }
    public void setFGmtCreat(String fGmtCreat) {
        this.fGmtCreat = fGmtCreat;
    }
    public String getFGmtCreat() {
        return this.fGmtCreat;
    }
    public void setFGmtModified(String fGmtModified) {
        this.fGmtModified = fGmtModified;
    }
    public String getFGmtModified() {
        return this.fGmtModified;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setFOrderchange(String fOrderchange) {
        this.fOrderchange = fOrderchange;
    }

    public String getFOrderchange() {
        return fOrderchange;
    }

    public void setFOrderstartTime(String fOrderstartTime) {
        this.fOrderstartTime = fOrderstartTime;
    }

    public String getFOrderstartTime() {
        return fOrderstartTime;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    /**
     * fPersonNum is a string, so a count arriving here is neither checked to be numeric nor
     * bounded.
     */
    public void setFPersonNum(String fPersonNum) {
        this.fPersonNum = fPersonNum;
    }

    public String getFPersonNum() {
        return fPersonNum;
    }
}
