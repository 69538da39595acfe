package com.android.weighter.commonlib.network;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Sends the object's own JSON text. A key put with a null value is absent from that text.
 */
final class JsonObjectRequestConverter implements Converter<JSONObject, RequestBody> {

	private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

	@Override
	public RequestBody convert(JSONObject value) {
		return RequestBody.create(JSON, value.toString());
	}
}
