/*
 * Requests the full product list, with no parameters beyond the shared ones.
 */
package com.jaltetix.caidai.request;

public class GetDaiListRequest extends YdBaseRequest {
	public GetDaiListRequest() {
		super("getDaiList");
	}
}
