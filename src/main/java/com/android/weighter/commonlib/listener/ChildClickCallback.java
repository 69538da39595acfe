/*
 * Receives clicks on a registered child view of a list row, with that view and the row's current
 * item.
 */
package com.android.weighter.commonlib.listener;

import android.view.View;

public interface ChildClickCallback {
    void onChildClick(View view, Object data);
}
