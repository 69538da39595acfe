/*
 * Gson holder for a unit record with its id, owning station id, name, integer type code and
 * creation time string.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

public class TerminalInfo {

	@SerializedName("UnitId")
	public int id;

	@SerializedName("StationId")
	public int stationId;

	@SerializedName("UnitName")
	public String name;

	@SerializedName("UnitType")
	public int type;

	@SerializedName("CreateTime")
	public String createTime;
}
