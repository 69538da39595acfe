/*
 * Gson target for a paged list reply: items under "list" or "List", plus a record count.
 */
package com.android.weighter.commonlib.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResult<T> {
	@SerializedName(value = "list", alternate = "List")
	public List<T> list;
	@SerializedName("recordCount")
	public int recordCount;
}
