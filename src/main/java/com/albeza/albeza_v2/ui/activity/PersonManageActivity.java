/*
 * Menu screen with no presenter of its own. Three rows open the member list, each with a role
 * filter and a title, and a button opens the add screen. openList builds the extras that the three
 * rows share.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.HorizontalItemView;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Staff management home ("人员管理", from the App tab): all members, the administrators or
 * the salesmen open the member list with that role filter ("manage": "", "1" or "0"); "新增人员"
 * opens the add screen.
 */
@Route(path = "/app/PersonManageActivity")
public class PersonManageActivity extends BaseMvpActivity {

    private HorizontalItemView hiv_allPerson;
    private HorizontalItemView hiv_manager;
    private HorizontalItemView hiv_salesman;
    private View btn_addPerson;

    @Override
    protected int getContentView() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected String setTitle() {
        return "人员管理";
    }

    @Override
    protected void initView() {
        hiv_allPerson = findViewById(R.id.hiv_allPerson);
        hiv_manager = findViewById(R.id.hiv_manager);
        hiv_salesman = findViewById(R.id.hiv_salesman);
        btn_addPerson = findViewById(R.id.btn_addPerson);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        hiv_allPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty manage value means no role filter; the title replaces the list's
                // default title.
                openList("", "成员列表");
            }
        });
        hiv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList("1", "管理员");
            }
        });
        hiv_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList("0", "业务员");
            }
        });
        btn_addPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no "manage" extra and not for a result. The add form's role check
                // therefore falls through to salesman, and nothing on this screen reloads
                // afterwards.
                goActivity("/app/PersonAddActivity");
            }
        });
    }

    /**
     * "manage" and "title" are the keys that PersonListActivity.initView reads.
     */
    private void openList(String manage, String title) {
        Bundle extras = new Bundle();
        extras.putString("manage", manage);
        extras.putString("title", title);
        goActivity("/app/PersonListActivity", extras);
    }
}
