/*
 * Configures the shared statistics list for deliveries: category type 1, stat type 5, the key
 * weightType, and the fixed value SO from both getStatVal and getStatValFrom, plus its own icon.
 */
package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.activity.base.BaseStatisticsListActivity;
import com.android.weighter.domain.WeightStatisticsInfo;

public class SendStatisticsActivity extends BaseStatisticsListActivity {

        @Override
        protected final String getStatVal() {
            return "SO";
        }

        @Override
        protected final String getStatValFrom(WeightStatisticsInfo item) {
            // The item is ignored, so every row yields the same value SO.
            return "SO";
        }

        @Override
        protected final int getCategoryType() {
            return 1;
        }

        @Override
        protected final int getStatType() {
            return 5;
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.ivProject.setImageResource(R.drawable.ic_delivery_count_small);
            this.tvProject.setHint("请选择");
            // Hides the project picker, because the stat value is fixed in code.
            this.containerProject.setVisibility(View.GONE);
        }

        @Override
        protected final String getStatValKey() {
            return "weightType";
        }
    }
