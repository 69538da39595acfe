package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.weighter.R;
import com.android.weighter.activity.base.BaseStatisticsListActivity;

/**
 * Sets up the shared statistics list with category and stat type 1, its own header icon, and the
 * key "senderId" returned by getStatValKey.
 */
public class CollectionStatisticsActivity extends BaseStatisticsListActivity {

        @Override
        protected final int getCategoryType() {
            return 1;
        }

        @Override
        protected final int getStatType() {
            return 1;
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.ivProject.setImageResource(R.drawable.ic_earning_count_small);
            this.tvProject.setHint("请选择");
        }

        @Override
        protected final String getStatValKey() {
            return "senderId";
        }
    }
