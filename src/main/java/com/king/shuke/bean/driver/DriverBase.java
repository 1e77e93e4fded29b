/*
 * Holds six string fields of a driver, with a getter and a setter for each and no checks or logic;
 * every field stays null until set.
 */
package com.king.shuke.bean.driver;

/**
 * Because every field is a string, ids and phone numbers keep any leading zeros and need parsing
 * for any numeric use.
 */
public class DriverBase {
	private String fId;
	private String fName;
	private String fHeadSculpture;
	private String fWorkType;
	private String fEquipmentId;
	private String fPhone1;

	public void setFId(String fId) {
		this.fId = fId;
	}
	public String getFId() {
		return fId;
	}
	public void setFName(String fName) {
		this.fName = fName;
	}
	public String getFName() {
		return fName;
	}
	public void setFHeadSculpture(String fHeadSculpture) {
		this.fHeadSculpture = fHeadSculpture;
	}
	public String getFHeadSculpture() {
		return fHeadSculpture;
	}
	public void setFWorkType(String fWorkType) {
		this.fWorkType = fWorkType;
	}
	public String getFWorkType() {
		return fWorkType;
	}
	public void setFEquipmentId(String fEquipmentId) {
		this.fEquipmentId = fEquipmentId;
	}
	public String getFEquipmentId() {
		return fEquipmentId;
	}
	public void setFPhone1(String fPhone1) {
		this.fPhone1 = fPhone1;
	}
	public String getFPhone1() {
		return fPhone1;
	}
}
