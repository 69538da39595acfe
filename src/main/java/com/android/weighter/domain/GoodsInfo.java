/*
 * Gson holder for a goods record with its id, owning station id, name, specification text and
 * creation time string.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo {

	@SerializedName("GoodsId")
	public int id;

	@SerializedName("StationId")
	public int stationId;

	@SerializedName("GoodsName")
	public String name;

	@SerializedName("GoodsSpec")
	public String spec;

	@SerializedName("CreateTime")
	public String createTime;
}
