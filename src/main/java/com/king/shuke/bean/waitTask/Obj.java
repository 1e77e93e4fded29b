/*
 * count is the total, not the page size; e.g. count 25 with ten per page means three pages, and
 * more remain while the loaded rows number fewer than count.
 */
package com.king.shuke.bean.waitTask;

/**
 * count 是该状态的任务总数，list 是这一页。
 */
public class Obj {
	private int count;
	private java.util.List<List> list;

	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
	public void setList(java.util.List<List> list) {
		this.list = list;
	}
	public java.util.List<List> getList() {
		return list;
	}
}
