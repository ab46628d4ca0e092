/*
 * Base for the screens. It stores the context and the application singleton for subclasses and
 * gives them an empty click handler to override. Its close receiver stays registered for the
 * activity's whole life, so one close-app broadcast finishes every open screen built on it.
 * Subclasses must call super.onCreate before they touch mContext or mYdApplication.
 */
package com.jaltetix.caidai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.jaltetix.caidai.YdApplication;

public class YdBaseActivity extends Activity implements View.OnClickListener {
	protected Context mContext;
	protected YdApplication mYdApplication;
	private ProgressDialog mLoadingDialog;

	// 收到 closeApp 的广播就关掉本页
	private BroadcastReceiver mCloseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mYdApplication = YdApplication.getInstance();
		registerReceiver(mCloseReceiver, new IntentFilter("com.jaltetix.caidai.action_close_app"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mCloseReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}

	public void showLoadingDialog() {
		mLoadingDialog = ProgressDialog.show(this, null, "加载中...");
	}

	/**
	 * Does nothing if showLoadingDialog was never called.
	 */
	public void dissmissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}
}
