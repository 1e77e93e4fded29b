/*
 * Plain holder of one task row, with a getter and setter for each field. Its name hides
 * java.util.List inside this package, which is why Obj writes java.util.List in full.
 */
package com.king.shuke.bean.waitTask;

/**
 * 一条任务：fId 是订单id，fSuborderId 是子订单id，fGooffTime 是出发时间（毫秒）。
 */
public class List {
	private String fId;
	private String fSuborderId;
	/**
	 * Every string field is null until set.
	 */
	private String fDriverId;
	private String fNumber;
	/**
	 * The only int field: a reply without it gives 0, not null.
	 */
	private int fOrderType;
	private String fVehicleType;
	/**
	 * Kept as a string of milliseconds; parse it to long, e.g. with Long.parseLong, before
	 * formatting.
	 */
	private String fGooffTime;
	/**
	 * Coordinates arrive as strings, so they need Double.parseDouble before use on a map, and they
	 * are null when missing.
	 */
	private String fStartLat;
	private String fStartLng;
	/**
	 * There are two pairs of address fields, fDepartureAdress/fDestinationAdress and
	 * startAddress/endAddress; each is filled only from its own JSON key.
	 */
	private String fDepartureAdress;
	private String fDestinationAdress;
	private String startAddress;
	private String endAddress;

	public void setFId(String fId) {
		this.fId = fId;
	}
	public String getFId() {
		return fId;
	}
	public void setFSuborderId(String fSuborderId) {
		this.fSuborderId = fSuborderId;
	}
	public String getFSuborderId() {
		return fSuborderId;
	}
	public void setFDriverId(String fDriverId) {
		this.fDriverId = fDriverId;
	}
	public String getFDriverId() {
		return fDriverId;
	}
	public void setFNumber(String fNumber) {
		this.fNumber = fNumber;
	}
	public String getFNumber() {
		return fNumber;
	}
	public void setFOrderType(int fOrderType) {
		this.fOrderType = fOrderType;
	}
	public int getFOrderType() {
		return fOrderType;
	}
	public void setFVehicleType(String fVehicleType) {
		this.fVehicleType = fVehicleType;
	}
	public String getFVehicleType() {
		return fVehicleType;
	}
	public void setFGooffTime(String fGooffTime) {
		this.fGooffTime = fGooffTime;
	}
	public String getFGooffTime() {
		return fGooffTime;
	}
	public void setFStartLat(String fStartLat) {
		this.fStartLat = fStartLat;
	}
	public String getFStartLat() {
		return fStartLat;
	}
	public void setFStartLng(String fStartLng) {
		this.fStartLng = fStartLng;
	}
	public String getFStartLng() {
		return fStartLng;
	}
	public void setFDepartureAdress(String fDepartureAdress) {
		this.fDepartureAdress = fDepartureAdress;
	}
	public String getFDepartureAdress() {
		return fDepartureAdress;
	}
	public void setFDestinationAdress(String fDestinationAdress) {
		this.fDestinationAdress = fDestinationAdress;
	}
	public String getFDestinationAdress() {
		return fDestinationAdress;
	}
	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}
	public String getStartAddress() {
		return startAddress;
	}
	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}
	public String getEndAddress() {
		return endAddress;
	}
}
