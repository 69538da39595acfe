package com.android.weighter.activity.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.weighter.R;
import com.android.weighter.activity.base.BaseStatisticsListActivity;

/**
 * Sets up the shared statistics list with category and stat type 2, its own header icon, and the
 * key "receiverId" returned by getStatValKey.
 */
public class PaymentStatisticsActivity extends BaseStatisticsListActivity {

        @Override
        protected final int getCategoryType() {
            return 2;
        }

        @Override
        protected final int getStatType() {
            return 2;
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.ivProject.setImageResource(R.drawable.ic_payment_count_small);
            this.tvProject.setHint("请选择");
        }

        @Override
        protected final String getStatValKey() {
            return "receiverId";
        }
    }
