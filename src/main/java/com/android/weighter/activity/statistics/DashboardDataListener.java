/*
 * Receives dashboard lists from DashboardClient and shows them in
 * RealtimeDashboardStatisticsActivity: a summary goes to the console text and the whole list goes
 * to the adapter.
 */
package com.android.weighter.activity.statistics;

import com.android.weighter.dashboard.DashboardClient;
import com.android.weighter.domain.Dashboard;

import java.util.List;

final class DashboardDataListener implements DashboardClient.DashboardListener {
                                final RealtimeDashboardStatisticsActivity target;
                        DashboardDataListener( RealtimeDashboardStatisticsActivity target) {
                            this.target = target;
                        }

         @Override
         public final void onDashboards( List<Dashboard> list) {
                            // Skips the update until the activity has bound its console and built
                            // its adapter.
                            if (target.tvConsole != null && target.dashboardAdapter != null) {
                                // A null list shows N/A and an empty one shows 0.0; otherwise only
                                // the first dashboard's weight is shown, turned into text by
                                // string concatenation, and the adapter still receives the list in
                                // every case.
                                if (list == null) {
                                    target.tvConsole.setText("N/A");
								} else if (list.isEmpty()) {
                                    target.tvConsole.setText("0.0");
								} else {
                                    Dashboard dashboard = list.get(0);
                                    target.tvConsole.setText("" + dashboard.weight);
								}
                                target.dashboardAdapter.setItems(list);
							}
                        }
                    }
