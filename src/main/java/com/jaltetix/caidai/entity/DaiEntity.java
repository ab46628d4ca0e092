/*
 * One loan product; Serializable so it can travel in intent extras.
 */
package com.jaltetix.caidai.entity;

import java.io.Serializable;

public class DaiEntity implements Serializable {
	public int id;
	public String pname;
	public String url;
	public String shortcase;
	public int succ_num; // 已放款人数
}
