package com.android.weighter.commonlib.network;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Takes only JSONObject request bodies; returning null for any other type leaves it to the next
 * factory.
 */
final class JsonObjectConverterFactory extends Converter.Factory {

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		if (type == JSONObject.class) {
			return new JsonObjectRequestConverter();
		}
		return null;
	}
}
