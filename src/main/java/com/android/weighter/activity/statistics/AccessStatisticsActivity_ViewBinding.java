/*
 * Attaches click handling to the four containers of AccessStatisticsActivity and later removes it.
 * The constructor finds each required view in the source tree, keeps it in a field and sets a
 * listener that calls the activity's onViewClicked; unbind undoes this, and may be called only
 * once.
 */
package com.android.weighter.activity.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.weighter.R;

public class AccessStatisticsActivity_ViewBinding  implements Unbinder {
                         private AccessStatisticsActivity target;
                         private View viewIncoming;
                         private View viewDelivery;
                         private View viewReceiver;
                         private View viewSender;

 @UiThread
	public AccessStatisticsActivity_ViewBinding( AccessStatisticsActivity target) {
                    // Uses the window's decor view as the root, so the activity's content view
                    // must already be set.
                    this(target, target.getWindow().getDecorView());
                }

 @UiThread
	public AccessStatisticsActivity_ViewBinding( final AccessStatisticsActivity target,  View source) {
                    this.target = target;
                    
                    // findRequiredView throws if the id is missing; the string names the bound
                    // method for that error message.
                    View view = Utils.findRequiredView(source, R.id.container_incoming, "method 'onViewClicked'");
                    // Each view is kept so unbind can clear its listener later.
                    this.viewIncoming = view;
                    view.setOnClickListener(new AccessIncomingClickListener(this, target));
 view = Utils.findRequiredView(source, R.id.container_delivery, "method 'onViewClicked'");
                    this.viewDelivery = view;
                    view.setOnClickListener(new AccessDeliveryClickListener(this, target));
 view = Utils.findRequiredView(source, R.id.container_receiver, "method 'onViewClicked'");
                    this.viewReceiver = view;
                    view.setOnClickListener(new AccessReceiverClickListener(this, target));
 view = Utils.findRequiredView(source, R.id.container_sender, "method 'onViewClicked'");
                    this.viewSender = view;
                    view.setOnClickListener(new AccessSenderClickListener(this, target));
                }

 @CallSuper
		@Override
		public void unbind() {
                    // A null target marks a binding already cleared, so a second unbind fails fast
                    // instead of calling methods on nulled fields.
                    if (this.target == null) {
                        throw new IllegalStateException("Bindings already cleared.");
                    }
                    // Clearing each listener drops its reference to the activity, and nulling the
                    // fields means this binding no longer holds the views or the activity.
                    this.target = null;
                    this.viewIncoming.setOnClickListener(null);
                    this.viewIncoming = null;
                    this.viewDelivery.setOnClickListener(null);
                    this.viewDelivery = null;
                    this.viewReceiver.setOnClickListener(null);
                    this.viewReceiver = null;
                    this.viewSender.setOnClickListener(null);
                    this.viewSender = null;
                }
            }
