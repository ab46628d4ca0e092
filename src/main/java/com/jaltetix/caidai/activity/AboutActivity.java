package com.jaltetix.caidai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetix.caidai.R;
import com.jaltetix.caidai.YdApplication;
import com.jaltetix.caidai.manager.CommManager;
import com.jaltetix.caidai.util.SystemUtil;
import com.jaltetix.caidai.widget.TitleView;

public class AboutActivity extends YdBaseActivity {
	private TextView mTvCopy; // 版权信息
	private TextView mTvVersion; // APP，版本号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Must run before the setText calls below, since it assigns the text view fields.
		initUI();

		ImageView iv_icon = (ImageView) findViewById(R.id.iv_icon);
		iv_icon.setImageResource(mYdApplication.getApplicationInfo().icon);

		String versionName = SystemUtil.getAppVersionName(YdApplication
				.getInstance());
		// For example, a version name of 1.0.3 displays as "V 1.0.3".
		mTvVersion.setText("V " + versionName);
		mTvCopy.setText(CommManager.getConfigItem("copyright"));

	}

	/***
	 * @方法说明：初始化UI控件
	 * @方法名称：initUI
	 * @返回值：void
	 */
	private void initUI() {
		TitleView vTitle = (TitleView) findViewById(R.id.v_title);
		vTitle.setText("关于");
		vTitle.setLeftBack();
		mTvCopy = (TextView) findViewById(R.id.tv_copy);
		mTvVersion = (TextView) findViewById(R.id.tv_version);

	}

	@Override
	public void onClick(View v) {
		// Adds no handling of its own; clicks go straight to the base class.
		super.onClick(v);
	}

}
