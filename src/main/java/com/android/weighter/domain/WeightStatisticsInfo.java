/*
 * Gson holder for one statistics row with a name and value string, a goods id and name, an int car
 * count, and float totals for net, bundle, actual and sum; Tbundle reads from either Tbundle or
 * TBundle.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

public class WeightStatisticsInfo {

	@SerializedName("StatisticsName")
	public String statisticsName;

	@SerializedName("StatisticsVal")
	public String statisticsVal;

	@SerializedName("GoodsId")
	public int goodsId;

	@SerializedName("GoodsName")
	public String goodsName;

	@SerializedName("TcarNum")
	public int TcarNum;

	@SerializedName("Tnet")
	public float Tnet;

	@SerializedName(value = "Tbundle", alternate = "TBundle")
	public float Tbundle;

	@SerializedName("Tactual")
	public float Tactual;

	@SerializedName("Tsum")
	public float Tsum;
}
