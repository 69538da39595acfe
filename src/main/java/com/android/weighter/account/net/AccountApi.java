/*
 * Wraps each UserService endpoint in a static, blocking call: every method creates a service from
 * the shared RetrofitClient, packs any arguments into a JSONObject, runs call.execute on the
 * calling thread and wraps the Retrofit response in ApiResponse. When anything in the try block
 * throws, the exception is printed and null is returned, so callers need a null check, as
 * ModifyPasswordTask does. A failed put is only printed, and the request still goes out with the
 * keys added so far. login, fetchUserInfo and modifyNickname also copy successful results into
 * SessionManager; the other methods leave it unchanged.
 */
package com.android.weighter.account.net;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.weighter.account.domain.UserInfo;
import com.android.weighter.account.domain.ValidateCode;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.network.ApiResponse;
import com.android.weighter.commonlib.network.RetrofitClient;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class AccountApi {
    /**
     * Posts {"phone": phone}; the parsed ValidateCode is reached through the returned ApiResponse.
     */
    public static ApiResponse<ValidateCode> requestValidateCode(String phone) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ValidateCode> call = userService.requestValidateCode(json);
        ApiResponse<ValidateCode> response = null;
        try {
            response = new ApiResponse<>(call.execute());
            return response;
        } catch (Exception e2) {
            e2.printStackTrace();
            return response;
        }
    }

    /**
     * userName is sent only when name is neither null nor empty, so both of those cases leave the
     * key out of the body.
     */
    public static ApiResponse register(String phone, String password, String validateCode, @Nullable String name) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("password", password);
            json.put("validateCode", validateCode);
            if (!TextUtils.isEmpty(name)) {
                json.put("userName", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = userService.register(json);
        ApiResponse response = null;
        try {
            response = new ApiResponse<>(call.execute());
            return response;
        } catch (Exception e2) {
            e2.printStackTrace();
            return response;
        }
    }

    /**
     * Logs in with phone and password; the account stored on success is the phone argument, not a
     * field of the response body.
     */
    public static ApiResponse<UserInfo> login(String phone, String password) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<UserInfo> call = userService.login(json);
        ApiResponse<UserInfo> response = null;
        try {
            Response<UserInfo> retrofitResponse = call.execute();
            response = new ApiResponse<>(retrofitResponse);
            // Session state is written only for a successful response with a body; a rejected
            // login returns its ApiResponse with SessionManager untouched.
            if (response.isSuccess() && response.getBody() != null) {
                UserInfo userInfo = retrofitResponse.body();
                SessionManager.setSessionId(userInfo.sessionId);
                SessionManager.setUserId(userInfo.userId);
                SessionManager.setAccount(phone);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // This also catches failures in the SessionManager writes, so the caller can get null
            // even after the server accepted the login.
            response = null;
        }
        return response;
    }

    /**
     * Posts with no request body; on success refreshes session id, user id, user name and phone in
     * SessionManager, the last two of which login does not set.
     */
    public static ApiResponse<UserInfo> fetchUserInfo() {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        Call<UserInfo> call = userService.getUserInfo();
        ApiResponse<UserInfo> response = null;
        try {
            Response<UserInfo> retrofitResponse = call.execute();
            response = new ApiResponse<>(retrofitResponse);
            if (response.isSuccess() && response.getBody() != null) {
                UserInfo userInfo = retrofitResponse.body();
                SessionManager.setSessionId(userInfo.sessionId);
                SessionManager.setUserId(userInfo.userId);
                SessionManager.setUserName(userInfo.userName);
                SessionManager.setPhone(userInfo.phone);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Sends phone, the new password and the validate code; nothing is cached, so SessionManager's
     * stored password is not touched here.
     */
    public static ApiResponse resetPassword(String phone, String password, String validateCode) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("password", password);
            json.put("validateCode", validateCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = userService.resetPsd(json);
        ApiResponse response = null;
        try {
            response = new ApiResponse<>(call.execute());
            return response;
        } catch (Exception e2) {
            e2.printStackTrace();
            return response;
        }
    }

    /**
     * The old password goes under "password" and the new one under "newPassword";
     * ModifyPasswordCallback turns the resulting codes into messages.
     */
    public static ApiResponse modifyPassword(String oldPassword, String newPassword) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("password", oldPassword);
            json.put("newPassword", newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = userService.modifyPsd(json);
        ApiResponse<ResponseBody> response = null;
        try {
            response = new ApiResponse<>(call.execute());
            return response;
        } catch (Exception e2) {
            e2.printStackTrace();
            return response;
        }
    }

    public static ApiResponse modifyNickname(String nickname) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("userName", nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = userService.modifyNickname(json);
        ApiResponse<ResponseBody> response = null;
        try {
            response = new ApiResponse<>(call.execute());
            // Only a successful response updates the cached user name, so a rejected nickname
            // leaves the old one in SessionManager.
            if (response.isSuccess()) {
                SessionManager.setUserName(nickname);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * Sends the new phone under "newPhone"; unlike fetchUserInfo, it does not write the phone to
     * SessionManager even on success.
     */
    public static ApiResponse modifyPhone(String phone, String validateCode) {
        UserService userService = RetrofitClient.getInstance().create(UserService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("validateCode", validateCode);
            json.put("newPhone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ResponseBody> call = userService.modifyPhone(json);
        ApiResponse<ResponseBody> response = null;
        try {
            response = new ApiResponse<>(call.execute());
            return response;
        } catch (Exception e2) {
            e2.printStackTrace();
            return response;
        }
    }
}
