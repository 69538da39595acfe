package com.android.weighter.commonlib.network;

import android.content.Context;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.app.SettingsStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttp client for every call. The base URL is read from the settings on each create(), so a
 * changed address takes effect on the next request.
 */
public final class RetrofitClient {

	private static final RetrofitClient INSTANCE = new RetrofitClient();

	private Context context;

	private OkHttpClient httpClient;

	private Retrofit retrofit;

	private String baseUrl;

	private RetrofitClient() {
	}

	public static RetrofitClient getInstance() {
		return INSTANCE;
	}

	public final void init(Context context) {
		this.context = context.getApplicationContext();
		httpClient = new OkHttpClient.Builder().addInterceptor(new SessionInterceptor()).build();
	}

	/**
	 * The Retrofit instance is rebuilt only when the stored server URL differs from the one it was
	 * built with.
	 */
	public final synchronized <T> T create(Class<T> service) {
		String url = SettingsStore.getInstance().getServerUrl(context.getString(R.string.server_url));
		if (retrofit == null || !url.equals(baseUrl)) {
			// JSONObject bodies go out as their own text; everything else, and every reply, goes
			// through Gson.
			retrofit = new Retrofit.Builder()
					.baseUrl(url)
					.client(httpClient)
					.addConverterFactory(new JsonObjectConverterFactory())
					.addConverterFactory(GsonConverterFactory.create())
					.build();
			baseUrl = url;
		}
		return retrofit.create(service);
	}
}
