/*
 * Searches by keyword within the selected station, lists the results, and opens a weight-record
 * list for a tapped result. The search parameters live in one Bundle. The station id is set once
 * in onCreate, and the keyword is rewritten on each search before the adapter loads the first
 * page. The adapter reports loading through onLoadStarted and onLoadFinished, which drive the
 * status view, and item taps arrive in onItemClick. A global-layout listener on the decor view and
 * an editor-action listener on the search field are attached in onCreate.
 */
package com.android.weighter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.SearchResultAdapter;
import com.android.weighter.commonlib.app.AppContext;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.util.DateUtil;
import com.android.weighter.commonlib.util.RegexUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.commonlib.util.ToastUtil;
import com.android.weighter.commonlib.util.ViewClickUtil;
import com.android.weighter.commonlib.widget.HeaderLayout;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.domain.SearchResult;
import com.android.weighter.presenter.StationManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 查询结果页面
 */
public class SearchActivity extends AppBaseActivity implements LoadStateListener, ItemClickCallback {

    @BindView(R.id.header_layout)
    HeaderLayout headerLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.loadstat_view)
    LoadStatusView loadstatView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.btn_clean)
    ImageView btnClean;
    @BindView(R.id.btn_clean_history)
    TextView btnCleanHistory;

    View rootView;
    Animation fadeInAnimation;

    private SearchResultAdapter adapter;
    /**
     * Shared by the search button and onItemClick: the keyword and stationId written here are what
     * the adapter loads with and what the record screen receives.
     */
    private Bundle searchParams = new Bundle();
    /**
     * Built when the field is initialised, with this activity, and attached to the decor view's
     * tree observer in onCreate.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SearchLayoutListener(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this); // 注册视图扩展事件

        rootView = getWindow().getDecorView();

        fadeInAnimation = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.anim_fade_in);
        // fillAfter keeps the faded-in end state after the animation ends. The duration works out
        // to 200 ms, because converting milliseconds to milliseconds leaves 200 unchanged.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(TimeUnit.MILLISECONDS.toMillis(200));
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());

        adapter = new SearchResultAdapter();
        recyclerContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerContent.setAdapter(adapter);
        adapter.setLoadStateListener(this);
        adapter.setClickListener(this);

        searchParams.putString("keyword", "");
        // The station id is read once here, so a station chosen later is not seen by this screen.
        searchParams.putInt("stationId", StationManager.getSelectedId());

        // The listener is registered on the decor view that was captured just above.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * 数据加载开始
     */
    @Override
    public final void onLoadStarted(int type) {
        if (null != loadstatView) {
            loadstatView.setStatus(3); // 显示正在加载的状态
        }
    }

    /**
     * 数据加载结束
     */
    @Override
    public final void onLoadFinished(boolean success, int returnCount, int totalCount) {
        if (null != loadstatView) {
            // Only a load that returned no rows shows a result status: 1 on success, 2 on failure.
            // Any other load just hides the status view.
            if (returnCount == 0) {
                if (success) loadstatView.setStatus(1);
                else loadstatView.setStatus(2);
            } else loadstatView.setStatus(0);
        }
    }

    @OnClick({R.id.btn_clean, R.id.btn_search, R.id.btn_clean_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clean:
                // Clear empties both the field and the result list without starting a new load.
                etSearch.setText("");
                adapter.setItems(new ArrayList<SearchResult>());
                break;
            case R.id.btn_search:
                // A search runs only when checkClickInterval lets this click through.
                if (ViewClickUtil.checkClickInterval(view, TimeUnit.MILLISECONDS)) {
                    ViewClickUtil.hideKeyboard(view);
                    // Only a keyword that RegexUtil.isNotBlank accepts starts a search. Otherwise
                    // a toast asks for one.
                    if (RegexUtil.isNotBlank(TextViewUtil.getTextOrDefault(etSearch, ""))) {
                        if (null != adapter) {
                            // The keyword is stored in the shared bundle, so it reaches
                            // loadFirstPage together with the station id.
                            searchParams.putString("keyword", TextViewUtil.getTextOrDefault(etSearch, ""));
                            adapter.loadFirstPage(searchParams);
                        }
                    } else ToastUtil.show("请输入关键字");
                }
                break;
        }
    }

    @Override
    public final void onItemClick(Object object) {
        if (object instanceof SearchResult) {
            SearchResult searchResult = (SearchResult) object;
            String statKey = searchResult.type2Key();
            // A result whose type2Key is empty opens nothing.
            if (!TextUtils.isEmpty(statKey)) {
                Bundle extraParams = new Bundle();
                // The result id travels twice: under the type's key inside extraParams, and as
                // extra_stat_val.
                extraParams.putString(statKey, searchResult.id + "");

                // 跳转称重记录查询
                Intent intent = new Intent(this, WeightListActivity.class);
                // The station id comes from the bundle filled in onCreate, not from the current
                // StationManager selection.
                intent.putExtra("extra_station_id", searchParams.getInt("stationId"));
                intent.putExtra("extra_stat_type", searchResult.type2StatType());
                intent.putExtra("extra_stat_val", searchResult.id + "");
                // The range runs from 1970-01-01 to today's date as formatted by DateUtil, which
                // covers every record up to now.
                intent.putExtra("extra_start_time", "1970-01-01");
                intent.putExtra("extra_end_time", DateUtil.formatDate(new Date()));
                intent.putExtra("extra_extra_params", extraParams);
                startActivity(intent);
            }
        }
    }
}
