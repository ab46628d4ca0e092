/*
 * Logged-in user; the tests treat userid 0 as logged out.
 */
package com.jaltetix.caidai.entity;

public class UserEntity {
	public int userid;
	public String mobile;
	public String name;
}
