/*
 * Lists the banks received in the "list" extra, filters them by the text in the search box, and
 * returns the tapped one to the caller under "TAG" with result code 100 before closing. The
 * adapter keeps both the shown data and the source list, so filtering can narrow the list and
 * bring it back.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.BankAdapter;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/bank/SelectBankActivity")
public class SelectBankActivity extends BaseMvpActivity implements AdapterView.OnItemClickListener{
    private BankInfo selectBank;
    /**
     * Stays null when the activity starts with no extras; the list then gets no adapter and stays
     * empty.
     */
    private List<BankInfo> listBank;
    private BankAdapter adapter;
    private EditText ed_search;
    private ListView lv_select_branch;
    private Intent intent1;
    @Override
    protected int getContentView() {
        return R.layout.activity_select_branch;
    }

    @Override
    protected String setTitle() {
        return "选择支行";
    }

    @Override
    protected void initView() {
        ed_search = (EditText) getViewById(R.id.et_zh);
        lv_select_branch = (ListView) getViewById(R.id.lv_select_branch);
        Log.d("bank","SelectBankActivity");
        // The extras are read in initView so that the list is ready when eventOnClick builds the
        // adapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            listBank = (List<BankInfo>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        adapter = new BankAdapter(SelectBankActivity.this);
        // An empty or missing list leaves the ListView with no adapter, though the search box
        // still filters the adapter object.
        if (listBank!=null&&listBank.size()>0){
        adapter.setData(listBank);
        adapter.setSourceData(listBank);
        lv_select_branch.setAdapter(adapter);}

        lv_select_branch.setOnItemClickListener(this);
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                  // An empty search string filters with "", which the adapter is given to bring
                  // back the full list.
                  if (!TextUtils.isEmpty(charSequence)){
                      adapter.getFilter().filter(charSequence);
                  }else{
                      adapter.getFilter().filter("");
                  }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter's current, possibly filtered, data, so the position maps
        // to what the user sees.
        Object item = parent.getItemAtPosition(position);
        selectBank = (BankInfo) item;
        adapter.getFilter().filter("*");
        intent1 = new Intent();
        intent1.putExtra("TAG",selectBank);
        // Result code 100, not RESULT_OK, so callers must check for 100.
        setResult(100, intent1);
        finish();
    }
}
