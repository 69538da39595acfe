/*
 * Hosts the app's four main tabs in a ViewPager tied to a bottom TabLayout, after sending a user
 * without a stored session to the login screen. It listens for the "event_logout" event on the
 * shared EventBus. Exiting needs a second back press while the first press's toast is still
 * visible. MainPresenter is asked for an upgrade check, and showUpgrade turns a result into a
 * dialog. A download receiver registered in onCreate and unregistered in onDestroy opens the file
 * of one chosen download when it completes.
 */
package com.android.weighter.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.account.activity.LoginActivity;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.FragmentTabAdapter;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.base.BaseDialogFragment;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.widget.CommonDialog;
import com.android.weighter.commonlib.widget.TabLayout;
import com.android.weighter.domain.UpgradeInfo;
import com.android.weighter.fragment.MainFragment;
import com.android.weighter.fragment.MineFragment;
import com.android.weighter.fragment.SearchFragment;
import com.android.weighter.fragment.SiteFragment;
import com.android.weighter.presenter.MainPresenter;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.presenter.UpgradeView;

import java.io.File;

/**
 * 应用主页
 */
public class MainActivity extends AppBaseActivity implements UpgradeView {

    @BindView(R.id.vp_content)
    ViewPager vpContent;  //内容区域
    @BindView(R.id.tb_bottom)
    TabLayout tbBottom;    //底部切换卡
    FragmentTabAdapter pagerAdapter;
    /**
     * The order of this array fixes the page order, and the tabs below are added in the same
     * order.
     */
    BaseDialogFragment[] fragments = new BaseDialogFragment[4];
    // 退出提示框
    private Toast backToast;
    UpgradeInfo upgradeInfo;
    CommonDialog upgradeDialog;
    /**
     * Once set, later showUpgrade calls open no second dialog for the rest of this activity's
     * life.
     */
    private boolean upgradeDialogShown = false;

    /**
     * Kept in a field so that onDestroy can unregister the same instance that onCreate registered.
     */
    DownloadCompleteReceiver downloadReceiver;
    MainPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new MainPresenter(this);

