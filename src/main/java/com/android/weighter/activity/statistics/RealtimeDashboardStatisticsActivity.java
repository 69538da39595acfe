/*
 * Shows live dashboard readings in a vertical list with a console line above it. onCreate binds
 * the views, builds the adapter and attaches it to the RecyclerView before connecting to
 * DashboardClient, since DashboardDataListener writes to tvConsole and dashboardAdapter. onDestroy
 * calls disconnect before the superclass teardown.
 */
package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.adapter.DashboardAdapter;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.dashboard.DashboardClient;

public class RealtimeDashboardStatisticsActivity extends AppBaseActivity {
                                /**
                                 * Package-private, like the bound views, so DashboardDataListener
                                 * and the generated binding can reach them directly.
                                 */
                                DashboardAdapter dashboardAdapter;
                            @BindView(R.id.loadstat_view)
							LoadStatusView loadstatView;
                            @BindView(R.id.recycler_content)
							RecyclerView recyclerContent;
                            @BindView(R.id.tv_console)
							TextView tvConsole;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.activity_dashboard);
                    ButterKnife.bind(this);

                    this.dashboardAdapter = new DashboardAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    this.recyclerContent.setLayoutManager(linearLayoutManager);
                    this.recyclerContent.setAdapter(this.dashboardAdapter);
                    // connect is called first without and then with a listener; the second call
                    // registers DashboardDataListener for this activity.
                    DashboardClient.connect();
                    DashboardClient.connect(new DashboardDataListener(this));
                }

	@Override
	protected void onDestroy() {
                    DashboardClient.disconnect();
                    super.onDestroy();
                }
            }
