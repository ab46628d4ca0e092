/*
 * Short toast helper; the HTTP handler shows its error messages through it.
 */
package com.jaltetix.caidai.util;

import android.content.Context;
import android.widget.Toast;

public class MiscUtil {
	public static void toastShortShow(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
