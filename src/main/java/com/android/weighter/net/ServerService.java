/*
 * Declares the server's endpoints for Retrofit: each method is a POST to a numeric relative path,
 * resolved against the base URL of whatever Retrofit instance creates the proxy, with the
 * JSONObject sent as the request body. ServerApi obtains the implementation through
 * create(ServerService.class) and runs the returned Call synchronously. The declared Call type
 * tells the configured converter what to decode the reply into.
 */
package com.android.weighter.net;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.domain.CarInfo;
import com.android.weighter.domain.GoodsInfo;
import com.android.weighter.domain.Member;
import com.android.weighter.domain.SearchResult;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.domain.TerminalInfo;
import com.android.weighter.domain.UpgradeInfo;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.domain.WeightStatisticsInfo;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServerService {
    @POST("2002")
    Call<ListResult<StationInfo>> getOwnerStations(@Body JSONObject jSONObject);

    /**
     * Shared by registerStation and updateStation in ServerApi; the presence of stationId or
     * authCode in the body is the only difference between them.
     */
    @POST("2003")
    Call<StationInfo> registerStation(@Body JSONObject jSONObject);

    /**
     * changeBind and memberOperate return ResponseBody, so their replies stay undecoded bytes for
     * the caller to read.
     */
    @POST("2004")
    Call<ResponseBody> changeBind(@Body JSONObject jSONObject);

    @POST("2005")
    Call<StationInfo> getStationDetail(@Body JSONObject jSONObject);

    @POST("2006")
    Call<ListResult<Member>> getStationMembers(@Body JSONObject jSONObject);

    @POST("2007")
    Call<ResponseBody> memberOperate(@Body JSONObject jSONObject);

    @POST("2008")
    Call<ListResult<WeighInfo>> getWeightInfoForCurrentStation(@Body JSONObject jSONObject);

    @POST("2009")
    Call<ListResult<CarInfo>> getCarList(@Body JSONObject jSONObject);

    @POST("2010")
    Call<ListResult<GoodsInfo>> getGoodsList(@Body JSONObject jSONObject);

    @POST("2001")
    Call<ListResult<StationInfo>> getStations(@Body JSONObject jSONObject);

    @POST("2011")
    Call<ListResult<TerminalInfo>> getTerminalList(@Body JSONObject jSONObject);

    @POST("3001")
    Call<ListResult<WeightStatisticsInfo>> queryWeightStatistics(@Body JSONObject jSONObject);

    @POST("2012")
    Call<WeighInfo> getWeightDetail(@Body JSONObject jSONObject);

    @POST("2013")
    Call<ListResult<SearchResult>> query(@Body JSONObject jSONObject);

    @POST("1010")
    Call<UpgradeInfo> fetchUpgrade(@Body JSONObject jSONObject);
}
