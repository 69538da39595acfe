/*
 * Gives every subclass activity one loading dialog, created in onCreate and closed again when the
 * activity pauses or is destroyed. Subclasses open it with showLoadingDialog or showLoadingMessage
 * and close it with hideLoading, and its dismiss listener forwards each dismissal to
 * onLoadingDismissed.
 */
package com.android.weighter.commonlib.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.android.weighter.commonlib.widget.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, so the show and hide helpers do nothing before onCreate, when the field is
        // still null.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnDismissListener(new DismissCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared after dismissal so the null checks in the helpers turn any later call into a
        // no-op.
        loadingDialog = null;
        super.onDestroy();
    }

    protected static void onLoadingDismissed() {
    }

    protected final void showLoadingDialog() {
        // A call while the dialog is already showing is ignored, so the current message is not
        // changed; otherwise the message is reset to null before each show.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage(null);
            loadingDialog.show();
        }
    }

    protected final void showLoadingMessage(CharSequence message) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
