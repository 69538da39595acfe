/*
 * Shows the site settings screen as a list of preference rows whose contents depend on
 * StationManager's cached station list and selected station, and routes row taps to activities,
 * the switch dialog or an unused-station check. onCreateView binds the views, creates the
 * presenter, draws an initial list without station data, subscribes to two EventBus events and
 * starts a station fetch; either event rebuilds the rows from the cached list. The switch dialog
 * is rebuilt on every switch tap, and its four listeners share stations, currentStation and
 * selectedStation with this fragment: a row tap stores selectedStation, confirm commits it, and
 * dismissal resets it. The register row asks the presenter for an unused station, with onRefresh
 * showing the progress dialog and onUnusedStationLoaded hiding it before it acts on the result.
 */
package com.android.weighter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.weighter.R;
import com.android.weighter.activity.BindSiteActivity;
import com.android.weighter.activity.MemberManageActivity;
import com.android.weighter.activity.SiteDetailActivity;
import com.android.weighter.activity.SiteQRcodeActivity;
import com.android.weighter.activity.SiteRegisterActivity;
import com.android.weighter.activity.SiteRegisteredSucActivity;
import com.android.weighter.adapter.PreferenceAdapter;
import com.android.weighter.commonlib.base.BaseDialogFragment;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.domain.ListResult;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.MemberRightChecker;
import com.android.weighter.presenter.SitePresenter;
import com.android.weighter.presenter.StationManager;
import com.android.weighter.presenter.UnusedStationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点信息与设置界面
 */

