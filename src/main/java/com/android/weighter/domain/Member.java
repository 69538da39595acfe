/*
 * Gson holder for a station member with user, station and role ids, role and user names, a phone
 * string, a status code and a list of integer right ids.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Member {

	@SerializedName("UserId")
	public int userId;

	@SerializedName("StationId")
	public int stationId;

	@SerializedName("RoleId")
	public int roleId;

	@SerializedName("RoleName")
	public String roleName;

	@SerializedName("UserName")
	public String userName;

	@SerializedName("UserPhone")
	public String userPhone;

	@SerializedName("Status")
	public int status;

	@SerializedName("RightList")
	public List<Integer> rightList;
}
