/*
 * Plain holder of four string fields with getters and setters. The work times arrive as strings,
 * so they need Long.parseLong before use as milliseconds, and a null or non-numeric value makes
 * that call throw.
 */
package com.king.shuke.bean.driver;

/**
 * 工作时间（毫秒时间戳）、供应商电话、车牌。
 */
public class DriverBaseSome {
	private String fWorkStart;
	private String fWorkEnd;
	private String fServiceNumber;
	private String fPlateNumber;

	public void setFWorkStart(String fWorkStart) {
		this.fWorkStart = fWorkStart;
	}
	public String getFWorkStart() {
		return fWorkStart;
	}
	public void setFWorkEnd(String fWorkEnd) {
		this.fWorkEnd = fWorkEnd;
	}
	public String getFWorkEnd() {
		return fWorkEnd;
	}
	public void setFServiceNumber(String fServiceNumber) {
		this.fServiceNumber = fServiceNumber;
	}
	public String getFServiceNumber() {
		return fServiceNumber;
	}
	public void setFPlateNumber(String fPlateNumber) {
		this.fPlateNumber = fPlateNumber;
	}
	public String getFPlateNumber() {
		return fPlateNumber;
	}
}