public class SiteFragment extends BaseDialogFragment implements UnusedStationView, ItemClickCallback, EventListener {
    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.recycler_site)
    RecyclerView recyclerSite;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Created in onCreateView with this fragment as its view, and destroyed in onDestroy.
     */
    private SitePresenter presenter;
    /**
     * Holds the preference rows; loadPreferences replaces the whole item list on each call.
     */
    PreferenceAdapter adapter;
    /**
     * Dialog-ordered copy of StationManager's list, so a dialog position indexes straight into it;
     * only buildSiteDialog refills it.
     */
    List<StationInfo> stations = new ArrayList<>();
    /**
     * Committed station, taken from StationManager's selection when rows or the dialog are built,
     * or set by the confirm listener; the detail row sends its id.
     */
    StationInfo currentStation;
    /**
     * Pending pick inside the switch dialog, written by the item listener and reset to
     * currentStation on dismissal.
     */
    StationInfo selectedStation;
    /**
     * Null when there is no selected station; otherwise the dialog that buildSiteDialog built most
     * recently.
     */
    AlertDialog switchDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_site, container, false);
        ButterKnife.bind(this, view);
        presenter = new SitePresenter(this);

        headerLayout.setBackVisibility(View.GONE);
        headerLayout.setTitle("站点");
        adapter = new PreferenceAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerSite.setLayoutManager(layoutManager);
        recyclerSite.setAdapter(adapter);
        // Draws the no-data layout first (info, register, settings, switch, bind) until a stations
        // event supplies the list.
        loadPreferences(null);
        // Row taps from here on go to onItemClick.
        adapter.setClickListener(this);

        // Registered here and unregistered in onDestroyView, which ties the subscriptions to the
        // view's lifetime.
        EventBus.getInstance().register("event_owner_stations_changed", this);
        EventBus.getInstance().register("event_station_selected", this);
        StationManager.fetchStations();

        return view;
    }

    @Override
    public final CharSequence getDialogTitle() {
        return "站点";
    }

    /**
     * Builds the single-choice switch dialog from StationManager's cached list, with the selected
     * station checked. With no selected station it leaves switchDialog null, so callers check switchDialog
     * before showing it.
     */
    private void buildSiteDialog() {
        ListResult<StationInfo> result = StationManager.getStations();
        StationInfo station = StationManager.getSelectedStation();
        // Stays 0 when the selected id is not in the list, so the first row is checked.
        int checkedIndex = 0;
        if (station != null) {
            currentStation = station;
        } else {
            switchDialog = null;
            return;
        }
        List<String> sites = new ArrayList<>();
        if (result != null) {
            // Refilled in the same order as sites, so dialog position i maps to stations.get(i).
            stations.clear();
            if (result.list != null) {
                int index = 0;
                for (int size = result.list.size(); index < size; index++) {
                    StationInfo info = result.list.get(index);
                    sites.add(info.name);
                    stations.add(info);
                    // Matches by id rather than by object identity; for example, if the selected
                    // id is found at position 2, checkedIndex becomes 2.
                    if (station != null && station.id == info.id) {
                        checkedIndex = index;
                    }
                }
            }
        }
        // An older dialog still on screen is dismissed first so that two switch dialogs never
        // stack; its dismiss listener then resets selectedStation.
        if (switchDialog != null && switchDialog.isShowing()) {
            switchDialog.dismiss();
        }
        switchDialog = null;

        // setSingleChoiceItems needs an array, so the name list is copied into one.
        CharSequence[] items = new CharSequence[sites.size()];
        for (int i = 0, size = items.length; i < size; i++) {
            items[i] = sites.get(i);
        }
        // Each listener holds this fragment and writes its station fields directly.
        switchDialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(items, checkedIndex, new SiteItemSelectListener(this))
                .setPositiveButton(R.string.string_confirm, new SiteConfirmListener(this))
                .setNegativeButton(R.string.string_cancel, new SiteCancelListener(this))
                .setOnDismissListener(new SiteDismissListener(this))
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here stops events from rebuilding rows after the view is gone.
        EventBus.getInstance().unregister("event_owner_stations_changed", this);
        EventBus.getInstance().unregister("event_station_selected", this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having created presenter.
        presenter.destroy();
        EventBus.getInstance().unregister("event_owner_stations_changed", this);
    }

    @Override
    public final void onItemClick(Object data) {
        if (data instanceof PreferenceBean) {
            PreferenceBean preferenceBean = (PreferenceBean) data;
            // Only level-1 rows act; the level-0 section headers and the read-only current and
            // due_time rows ignore taps.
            if (preferenceBean.level == 1
                    && !preferenceBean.hasFlag("current")
                    && !preferenceBean.hasFlag("due_time")) {
                if (preferenceBean.hasFlag("detail")) {
                    Intent intent = new Intent(getContext(), SiteDetailActivity.class);
                    // -1 is sent when no station is committed.
                    intent.putExtra("extra_station_id", currentStation != null ? currentStation.id : -1);
                    startActivity(intent);
                } else if (preferenceBean.hasFlag("qrcode")) {
                    Intent intent = new Intent(getContext(), SiteQRcodeActivity.class);
                    startActivity(intent);
                } else if (preferenceBean.hasFlag("switch")) {
                    // Rebuilt on each tap so that it reflects the latest cached list and
                    // selection.
                    buildSiteDialog();
                    // Null means StationManager has no selected station, so the tap does nothing.
                    if (switchDialog != null) {
                        switchDialog.show();
                    }
                } else if (preferenceBean.hasFlag("bind")) {
                    Intent intent = new Intent(getContext(), BindSiteActivity.class);
                    startActivity(intent);
                } else if (preferenceBean.hasFlag("member")) {
                    Intent intent = new Intent(getContext(), MemberManageActivity.class);
                    startActivity(intent);
                } else if (preferenceBean.hasFlag("register")) {
                    // Checks for an existing unused station first; the answer arrives in
                    // onUnusedStationLoaded.
                    presenter.load();
                }
            }
        }
    }

    /**
     * Rebuilds every row and replaces the adapter's items. The parameter shadows the stations
     * field and is checked only for emptiness, while row data comes from StationManager's selected
     * station. With a non-empty list the rows are: info header, current, due_time, detail, qrcode,
     * settings header, register, switch, bind, and member if permitted. With a null or empty list
     * they are: info, register, settings, switch, bind.
     */
    private void loadPreferences(ListResult<StationInfo> stations) {
        List<PreferenceBean> items = new ArrayList<>();
        items.add(new PreferenceBean.Builder(0, "info")
                .setTitle(getContext().getString(R.string.preference_site_info)).build());
        StationInfo info = StationManager.getSelectedStation();
        boolean hasData = false;
        if (stations != null && stations.list != null && stations.list.size() > 0) {
            hasData = true;
            // currentStation follows StationManager's selection whenever list data is present.
            currentStation = info;
            // Mark slots 0 and 1 carry the selected station's name and expireTime for display.
            items.add(new PreferenceBean.Builder(1, "current")
                    .setIconResource(R.drawable.ic_current_site)
                    .setTitle(getContext().getString(R.string.preference_current_site))
                    .setMode(1)
                    .setMark(0, info.name)
                    .build());
            items.add(new PreferenceBean.Builder(1, "due_time")
                    .setIconResource(R.drawable.ic_due_time)
                    .setTitle(getContext().getString(R.string.preference_due_time))
                    .setMode(1)
                    .setMark(1, info.expireTime)
                    .build());

            items.add(new PreferenceBean.Builder(1, "detail")
                    .setIconResource(R.drawable.ic_site_detail)
                    .setTitle(getContext().getString(R.string.preference_site_detail))
                    .setMode(0)
                    .build());

            items.add(new PreferenceBean.Builder(1, "qrcode")
                    .setIconResource(R.drawable.ic_site_qrcode)
                    .setTitle(getContext().getString(R.string.preference_site_qrcode))
                    .setMode(0)
                    .build());
        } else {
            items.add(new PreferenceBean.Builder(1, "register")
                    .setIconResource(R.drawable.ic_current_site)
                    .setTitle(getContext().getString(R.string.preference_register_site))
                    .setMode(0)
                    .build());
        }
        items.add(new PreferenceBean.Builder(0, "settings")
                .setTitle(getContext().getString(R.string.preference_site_settings)).build());

        // With data, register moves below the settings header; without data, it sits under info in
        // place of the station rows.
        if (hasData) {
            items.add(new PreferenceBean.Builder(1, "register")
                    .setIconResource(R.drawable.ic_current_site)
                    .setTitle(getContext().getString(R.string.preference_register_site))
                    .setMode(0)
                    .build());
        }
        items.add(new PreferenceBean.Builder(1, "switch")
                .setIconResource(R.drawable.ic_switch_site)
                .setTitle(getContext().getString(R.string.preference_switch_site))
                .setMode(0)
                .build());
        items.add(new PreferenceBean.Builder(1, "bind")
                .setIconResource(R.drawable.ic_bind_site)
                .setTitle(getContext().getString(R.string.preference_bind_site))
                .setMode(0)
                .build());
        // Member management appears only when MemberRightChecker finds right 2 in the selected
        // station's rightList.
        if (hasData && info != null && MemberRightChecker.contains(info.rightList, 2)) {
            items.add(new PreferenceBean.Builder(1, "member")
                    .setIconResource(R.drawable.ic_member_mange)
                    .setTitle(getContext().getString(R.string.preference_member_manage))
                    .setMode(0)
                    .build());
        }

        adapter.setItems(items);
    }

    /**
     * Both events do the same thing: rebuild the rows from StationManager's cached list, skipping
     * a null list so the current rows stay.
     */
    @Override
    public final void onEvent(String type, Bundle bundle) {
        // Exceptions thrown while rebuilding rows are caught and printed, so an event cannot crash
        // the screen.
        try {
            if ("event_owner_stations_changed".equals(type)) {
                ListResult<StationInfo> stations = StationManager.getStations();
                if (stations != null) {
                    loadPreferences(stations);
                }
            } else if ("event_station_selected".equals(type)) {
                ListResult<StationInfo> stations = StationManager.getStations();
                if (stations != null) {
                    loadPreferences(stations);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog; onUnusedStationLoaded dismisses it.
     */
    @Override
    public final void onRefresh() {
        showDialog();
    }

    /**
     * When result is false, the lookup failed and only a toast is shown. On success, an existing
     * site created by the current user opens the registered-success screen with its name and code;
     * otherwise, including when site is null, the register screen opens.
     */
    @Override
    public final void onUnusedStationLoaded(boolean result, StationInfo site) {
        // Dismissed before branching so that every outcome clears the progress dialog.
        dismissDialog();
        if (result) {
            if (site != null && site.createUid == SessionManager.getUserId()) {
                ToastUtil.show("已存在未使用的站点");
                Intent intent = new Intent(getContext(), SiteRegisteredSucActivity.class);
                intent.putExtra("extra_station_name", site.name);
                intent.putExtra("extra_station_code", site.code);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), SiteRegisterActivity.class);
                startActivity(intent);
            }
        } else {
            ToastUtil.show("获取信息失败，请再次尝试");
        }
    }
}
