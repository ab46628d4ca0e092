/*
 * Login request that sends the mobile number and name as form fields.
 */
package com.jaltetix.caidai.request;

public class LoginRequest extends YdBaseRequest {
	public LoginRequest(String mobile, String name) {
		super("login");
		params.put("mobile", mobile);
		params.put("name", name);
	}
}
