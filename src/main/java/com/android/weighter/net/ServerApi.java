/*
 * Runs the app's server requests synchronously through ServerService. A request is made by taking
 * the Retrofit proxy from RetrofitClient.getInstance(), filling a JSONObject body, calling
 * Call.execute() on the calling thread and wrapping the Retrofit Response in an ApiResponse. An
 * exception while building the body is only printed, so the request still goes out with the fields
 * put before it, while an exception from execute() or the wrapping yields null. Station-scoped
 * methods return null without any request when stationId is negative. The four synchronized
 * summary methods reuse queryWeightStatistics with a one-item page for StationManager's selected
 * station and keep only its first entry.
 */
package com.android.weighter.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.network.RetrofitClient;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.domain.CarInfo;
import com.android.weighter.domain.GoodsInfo;
import com.android.weighter.domain.Member;
import com.android.weighter.domain.SearchResult;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.domain.TerminalInfo;
import com.android.weighter.domain.UpgradeInfo;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.presenter.StationManager;

import org.json.JSONObject;

import retrofit2.Call;

public final class ServerApi {
    /**
     * Sends an empty JSON object as the body; returns null rather than throwing when the call
     * fails, so callers must check for null.
     */
    public static ApiResponse<UpgradeInfo> fetchUpgradeInfo() {
        ApiResponse<UpgradeInfo> apiResponse = null;
        Call<UpgradeInfo> fetchUpgrade = RetrofitClient.getInstance().create(ServerService.class).fetchUpgrade(new JSONObject());
        try {
            // execute() blocks the calling thread until the reply arrives; an exception from it or
            // from building the ApiResponse lands in the catch below.
            return new ApiResponse(fetchUpgrade.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Requests one page of stations; pageIndex and pageSize are sent exactly as given, with no
     * range check here.
     */
    public static ApiResponse<ListResult<StationInfo>> getStationPage(int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(null)) {
                jSONObject.put("stationName", null);
            }
            // isMapUsed 0 is what separates this request from getMapStations, which posts 1 to the
            // same getStations endpoint.
            jSONObject.put("isMapUsed", 0);
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Building the Call does no network work; the exchange happens only inside execute().
        Call getStations = serverService.getStations(jSONObject);
        try {
            return new ApiResponse(getStations.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Asks for the first page with a fixed size of 100 and requests no further pages, so the reply
     * holds at most what that single page returns.
     */
    public static ApiResponse<ListResult<StationInfo>> getMapStations() {
        ApiResponse apiResponse = null;
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(null)) {
                jSONObject.put("stationName", null);
            }
            jSONObject.put("isMapUsed", 1);
            jSONObject.put("pageIndex", 1);
            jSONObject.put("pageSize", 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call getStations = serverService.getStations(jSONObject);
        try {
            return new ApiResponse(getStations.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    public static ApiResponse<StationInfo> registerStation(String stationName, String contacter, String contacterPhone, String address, String authCode) {
        ApiResponse<StationInfo> apiResponse = null;
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            // A null argument leaves its key out of the body, because JSONObject.put with a null
            // value removes the mapping instead of storing JSON null.
            jSONObject.put("stationName", stationName);
            jSONObject.put("contacter", contacter);
            jSONObject.put("contacterPhone", contacterPhone);
            jSONObject.put("address", address);
            jSONObject.put("authCode", authCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is decoded as a StationInfo through ServerService.registerStation; a failure
        // in execute() returns null, not an ApiResponse carrying an error.
        Call registerStation = serverService.registerStation(jSONObject);
        try {
            return new ApiResponse(registerStation.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    // Uses the registration endpoint, with the station identified by stationId
    public static ApiResponse<StationInfo> updateStation(int stationId, String stationName, String contacter, String contacterPhone, String address) {
        // Unlike registerStation, the body carries stationId and no authCode; null text arguments
        // are dropped from the body in the same way.
        ApiResponse<StationInfo> apiResponse = null;
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("stationId", stationId);
            jSONObject.put("stationName", stationName);
            jSONObject.put("contacter", contacter);
            jSONObject.put("contacterPhone", contacterPhone);
            jSONObject.put("address", address);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call registerStation = serverService.registerStation(jSONObject);
        try {
            return new ApiResponse(registerStation.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Posts stationCode with an action value; the reply arrives as an undecoded ResponseBody
     * inside the ApiResponse, so there is no typed body to read.
     */
    public static ApiResponse changeBind(String stationCode, int action) {
        ApiResponse apiResponse = null;
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("stationCode", stationCode);
            jSONObject.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call changeBind = serverService.changeBind(jSONObject);
        try {
            return new ApiResponse(changeBind.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    public static ApiResponse<StationInfo> getStationDetail(int stationId, int userId) {
        ApiResponse apiResponse = null;
        // A negative stationId returns null before any request, the same value a failed call
        // gives, so a null result alone does not show which happened; stationId 0 is still sent.
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("stationId", stationId);
            jSONObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call stationDetail = serverService.getStationDetail(jSONObject);
        try {
            return new ApiResponse(stationDetail.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    public static ApiResponse<ListResult<Member>> getStationMembers(int stationId, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            // The filter key is always sent as an empty string, since TextUtils.isEmpty(null) is
            // true, so the body carries no search text beyond that empty key, the paging values
            // and stationId.
            jSONObject.put("key", TextUtils.isEmpty(null) ? "" : null);
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("stationId", stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call stationMembers = serverService.getStationMembers(jSONObject);
        try {
            return new ApiResponse(stationMembers.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Posts stationId, userId and action; like changeBind, the reply is a raw ResponseBody, and a
     * negative stationId returns null without a request.
     */
    public static ApiResponse operateMember(int stationId, int userId, int action) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("stationId", stationId);
            jSONObject.put("userId", userId);
            jSONObject.put("action", action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call memberOperate = serverService.memberOperate(jSONObject);
        try {
            return new ApiResponse(memberOperate.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * The bundle's entries are copied first so the fixed fields written afterwards win on a name
     * clash: a bundle holding pageSize 50 with a pageSize argument of 10 sends 10, since
     * JSONObject.put replaces an existing mapping.
     */
    public static ApiResponse<ListResult<WeighInfo>> getWeighInfos(Bundle bundle, int stationId, String startTime, String endTime, int limitTimeType, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            // Extra filter values are sent as-is alongside the fixed fields
            if (bundle != null && bundle.size() > 0) {
                // bundle.get returns each value as stored; one that JSONObject.put rejects, such
                // as a NaN or infinite Double, throws, and the catch then skips every field not
                // yet added while the request still goes out.
                for (String key : bundle.keySet()) {
                    jSONObject.put(key, bundle.get(key));
                }
            }
            // startTime and endTime go in unchanged here, so a null one is left out of the body
            // rather than sent as an empty string as queryWeightStatisticsWithBundle does.
            jSONObject.put("startTime", startTime);
            jSONObject.put("endTime", endTime);
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("stationId", stationId);
            jSONObject.put("limitTimeType", limitTimeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call weightInfoForCurrentStation = serverService.getWeightInfoForCurrentStation(jSONObject);
        try {
            return new ApiResponse(weightInfoForCurrentStation.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Passes a null bundle, so only the fixed fields are sent; a negative stationId returns null
     * without a request.
     */
    public static ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatistics(int statType, String statVal, int stationId, String startTime, String endTime, int limitTimeType, int pageIndex, int pageSize) {
        if (stationId < 0) {
            return null;
        }
        return queryWeightStatisticsWithBundle(null, statType, statVal, stationId, startTime, endTime, limitTimeType, pageIndex, pageSize);
    }

    public static ApiResponse<ListResult<WeightStatisticsInfo>> queryWeightStatisticsWithBundle(Bundle bundle, int statType, String statVal, int stationId, String startTime, String endTime, int limitTimeType, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            // As in getWeighInfos, bundle entries go in first and are overwritten by any fixed
            // field of the same name put after them.
            if (bundle != null && bundle.size() > 0) {
                for (String key : bundle.keySet()) {
                    jSONObject.put(key, bundle.get(key));
                }
            }
            jSONObject.put("statType", statType);
            // Null or empty statVal, startTime and endTime are sent as empty strings rather than
            // left out.
            jSONObject.put("statVal", TextUtils.isEmpty(statVal) ? "" : statVal);
            jSONObject.put("stationId", stationId);
            jSONObject.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime);
            jSONObject.put("endTime", TextUtils.isEmpty(endTime) ? "" : endTime);
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("limitTimeType", limitTimeType);
            // A page size of exactly 1 also sends isNoGoods 1: the summary methods below all pass
            // pageSize 1, so their requests carry it, while a listing with pageSize 20 does not.
            if (pageSize == 1) {
                jSONObject.put("isNoGoods", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call queryWeightStatistics = serverService.queryWeightStatistics(jSONObject);
        try {
            return new ApiResponse(queryWeightStatistics.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    // The statistics summaries below take the first entry of a one-item page for the selected station
    public static synchronized ApiResponse<WeightStatisticsInfo> getWeeklyStatistics() {
        // Synchronized on the ServerApi class, so the four summary methods run one at a time,
        // while the unsynchronized request methods can still run alongside them.
        ApiResponse<WeightStatisticsInfo> apiResponse = null;
        // The week bounds come from DateUtil and are sent as the startTime and endTime strings of
        // the query.
        String startTime = DateUtil.formatDate(DateUtil.getWeekStart());
        String endTime = DateUtil.formatDate(DateUtil.getWeekEnd());
        WeightStatisticsInfo weightStatisticsInfo = null;
        // Arguments: statType 0, a null statVal that goes out as an empty string, limitTimeType 0,
        // page 1 of size 1; a negative selected station id makes this return null.
        ApiResponse<ListResult<WeightStatisticsInfo>> listResponse = queryWeightStatistics(0, null, StationManager.getSelectedId(), startTime, endTime, 0, 1, 1);
        // Example: a list [a, b] yields a; a null body, a null list or an empty list leaves the
        // item null.
        if (!(listResponse == null || listResponse.getBody() == null || listResponse.getBody().list == null || listResponse.getBody().list.size() <= 0)) {
            weightStatisticsInfo = listResponse.getBody().list.get(0);
        }
        // A null listResponse, from a failed call or a negative station id, gives null; otherwise
        // withBody re-wraps it around the single item, which is null when no entry came back.
        if (listResponse != null) {
            apiResponse = listResponse.withBody(weightStatisticsInfo);
        }
        return apiResponse;
    }

    /**
     * Same flow as getWeeklyStatistics, with month bounds from DateUtil; it shares the class lock
     * with the other three summaries.
     */
    public static synchronized ApiResponse<WeightStatisticsInfo> getMonthlyStatistics() {
        ApiResponse<WeightStatisticsInfo> apiResponse = null;
        String startTime = DateUtil.formatDate(DateUtil.getMonthStart());
        String endTime = DateUtil.formatDate(DateUtil.getMonthEnd());
        WeightStatisticsInfo weightStatisticsInfo = null;
        ApiResponse<ListResult<WeightStatisticsInfo>> listResponse = queryWeightStatistics(0, null, StationManager.getSelectedId(), startTime, endTime, 0, 1, 1);
        if (!(listResponse == null || listResponse.getBody() == null || listResponse.getBody().list == null || listResponse.getBody().list.size() <= 0)) {
            weightStatisticsInfo = listResponse.getBody().list.get(0);
        }
        if (listResponse != null) {
            apiResponse = listResponse.withBody(weightStatisticsInfo);
        }
        return apiResponse;
    }

    /**
     * Same flow again with year bounds from DateUtil; an empty list still goes through withBody,
     * with a null item.
     */
    public static synchronized ApiResponse<WeightStatisticsInfo> getYearlyStatistics() {
        ApiResponse<WeightStatisticsInfo> apiResponse = null;
        String startTime = DateUtil.formatDate(DateUtil.getYearStart());
        String endTime = DateUtil.formatDate(DateUtil.getYearEnd());
        WeightStatisticsInfo weightStatisticsInfo = null;
        ApiResponse<ListResult<WeightStatisticsInfo>> listResponse = queryWeightStatistics(0, null, StationManager.getSelectedId(), startTime, endTime, 0, 1, 1);
        if (!(listResponse == null || listResponse.getBody() == null || listResponse.getBody().list == null || listResponse.getBody().list.size() <= 0)) {
            weightStatisticsInfo = listResponse.getBody().list.get(0);
        }
        if (listResponse != null) {
            apiResponse = listResponse.withBody(weightStatisticsInfo);
        }
        return apiResponse;
    }

    /**
     * Passes date as both startTime and endTime, so the query's range starts and ends at the same
     * value; a null or empty date is sent as empty strings for both.
     */
    public static synchronized ApiResponse<WeightStatisticsInfo> getStatisticsOnDate(String date) {
        ApiResponse<WeightStatisticsInfo> apiResponse = null;
        WeightStatisticsInfo weightStatisticsInfo = null;
        ApiResponse<ListResult<WeightStatisticsInfo>> listResponse = queryWeightStatistics(0, null, StationManager.getSelectedId(), date, date, 0, 1, 1);
        if (!(listResponse == null || listResponse.getBody() == null || listResponse.getBody().list == null || listResponse.getBody().list.size() <= 0)) {
            weightStatisticsInfo = listResponse.getBody().list.get(0);
        }
        if (listResponse != null) {
            apiResponse = listResponse.withBody(weightStatisticsInfo);
        }
        return apiResponse;
    }

    /**
     * A null or empty carNo is sent as an empty string; paging and stationId go through unchanged,
     * and a negative stationId returns null.
     */
    public static ApiResponse<ListResult<CarInfo>> getCars(String carNo, int stationId, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("stationId", stationId);
            jSONObject.put("carNo", TextUtils.isEmpty(carNo) ? "" : carNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call carList = serverService.getCarList(jSONObject);
        try {
            return new ApiResponse(carList.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Same pattern as getCars, with goodsName defaulting to an empty string.
     */
    public static ApiResponse<ListResult<GoodsInfo>> getGoods(String goodsName, int stationId, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("stationId", stationId);
            jSONObject.put("goodsName", TextUtils.isEmpty(goodsName) ? "" : goodsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call goodsList = serverService.getGoodsList(jSONObject);
        try {
            return new ApiResponse(goodsList.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * unitType is sent exactly as given next to a unitName that defaults to an empty string.
     */
    public static ApiResponse<ListResult<TerminalInfo>> getTerminals(String unitName, int unitType, int stationId, int pageIndex, int pageSize) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pageIndex", pageIndex);
            jSONObject.put("pageSize", pageSize);
            jSONObject.put("stationId", stationId);
            jSONObject.put("unitType", unitType);
            jSONObject.put("unitName", TextUtils.isEmpty(unitName) ? "" : unitName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call terminalList = serverService.getTerminalList(jSONObject);
        try {
            return new ApiResponse(terminalList.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * autoId is stored as a JSON number; only stationId is range-checked, so any autoId, negative
     * included, reaches the server.
     */
    public static ApiResponse<WeighInfo> getWeighDetail(long autoId, int stationId) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("autoId", autoId);
            jSONObject.put("stationId", stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call weightDetail = serverService.getWeightDetail(jSONObject);
        try {
            return new ApiResponse(weightDetail.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * A null key is left out of the body, since put with null removes the mapping, whereas getCars
     * and getGoods send empty strings for missing text.
     */
    public static ApiResponse<ListResult<SearchResult>> searchRecords(String key, int stationId) {
        ApiResponse apiResponse = null;
        if (stationId < 0) {
            return null;
        }
        ServerService serverService = RetrofitClient.getInstance().create(ServerService.class);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("key", key);
            jSONObject.put("stationId", stationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call query = serverService.query(jSONObject);
        try {
            return new ApiResponse(query.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return apiResponse;
        }
    }
}
