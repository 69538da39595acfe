/*
 * Dashboard parses one JSON object into a list of rows for a station and turns its status and
 * meter-type codes into text labels. fromJson always yields a "display" row. It adds a "meter" row
 * when the meter type is known, then one numbered row for each entry of the "code" array. Every
 * row copies the same station id, weight, status, meter type and num.
 */
package com.android.weighter.domain;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dashboard {

	public static final int STATUS_UNKNOWN = -1, STATUS_ONLINE = 0, STATUS_EXCEPTION = 1, STATUS_OFFLINE = 2;

	public String stationId;
	public double weight;
	public int num;
	/**
	 * The default of -1 matches STATUS_UNKNOWN and METER_TYPE_UNKNOWN, so a fresh object gets the
	 * unknown label for both status and meter.
	 */
	public int status = -1;
	public int meterType = -1;
	public int code;
	public String name;
	public String flag;

	public String getStatus() {
		String result;
		// The literals 0, 1 and 2 equal STATUS_ONLINE, STATUS_EXCEPTION and STATUS_OFFLINE; any
		// other value, -1 included, takes the default label.
		switch (status) {
		case 0:
			result = "在线";
			break;
		case 1:
			result = "异常";
			break;
		case 2:
			result = "离线";
			break;
		default:
			result = "未知";
			break;
		}
		return result;
	}

	public static final int METER_TYPE_UNKNOWN = -1, METER_TYPE_DIGITAL = 0, METER_TYPE_SIMULATION = 1;

	public static final String FLAG_METER = "meter";

	public static final String FLAG_DISPLAY = "display";

	public String getMeter() {
		String result;
		switch (meterType) {
		case 0:
			result = "数字";
			break;
		case 1:
			result = "模拟";
			break;
		default:
			result = "未知";
			break;
		}
		return result;
	}

	/**
	 * Returns null for a null or empty string and for any parse error, which is printed and
	 * swallowed; otherwise the list holds at least one row.
	 */
	public static synchronized List<Dashboard> fromJson(String json) {
		if (!TextUtils.isEmpty(json)) {
			try {
				List<Dashboard> result = new ArrayList<>();
				JSONObject jsonObject = new JSONObject(json);
				String stationId = jsonObject.optString("id");
				// optDouble yields NaN when "weight" is missing, while a missing "num" becomes 0.
				double weight = jsonObject.optDouble("weight");
				int status = jsonObject.optInt("status", STATUS_UNKNOWN);
				int meterType = jsonObject.optInt("meterType", METER_TYPE_UNKNOWN);
				int num = jsonObject.optInt("num");
				Dashboard item = new Dashboard();
				item.stationId = stationId;
				item.weight = weight;
				item.status = status;
				item.meterType = meterType;
				item.num = num;
				item.flag = "display";
				result.add(item);
				// Example: meterType 0 with code [5, 7] gives four rows flagged display, meter, 1#
				// and 2#, and the last two carry code 5 and 7.
				if (meterType != Dashboard.METER_TYPE_UNKNOWN) {
					item = new Dashboard();
					item.stationId = stationId;
					item.weight = weight;
					item.status = status;
					item.meterType = meterType;
					item.num = num;
					item.flag = "meter";
					item.name = item.getMeter();
					result.add(item);
					JSONArray code = jsonObject.optJSONArray("code");
					if (code != null && code.length() > 0) {
						int size = code.length();
						for (int i = 0; i < size; i++) {
							// A non-numeric entry reads as 0; names count from 1, so index 0
							// becomes "1#", and that name also serves as the row's flag.
							int codeValue = code.optInt(i);
							item = new Dashboard();
							item.stationId = stationId;
							item.weight = weight;
							item.status = status;
							item.meterType = meterType;
							item.num = num;
							item.code = codeValue;
							item.name = (i + 1) + "#";
							item.flag = item.name;
							result.add(item);
						}
					}
				}
				return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
