/*
 * Requests the latest version info, with no parameters of its own.
 */
package com.jaltetix.caidai.request;

public class GetVersionRequest extends YdBaseRequest {
	public GetVersionRequest() {
		super("getVersion");
	}
}
