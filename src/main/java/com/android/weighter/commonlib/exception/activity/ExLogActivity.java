/*
 * Lists the files in the crash directory and opens ExLogDetailActivity for the tapped file. The
 * adapter reads the directory once in onCreate. The detail screen gets the absolute path through
 * the "extra_file_path" extra, which both activities must spell the same.
 */
package com.android.weighter.commonlib.exception.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.activity.BaseActivity;
import com.android.weighter.commonlib.exception.adapter.ExLogAdapter;
import com.android.weighter.commonlib.app.StoragePaths;

import java.io.File;

public class ExLogActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;

	private ExLogAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exlog);
		listView = (ListView) findViewById(R.id.list_exlog);
		adapter = new ExLogAdapter(StoragePaths.getCrashDir());
		listView.setAdapter(adapter);
		// reload runs after setAdapter, and its notifyDataSetChanged refreshes the list; if the
		// directory cannot be listed, the list stays empty.
		adapter.reload();
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The bounds check keeps getItem from throwing on a stale position.
		if (position >= 0 && position < parent.getCount() && adapter != null) {
			Object item = adapter.getItem(position);
			if (item instanceof File) {
				File file = (File) item;
				Intent intent = new Intent(ExLogActivity.this, ExLogDetailActivity.class);
				intent.putExtra("extra_file_path", file.getAbsolutePath());
				startActivity(intent);
			}
		}
	}
}
