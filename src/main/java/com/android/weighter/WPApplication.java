/*
 * Sets up shared services once per process start, before any screen uses them: the settings store
 * first, then the global context and a Handler, the crash handler, the network client and the
 * startup hook.
 */
package com.android.weighter;

import android.app.Application;
import android.os.Handler;

import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.exception.CrashHandler;
import com.android.weighter.commonlib.network.RetrofitClient;
import com.android.weighter.commonlib.startup.AppStartup;

public class WPApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化SP存储
        SettingsStore.getInstance().init(getApplicationContext());
        // 初始化应用上下文
        AppContext.setContext(this);
        // onCreate runs on the main thread, so this Handler is bound to the main looper.
        AppContext.setHandler(new Handler());

        // 初始化崩溃异常处理器
        try {
            // A failure here is only printed, and startup goes on.
            CrashHandler.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().init(this);

        AppStartup.init(this);
    }
}
