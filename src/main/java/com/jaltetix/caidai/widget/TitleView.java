/*
 * Horizontal title bar built in code from a back label, hidden at first, and a title label.
 * setLeftBack shows the back label and makes a click on it finish the hosting activity. That
 * requires the view's context to be an Activity.
 */
package com.jaltetix.caidai.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// 标题栏：左边返回（setLeftBack 后显示），右边标题
public class TitleView extends LinearLayout {
	private TextView mTvBack;
	private TextView mTvTitle;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTvBack = new TextView(context);
		mTvBack.setText("返回");
		mTvBack.setVisibility(GONE);
		addView(mTvBack);
		mTvTitle = new TextView(context);
		addView(mTvTitle);
	}

	public void setText(String text) {
		mTvTitle.setText(text);
	}

	public void setLeftBack() {
		mTvBack.setVisibility(VISIBLE);
		mTvBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}
}
