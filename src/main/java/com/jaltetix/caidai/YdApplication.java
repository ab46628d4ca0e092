/*
 * Application-wide singleton that sets up image loading and push at startup and keeps account
 * state in one private preferences file. Activities reach it through getInstance, then read and
 * write simple keyed values, or JSON-serialized config and user objects, through lazily opened
 * preferences. Login state is derived from the stored user.
 */
package com.jaltetix.caidai;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jaltetix.caidai.comm.Constant;
import com.jaltetix.caidai.entity.UserEntity;
import com.jaltetix.caidai.result.ConfigResult;
import com.jaltetix.caidai.util.ImagePipelineConfigUtils;
import com.jaltetix.caidai.util.LogUtils;

public class YdApplication extends Application implements Constant{

	/**
	 * Set in onCreate, so getInstance returns null if called before the application has been
	 * created.
	 */
	private static YdApplication mYdApplication;

	private SharedPreferences mUserPreferences;//保存用户数据的变量
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs first, so the static instance is set before Fresco and JPush initialize.
		initApplication();

		initFresco(); // 初始化fresco 框架

		JPushInterface.init(this);     		// 初始化 JPush

	}

	private void initApplication(){
		if(mYdApplication == null){
			mYdApplication = this;
		}
	}
	
	public static YdApplication getInstance(){
		return mYdApplication;
	}

	public void closeApp() {
		Intent intent = new Intent();
		intent.setAction("com.jaltetix.caidai.action_close_app");
		sendBroadcast(intent);
	}

	/**
	 * Every accessor calls this first, so the preferences file opens on first use and callers need
	 * no set-up order.
	 */
	private void initUserPreference(){
		if(mUserPreferences==null){
			mUserPreferences = getSharedPreferences("account_user", MODE_PRIVATE);
		}
	}
	
	public void setAccountData(String key, boolean value) {
		initUserPreference();
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		mUserPreferences.edit().putBoolean(key,value).commit();
	}
	public Boolean getAccountData(String key, boolean defauleValue) {
		initUserPreference();
		return mUserPreferences.getBoolean(key, defauleValue);
	}
	public void setAccountData(String key, String value) {
		initUserPreference();
		mUserPreferences.edit().putString(key,value).commit();
	}
	public long getAccountData(String key, long defauleValue) {
		initUserPreference();
		return mUserPreferences.getLong(key, defauleValue);
	}
	public void setAccountData(String key, long value) {
		initUserPreference();
		mUserPreferences.edit().putLong(key,value).commit();
	}
	public String getAccountData(String key) {
		initUserPreference();
		// A missing key yields an empty string, not null.
		return mUserPreferences.getString(key, "");
	}
	public void removeAccountData(String key) {
		initUserPreference();
		mUserPreferences.edit().remove(key).commit();
	}
	
	public String getChannel() {
		ApplicationInfo appInfo;
		String channel="official";
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// The "official" default survives only when the package lookup fails; if the metadata
			// lacks this key, getString returns null and that null is returned.
			channel=appInfo.metaData.getString("UMENG_CHANNEL");
			LogUtils.e("getChannel", ""+channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return channel;
	}

	/**
	 * 初始化fresco框架
	 */
	private void initFresco(){
		Fresco.initialize(getApplicationContext(),
				ImagePipelineConfigUtils.getDefaultImagePipelineConfig(getApplicationContext())) ;
	}

	/**
	 * 获取基本信息
	 * @return
	 */
	public ConfigResult getConfig() {
		initUserPreference();
		// With nothing stored, fastjson is given a null string and returns null, so callers must
		// check.
		return JSON.parseObject(mUserPreferences.getString("account_config", null),ConfigResult.class);
	}

	/**
	 * 设置基本信息
	 * @param configResult
	 */
	public void setConfig(ConfigResult configResult) {
		initUserPreference();
		mUserPreferences.edit().putString("account_config", JSON.toJSONString(configResult)).commit();
	}

	/**
	 * 获取用户信息
	 * @return
	 */
	public UserEntity getUserEntity() {
		initUserPreference();
		// The user JSON sits under key "account_user" in the same file as setAccountData values,
		// so that key name must not be reused there.
		return JSON.parseObject(mUserPreferences.getString("account_user", null), UserEntity.class);
	}

	/**
	 * 设置用户信息
	 * @param userEntity
	 */
	public void setUserEntity(UserEntity userEntity) {
		initUserPreference();
		mUserPreferences.edit().putString("account_user", JSON.toJSONString(userEntity)).commit();
	}

	/**
	 * 是否已登录
	 * @return 是否已登录
	 */
	public boolean isLoginState() {
		UserEntity userEntity = getUserEntity();
		// Logged in only when a user is stored and its userid is nonzero; a stored user with
		// userid 0 counts as logged out.
		if (userEntity == null || userEntity.userid == 0) {
			return false;
		}
		return true;
	}
}
