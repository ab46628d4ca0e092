/*
 * Reads app metadata from the package manager, an integer meta-data value and the version name,
 * returning 0 or "" when the package lookup fails.
 */
package com.jaltetix.caidai.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {
	// application 的 meta-data 整数值
	public static int getMetaDataInt(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt(key);
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
