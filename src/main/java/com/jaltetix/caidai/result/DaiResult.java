/*
 * Product response; the detail screen uses only its first record.
 */
package com.jaltetix.caidai.result;

import java.util.List;

import com.jaltetix.caidai.entity.DaiEntity;

public class DaiResult extends BaseResult {
	public List<DaiEntity> records;
}
