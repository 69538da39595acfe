/*
 * Dialog button handler that keeps a MainFragment reference but does nothing when clicked, so the
 * click changes no fragment state.
 */
package com.android.weighter.fragment;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnClickListener {
    final MainFragment fragment;

    MainCancelListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
