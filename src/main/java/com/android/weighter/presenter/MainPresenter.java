/*
 * Limits upgrade checks by the last successful fetch time kept in SettingsStore, and maps a server
 * path to a file in the cache directory.
 */
package com.android.weighter.presenter;

import android.text.TextUtils;

import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.app.StoragePaths;
import com.android.weighter.commonlib.mvp.WeakViewHolder;
import com.android.weighter.commonlib.util.ThreadUtil;

import java.io.File;

public final class MainPresenter extends WeakViewHolder<UpgradeView> {

    public MainPresenter(UpgradeView view) {
        super(view);
    }

    public final void checkUpgrade() {
        long fetchUpgradeTime = SettingsStore.getInstance().getFetchUpgradeTime();
        // check again at most every six hours
        if (System.currentTimeMillis() - fetchUpgradeTime >= 21600000L) {
            ThreadUtil.execute(new FetchUpgradeTask(this));
        }
    }

    /**
     * Keeps only the last path segment, with its leading slash, under the cache directory. For
     * example, a\b\c.apk becomes a/b/c.apk, then /c.apk, which gives c.apk in the cache directory.
     * A null or empty path is passed on unchanged.
     */
    public static File getLocalFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.replace("\\", "/");
            int i = path.lastIndexOf("/");
            if (i != -1) {
                path = path.substring(i);
            }
        }
        return new File(StoragePaths.getCacheDir(), path);
    }
}
