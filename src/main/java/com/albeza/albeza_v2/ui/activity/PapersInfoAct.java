/*
 * Lets the user attach an image to each required document item before going on to the
 * basic-information step. initData loads the items from SpUtils, sorts them by numeric item id and
 * shows them in a two-column grid. Tapping an item starts the image chooser with request code
 * position + 100, and onActivityResult maps that code back to the item and stores the file's path
 * and name. The next button runs submit, which checks the items, saves the list back and moves on.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2.adapter.PaperAdapter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.util.CompleteDataStatus;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.OnItemClickListener;

@Route(path = "/CompleteDataAct/PapersInfoAct")
public class PapersInfoAct extends BaseMvpActivity implements View.OnClickListener, OnItemClickListener {
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;

    /**
     * The item last tapped or last given a file; onItemClick and onActivityResult both overwrite
     * it.
     */
    private ServiceInfo.DataBean.AddRequireItemBean selectedItem;

    private PaperAdapter paperAdapter;
    private List<ServiceInfo.DataBean.AddRequireItemBean> paperList = new ArrayList();
    private String filePath;
    /**
     * update_merchant： 修改， insert_merchant: 新增
     */
    private String merchantOpType;



    @Override
    protected void eventOnClick() {
        btn_next.setOnClickListener(this);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Defaults to insert_merchant when nothing is stored, and decides both which items accept
        // taps and whether missing files block submit.
        merchantOpType = SpUtils.getString("merchant_ope_type", "insert_merchant");
        paperList = SpUtils.getList("KEY_PAPERS_FILE");

        paperAdapter = new PaperAdapter(mContext, null, R.layout.item_papers_girdview2);
        listview.setAdapter(paperAdapter);
        ((SuperAdapter) paperAdapter).setOnItemClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        listview.setLayoutManager(layoutManager);
        // 排序
        Collections.sort(paperList, new Comparator<ServiceInfo.DataBean.AddRequireItemBean>() {
            @Override
            public int compare(ServiceInfo.DataBean.AddRequireItemBean o1, ServiceInfo.DataBean.AddRequireItemBean o2) {
                return Integer.valueOf(o1.getItemId()).compareTo(Integer.valueOf(o2.getItemId()));
            }
        });
        paperAdapter.addAll(paperList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result code leaves the items untouched.
        switch (resultCode) {
            case -1:
                if (data != null) {
                    filePath = data.getStringExtra("filePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        // Reverses the request code set in onItemClick: tapping position 2 sent
                        // 102, and 102 - 100 picks item 2.
                        selectedItem = (ServiceInfo.DataBean.AddRequireItemBean) paperAdapter.getItem(requestCode - 100);
                        selectedItem.setFilePath(filePath);
                        File imgFile = (File) data.getSerializableExtra("imgFile");
                        selectedItem.setFilaName(imgFile.getName());
                    }
                    // Redraws the grid even when no path came back.
                    paperAdapter.notifyDataSetChanged();
                }
                break;
        }
    }




    @Override
    public void onItemClick(View view, int viewType, int position) {
        selectedItem = paperList.get(position);
        // When updating a merchant, only items with status "2" open the chooser, and taps on the
        // other items are ignored.
        if ("update_merchant".equals(merchantOpType) && !"2".equals(selectedItem.getStatus())) {
            return;
        }
        bundle = new Bundle();
        bundle.putSerializable("KEY_PAPERS_FILE", selectedItem);
        goActivityForResult("/PapersInfoAct/ChooseImageActivity", bundle, position + 100);
    }

    @Override
    public void onClick(View v) {
        submit();
    }

    /**
     * 新增商户时校验证件资料是否都已上传，保存后进入基本信息页
     */
    public void submit() {
        Intent intent = new Intent();

        // Only a new merchant is blocked by an item with no file path; in update mode the loop
        // never returns early.
        for (int i = 0; i < paperList.size(); i++) {
            String filaName = paperList.get(i).getFilePath();
            String itemName = paperList.get(i).getItemName();
            if (filaName == null && "insert_merchant".equals(merchantOpType)) {
                showError("请上传" + itemName + " 的证件资料");
                setResult(-1, intent);
                return;
            }
        }
        // Saves the list, including any chosen paths, under the same key that initData reads.
        SpUtils.putList(paperList, "KEY_PAPERS_FILE");

        CompleteDataStatus.getInstance().setPapersStatus("已完成");
        goActivity("/CompleteDataAct/BasicInfoActivity");
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_papers_info;
    }


    @Override
    protected String setTitle() {
        return "证件资料";
    }


}
