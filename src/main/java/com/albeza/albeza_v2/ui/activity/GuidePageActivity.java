/*
 * Shows a full-screen guide made of four page layouts hosted in a PageFrameLayout; it has no click
 * handling and loads no data.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.ui.guidepage.PageFrameLayout;
import com.albeza.albeza_v2_yunsbhb.R;

@Route(path = "/config/GuidePageActivity")
public class GuidePageActivity extends BaseMvpActivity{

    private PageFrameLayout pageFrameLayout;

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected int getContentView() {
        // Window features must be requested before content is set, so this is done inside
        // getContentView, which returns the layout id used for the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide_page;
    }

    @Override
    protected void initView() {
        pageFrameLayout = (PageFrameLayout) findViewById(R.id.contentFrameLayout);
        // The four page layouts are passed in this array order; the two trailing arguments are
        // interpreted by PageFrameLayout.
        pageFrameLayout.initPages(new int[] { R.layout.page_tab1, R.layout.page_tab2, R.layout.page_tab3, R.layout.page_tab4 }, 0, 0);
    }

    @Override
    protected void eventOnClick() {


    }

    @Override
    protected void initData() {

    }

}
