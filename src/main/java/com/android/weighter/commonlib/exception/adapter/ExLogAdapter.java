/*
 * ListView adapter over the files of one directory, showing each file's name. reload lists the
 * directory and replaces the held list; until it is called the adapter has zero rows. Rows reuse
 * inflated views through a ViewHolder kept in the view tag.
 */
package com.android.weighter.commonlib.exception.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.weighter.commonlib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExLogAdapter extends BaseAdapter {

	private String dirPath;

	private List<File> files = new ArrayList<File>();

	public ExLogAdapter(String dirPath) {
		this.dirPath = dirPath;
	}

	@Override
	public final int getCount() {
		return files.size();
	}

	@Override
	public final Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are positions, so they are not stable across reloads.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = ViewGroup.inflate(parent.getContext(), R.layout.item_exlog, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Object item = getItem(position);
		if(item instanceof File) {
			File file = (File) item;
			holder.title.setText(file.getName());
		}
		return convertView;
	}

	public final void reload() {
		try {
			File dir = new File(dirPath);
			File[] files = dir.listFiles();
			if (files == null) {
				// listFiles returns null when the path is missing or not a directory; returning
				// here leaves the current list as it was.
				return;
			}
			this.files.clear();
			// Files appear in the order listFiles returns them, which is not sorted.
			this.files.addAll(Arrays.asList(files));
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final class ViewHolder {

		public TextView title;

		public ViewHolder(View root) {
			title = (TextView) root.findViewById(R.id.tv_exlog_name);
		}

	}
}
