/*
 * Same success and msg as ReturnCode, but obj is a list with one element per passenger; it is
 * null, not empty, when the reply has no obj.
 */
package com.king.shuke.bean.sonOrders;

import java.util.List;

/**
 * GET_TASK_DETAIL 的应答：子订单的乘客。
 */
public class SonOders {
	private boolean success;
	private String msg;
	private List<Obj> obj;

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
	public void setObj(List<Obj> obj) {
		this.obj = obj;
	}
	public List<Obj> getObj() {
		return obj;
	}
}
