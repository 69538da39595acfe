package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.weighter.R;
import com.android.weighter.activity.base.BaseStatisticsListActivity;

/**
 * Sets up the shared statistics list for goods varieties, with category type 0, stat type 4, and
 * the key "goodsId" returned by getStatValKey.
 */
public class VarietyStatisticsActivity extends BaseStatisticsListActivity {

        @Override
        protected final int getCategoryType() {
            return 0;
        }

        @Override
        protected final int getStatType() {
            return 4;
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.ivProject.setImageResource(R.drawable.ic_variety_count_small);
            this.tvProject.setHint("请选择查询的品种");
        }

        @Override
        protected final String getStatValKey() {
            return "goodsId";
        }
    }
