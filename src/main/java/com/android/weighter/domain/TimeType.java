/*
 * Pairs an integer id with a description; the empty constructor leaves 0 and null.
 */
package com.android.weighter.domain;

public class TimeType {

	public int id;

	public String desc;

	public TimeType() {
	}

	public TimeType(int id, String desc) {
		this.id = id;
		this.desc = desc;
	}
}
