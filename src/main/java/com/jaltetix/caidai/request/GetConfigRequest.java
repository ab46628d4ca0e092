/*
 * Requests the config under action getConfig, with no parameters of its own.
 */
package com.jaltetix.caidai.request;

public class GetConfigRequest extends YdBaseRequest {
	public GetConfigRequest() {
		super("getConfig");
	}
}
