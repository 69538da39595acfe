/*
 * Gson holder for a car record with its id, owning station id, car number string and creation time
 * string.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

public class CarInfo {

	@SerializedName("CarId")
	public int carId;

	@SerializedName("StationId")
	public int stationId;

	@SerializedName("CarNo")
	public String carNo;

	@SerializedName("CreateTime")
	public String createTime;
}
