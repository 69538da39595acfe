/*
 * PreferenceBean describes one list entry by a level, icon resource, title, display mode, mark
 * type with text, mark priority, string flag and one payload object of type T. Entries are made
 * only through Builder. Its constructor takes the level and flag, chained setters fill the rest,
 * and build copies every field into a new PreferenceBean.
 */
package com.android.weighter.domain;

import android.support.annotation.DrawableRes;

public class PreferenceBean<T> {

	public static final int LEVEL_FIRST = 0;

	public static final int LEVEL_SECOND = 1;

	public static final int MODE_MORE = 0;

	public static final int MODE_MARK_TIP = 1;

	public static final int MODE_MARK_SUM = 2;

	public static final int MODE_OP = 3;

	public static final int MARK_TYPE_CONTENT = 0;

	public static final int MARK_TYPE_WARNING = 1;

	public static final int MARK_TYPE_SUMMARY = 2;

	/**
	 * These initial values never last, because the only constructor overwrites every field from
	 * the Builder, whose fields start with the same defaults.
	 */
	public int level = LEVEL_SECOND;

	@DrawableRes
	public int iconResInt;

	public CharSequence title;

	public String flag = "";

	public int mode = MODE_MORE;

	public int mark = MARK_TYPE_CONTENT;

	public CharSequence markText;

	public int markPriority = -1;

	public T obj;

	public PreferenceBean(Builder<T> builder) {
		this.level = builder.level;
		this.iconResInt = builder.iconResInt;
		this.title = builder.title;
		this.mode = builder.mode;
		this.mark = builder.mark;
		this.markText = builder.markText;
		this.flag = builder.flag;
		this.markPriority = builder.markPriority;
		this.obj = builder.obj;
	}

	/**
	 * A null argument gives false, and so does a null flag on this entry, because
	 * String.equals(null) is false.
	 */
	public boolean hasFlag(String flag) {
		return flag != null && flag.equals(this.flag);
	}

	public static class Builder<T> {

		int level = LEVEL_SECOND;

		@DrawableRes
		int iconResInt;

		CharSequence title;

		String flag = "";

		int mode = MODE_MORE;

		int mark = MARK_TYPE_CONTENT;

		CharSequence markText;

		int markPriority = -1;

		T obj;

		/**
		 * Level and flag are set only here; any int is stored as the level, though the class names
		 * only LEVEL_FIRST and LEVEL_SECOND.
		 */
		public Builder(int level, String flag) {
			this.level = level;
			this.flag = flag;
		}

		public Builder setIconResource(@DrawableRes int iconResId) {
			iconResInt = iconResId;
			return this;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMode(int mode) {
			this.mode = mode;
			return this;
		}

		public Builder setMark(int mark, CharSequence text) {
			this.mark = mark;
			this.markText = text;
			return this;
		}

		public Builder setMarkPriority(int priority) {
			markPriority = priority;
			return this;
		}

		public Builder object(T object) {
			obj = object;
			return this;
		}

		public PreferenceBean build() {
			return new PreferenceBean<T>(this);
		}

	}
}
