/*
 * Shows one product fetched from the backend by the id passed in the intent. onCreate starts the
 * request, and the success callback fills mDaiEntity and the two text views. onClick reads that
 * same field, so the apply button does nothing until a response with at least one record has
 * arrived. When it does act, it opens the product's page, or the login screen if no user is logged
 * in.
 */
package com.jaltetix.caidai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.caidai.R;
import com.jaltetix.caidai.entity.DaiEntity;
import com.jaltetix.caidai.manager.GotoMamager;
import com.jaltetix.caidai.request.GetDaiRequest;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.result.DaiResult;
import com.jaltetix.caidai.util.HttpUtil;
import com.jaltetix.caidai.widget.TitleView;

// 产品详情：按 id 从后台取产品
public class DetailActivity extends YdBaseActivity {
	/**
	 * Null until the first record of a response arrives; onClick checks it before using it.
	 */
	private DaiEntity mDaiEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		TitleView vTitle = (TitleView) findViewById(R.id.v_title);
		vTitle.setText("产品详情");
		vTitle.setLeftBack();
		findViewById(R.id.tv_apply).setOnClickListener(this);
		// A missing id extra defaults to 0, which is still sent as the request id.
		getData(getIntent().getIntExtra("com.jaltetix.caidai.key_id", 0));
	}

	private void getData(int id) {
		HttpUtil.post(new GetDaiRequest(id), new YdAsyncHttpResponseHandler(mContext, DaiResult.class) {
			@Override
			public void onASuccess(BaseResult bresult) {
				DaiResult dr = (DaiResult) bresult;
				// An absent or empty records list leaves both labels blank and mDaiEntity null.
				if (dr.records != null && dr.records.size() > 0) {
					mDaiEntity = dr.records.get(0);
					((TextView) findViewById(R.id.tv_name)).setText(mDaiEntity.pname);
					((TextView) findViewById(R.id.tv_shortcase)).setText(mDaiEntity.shortcase);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// 未登录先去登录，登录后再打开申请页
		if (v.getId() == R.id.tv_apply && mDaiEntity != null) {
			if (mYdApplication.isLoginState()) {
				GotoMamager.toHelp(this, mDaiEntity.pname, 0, mDaiEntity.url, mDaiEntity.id);
			} else {
				// The product goes as a Serializable extra so login can continue on to it.
				startActivity(new Intent(mContext, LoginActivity.class).putExtra("com.jaltetix.caidai.key_data", mDaiEntity));
			}
		}
		super.onClick(v);
	}
}