        String sessionId = SessionManager.getSessionId(); // Session
        int userId = SessionManager.getUserId();
        // The user counts as logged in only with both a non-empty session id and a positive user
        // id. A session "abc" with user id 0 counts as logged out.
        boolean flag = !TextUtils.isEmpty(sessionId) && userId > 0;
        if (!flag) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() only schedules the close, so the rest of onCreate still runs.
            finish();
        }

        setContentView(R.layout.activity_main);
        // The toast is built once and reused, so onBackPressed can ask whether this same toast is
        // still on screen.
        backToast = Toast.makeText(AppContext.getContext(), R.string.string_back_against_to_exit, Toast.LENGTH_SHORT);
        ButterKnife.bind(this); // 扩展事件注入

        // 注册全局事件
        EventBus.getInstance().register("event_logout", this);

        // 初始化切换卡
        fragments[0] = new MainFragment();
        fragments[1] = new SearchFragment();
        fragments[2] = new SiteFragment();
        fragments[3] = new MineFragment();

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(pagerAdapter);
        // The limit equals the tab count of 4, so every page stays alive while the user switches
        // tabs.
        vpContent.setOffscreenPageLimit(fragments.length); // 缓存四个页面
        // Each tab's title comes from the fragment at the same index, so tab i matches page i of
        // the adapter.
        tbBottom.addTab(new TabLayout.Tab.TabBuilder()
                .setNormalIcon(R.drawable.ic_vehicle_normal)
                .setSelectedIcon(R.drawable.ic_vehicle_pressed)
                .setTitle(fragments[0].getDialogTitle())
                .setNormalColor(this).setSelectedColor(this)
                .build());
        tbBottom.addTab(new TabLayout.Tab.TabBuilder()
                .setNormalIcon(R.drawable.ic_tab_search_normal)
                .setSelectedIcon(R.drawable.ic_tab_search_pressed)
                .setTitle(fragments[1].getDialogTitle())
                .setNormalColor(this).setSelectedColor(this)
                .build());
        tbBottom.addTab(new TabLayout.Tab.TabBuilder()
                .setNormalIcon(R.drawable.ic_station_normal)
                .setSelectedIcon(R.drawable.ic_station_pressed)
                .setTitle(fragments[2].getDialogTitle())
                .setNormalColor(this).setSelectedColor(this)
                .build());
        tbBottom.addTab(new TabLayout.Tab.TabBuilder()
                .setNormalIcon(R.drawable.ic_mine_normal)
                .setSelectedIcon(R.drawable.ic_mine_pressed)
                .setTitle(fragments[3].getDialogTitle())
                .setNormalColor(this).setSelectedColor(this)
                .build());
        // Called only after all four tabs exist, so that tab taps and page swipes are linked both
        // ways.
        tbBottom.setupWithViewPager(vpContent);

        // 下载完成通知
        downloadReceiver = new DownloadCompleteReceiver();
        // The filter matches any finished download on the device, and DownloadCompleteReceiver
        // narrows it down by id.
        this.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // This is called last, after the views that the upgrade dialog needs are in place.
        presenter.checkUpgrade();
    }

    /**
     * 接收到全局事件通知
     *
     * @param event 事件名
     * @param data  事件附加数据
     */
    @Override
    public final void onEvent(String event, Bundle data) {
        super.onEvent(event, data);
        if ("event_logout".equals(event)) {
            // On logout the selected station is cleared before the screen closes.
            StationManager.clear();
            finish();
        }
    }

    /**
     * 第一次按键提示退出
     */
    @Override
    public void onBackPressed() {
        // The first press only shows the toast. A press while that toast is still visible goes to
        // the default handling, which closes the activity.
        if (backToast.getView().isShown()) super.onBackPressed();
        else backToast.show();
    }

    /**
     * 事件注册必须和生命周期同步方便管理
     */
    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before the receiver was assigned.
        if (downloadReceiver != null) unregisterReceiver(downloadReceiver);
        EventBus.getInstance().unregister("event_logout", this); // 取消事件注册
        super.onDestroy();
    }

    /**
     * 显示系统升级检查结果对话框
     */
    @Override
    public final void showUpgrade(UpgradeInfo upgradeInfo) {
        if (null != upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
            // A dialog opens only when no upgrade dialog has been shown yet and no earlier dialog
            // is still visible.
            if (null != this.upgradeInfo && !upgradeDialogShown && (upgradeDialog == null || !upgradeDialog.isVisible())) {
                CommonDialog.Builder builder = new CommonDialog.Builder(this)
                        .setTitle("升级提示")
                        .setMessage(this.upgradeInfo.updateDesc)
                        .setCancelable(this.upgradeInfo.updateModel != 2)
                        .setCancelListener(new MainExitClickListener(this))
                        .setOkListener(new MainUpgradeClickListener(this));
                upgradeDialog = new CommonDialog(builder);
                upgradeDialog.show(getSupportFragmentManager(), "app upgrade");

                // The flag is set only after show, so an info that fails the checks above does not
                // block a later one.
                upgradeDialogShown = true;
            }
        }
    }

    /**
     * 下载完成通知
     */
    static final class DownloadCompleteReceiver extends BroadcastReceiver {
        /**
         * -1 until setDownloadInfo records the id of the download to watch.
         */
        private long downloadId = -1;
        private File downloadFile;
        private DownloadManager downloadManager;

        public DownloadCompleteReceiver() {
            downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }

        /**
         * Must be called with the DownloadManager id and the target file before the completion
         * broadcast arrives, or that broadcast is not matched.
         */
        public final void setDownloadInfo(long downloadId, File file) {
            this.downloadId = downloadId;
            downloadFile = file;
        }

        /**
         * 接收广播消息
         *
         * @param context
         * @param intent
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            long lastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only completion of the recorded download launches a viewer, and broadcasts for other
            // ids are ignored.
            if (downloadId == lastDownloadId) {
                Uri uri = Uri.fromFile(downloadFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The MIME type comes from DownloadManager for this id, so the system picks a
                // handler by the file's type.
                install.setDataAndType(uri, downloadManager.getMimeTypeForDownloadedFile(downloadId));
                context.startActivity(install);
            }
        }
    }
}
