/*
 * Release info; vcode is compared with the installed version code.
 */
package com.jaltetix.caidai.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {
	public int vcode;
	public String vname;
	public String url; // 新版本下载地址
}
