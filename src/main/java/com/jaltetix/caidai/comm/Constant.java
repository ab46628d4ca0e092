package com.jaltetix.caidai.comm;

public interface Constant {
	// 后台地址，每个请求是 SERVER_URL + 动作名
	String SERVER_URL = "http://127.0.0.1:8765/";
}
