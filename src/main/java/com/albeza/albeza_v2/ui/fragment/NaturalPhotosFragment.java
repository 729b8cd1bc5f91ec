/*
 * Shows a merchant's document photos in a grid, in a fixed order that depends on the merchant
 * type, and lets the user open one photo or go to an edit screen. newInstance packs the file list,
 * merchant details, type, audit status and special-industry label into the arguments. initView
 * reads them back, wires the grid and the edit button, and then calls buildPaperList, which uses
 * addPaper to pick matching entries into displayFiles. displayFiles is the list the grid shows and
 * also the list the edit screen receives, and it stays null until initView has run.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.albeza_v2.adapter.NaturalPhotosAdapter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NaturalPhotosFragment extends BaseMvpFragment implements View.OnClickListener {
    private ScrollGridView gridView;
    private Button editButton;

    private NaturalPhotosAdapter adapter;
    private AcqMerDetailInfo.DataBean.AcqMerInfoBean merchantInfo;
    private List<AcqMerFileInfoModel> fileList;
    /**
     * Rebuilt on every buildPaperList call, in display order; each entry is built from a matched
     * source entry plus a label and a drawable id.
     */
    private List<AcqMerFileInfoModel> displayFiles;
    private String auditStatus;
    private String specialIndustry;

    /**
     * Hands the entry at the tapped position of the grid's adapter to the image-viewing route
     * under the key "NaturalPhotosInfo".
     */
    private final AdapterView.OnItemClickListener onItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    AcqMerFileInfoModel item = (AcqMerFileInfoModel) adapterView.getAdapter().getItem(position);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NaturalPhotosInfo", item);
                    goActivity("/image/CheckImageActivity", bundle);
                }
            };

    /**
     * The list is cast to Serializable, so the caller must pass a list type that implements it.
     * initView later casts it back to ArrayList, so any other list type fails there with a
     * ClassCastException.
     */
    public static NaturalPhotosFragment newInstance(List<AcqMerFileInfoModel> fileList, String type,
                                                    String status, AcqMerDetailInfo.DataBean.AcqMerInfoBean merFileInfo,
                                                    String specialIndustry) {
        NaturalPhotosFragment fragment = new NaturalPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AcqMerInfoModel", merFileInfo);
        bundle.putString("merchant_type", type);
        bundle.putString("specialIndustry", specialIndustry);
        bundle.putString("audit_status", status);
        bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) fileList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_naturalphotos;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Keys must match those written by newInstance. Missing strings fall back to "", so the
        // TextUtils checks below see an empty value rather than null.
        merchantInfo = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
        String merchantType = bundle.getString("merchant_type", "");
        auditStatus = bundle.getString("audit_status", "");
        specialIndustry = bundle.getString("specialIndustry", "");
        fileList = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");

        gridView = rootView.findViewById(R.id.gv_papers);
        editButton = rootView.findViewById(R.id.btn_edit);
        // The adapter starts empty and is filled by buildPaperList at the end of initView.
        adapter = new NaturalPhotosAdapter(context, new ArrayList<AcqMerFileInfoModel>(), R.layout.item_papers_girdview2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(onItemClickListener);
        editButton.setOnClickListener(this);

        //审核状态为3时才显示编辑按钮
        if (TextUtils.equals(auditStatus, "3")) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        buildPaperList(fileList, merchantType, specialIndustry);
    }

    /**
     * Merchant type "1" takes the first sequence. Any other value, including the "" default, takes
     * the second sequence, which adds type "23" after "12" and ends with "29". Both then add "39"
     * if a special-industry label is set, followed by "40", "41" and "28". Each addPaper call
     * appends at most one entry, so a type missing from fileList leaves no tile. Example: a
     * fileList holding only types "28" and "10" yields two tiles, with "10" first and "28" last.
     */
    private void buildPaperList(List<AcqMerFileInfoModel> fileList,
                                String merchantType, String specialIndustry) {
        displayFiles = new ArrayList<>();
        if (TextUtils.equals(merchantType, "1")) {
            addPaper(fileList, "9", "法人身份证正面", R.mipmap.frsfzzm);
            addPaper(fileList, "10", "法人身份证反面", R.mipmap.frsfzfm);
            addPaper(fileList, "11", "银行卡正面照片", R.mipmap.yhkzm2);
            addPaper(fileList, "24", "银行卡反面照片", R.mipmap.yhkfm);
            addPaper(fileList, "12", "营业执照正面", R.mipmap.yyzzsmj);
                addPaper(fileList, "13", "店铺门头照片", R.mipmap.mtz2);
                addPaper(fileList, "30", "店铺合影照片", R.mipmap.dphyzp);
            addPaper(fileList, "14", "店内经营场所照片", R.mipmap.dnz2);
            addPaper(fileList, "25", "受理银行协议书", R.mipmap.yyzzsmj);
            addPaper(fileList, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
            addPaper(fileList, "27", "收银台照", R.mipmap.sytz);
        } else {
            addPaper(fileList, "9", "法人身份证正面", R.mipmap.frsfzzm);
            addPaper(fileList, "10", "法人身份证反面", R.mipmap.frsfzfm);
            addPaper(fileList, "11", "银行卡正面照片", R.mipmap.yhkzm2);
            addPaper(fileList, "24", "银行卡反面照片", R.mipmap.yhkfm);
            addPaper(fileList, "12", "营业执照正面", R.mipmap.yyzzsmj);
            addPaper(fileList, "23", "开户许可证", R.mipmap.khxkz);
                addPaper(fileList, "13", "店铺门头照片", R.mipmap.mtz2);
                addPaper(fileList, "30", "店铺合影照片", R.mipmap.dphyzp);
            addPaper(fileList, "14", "店内经营场所照片", R.mipmap.dnz2);
            addPaper(fileList, "25", "受理银行协议书", R.mipmap.yyzzsmj);
            addPaper(fileList, "26", "特约商户入网申请表", R.mipmap.tyshrwsqb);
            addPaper(fileList, "27", "收银台照", R.mipmap.sytz);
            addPaper(fileList, "29", "租赁合同或产权证明", R.mipmap.zlhthcqzm);
        }

        // The special-industry label doubles as the tile's display name for type "39".
        if (!TextUtils.isEmpty(specialIndustry)) {
            //特殊行业资料图片
            addPaper(fileList, "39", specialIndustry, R.mipmap.sytz);
        }

        addPaper(fileList, "40", "授权经办人身份证正面", R.mipmap.sqjbrsfzzm);
        addPaper(fileList, "41", "授权经办人身份证反面", R.mipmap.sqjfrsfzfm);
        addPaper(fileList, "28", "授权委托书", R.mipmap.sqwts);

        // Setting the adapter again after setData makes the grid redraw with the new list.
        adapter.setData(displayFiles);
        //  刷新 GridView 数据
        gridView.setAdapter(adapter);
    }

    /**
     * Searches source in order for the first entry whose file type equals fileType. Later entries
     * of the same type are ignored, and nothing is added when there is no match. source must not
     * be null.
     */
    private void addPaper(List<AcqMerFileInfoModel> source, String fileType, String fileName, int drawableId) {
        for (int i = 0; i < source.size(); i++) {
            AcqMerFileInfoModel paper = source.get(i);
            if (TextUtils.equals(paper.getFile_type(), fileType)) {
                displayFiles.add(new AcqMerFileInfoModel(paper, fileName, drawableId));
                break;
            }
        }
    }

    /**
     * Checks the audit status again before routing to the edit screen with entry flag "1", the
     * special-industry label, the merchant details and displayFiles, which is an ArrayList and so
     * passes the Serializable cast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                if (TextUtils.equals(auditStatus, "3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantEntryFlag", "1");
                    bundle.putString("specialIndustry", specialIndustry);
                    bundle.putSerializable("AcqMerInfoModel", merchantInfo);
                    bundle.putSerializable("AcqMerFileInfoModelList", (Serializable) displayFiles);

                    goActivity("/home/path/EditReceivingmerchantEntry", bundle);
                }
                break;
            default:

                break;
        }
    }
}
