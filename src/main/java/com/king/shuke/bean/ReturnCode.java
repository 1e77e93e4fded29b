/*
 * Filled by fastjson's toJavaObject in Login and PublicMethod.postJson; obj is untyped, so Login
 * turns it into the token with toString.
 */
package com.king.shuke.bean;

/**
 * 后台的通用应答 {success, msg, obj}。
 */
public class ReturnCode {
	private boolean success;
	private String msg;
	private Object obj;

	public void setSuccess(boolean success) {
		this.success = success;
	}
	public boolean getSuccess() {
		return success;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg() {
		return msg;
	}
	public void setObj(Object obj) {
		this.obj = obj;
	}
	public Object getObj() {
		return obj;
	}
}
