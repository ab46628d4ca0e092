/*
 * An action name plus form parameters; subclasses fill params in their constructors.
 */
package com.jaltetix.caidai.request;

import com.loopj.android.http.RequestParams;

public class YdBaseRequest {
	public String action; // 动作名，接在后台地址后面
	public RequestParams params = new RequestParams();

	public YdBaseRequest(String action) {
		this.action = action;
	}
}
