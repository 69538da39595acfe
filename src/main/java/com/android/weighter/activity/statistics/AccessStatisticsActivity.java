/*
 * Shows a menu of four containers and opens a separate statistics screen for whichever one is
 * tapped. Taps reach onViewClicked through the listeners that ButterKnife's binding attaches to
 * each container.
 */
package com.android.weighter.activity.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;

public class AccessStatisticsActivity extends AppBaseActivity {

 @Override
		 protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_statistics);
        // Must run after setContentView, because binding looks up the four required containers in
        // that layout and throws if one is absent.
        ButterKnife.bind(this);
    }

 @OnClick({R.id.container_incoming, R.id.container_delivery, R.id.container_receiver, R.id.container_sender})
	public void onViewClicked( View view) {
                // Maps each id to one screen: delivery to send, incoming to receive, receiver to
                // payment, and sender to collection statistics; any other id does nothing.
                switch (view.getId()) {
                    case R.id.container_delivery:
                        startActivity(new Intent(AccessStatisticsActivity.this, SendStatisticsActivity.class));
                        break;
                    case R.id.container_incoming:
                        startActivity(new Intent(AccessStatisticsActivity.this, ReceiveStatisticsActivity.class));
                        break;
                    case R.id.container_receiver:
                        startActivity(new Intent(AccessStatisticsActivity.this, PaymentStatisticsActivity.class));
                        break;
                    case R.id.container_sender:
                        startActivity(new Intent(AccessStatisticsActivity.this, CollectionStatisticsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        }
