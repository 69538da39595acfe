/*
 * Sends a debounced click to AccessStatisticsActivity.onViewClicked; the binding attaches it to
 * container_delivery, so the activity opens SendStatisticsActivity.
 */
package com.android.weighter.activity.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AccessDeliveryClickListener extends DebouncingOnClickListener {
                                final AccessStatisticsActivity_ViewBinding binding;
                            final AccessStatisticsActivity target;
                        AccessDeliveryClickListener( AccessStatisticsActivity_ViewBinding binding, AccessStatisticsActivity target) {
                            this.binding = binding;
                            this.target = target;
                        }

         @Override
         public final void doClick(View view) {
                            // Passing the view lets onViewClicked pick the screen by the view's
                            // id.
                            target.onViewClicked(view);
                        }
                    }
