/*
 * Shows a searchable list with a letter bar and returns the chosen entry to the caller. The int
 * extra "extra_type" picks the adapter: 0 goods, 1 senders, 2 receivers, 3 cars. The adapter loads
 * from searchArgs, reports through onLoadStarted and onLoadFinished to the LoadStatusView, and is
 * reloaded from page one by the search button; a text watcher, a data observer and a touch
 * listener on the letter bar are attached as helper classes holding this activity. Tapping a
 * letter scrolls to its title, and choosing a level-1 row ends the activity with RESULT_OK.
 */
package com.android.weighter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.weighter.R;
import com.android.weighter.activity.base.AppBaseActivity;
import com.android.weighter.adapter.CarPreferenceAdapter;
import com.android.weighter.adapter.GoodsPreferenceAdapter;
import com.android.weighter.adapter.PinyinBarAdapter;
import com.android.weighter.adapter.SortedPreferenceAdapter;
import com.android.weighter.adapter.SenderListAdapter;
import com.android.weighter.adapter.ReceiverListAdapter;
import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.commonlib.listener.LoadStateListener;
import com.android.weighter.commonlib.widget.LoadStatusView;
import com.android.weighter.commonlib.widget.TiledListView;
import com.android.weighter.domain.CarInfo;
import com.android.weighter.domain.GoodsInfo;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.TerminalInfo;

public class CategoryListActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, LoadStateListener, ItemClickCallback {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.loadstat_view)
    LoadStatusView loadstatView;
    @BindView(R.id.pinyin_slide_bar)
    TiledListView pinyinSlideBar;

    /**
     * The same Bundle instance goes to every loadFirstPage call, so anything stored in it stays in
     * effect for later searches.
     */
    Bundle searchArgs = new Bundle();
    PinyinBarAdapter pinyinAdapter;
    SortedPreferenceAdapter adapter;

    /**
     * Stays -1 when the extra is missing; onCreate finishes the activity for any value outside 0
     * to 3.
     */
    private int type = -1;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("extra_type", -1);
        if (type != 0 && type != 2 && type != 1 && type != 3) {
            finish();
            // Returning skips the setup below, which would otherwise dereference a null adapter.
            return;
        }
        pinyinAdapter = new PinyinBarAdapter();
        pinyinSlideBar.setAdapter(pinyinAdapter);
        pinyinSlideBar.setOnTouchListener(new CategoryListPinyinTouchListener(this));

        // After the check above exactly one branch matches, so adapter is non-null from here on.
        if (type == 0) {
            adapter = new GoodsPreferenceAdapter();
        } else if (type == 1) {
            adapter = new SenderListAdapter();
        } else if (type == 2) {
            adapter = new ReceiverListAdapter();
        } else if (type == 3) {
            adapter = new CarPreferenceAdapter();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setAdapter(adapter);
        adapter.setClickListener(this);
        adapter.setLoadStateListener(this);
        adapter.setLoadMoreListener(new CategoryListRefreshListener(this));
        adapter.registerAdapterDataObserver(new CategoryListDataObserver(this));
        pinyinSlideBar.setOnItemClickListener(this);
        // The first page loads before the search watcher is attached on the next line.
        adapter.loadFirstPage(searchArgs);

        etSearch.addTextChangedListener(new CategoryListSearchWatcher(this));
    }

    @OnClick({R.id.btn_search, R.id.btn_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                if (adapter != null) {
                    adapter.loadFirstPage(searchArgs);
                }
                break;
            case R.id.btn_clean:
                // Only clears the text; any reload that follows comes from the search watcher, not
                // from this handler.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public final void onItemClick(Object selected) {
        if (selected instanceof PreferenceBean) {
            PreferenceBean bean = (PreferenceBean) selected;

            // Beans of any other level are ignored and the activity stays open.
            if (bean.level == 1) {
                String selectedName = null;
                // If obj is none of the three types, the caller still gets RESULT_OK with a null
                // name and value -1.
                int selectedValue = -1;
                if (bean.obj instanceof GoodsInfo) {
                    selectedName = ((GoodsInfo) bean.obj).name;
                    selectedValue = ((GoodsInfo) bean.obj).id;
                } else if (bean.obj instanceof TerminalInfo) {
                    selectedName = ((TerminalInfo) bean.obj).name;
                    selectedValue = ((TerminalInfo) bean.obj).id;
                } else if (bean.obj instanceof CarInfo) {
                    selectedName = ((CarInfo) bean.obj).carNo;
                    selectedValue = ((CarInfo) bean.obj).carId;
                }

                Intent intent = new Intent();
                intent.putExtra("extra_selected_name", selectedName);
                intent.putExtra("extra_selected_value", selectedValue);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public final void onLoadStarted(int layer) {
        if (loadstatView != null) {
            // Status 3 is set at each load start; onLoadFinished always replaces it when it runs.
            loadstatView.setStatus(3);
        }
    }

    @Override
    public final void onLoadFinished(boolean success, int count, int total) {
        // The status ends as 1 when a successful load left no rows, 2 when a failed one did, and 0
        // when there are rows.
        if (loadstatView != null) {
            loadstatView.setStatus(0);
        }
        if (loadstatView != null) {
            // Emptiness is judged by total, not count: a finished load with count 0 and total 5
            // keeps status 0, while total 0 gives 1 or 2.
            if (total == 0) {
                if (success) {
                    loadstatView.setStatus(1);
                } else {
                    loadstatView.setStatus(2);
                }
            } else {
                loadstatView.setStatus(0);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The tapped position is mapped to a title string by pinyinAdapter and then to a list
            // index by the adapter; any exception, such as a non-String item, is printed and the
            // list does not scroll.
            String title = (String) pinyinAdapter.getItem(position);
            int selection = adapter.indexOfTitle(title);
            recyclerContent.scrollToPosition(selection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
