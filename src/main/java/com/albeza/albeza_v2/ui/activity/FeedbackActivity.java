/*
 * Feedback form in which the problem types and complaint targets come from one presenter and are
 * shown as a selectable grid and a generated radio group. The user picks a type, writes content
 * capped at 500 characters, adds up to six album images and enters a phone number. Submission runs
 * the checks in a fixed order, stops at the first failure with a toast, and passes the params and
 * image paths to the submit presenter; its result closes the screen. Both the back key and the
 * left title button ask before leaving, and onDestroy deletes the photo directory.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.utils.StorageUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.DeleteImageView;
import com.albeza.common.lib.view.FlowLayout;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.common.lib.view.dialog.DialogUtil;
import com.albeza.albeza_v2.adapter.MarkGirdAdapter;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.presenter.feedback.ProblemSubmitPresenter;
import com.albeza.albeza_v2.presenter.feedback.ProblemSubmitView;
import com.albeza.albeza_v2.presenter.feedback.ProblemTypePresenter;
import com.albeza.albeza_v2.presenter.feedback.ProblemTypeView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding({ProblemTypePresenter.class, ProblemSubmitPresenter.class})
@Route(path = "/setting/FeedbackActivity")
public class FeedbackActivity extends ABPhotoActivity implements View.OnClickListener, DeleteImageView.OnDeleteClickListener, ProblemTypeView, ProblemSubmitView {

    @BindView(R.id.gv_mark)
    ScrollGridView gv_mark;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.complaint_group)
    RadioGroup complainGroup;
    @BindView(R.id.layout_image)
    FlowLayout fLayout_img;
    @BindView(R.id.rl_add_image)
    RelativeLayout rl_addImage;
    @BindView(R.id.tv_add_image)
    TextView tv_add_image;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_complaint)
    LinearLayout complainll;
    @BindView(R.id.et_problem_phone)
    EditText et_phone;
    private MarkGirdAdapter markAdapter;
    private CustomDialog exitDialog;
    // Set on a grid tap; an empty name blocks submission.
    private String problemTypeName;
    private String problemTypeCode;
    @InjectPresenter
    ProblemTypePresenter problemPresenter;
    @InjectPresenter
    ProblemSubmitPresenter submitPresenter;
    private List<String> imagePaths;
    private String extraNote;
    //问题类型和图片个数
    private String typeName, problemType;
    // Only ever increments, so album picks are named img1, img2 and so on, even after deletions.
    private int imageCount;
    private final int codeTwo = 2;
    private final int codeThree = 3;
    private final int codeOne = 1;
    // Reset to empty whenever a type other than "7" is picked, so no earlier complaint target is
    // sent.
    private String complaintObjectName = "";
    private String complaintObjectCode = "";
    private static final int MAX_CONTENT_LENGTH = 500;
    // Reused across submissions and cleared before each fill.
    private Map<String, Object> submitParams = new HashMap<>();

    @Override
    protected String setTitle() {
        return "问题反馈";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // Created empty and attached to the grid once showProblemType supplies the types.
        markAdapter = new MarkGirdAdapter(mContext, null);

    }

    @Override
    protected void eventOnClick() {
        setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        setRightTitle("发送反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();

            }
        });
        et_content.addTextChangedListener(contentWatcher);
        rl_addImage.setOnClickListener(this);
        gv_mark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProblemTypeInfo.DataBean.ProblemTypeListBean clickItem = (ProblemTypeInfo.DataBean.ProblemTypeListBean) parent.getAdapter().getItem(position);
                if (clickItem == null) {
                    return;
                }
                // Marks the tapped position and reattaches the adapter so the grid redraws the
                // selection.
                markAdapter.setSelected(position);
                markAdapter.notifyDataSetChanged();
                gv_mark.setAdapter(markAdapter);
                problemTypeName = clickItem.getName().trim();
                problemTypeCode = clickItem.getType().trim();
                // Only type "7" shows the complaint-target row and requires a choice at submit.
                if ("7".equals(problemTypeCode)) {
                    complainll.setVisibility(View.VISIBLE);

                } else {
                    complaintObjectName = "";
                    complaintObjectCode = "";
                    complainll.setVisibility(View.GONE);
                }
            }
        });

        complainGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's text gives the name and its tag, set in
                // addComplainterOptions, gives the code.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                complaintObjectName = radioButton.getText().toString().trim();
                complaintObjectCode = radioButton.getTag().toString().trim();
            }
        });
    }


    @Override
    protected void initData() {
        imagePaths = new ArrayList<>();
        // Requests the type lists; they arrive through showProblemType.
        problemPresenter.click();
    }

    private void addComplainterOptions(List<ProblemTypeInfo.DataBean.ComplainterListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            RadioButton mView = (RadioButton) View.inflate(mContext, R.layout.view_text_mark, null);
            // Ids 2000, 2001 and so on let the checked-change listener find each button via
            // checkedId.
            mView.setId(i + 2000);
            mView.setGravity(Gravity.CENTER);
            mView.setText(list.get(i).getName());
            mView.setTag(list.get(i).getType());
            mView.setPadding(40, 20, 40, 20);
            RadioGroup.LayoutParams pv = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            pv.weight = 1;
            pv.setMargins(10, 10, 10, 10);
            mView.setLayoutParams(pv);
            complainGroup.addView(mView, pv);

        }
    }

    @Override
    protected void onPhotoResult(File imgFile, Bitmap bitmap) {
        // With six images already held, the add tile is hidden and the new photo is dropped.
        if (null != imagePaths && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
            return;
        }
        rl_addImage.setVisibility(View.VISIBLE);
        imagePaths.add(imgFile.getAbsolutePath());
        // After a third image, for example, the label reads "3/ 6".
        tv_add_image.setText(String.valueOf(imagePaths.size() + "/ 6"));
        DeleteImageView imgView = new DeleteImageView(mContext);
        imgView.setOnDeleteClickListener(this);
        // The path is the tag so onDelete can find this view again with findViewWithTag.
        imgView.setTag(imgFile.getAbsolutePath());
        imgView.setLayoutParams(rl_addImage.getLayoutParams());
        imgView.setImageViewBitmap(StorageUtils.decodeBitmap(this, Uri.fromFile(imgFile), imgFile));
        // Index 0 puts the newest image first, ahead of the add tile.
        fLayout_img.addView(imgView, 0);
        // Hides the add tile once the sixth image is in.
        if (null != imagePaths && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            typeName = data.getStringExtra("type_name");
            problemType = data.getStringExtra("problem_type");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_image:
                // The counter increments before naming, so the first pick is "img1".
                imageCount++;
                setPhotoName("img" + imageCount);
                openAlbum();
                break;
        }
    }

    @Override
    protected String getPhotoDirName() {
        return "albeza_agentV2";
    }

    @Override
    public void onDelete(String imgPath) {
        // Removes the thumbnail, the path and the file on disk, then refreshes the add tile and
        // count.
        fLayout_img.removeView(fLayout_img.findViewWithTag(imgPath));
        imagePaths.remove(imgPath);
        File file = new File(imgPath);
        if (file.exists())
            file.delete();
        if (null != imagePaths && imagePaths.size() >= 6) {
            rl_addImage.setVisibility(View.GONE);
        } else {
            rl_addImage.setVisibility(View.VISIBLE);
            tv_add_image.setText(String.valueOf(imagePaths.size() + "/ 6"));
        }

    }

    @Override
    public void showProblemType(ProblemTypeInfo.DataBean dataBean) {
        if(dataBean == null){
            return ;
        }
        // Type entries are replaced only when a non-empty list arrives.
        if (dataBean.getProblemTypeList() != null && !dataBean.getProblemTypeList().isEmpty()) {
            markAdapter.clear();
            markAdapter.addAll(dataBean.getProblemTypeList());
            gv_mark.setAdapter(markAdapter);
        }
        // Each call appends buttons without removing existing ones.
        if (!dataBean.getComplainterList().isEmpty()) {
            addComplainterOptions(dataBean.getComplainterList());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed and go to the exit confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        // Other keys are passed to super.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public void submitFeedback() {
        // The checks run in order: type, complaint target for type "7", content, image count,
        // phone present, phone pattern.
        if (TextUtils.isEmpty(problemTypeName)){
            ToastUtils.show("请选择问题类型");
            return ;
        }
        if ("7".equals(problemTypeCode) && TextUtils.isEmpty(complaintObjectName)) {
            ToastUtils.show("请选择投诉对象");
            return;
        }

        if (TextUtils.isEmpty(et_content.getText())) {
            ToastUtils.show("请填写问题内容");
            return;
        }
        if (null != imagePaths && imagePaths.size() > 6) {
            ToastUtils.show("相片最多能上传6张");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        // The pattern needs a leading 1 followed by at least ten digits.
        if (!RegexUtils.matches(et_phone.getText().toString().trim(), "^[1][0-9]+\\d{9}")) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        submitParams.clear();
        submitParams.put("problemType", problemTypeCode);
        submitParams.put("complainterType", complaintObjectCode);
        submitParams.put("content", et_content.getText().toString());
        submitParams.put("mobileNo", et_phone.getText().toString());
        submitPresenter.onResult(submitParams, imagePaths);
    }

    @Override
    public void showSubmitResult(String type) {
        finish();
    }

    private final TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 520 characters, for example, deletes indices 500 to 520, and the counter
            // shows "500/500".
            if (s.length() > MAX_CONTENT_LENGTH) {
                s.delete(MAX_CONTENT_LENGTH, s.length());
            }
            String temp = String.format("%s/%s", s.length(), MAX_CONTENT_LENGTH);
            tv_content.setText(temp);
        }
    };

    private void showExitDialog() {
        // Built once and reused; its confirm button finishes the activity.
        if (exitDialog == null) {
            exitDialog = DialogUtil.getDoubleCustomDialog(mContext, "温馨提醒", "您要放弃本次填写的内容吗？", (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }));
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the directory named by getPhotoDirName under the storage root, along with the
        // images picked there.
        StorageUtils.deleteDir(StorageUtils.ROOT_PATH + "/albeza_agentV2");
    }

}
