/*
 * Holds one string field, fCredit, with its getter and setter.
 */
package com.king.shuke.bean.driver;

public class DriverStatus {
	private String fCredit;

	public void setFCredit(String fCredit) {
		this.fCredit = fCredit;
	}
	public String getFCredit() {
		return fCredit;
	}
}
