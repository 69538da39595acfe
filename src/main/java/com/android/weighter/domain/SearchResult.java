/*
 * Gson holder for one search hit with an id, a type code, a count, a name and a display name. Two
 * methods turn the type into a request key or a statistics type.
 */
package com.android.weighter.domain;

import com.google.gson.annotations.SerializedName;

public class SearchResult {

	public static final int TYPE_GLIDENO = 0;

	public static final int TYPE_SENDER = 1;

	public static final int TYPE_RECEIVER = 2;

	public static final int TYPE_CAR = 3;

	public static final int TYPE_GOODS = 4;

	public static final String KEY_GLIDENO = "glideNo";

	public static final String KEY_SENDER = "senderId";

	public static final String KEY_RECEIVER = "receiverId";

	public static final String KEY_CAR = "carId";

	public static final String KEY_GOODS = "goodsId";

	@SerializedName("ItemId")
	public int id;

	@SerializedName("ItemType")
	public int type;

	@SerializedName("ItemWeighNum")
	public int count;

	@SerializedName("ItemName")
	public String name;

	@SerializedName("ItemShowName")
	public String showName;

	public String type2Key() {
		// Maps TYPE_GLIDENO through TYPE_GOODS to the matching KEY_ constants; any other type
		// gives an empty string.
		return type == TYPE_GLIDENO ? KEY_GLIDENO :
				type == TYPE_SENDER ? KEY_SENDER :
						type == TYPE_RECEIVER ? KEY_RECEIVER : type == TYPE_CAR ? KEY_CAR :
								type == TYPE_GOODS ? KEY_GOODS : "";
	}

	public int type2StatType() {
		// Returns the type itself for 0 to 4; any other value matches no case and keeps 0, the
		// same result as TYPE_GLIDENO.
		int result = 0;
		switch (type) {
		case TYPE_GLIDENO:
			result = 0;
			break;
		case TYPE_SENDER:
			result = 1;
			break;
		case TYPE_RECEIVER:
			result = 2;
			break;
		case TYPE_CAR:
			result = 3;
			break;
		case TYPE_GOODS:
			result = 4;
			break;
		}
		return result;
	}
}
