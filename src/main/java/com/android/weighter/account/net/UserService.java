/*
 * Retrofit interface whose methods each POST to a numeric relative path, resolved against the base
 * URL of the RetrofitClient that creates it; each JSONObject argument becomes the request body.
 * ResponseBody calls return the unparsed body, while three are parsed into ValidateCode or
 * UserInfo.
 */
package com.android.weighter.account.net;

import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.account.domain.ValidateCode;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {
    @POST("1001")
    Call<ValidateCode> requestValidateCode(@Body JSONObject requestBody);

    @POST("1002")
    Call<ResponseBody> register(@Body JSONObject requestBody);

    @POST("1003")
    Call<UserInfo> login(@Body JSONObject requestBody);

    @POST("1004")
    Call<UserInfo> getUserInfo();

    @POST("1005")
    Call<ResponseBody> resetPsd(@Body JSONObject requestBody);

    @POST("1006")
    Call<ResponseBody> modifyPsd(@Body JSONObject requestBody);

    @POST("1007")
    Call<ResponseBody> modifyNickname(@Body JSONObject requestBody);

    @POST("1008")
    Call<ResponseBody> modifyPhone(@Body JSONObject requestBody);
}
