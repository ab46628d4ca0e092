/*
 * Version response, holding a list of version records.
 */
package com.jaltetix.caidai.result;

import java.util.List;

import com.jaltetix.caidai.entity.VersionEntity;

public class VersionResult extends BaseResult {
	public List<VersionEntity> records;
}
