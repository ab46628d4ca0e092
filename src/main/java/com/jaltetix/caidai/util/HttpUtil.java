/*
 * Single entry point for backend calls. One shared async client posts each request's form
 * parameters to the server address joined with the request's action name.
 */
package com.jaltetix.caidai.util;

import com.jaltetix.caidai.YdApplication;
import com.jaltetix.caidai.comm.Constant;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.request.YdBaseRequest;
import com.loopj.android.http.AsyncHttpClient;

public class HttpUtil {
	private static AsyncHttpClient mClient = new AsyncHttpClient();

	// 表单 POST 到 SERVER_URL + 动作名，每个请求都带上 utdid 和渠道
	public static void post(YdBaseRequest request, YdAsyncHttpResponseHandler handler) {
		YdApplication app = YdApplication.getInstance();
		// These keys are added to the request's own params just before it is sent.
		request.params.put("utdid", app.getAccountData("account_utdid"));
		request.params.put("channel", app.getChannel());
		mClient.post(Constant.SERVER_URL + request.action, request.params, handler);
	}
}
