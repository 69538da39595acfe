package com.android.weighter.activity.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the receiver tile. It calls onViewClicked, which picks the screen to open
 * from the view id.
 */
final class AccessReceiverClickListener extends DebouncingOnClickListener {
                                final AccessStatisticsActivity_ViewBinding binding;
                            final AccessStatisticsActivity target;
                        AccessReceiverClickListener( AccessStatisticsActivity_ViewBinding 컨테이너_리시버_클릭_리스너, AccessStatisticsActivity 수신통계액티비티) {
                            this.binding = 컨테이너_리시버_클릭_리스너;
                            this.target = 수신통계액티비티;
                        }

         @Override
         public final void doClick(View view) {
                            target.onViewClicked(view);
                        }
                    }
