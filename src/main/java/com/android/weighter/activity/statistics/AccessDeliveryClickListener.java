package com.android.weighter.activity.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the delivery tile. It calls onViewClicked, which picks the screen to open
 * from the view id.
 */
final class AccessDeliveryClickListener extends DebouncingOnClickListener {
                                final AccessStatisticsActivity_ViewBinding binding;
                            final AccessStatisticsActivity target;
                        AccessDeliveryClickListener( AccessStatisticsActivity_ViewBinding 컨테이너_배송_클릭_리스너, AccessStatisticsActivity 배송통계액티비티) {
                            this.binding = 컨테이너_배송_클릭_리스너;
                            this.target = 배송통계액티비티;
                        }

         @Override
         public final void doClick(View view) {
                            target.onViewClicked(view);
                        }
                    }
