/*
 * Gson holder for one weighing record. It carries station, sender, receiver, car and goods ids
 * with their names, and gross and tare weights with their times and operators. It also holds net,
 * actual, price, cost and other float amounts, a weight type, remarks, update data and a picture
 * list. wayToAppear turns a PO or SO code into a display label.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeighInfo {

	/**
	 * Matching ignores case, so "po" also maps; null or any other string comes back unchanged,
	 * since equalsIgnoreCase(null) is false.
	 */
	public static String wayToAppear(String weightWay) {
		if ("PO".equalsIgnoreCase(weightWay)) {
			weightWay = "进货";
		} else if ("SO".equalsIgnoreCase(weightWay)) {
			weightWay = "出货";
		}
		return weightWay;
	}

	@SerializedName("AutoId")
	public long autoId;

	@SerializedName("GlideNo")
	public String glideNo;

	@SerializedName("StationId")
	public int stationId;

	@SerializedName("StationCode")
	public String stationCode;

	@SerializedName("SenderId")
	public int senderId;

	@SerializedName("Sender")
	public String sender;

	@SerializedName("ReceiverId")
	public int receiverId;

	@SerializedName("Receiver")
	public String receiver;

	@SerializedName("CarId")
	public int carId;

	@SerializedName("CarNo")
	public String carNo;

	@SerializedName("Goods")
	public String goods;

	@SerializedName("GoodsId")
	public int goodsId;

	@SerializedName("Spec")
	public String spec;

	/**
	 * A float field whose key is missing from the JSON stays 0.0, so a record without Tare reads
	 * as zero tare.
	 */
	@SerializedName("Gross")
	public float gross;

	@SerializedName("FirstTime")
	public String firstTime;

	@SerializedName("GrossTime")
	public String grossTime;

	@SerializedName("GrossMan")
	public String grossMan;

	@SerializedName("GrossAddr")
	public String grossAddr;

	@SerializedName("Tare")
	public float tare;

	@SerializedName("SecondTime")
	public String secondTime;

	@SerializedName("TareTime")
	public String tareTime;

	@SerializedName("TareMan")
	public String tareMan;

	@SerializedName("Net")
	public float net;

	@SerializedName("Quanter")
	public float quanter;

	@SerializedName("Actual")
	public float actual;

	@SerializedName("Price")
	public float price;

	@SerializedName("Cost")
	public float cost;

	@SerializedName("Scale")
	public float scale;

	@SerializedName("Sum")
	public float sum;

	@SerializedName("Bundle")
	public float bundle;

	@SerializedName("WeightType")
	public String weightType;

	@SerializedName("Remark")
	public String remark;

	@SerializedName("CreateTime")
	public String createTime;

	@SerializedName("UpdateUser")
	public String updateUser;

	@SerializedName("UpdateTime")
	public String updateTime;

	@SerializedName("PicList")
	public List<String> picList;

	public String weightWay;
}
