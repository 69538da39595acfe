package com.android.weighter.activity.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the incoming tile. It calls onViewClicked, which picks the screen to open
 * from the view id.
 */
final class AccessIncomingClickListener extends DebouncingOnClickListener {
                                final AccessStatisticsActivity_ViewBinding binding;
                            final AccessStatisticsActivity target;
                        AccessIncomingClickListener( AccessStatisticsActivity_ViewBinding 수신통계_액티비티_뷰_바인딩 , AccessStatisticsActivity 수신통계액티비티) {
                            this.binding = 수신통계_액티비티_뷰_바인딩;
                            this.target = 수신통계액티비티;
                        }

         @Override
         public final void doClick(View view) {
                            target.onViewClicked(view);
                        }
                    }
