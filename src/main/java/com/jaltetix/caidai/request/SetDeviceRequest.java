/*
 * Reports device identifiers, one form field per argument under the same name, matching the fields
 * of DeviceInfoEntity.
 */
package com.jaltetix.caidai.request;

public class SetDeviceRequest extends YdBaseRequest {
	public SetDeviceRequest(String deviceid, String lanmac, String androidid, String buildid, String ptid, String ip, String serialno) {
		super("setDevice");
		params.put("deviceid", deviceid);
		params.put("lanmac", lanmac);
		params.put("androidid", androidid);
		params.put("buildid", buildid);
		params.put("ptid", ptid);
		params.put("ip", ip);
		params.put("serialno", serialno);
	}
}
