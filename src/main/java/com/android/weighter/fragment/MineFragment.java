/*
 * Shows a profile page: a user-name label filled from SessionManager and a vertical list of
 * preference entries built in code. Clicks on entries open settings, a share sheet or the about
 * screen. The list has one level-0 entry followed by four level-1 entries, and one of those
 * carries the role name of the currently selected station. Three bus events keep the page current:
 * login and user-info changes re-read the user name, and a station change rebuilds the whole list.
 * The listeners are registered when the view is created and removed when it is destroyed.
 */
package com.android.weighter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.AboutActivity;
import com.android.weighter.activity.SettingsActivity;
import com.android.weighter.adapter.PreferenceAdapter;
import com.android.weighter.commonlib.base.BaseDialogFragment;
import com.android.weighter.commonlib.config.SessionManager;
import com.android.weighter.commonlib.event.EventBus;
import com.android.weighter.commonlib.event.EventListener;
import com.android.weighter.commonlib.intent.IntentBuilder;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.StationInfo;
import com.android.weighter.presenter.StationManager;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseDialogFragment implements ItemClickCallback, EventListener {

    // ui
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recycler_mine)
    RecyclerView recyclerMine;

    // adapter
    PreferenceAdapter mineAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before every use of tvUserName and recyclerMine below, since those
        // fields stay null until then.
        ButterKnife.bind(this, contentView);

        // A new adapter is made for each created view, so a recreated view starts empty and is
        // filled again by loadPreferences.
        mineAdapter = new PreferenceAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerMine.setLayoutManager(layoutManager);
        recyclerMine.setAdapter(mineAdapter);

        tvUserName.setText(SessionManager.getUserName());
        // loadPreferences writes into mineAdapter, so it has to run after the adapter is created
        // above.
        loadPreferences();
        mineAdapter.setClickListener(this);

        // Each registration here is matched by an unregister in onDestroyView, which ties this
        // listener to the view's lifetime.
        EventBus.getInstance().register("event_login", this);
        EventBus.getInstance().register("event_station_selected", this);
        EventBus.getInstance().register("event_user_info_changed", this);

        return contentView;
    }

    @Override
    public final CharSequence getDialogTitle() {
        return "我的";
    }

    /**
     * Builds a fresh list and hands it to the adapter on each call, so a station change can simply
     * call this again.
     */
    private void loadPreferences() {
        StationInfo currentStationInfo = StationManager.getSelectedStation();
        // With no selected station, the part entry's mark is an empty string rather than null.
        String roleName = currentStationInfo != null ? currentStationInfo.mapRoleName : "";

        List<PreferenceBean> preferenceList = new ArrayList<>();
        // This level-0 entry has only a title, with no icon or mode. onItemClick ignores it
        // because it handles level 1 only.
        preferenceList.add(new PreferenceBean.Builder(0, "regular")
                .setTitle(getContext().getString(R.string.preference_regular_settings))
                .build());
        // Only this entry uses mode 1 and a mark, and the mark holds the selected station's
        // mapRoleName.
        preferenceList.add(new PreferenceBean.Builder(1, "part")
                .setIconResource(R.drawable.ic_part)
                .setTitle(getContext().getString(R.string.preference_my_part))
                .setMode(1)
                .setMark(0, roleName)
                .build());
        preferenceList.add(new PreferenceBean.Builder(1, "settings")
                .setIconResource(R.drawable.ic_settings)
                .setTitle(getContext().getString(R.string.preference_settings))
                .setMode(0)
                .build());
        preferenceList.add(new PreferenceBean.Builder(1, "shared")
                .setIconResource(R.drawable.ic_share)
                .setTitle(getContext().getString(R.string.preference_share))
                .setMode(0)
                .build());
        preferenceList.add(new PreferenceBean.Builder(1, "about")
                .setIconResource(R.drawable.ic_about)
                .setTitle(getContext().getString(R.string.preference_about))
                .setMode(0)
                .build());

        mineAdapter.setItems(preferenceList);
    }

    @Override
    public final void onItemClick(Object data) {
        // Anything that is not a PreferenceBean is ignored. Dispatch then goes by level and then
        // by the string flag each entry was built with in loadPreferences.
        if (data instanceof PreferenceBean) {
            PreferenceBean preferenceBean = (PreferenceBean) data;
            if (preferenceBean.level == 1) {
                if (preferenceBean.hasFlag("part")) {
                    // the part entry has no click action
                } else if (preferenceBean.hasFlag("settings")) {
                    // settings
                    startActivity(new Intent(getContext(), SettingsActivity.class));
                } else if (preferenceBean.hasFlag("shared")) {
                    // share to people
                    IntentBuilder.getInstance();
                    // The share call passes the app name, a fixed greeting and the share text from
                    // resources.
                    IntentBuilder.share(getContext(), getContext().getString(R.string.app_name),
                            "欢迎使用", getContext().getString(R.string.string_share_content));
                } else if (preferenceBean.hasFlag("about")) {
                    startActivity(new Intent(getContext(), AboutActivity.class));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These three unregister calls match the registrations in onCreateView, so bus events stop
        // reaching this fragment once its view is gone.
        EventBus.getInstance().unregister("event_login", this);
        EventBus.getInstance().unregister("event_station_selected", this);
        EventBus.getInstance().unregister("event_user_info_changed", this);
    }

    @OnClick({R.id.iv_avatar, R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_name:
            case R.id.iv_avatar:
                break;
        }
    }

    @Override
    public final void onEvent(String eventName, Bundle eventBundle) {
        // Any exception while handling an event is printed and swallowed, so it does not propagate
        // back to the caller of onEvent.
        try {
            if ("event_login".equals(eventName)) {
                // tvUserName can be null here if the event arrives while no view is bound.
                if (tvUserName != null) {
                    tvUserName.setText(SessionManager.getUserName());
                }
            } else if ("event_station_selected".equals(eventName)) {
                // A station change alters the role name on the part entry, so the whole list is
                // rebuilt.
                loadPreferences();
            } else  if ("event_user_info_changed".equals(eventName)) {
                if (tvUserName != null) {
                    tvUserName.setText(SessionManager.getUserName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
