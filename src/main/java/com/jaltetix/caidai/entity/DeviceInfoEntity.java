/*
 * Device identifiers, each held as a string, filled by CommManager.getDevice.
 */
package com.jaltetix.caidai.entity;

public class DeviceInfoEntity {
	public String deviceid;
	public String lanmac;
	public String androidid;
	public String buildid;
	public String ptid;
	public String ip;
	public String serialno;
}
