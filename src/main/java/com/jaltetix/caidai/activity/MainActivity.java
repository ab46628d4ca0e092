/*
 * Home screen that shows the products twice, as a one-column list and a three-column grid, both
 * filled from one backend call. A receiver registered in onCreate and removed in onDestroy keeps
 * the login label in step with the application's login state. On start it may offer an update,
 * based on a VersionEntity passed in the intent. A click on the login label opens login, and the
 * about entry opens the about screen.
 */
package com.jaltetix.caidai.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.caidai.BuildConfig;
import com.jaltetix.caidai.R;
import com.jaltetix.caidai.adapter.DaiGridAdapter;
import com.jaltetix.caidai.adapter.DaiListAdapter;
import com.jaltetix.caidai.entity.VersionEntity;
import com.jaltetix.caidai.request.GetDaiListRequest;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.result.DaiResult;
import com.jaltetix.caidai.util.HttpUtil;

public class MainActivity extends YdBaseActivity {
	private TextView mTvLogin;
	private DaiListAdapter mListAdapter;
	private DaiGridAdapter mGridAdapter;

	// 登录状态变了，刷新登录入口
	private BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Rereads the state from the application rather than from the intent.
			showLogin();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mTvLogin = (TextView) findViewById(R.id.tv_login);
		mTvLogin.setOnClickListener(this);
		findViewById(R.id.tv_about).setOnClickListener(this);

		mListAdapter = new DaiListAdapter(this);
		RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.setAdapter(mListAdapter);
		mGridAdapter = new DaiGridAdapter(this);
		RecyclerView rvGrid = (RecyclerView) findViewById(R.id.rv_grid);
		rvGrid.setLayoutManager(new GridLayoutManager(this, 3));
		rvGrid.setAdapter(mGridAdapter);

		registerReceiver(mLoginReceiver, new IntentFilter("com.jaltetix.caidai.action_login_changed"));
		// Sets the label once here, since the receiver only fires on later changes.
		showLogin();
		checkUpdate((VersionEntity) getIntent().getSerializableExtra("com.jaltetix.caidai.key_data"));
		getData();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mLoginReceiver);
		super.onDestroy();
	}

	private void showLogin() {
		// When logged in, the label shows the user's mobile number; otherwise it shows the plain
		// login text.
		mTvLogin.setText(mYdApplication.isLoginState() ? mYdApplication.getUserEntity().mobile : "登录");
	}

	// 版本比当前新才提示更新
	private void checkUpdate(final VersionEntity entity) {
		// Example: installed code 3 and offered code 4 shows the dialog, while equal codes or a
		// missing extra return quietly.
		if (entity == null || entity.vcode <= BuildConfig.VERSION_CODE) {
			return;
		}
		new AlertDialog.Builder(this).setMessage("发现新版本 V " + entity.vname)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the download URL to any app that handles a view intent.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.url)));
					}
				}).setNegativeButton("取消", null).show();
	}

	private void getData() {
		HttpUtil.post(new GetDaiListRequest(), new YdAsyncHttpResponseHandler(mContext, DaiResult.class) {
			@Override
			public void onASuccess(BaseResult bresult) {
				DaiResult dr = (DaiResult) bresult;
				// Both adapters get the same list object from one response.
				mListAdapter.setDatas(dr.records);
				mGridAdapter.setDatas(dr.records);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only two views have this listener, so any view that is not the login label is the about
		// entry.
		startActivity(new Intent(mContext, v.getId() == R.id.tv_login ? LoginActivity.class : AboutActivity.class));
	}
}
