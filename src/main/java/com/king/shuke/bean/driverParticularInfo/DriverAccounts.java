/*
 * Holds one account row's values, including balance, type, number, name, timestamps and a delete
 * flag, as plain fields with paired setters and getters and no checks.
 */
package com.king.shuke.bean.driverParticularInfo;

public class DriverAccounts{
	
	private String fId;
	
	private String fDriverId;
	
	/**
	 * fBalance is an int, so it reads 0 until set, holds no fractions and is limited to the int
	 * range.
	 */
	private int fBalance;
	
	private String fAccountType;
	
	private String fAccountNo;
	
	private String fAccountName;
	
	/**
	 * fGmtCreat and fGmtModified are also ints, and each reads 0 until its setter runs.
	 */
	private int fGmtCreat;
	
	private int fGmtModified;
	
	/**
	 * Here fIsDelete is an int, while DriverBase keeps its fIsDelete as a String.
	 */
	private int fIsDelete;
	
	/**
	 * Because the first two letters after "set" are upper case, the JavaBeans rules name this
	 * property FId, not fId, and the same holds for every F-prefixed accessor here.
	 */
	public void setFId(String fId){
		this.fId = fId;
	}
	public String getFId(){
		return this.fId;
	}
	public void setFDriverId(String fDriverId){
		this.fDriverId = fDriverId;
	}
	public String getFDriverId(){
		return this.fDriverId;
	}
	public void setFBalance(int fBalance){
		this.fBalance = fBalance;
	}
	public int getFBalance(){
		return this.fBalance;
	}
	public void setFAccountType(String fAccountType){
		this.fAccountType = fAccountType;
	}
	public String getFAccountType(){
		return this.fAccountType;
	}
	public void setFAccountNo(String fAccountNo){
		this.fAccountNo = fAccountNo;
	}
	public String getFAccountNo(){
		return this.fAccountNo;
	}
	public void setFAccountName(String fAccountName){
		this.fAccountName = fAccountName;
	}
	public String getFAccountName(){
		return this.fAccountName;
	}
	public void setFGmtCreat(int fGmtCreat){
		this.fGmtCreat = fGmtCreat;
	}
	public int getFGmtCreat(){
		return this.fGmtCreat;
	}
	public void setFGmtModified(int fGmtModified){
		this.fGmtModified = fGmtModified;
	}
	public int getFGmtModified(){
		return this.fGmtModified;
	}
	public void setFIsDelete(int fIsDelete){
		this.fIsDelete = fIsDelete;
	}
	public int getFIsDelete(){
		return this.fIsDelete;
	}

	
	
	
}
