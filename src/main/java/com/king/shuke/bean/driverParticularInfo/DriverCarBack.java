/*
 * Wraps a single fDrivingLicenses string behind a setter and getter, storing whatever is passed,
 * including null.
 */
package com.king.shuke.bean.driverParticularInfo;

public class DriverCarBack{
	
	private String fDrivingLicenses;
	
	public void setFDrivingLicenses(String fDrivingLicenses){
		this.fDrivingLicenses = fDrivingLicenses;
	}
	public String getFDrivingLicenses(){
		return this.fDrivingLicenses;
	}

	
	
	
}
