/*
 * Common response envelope; the subclasses add a records list.
 */
package com.jaltetix.caidai.result;

public class BaseResult {
	public int code; // 0 为成功
	public String msg;
}
