/*
 * Hands a click to BaseStatisticsListActivity.onViewClicked together with the clicked view, so the
 * activity decides by the view's id; the DebouncingOnClickListener base from ButterKnife filters
 * fast repeat clicks first.
 */
package com.android.weighter.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StatisticsStartTimeClickListener extends DebouncingOnClickListener {
                                final BaseStatisticsListActivity_ViewBinding binding;
                            final BaseStatisticsListActivity target;
                        StatisticsStartTimeClickListener( BaseStatisticsListActivity_ViewBinding baseStatisticsListActivity_ViewBinding, BaseStatisticsListActivity baseStatisticsListActivity) {
                            this.binding = baseStatisticsListActivity_ViewBinding;
                            this.target = baseStatisticsListActivity;
                        }

         @Override
         public final void doClick(View view) {
                            // No logic lives here; the activity's onViewClicked does the work.
                            target.onViewClicked(view);
                        }
                    }
