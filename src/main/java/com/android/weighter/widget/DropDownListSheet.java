/*
 * Shows a RecyclerView, built in code, inside a DialogFragment. setAdapter must be called before
 * onCreateView attaches the adapter. onStart then anchors the window to the bottom at full width.
 */
package com.android.weighter.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen listing the adapter's rows. The adapter is kept across
 * shows; the rows' own click listeners decide when to dismiss.
 */
public final class DropDownListSheet extends DialogFragment {

	private RecyclerView.Adapter adapter;

	public void setAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// A window feature must be requested before the dialog's content is set, so the title is
		// dropped while the view is still being created.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		RecyclerView recyclerView = new RecyclerView(inflater.getContext());
		recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.addItemDecoration(new DividerItemDecoration());
		recyclerView.setAdapter(adapter);
		return recyclerView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The size is set after super.onStart has shown the dialog, so the dialog's default layout
		// does not override it.
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
