/*
 * Fills the three bound view fields of RealtimeDashboardStatisticsActivity from a view tree and
 * clears them again on unbind.
 */
package com.android.weighter.activity.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;
import com.android.weighter.commonlib.widget.LoadStatusView;

public class RealtimeDashboardStatisticsActivity_ViewBinding  implements Unbinder {
						private RealtimeDashboardStatisticsActivity target;

	@UiThread
			public RealtimeDashboardStatisticsActivity_ViewBinding( RealtimeDashboardStatisticsActivity target) {
				// Uses the decor view as root, so setContentView must have run first.
				this(target, target.getWindow().getDecorView());
			}

	@UiThread
			public RealtimeDashboardStatisticsActivity_ViewBinding( RealtimeDashboardStatisticsActivity target,  View source) {
				this.target = target;
				
				// findRequiredViewAsType throws if the id is absent or the view has another type;
				// the string names the field in that error.
				target.tvConsole = Utils.findRequiredViewAsType(source, R.id.tv_console, "field 'tvConsole'", TextView.class);
				target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
				target.loadstatView = Utils.findRequiredViewAsType(source, R.id.loadstat_view, "field 'loadstatView'", LoadStatusView.class);
			}

	@CallSuper
			@Override
			public void unbind() {
				// Copied to a local so the fields can still be cleared after this.target is
				// nulled; unbinding twice throws.
				RealtimeDashboardStatisticsActivity target = this.target;
				if (target == null) {
					throw new IllegalStateException("Bindings already cleared.");
				}
				this.target = null;
				target.tvConsole = null;
				target.recyclerContent = null;
				target.loadstatView = null;
			}
		}
