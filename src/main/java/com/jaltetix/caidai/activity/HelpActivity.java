/*
 * Shows a web page under a title bar whose back label finishes the screen; GotoMamager.toHelp
 * supplies both the title and the URL as intent extras.
 */
package com.jaltetix.caidai.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.jaltetix.caidai.R;
import com.jaltetix.caidai.widget.TitleView;

// 申请页：标题下的网页
public class HelpActivity extends YdBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		TitleView vTitle = (TitleView) findViewById(R.id.v_title);
		vTitle.setText(getIntent().getStringExtra("com.jaltetix.caidai.key_title"));
		vTitle.setLeftBack();
		((WebView) findViewById(R.id.wv_help)).loadUrl(getIntent().getStringExtra("com.jaltetix.caidai.key_url"));
	}
}
