/*
 * Login response, holding a list of user records.
 */
package com.jaltetix.caidai.result;

import java.util.List;

import com.jaltetix.caidai.entity.UserEntity;

public class UserResult extends BaseResult {
	public List<UserEntity> records;
}
