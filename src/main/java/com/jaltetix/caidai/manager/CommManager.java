/*
 * Static helpers shared by the screens. One collects device identifiers for reporting, another
 * reads values from the config cached in the application object, and a third sends an operation
 * record to the backend without waiting on its result. getConfigItem depends on the config having
 * been stored first; until then it returns empty strings.
 */
package com.jaltetix.caidai.manager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

import com.jaltetix.caidai.YdApplication;
import com.jaltetix.caidai.entity.DeviceInfoEntity;
import com.jaltetix.caidai.request.SetOperRequest;
import com.jaltetix.caidai.request.YdAsyncHttpResponseHandler;
import com.jaltetix.caidai.result.BaseResult;
import com.jaltetix.caidai.result.ConfigResult;
import com.jaltetix.caidai.util.HttpUtil;
import com.ta.utdid2.device.UTDevice;

public class CommManager {

	// 设备信息，上报给后台
	public static DeviceInfoEntity getDevice(Context context) {
		DeviceInfoEntity dvt = new DeviceInfoEntity();
		// One Wi-Fi connection info object supplies both the MAC field and the IP field.
		WifiInfo wifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		dvt.deviceid = UTDevice.getUtdid(context);
		dvt.lanmac = wifi.getMacAddress();
		dvt.androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		dvt.buildid = Build.ID;
		dvt.ptid = "android";
		// formatIpAddress turns the packed int into dotted text.
		dvt.ip = Formatter.formatIpAddress(wifi.getIpAddress());
		dvt.serialno = Build.SERIAL;
		return dvt;
	}

	// 已保存的配置里 key 对应的值，没有时为 ""
	public static String getConfigItem(String key) {
		ConfigResult config = YdApplication.getInstance().getConfig();
		// Only the first config record is read; a key missing from it yields "".
		String value = config == null ? null : config.records.get(0).get(key);
		return value == null ? "" : value;
	}

	// 图片地址前缀
	public static String getImgHead() {
		return getConfigItem("imghead");
	}

	// 操作记录，提交给后台
	public static void setOper(String key, String text, int type) {
		// No activity is at hand here, so the application serves as the handler's context.
		HttpUtil.post(new SetOperRequest(key, text, type), new YdAsyncHttpResponseHandler(YdApplication.getInstance(), BaseResult.class) {
			@Override
			public void onASuccess(BaseResult bresult) {
			}

			// Overridden as empty, so a failed record shows no toast.
			@Override
			public void onAError() {
			}
		});
	}
}
