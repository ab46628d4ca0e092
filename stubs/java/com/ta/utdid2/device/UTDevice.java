package com.ta.utdid2.device;

import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for the UTDID device-id library: an id made once, kept, and returned on every call.
public class UTDevice {
	public static String getUtdid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
		String utdid = sp.getString("utdid", null);
		if (utdid == null) {
			utdid = UUID.randomUUID().toString();
			sp.edit().putString("utdid", utdid).commit();
		}
		return utdid;
	}
}
