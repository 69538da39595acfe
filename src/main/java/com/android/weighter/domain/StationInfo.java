/*
 * Gson holder for a station: its identity, contact data, status flags, user count, right ids, a
 * mapped role with its status, and an expiry time string.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationInfo {

	/**
	 * Each field reads from its capitalized key or from the alternate; when Gson writes the object
	 * it uses only the first name, here StationId.
	 */
	@SerializedName(value = "StationId", alternate = "stationId")
	public int id;

	@SerializedName(value = "StationName", alternate = "stationName")
	public String name;

	@SerializedName(value = "StationCode", alternate = "stationCode")
	public String code;

	@SerializedName(value = "DeviceId", alternate = "deviceId")
	public String device;

	@SerializedName(value = "Contacter", alternate = "contacter")
	public String linkMan;

	@SerializedName(value = "ContacterPhone", alternate = "contacterPhone")
	public String linkPhone;

	@SerializedName(value = "Address", alternate = "address")
	public String address;


	@SerializedName(value = "Status", alternate = "status")
	public int status;

	@SerializedName(value = "CreateUid", alternate = "createUid")
	public int createUid;

	@SerializedName(value = "Exist", alternate = "exist")
	public int exist;

	@SerializedName(value = "IsEdit", alternate = "isEdit")
	public int editable;

	@SerializedName(value = "UserNum", alternate = "userNum")
	public int userNum;

	@SerializedName(value = "RightList", alternate = "rightList")
	public List<Integer> rightList;

	/**
	 * These alternates are not lowercase copies: currentRoleId and currentRoleName also fill these
	 * two fields.
	 */
	@SerializedName(value = "MapRoleId", alternate = "currentRoleId")
	public int mapRoleId;

	@SerializedName(value = "MapRoleName", alternate = "currentRoleName")
	public String mapRoleName;

	@SerializedName(value = "MapStatus", alternate = "mapStatus")
	public int mapStatus;

	@SerializedName(value = "LimitTime", alternate = "limitTime")
	public String expireTime;

	/**
	 * Only the key hasNoUse maps to this field, with no alternate spelling.
	 */
	@SerializedName("hasNoUse")
	public int hasNoUsed;
}
