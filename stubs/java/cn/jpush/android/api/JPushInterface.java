package cn.jpush.android.api;

import android.content.Context;

// Stand-in for the JPush push SDK, which no public registry serves: init does nothing.
public class JPushInterface {
	public static void init(Context context) {
	}
}
