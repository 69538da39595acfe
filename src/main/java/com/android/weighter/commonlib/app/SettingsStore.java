/*
 * Singleton wrapper over one private SharedPreferences file holding the last station id, a record
 * flag, an upgrade fetch time and two URL overrides. init must run first, since every other method
 * reads or writes prefs and cannot work before it.
 */
package com.android.weighter.commonlib.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.weighter.commonlib.R;

public final class SettingsStore {

	private SharedPreferences prefs;

	private static final SettingsStore INSTANCE = new SettingsStore();

	/**
	 * Cached copy of the stored id, -1 until init finds a saved value.
	 */
	private int lastStationId = -1;

	private SettingsStore() {
	}

	public static final SettingsStore getInstance() {
		return INSTANCE;
	}

	public final void init(Context context) {
		prefs = context.getSharedPreferences(context.getString(R.string.config_sharedprefences), Context.MODE_PRIVATE);
		lastStationId = prefs.getInt("last_station_id", -1);
	}

	public final void setLastStationId(int lastStationId) {
		// commit writes synchronously and returns false on failure; the cache then keeps its old
		// value, so the getter and the file stay in step.
		boolean commited = prefs.edit().putInt("last_station_id", lastStationId).commit();
		if (commited) {
			this.lastStationId = lastStationId;
		}
	}

	public final int getLastStationId() {
		return lastStationId;
	}

	public final void setRecordPsd(boolean record) {
		prefs.edit().putBoolean("record_psd", record).commit();
	}

	public final boolean isRecordPsd() {
		return prefs.getBoolean("record_psd", true);
	}

	public final void setFetchUpgradeTime(long time) {
		prefs.edit().putLong("fetch_upgrade_time", time).commit();
	}

	public final long getFetchUpgradeTime() {
		return prefs.getLong("fetch_upgrade_time", 0);
	}

	public final String getServerUrl(String defaultUrl) {
		return prefs.getString("server_url", defaultUrl);
	}

	public final String getDashboardHost(String defaultHost) {
		return prefs.getString("dashboard_host", defaultHost);
	}
}
