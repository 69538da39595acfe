/*
 * Gson fills these public fields from the JSON keys named in each @SerializedName; AccountApi
 * reads them after login and fetchUserInfo.
 */
package com.android.weighter.account.domain;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("userId")
    public int userId;
    @SerializedName("password")
    public String password;
    @SerializedName("userName")
    public String userName;
    @SerializedName("phone")
    public String phone;
}
