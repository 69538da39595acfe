package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.weighter.R;
import com.android.weighter.activity.base.BaseStatisticsListActivity;

/**
 * Sets up the shared statistics list for cars: the type codes, the header icon and hint, and the
 * key "carId" returned by getStatValKey.
 */
public class CarStatisticsActivity extends BaseStatisticsListActivity {

        @Override
        protected final int getCategoryType() {
            return 3;
        }

        @Override
        protected final int getStatType() {
            return 3;
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.ivProject.setImageResource(R.drawable.ic_license_count_small);
            this.tvProject.setHint("请选择查询的车号");
        }

        @Override
        protected final String getStatValKey() {
            return "carId";
        }
    }
