/*
 * Same success, msg and obj shape as ReturnCode, but obj is typed, so fastjson fills it;
 * getDriverBase builds it from the stored reply.
 */
package com.king.shuke.bean.driver;

/**
 * GET_MESSAGE 的应答：司机信息。
 */
public class Root {
	private boolean success;
	private String msg;
	private Obj obj;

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
	public void setObj(Obj obj) {
		this.obj = obj;
	}
	public Obj getObj() {
		return obj;
	}
}
