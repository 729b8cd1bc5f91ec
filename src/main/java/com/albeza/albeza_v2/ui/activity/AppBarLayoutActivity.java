/*
 * Fills a vertical RecyclerView with fifty placeholder rows, separated by divider lines, on a
 * screen whose title names a header that stays pinned while scrolling.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.albeza.common.lib._recadapter.divider.RecyclerViewDivider;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述：实现滑动悬浮功能</p>
 */
public class AppBarLayoutActivity extends BaseMvpActivity {

    private AreaListAdapter areaAdapter;
    private List<String> items;
    private RecyclerView recyclerView;
    @Override
    protected int getContentView() {
        return R.layout.activity_app_bar_layout;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.extension_recyclerview);
        // Fixed size lets the RecyclerView skip measuring itself again when items change, which
        // holds here because the list is never changed after it is set.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, 1));//添加分割线

        items = new ArrayList<>();
        // Builds labels item:0 through item:49, one per row.
        for (int i = 0; i < 50; i++) {
            items.add("item:" + i);
        }

        // The adapter gets the finished list at once, so nothing is loaded later and initData
        // stays empty.
        areaAdapter = new AreaListAdapter(mContext, items, R.layout.item_area_list);

        recyclerView.setAdapter(areaAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String setTitle() {
        return "实现滑动悬浮功能";
    }
}
