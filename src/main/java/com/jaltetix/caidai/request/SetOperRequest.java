/*
 * Records a user operation as form fields for key, text and a numeric type.
 */
package com.jaltetix.caidai.request;

public class SetOperRequest extends YdBaseRequest {
	public SetOperRequest(String key, String text, int type) {
		super("setOper");
		params.put("key", key);
		params.put("text", text);
		params.put("type", type);
	}
}
