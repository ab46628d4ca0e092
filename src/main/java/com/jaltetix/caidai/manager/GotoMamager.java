/*
 * Builds and starts the intents for the detail and apply screens, using the same extra keys those
 * screens read back in onCreate.
 */
package com.jaltetix.caidai.manager;

import android.app.Activity;
import android.content.Intent;

import com.jaltetix.caidai.activity.DetailActivity;
import com.jaltetix.caidai.activity.HelpActivity;

public class GotoMamager {

	// 产品详情
	public static void toDetail(Activity activity, int id) {
		// DetailActivity sends this id to the backend.
		activity.startActivity(new Intent(activity, DetailActivity.class).putExtra("com.jaltetix.caidai.key_id", id));
	}

	// 申请页：标题为 title 的网页
	public static void toHelp(Activity activity, String title, int type, String url, int id) {
		activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("com.jaltetix.caidai.key_title", title)
				.putExtra("com.jaltetix.caidai.key_url", url));
	}
}
