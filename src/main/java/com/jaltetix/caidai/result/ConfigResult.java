/*
 * Config response; CommManager reads only its first map.
 */
package com.jaltetix.caidai.result;

import java.util.List;
import java.util.Map;

public class ConfigResult extends BaseResult {
	public List<Map<String, String>> records; // 配置项：名 -> 值
}
