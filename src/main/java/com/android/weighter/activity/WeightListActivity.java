/*
 * Shows a paged list of weigh records for a time range and station passed in the intent, with
 * totals above it. onCreate builds one query Bundle from the extras, hands it to the adapter for
 * the first page and, through WeightListRefreshListener, for each later page, and asks
 * SearchPresenter for the totals, which come back through showSearchTotals. The adapter reports
 * each load to onLoadStarted and onLoadFinished, which set loadstatView, and item clicks reach
 * onItemClick, which opens that record's detail screen.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.WeighInfoCardAdapter;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.domain.WeighInfo;
import com.android.weighter.domain.WeightStatisticsInfo;
import com.android.weighter.presenter.SearchTotalsView;
import com.android.weighter.presenter.SearchPresenter;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.widget.DividerItemDecoration;

public class WeightListActivity extends AppBaseActivity implements SearchTotalsView,LoadStateListener,ItemClickCallback{

	@BindView(R.id.header_layout)
	HeaderLayout headerLayout;
	@BindView(R.id.recycler_content)
	RecyclerView recyclerContent;
	@BindView(R.id.loadstat_view)
	LoadStatusView loadstatView;

	@BindView(R.id.tv_total_vehicle)
	TextView tvTotalVehicle;
	@BindView(R.id.tv_total_weight)
	TextView tvTotalWeight;
	@BindView(R.id.tv_total_earn_plan)
	TextView tvTotalEarnPlan;
	@BindView(R.id.tv_total_earn_official)
	TextView tvTotalEarnOfficial;

	/**
	 * Query arguments shared by the first load and by every load-more call, so later pages use the
	 * same filters.
	 */
	Bundle params = new Bundle();

	WeighInfoCardAdapter adapter;
	SearchPresenter presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight_list);
		// Binding must come before the view fields below are used; until then they are null.
		ButterKnife.bind(this);
		presenter = new SearchPresenter(this);

		params.putString("startTime", getIntent().getStringExtra("extra_start_time"));
		params.putString("endTime", getIntent().getStringExtra("extra_end_time"));
		params.putInt("stationId", getIntent().getIntExtra("extra_station_id", -1));
		Bundle extraParams = getIntent().getBundleExtra("extra_extra_params");
		// Extra params are merged last, so a key such as startTime or stationId in them replaces
		// the value set above; an empty bundle is skipped.
		if(extraParams != null && extraParams.size() > 0){
			params.putAll(extraParams);
		}

		adapter = new WeighInfoCardAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext(),
				LinearLayoutManager.VERTICAL, false);
		DividerItemDecoration itemDecoration = new DividerItemDecoration();
		recyclerContent.setLayoutManager(layoutManager);
		recyclerContent.addItemDecoration(itemDecoration);
		recyclerContent.setAdapter(adapter);
		adapter.setLoadStateListener(this);
		adapter.setClickListener(this);
		adapter.setLoadMoreListener(new WeightListRefreshListener(this));
		// The first page is requested only after the listeners are set, so its start and finish
		// reach this activity.
		adapter.loadFirstPage(params);

		// limitTimeType is in params only if the extra params supplied it, otherwise Bundle.getInt
		// gives 0; stationId falls back to -1 when the intent had none.
		presenter.search(getIntent().getBundleExtra("extra_stat_params"),getIntent().getIntExtra("extra_stat_type",0)
				,getIntent().getStringExtra("extra_stat_val"),params.getString("startTime"),params.getString("endTime")
				,params.getInt("limitTimeType"),params.getInt("stationId",-1));

	}

	@Override
	public final void onLoadStarted(int status) {
		if(loadstatView != null){
			loadstatView.setStatus(3);
		}
	}

	/**
	 * Any rows loaded in total give status 0. With none, a successful load that returned nothing
	 * gives 1, a successful load that returned rows gives 0, and a failed load gives 2.
	 */
	@Override
	public final void onLoadFinished(boolean success, int returnCount, int totalCount) {
		// Example: a failed load with totalCount 0 shows 2, while the same failure with totalCount
		// 40 shows 0.
		if(totalCount <= 0){
			if(success){
				if(returnCount <= 0){
					loadstatView.setStatus(1);
				}else{
					loadstatView.setStatus(0);
				}
			}else{
				loadstatView.setStatus(2);
			}
		}else{
			loadstatView.setStatus(0);
		}
	}

	@Override
	public final void onItemClick(Object item) {
		if(item instanceof WeighInfo){
			WeighInfo info = (WeighInfo) item;
			// The record's stationId is overwritten with the currently selected station before
			// sending, so the detail screen gets that station rather than one carried by the
			// record.
			info.stationId = StationManager.getSelectedId();
			Intent intent = new Intent(AppContext.getContext(), WeighDetailActivity.class);
			intent.putExtra("extra_weight_auto_id", info.autoId);
			intent.putExtra("extra_station_id", info.stationId);
			startActivity(intent);
		}
	}

	@Override
	public final void showSearchTotals(WeightStatisticsInfo info) {
		// A null info shows zero for all four totals; with info, a formatting exception is printed
		// and skips the remaining setText calls, leaving those fields unchanged.
		if(info != null){
			try {
				tvTotalVehicle.setText(NumberFormatUtil.formatCount("#.###", info.TcarNum) + "车");
				tvTotalWeight.setText(NumberFormatUtil.formatCount("#.###", info.Tnet) + "吨");
				tvTotalEarnOfficial.setText(NumberFormatUtil.formatCount("#.###",info.Tsum) + "元");
				tvTotalEarnPlan.setText(NumberFormatUtil.formatCount("#.###", info.Tactual) + "吨");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			tvTotalVehicle.setText(NumberFormatUtil.formatCount("#.###", 0) + "车");
			tvTotalWeight.setText(NumberFormatUtil.formatCount("#.###", 0) + "吨");
			tvTotalEarnOfficial.setText(NumberFormatUtil.formatCount("#.###",0) + "元");
			tvTotalEarnPlan.setText(NumberFormatUtil.formatCount("#.###", 0) + "吨");
		}
	}
}
