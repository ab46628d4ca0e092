/*
 * Requests one product, sending its id as a form parameter.
 */
package com.jaltetix.caidai.request;

public class GetDaiRequest extends YdBaseRequest {
	public GetDaiRequest(int id) {
		super("getDai");
		params.put("id", id);
	}
}
