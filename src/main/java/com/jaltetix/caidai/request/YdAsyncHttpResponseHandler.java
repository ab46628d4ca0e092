/*
 * Wraps the HTTP library's callbacks so that callers only implement onASuccess. A successful body
 * is parsed into the given result class with fastjson, and its code field decides the path.
 * Transport failures and nonzero codes both end in onAError, which shows the stored message as a
 * toast unless a subclass overrides it.
 */
package com.jaltetix.caidai.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.util.MiscUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

// code 为 0 走 onASuccess，否则或请求失败走 onAError，最后总是 onAFinish
public abstract class YdAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
	private Context mContext;
	private Class<? extends BaseResult> mResultClass;
	private String mErrorMsg;

	public YdAsyncHttpResponseHandler(Context context, Class<? extends BaseResult> resultClass) {
		mContext = context;
		mResultClass = resultClass;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		BaseResult result = JSON.parseObject(responseBody, mResultClass);
		if (result.code == 0) {
			onASuccess(result);
		} else {
			// Kept in a field because onAError takes no arguments.
			mErrorMsg = result.msg;
			onAError();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Example: a refused connection shows the network-error prefix followed by the exception's
		// message.
		mErrorMsg = "网络错误：" + error.getMessage();
		onAError();
	}

	@Override
	public void onFinish() {
		onAFinish();
	}

	public abstract void onASuccess(BaseResult bresult);

	public void onAError() {
		MiscUtil.toastShortShow(mContext, mErrorMsg);
	}

	public void onAFinish() {
	}
}
