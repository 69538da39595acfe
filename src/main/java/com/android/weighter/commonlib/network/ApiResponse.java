package com.android.weighter.commonlib.network;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The outcome of one call. A success carries the parsed body, result code 0 and an empty message.
 * A failure carries the resultCode and resultMessage of the server's error body; when that body
 * is not such JSON, the HTTP status code and status message stand in for them.
 */
public final class ApiResponse<T> {

	private final boolean success;

	private final T body;

	private final int resultCode;

	private final String resultMessage;

	public ApiResponse(Response<T> response) {
		success = response.isSuccessful();
		body = response.body();
		if (success) {
			resultCode = 0;
			resultMessage = "";
		} else {
			int code = response.code();
			String message = response.message();
			ResponseBody errorBody = response.errorBody();
			try {
				if (errorBody != null) {
					JSONObject json = new JSONObject(errorBody.string());
					code = json.optInt("resultCode", code);
					message = json.optString("resultMessage", message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			resultCode = code;
			resultMessage = message;
		}
	}

	private ApiResponse(boolean success, T body, int resultCode, String resultMessage) {
		this.success = success;
		this.body = body;
		this.resultCode = resultCode;
		this.resultMessage = resultMessage;
	}

	public final boolean isSuccess() {
		return success;
	}

	public final T getBody() {
		return body;
	}

	public final int getResultCode() {
		return resultCode;
	}

	public final String getResultMessage() {
		return resultMessage;
	}

	/**
	 * The same status, code and message around another body.
	 */
	public final <U> ApiResponse<U> withBody(U body) {
		return new ApiResponse<U>(success, body, resultCode, resultMessage);
	}
}
