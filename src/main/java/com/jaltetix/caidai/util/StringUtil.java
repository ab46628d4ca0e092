/*
 * Checks a mobile number: 13800138000 passes, while 12345 fails on length.
 */
package com.jaltetix.caidai.util;

public class StringUtil {
	// 大陆手机号：1 开头的 11 位数字
	public static boolean isMobile(String mobile) {
		return mobile.matches("1\\d{10}");
	}
}
