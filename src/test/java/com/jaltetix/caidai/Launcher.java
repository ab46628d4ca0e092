/*
 * Walks the app screen by screen, starting from the package's launch intent. For each screen it
 * starts the activity and waits until that screen starts another, or on the main screen until the
 * list has rows. It then prints every visible text in the view tree and follows the next intent,
 * and the loop ends when a screen starts nothing.
 */
package com.jaltetix.caidai;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import com.jaltetix.caidai.activity.MainActivity;

// 宿主：从启动页起打开每个页面并打印其文字，主页显示出产品后结束
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	private Intent mNext;

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jaltetix.caidai");
		while (intent != null) {
			Activity a = JobsTest.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
			// The main screen starts nothing by itself, so the wait ends there once rows exist.
			JobsTest.waitFor(() -> (mNext = JobsTest.next()) != null || a instanceof MainActivity
					&& ((RecyclerView) a.findViewById(R.id.rv_list)).getChildCount() > 0);
			System.out.println("== " + a.getClass().getSimpleName());
			print(a.getWindow().getDecorView());
			intent = mNext;
		}
	}

	private static void print(View v) {
		if (v instanceof TextView && v.isShown()) {
			System.out.println(((TextView) v).getText());
		}
		// Walks the tree depth-first; views that are not groups skip the loop.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}
}
