/*
 * Collects the photos a merchant entry needs: a grid with one slot per file type from the photo
 * resource arrays, pre-filled with files already uploaded when the entry flag is "1" or "2". The
 * bundle is read in initView and the slot list is built in eventOnClick, so the merchant model
 * from the bundle must exist before eventOnClick runs. Tapping a slot stores its file type and
 * opens a bottom popup for album or camera, and onPhotoResult files the chosen image under that
 * type in the adapter. Submit checks the adapter's file map against the entry flag and then hands
 * the model and map to the presenter. The presenter's result shows a toast, posts a refresh event
 * and closes the screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.ABPhotoActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.ScrollGridView;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.EditNaturalPhotosAdapter;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.mvp.merchant.AcqMerInfoPresenter;
import com.albeza.albeza_v2.mvp.merchant.AcqMerResultView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(AcqMerInfoPresenter.class)
@Route(path = "/merchant/EditNaturalPhotosActivity")
public class EditNaturalPhotosActivity extends ABPhotoActivity implements View.OnClickListener, AcqMerResultView {

    /**
     * Assigned by EditNaturalPhotosActivity_ViewBinding and written in eventOnClick.
     */
    @BindView(R.id.tv_tipsmsg)
    TextView tv_tipsmsg;
    private ScrollGridView gv_papers;
    private Button btn_submit;
    private String intent_flag = "";
    //进件状态
    private String acqMerStatus = "";
    private EditNaturalPhotosAdapter adapter;
    private PopupWindow popup;
    private TranslateAnimation trAnim;
    /**
     * The file type of the grid slot tapped last; onPhotoResult files the picked image under it,
     * so a tap must come before each photo result.
     */
    private String mFileType;
    /**
     * Read in parallel by index with photos_sort_drawableId: entry i of each array describes slot
     * i of list before any removal.
     */
    private String[] photos_sort_id, photos_sort_name;
    private List<AcqMerFileInfoModel> list;
    private TypedArray photos_sort_drawableId;
    private AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoModel;
    /**
     * Files from an earlier upload, read from the bundle only for entry flags "1" and "2";
     * otherwise null.
     */
    private ArrayList<AcqMerFileInfoModel> AcqMerFileInfoModel_list;
    /**
     * 进件标识：0、1、2，为1或2时带有已上传的附件列表
     */
    private String merchantEntryFlag;
    private View view ;
    /**
     * Index of the "23" entry in photos_sort_id, found while building the list; it stays 0 if no
     * entry matches.
     */
    private int account_type_index = 0 ;

    @InjectPresenter
    private AcqMerInfoPresenter mPresenter;

    @Override
    protected String setTitle() {
        return "特约商户进件";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_natural_photos;
    }

    @Override
    protected void initView() {
        if (null != bundle) {
            intent_flag = bundle.getString("intent_flag", "");
            merchantEntryFlag = bundle.getString("merchantEntryFlag", "0");
            acqMerStatus = bundle.getString("acqMerStatus", "");
            // The status from the bundle is copied onto the model so the submitted model carries
            // it.
            acqMerInfoModel = (AcqMerDetailInfo.DataBean.AcqMerInfoBean) bundle.getSerializable("AcqMerInfoModel");
            acqMerInfoModel.setAcqMerStatus(acqMerStatus);
            // Flag "0" leaves the uploaded list null, which applyUploadedFiles treats as nothing
            // uploaded.
            if(TextUtils.equals(merchantEntryFlag,"1") || TextUtils.equals(merchantEntryFlag,"2")){
                AcqMerFileInfoModel_list = (ArrayList<AcqMerFileInfoModel>) bundle.getSerializable("AcqMerFileInfoModelList");
            }
        }
        gv_papers = (ScrollGridView) getViewById(R.id.gv_papers);
        btn_submit = (Button) getViewById(R.id.btn_submit);
        // The adapter starts without data; eventOnClick fills it with replaceAll once the slot
        // list is built.
        adapter = new EditNaturalPhotosAdapter(mContext,null);
        gv_papers.setAdapter(adapter);
        gv_papers.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void eventOnClick() {
        btn_submit.setOnClickListener(this);
        photos_sort_id = getResources().getStringArray(R.array.photos_sort_id);
        photos_sort_name = getResources().getStringArray(R.array.photos_sort_name);
        photos_sort_drawableId = getResources().obtainTypedArray(R.array.photos_sort_drawableId);
        list = new ArrayList<>();
        acqMerInfoModel.getSpecialIndustry();
        // Builds one default slot per file type, giving each its name, type id and drawable from
        // the same index.
        for (int i = 0; i < photos_sort_id.length; i++) {
            if("23".equals(photos_sort_id[i])){
                account_type_index = i ;
            }
            list.add(new AcqMerFileInfoModel(photos_sort_name[i], photos_sort_id[i], photos_sort_drawableId.getDrawable(i)));
        }
        // Must run before replaceAll so the adapter receives the restored and pruned list.
        applyUploadedFiles();
        adapter.replaceAll(list);
        tv_tipsmsg.setText(getString(R.string.ty_merchant_tipmsg));
    }

    private void applyUploadedFiles(){
        // With nothing uploaded, only the account-type pruning applies.
        if (null == AcqMerFileInfoModel_list ||AcqMerFileInfoModel_list.isEmpty()) {
            //申请没有上传过文件
            if(TextUtils.equals(String.valueOf(acqMerInfoModel.getAccount_type()),"1")){
                // Removes by index. Because this runs after all indexed access, shifting later
                // slots does no harm.
                list.remove(account_type_index);
            }
            return;
        }
        //申请上传过文件，需要回显申请上传过的文件
        int fileSize = photos_sort_id.length;
        int modelSize = AcqMerFileInfoModel_list.size();
        // For each slot i, every uploaded file whose type equals photos_sort_id[i] replaces that
        // slot. If two uploads share a type, the later one in the list wins.
        for (int i = 0; i < fileSize; i++) {
            for (int j = 0; j < modelSize; j++) {
                if (!TextUtils.equals(AcqMerFileInfoModel_list.get(j).getFile_type(), photos_sort_id[i])) {
                    continue;
                }
                list.set(i, new AcqMerFileInfoModel(AcqMerFileInfoModel_list.get(j), photos_sort_name[i], photos_sort_drawableId.getDrawable(i)));
            }
        }
        // Pruning comes after the restore loop so indices i still match the resource arrays while
        // slots are replaced.
        if(TextUtils.equals(String.valueOf(acqMerInfoModel.getAccount_type()),"1")){
            list.remove(account_type_index);
        }
    }

    /**
     * Appends a copy of mFileItem with a label and icon chosen by FileUrl; "39" is added only with
     * a non-empty drawImg, and any other code adds nothing.
     */
    private void addExtraFileItem(String drawImg, AcqMerFileInfoModel mFileItem, String FileUrl) {
        if (TextUtils.equals(FileUrl, "39")) {
            String drawImgName = getResources().getString(R.string.sf) ;
            if (!TextUtils.isEmpty(drawImg)) {
                list.add(new AcqMerFileInfoModel(mFileItem, drawImg + drawImgName, R.mipmap.zgrkzs));
            }
        }
        if (TextUtils.equals(FileUrl, "40")) {
            String sqr_sfzzm = getResources().getString(R.string.sqr_sfzzm);
            list.add(new AcqMerFileInfoModel(mFileItem,sqr_sfzzm , R.mipmap.sqjbrsfzzm));
        }
        if (TextUtils.equals(FileUrl, "41")) {
            String sqr_sfzfm = getResources().getString(R.string.sqr_sfzfm);
            list.add(new AcqMerFileInfoModel(mFileItem, sqr_sfzfm, R.mipmap.sqjfrsfzfm));
        }
        if (TextUtils.equals(FileUrl, "28")) {
            list.add(new AcqMerFileInfoModel(mFileItem, "授权委托书\n(选填)", R.mipmap.sqwts));
        }
    }

    /**
     * Account type "1" gets the individual tip and any other value gets the enterprise tip; it
     * does nothing before the view is bound.
     */
    private void setTipMessage(String accountType) {
        if (null == tv_tipsmsg) {
            return;
        }
        if (TextUtils.equals(accountType, "1")) {
            tv_tipsmsg.setText(getResources().getString(R.string.individual_tipmsg));
        }else {
            tv_tipsmsg.setText(getResources().getString(R.string.enterprise_tipmsg));
        }
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the item from the adapter so the type belongs to the slot actually shown at
            // that position.
            AcqMerFileInfoModel item = (AcqMerFileInfoModel) parent.getAdapter().getItem(position);
            mFileType = item.getFile_type();
            showPopup();
        }
    };

    private void showPopup() {
        // The popup is built when none exists, and dismissPopup nulls it, so each showing after a
        // dismissal rebuilds it and dims the window again.
        if (popup == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_popupview, null);
            TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
            TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            tv_photo.setOnClickListener(this);
            tv_camera.setOnClickListener(this);
            tv_close.setOnClickListener(this);

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 设置背景透明度
            layoutParams.alpha = 0.6f;
            // Dims the activity window to 0.6 alpha while the popup is up; dismissPopup restores
            // 1.
            getWindow().setAttributes(layoutParams);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            popup = new PopupWindow(view, -1, -2);
            // A background drawable together with focus and outside-touchable lets a touch outside
            // or the back key dismiss the popup.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            // Routes every dismissal through dismissPopup, so the alpha is restored however the
            // popup closes.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopup();
                }
            });
            // Slides in from one full parent height below to its place, accelerating, over 200 ms.
            trAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                    1f, Animation.RELATIVE_TO_PARENT, 0f);
            trAnim.setInterpolator(new AccelerateInterpolator());
            trAnim.setDuration(200);
        }
        if (popup.isShowing()) {
            popup.dismiss();
        }
        // btn_submit serves only as the anchor for the window token; the popup sits at the bottom,
        // centered.
        popup.showAtLocation(btn_submit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.startAnimation(trAnim);
    }

    private void dismissPopup() {
        //恢复背景透明度
        if (null != popup) {
            popup.dismiss();
            popup = null;
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.alpha = 1f;
            getWindow().setAttributes(wl);
        }

    }

    /**
     * 添加额外的文件项
     */
    private void addDefaultFileItems(String area_name) {
        // The "39" slot is added only for a non-empty area name; "40", "41" and "28" are always
        // appended after it.
        if (!TextUtils.isEmpty(area_name)) {
            String sfname = getResources().getString(R.string.sf);
            list.add(new AcqMerFileInfoModel(area_name + sfname, "39", R.mipmap.zgrkzs));
        }
        String sqr_sfzzm = getResources().getString(R.string.sqr_sfzzm);
        String sqr_sfzfm = getResources().getString(R.string.sqr_sfzfm);
        list.add(new AcqMerFileInfoModel(sqr_sfzzm, "40", R.mipmap.sqjbrsfzzm));
        list.add(new AcqMerFileInfoModel(sqr_sfzfm, "41", R.mipmap.sqjfrsfzfm));
        list.add(new AcqMerFileInfoModel("授权委托书\n(选填)", "28", R.mipmap.sqwts));
    }

    @Override
    protected void onPhotoResult(File imgFile, Bitmap bitmap) {
        // Stores the absolute path under the tapped type; getFileMap later feeds these entries to
        // validation and submit.
        adapter.putFile(mFileType, imgFile.getAbsolutePath());
    }

    @Override
    protected String getPhotoDirName() {
        return "albeza_v2";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // This local list shadows the field and holds the adapter's current slots.
                List<AcqMerFileInfoModel> list = adapter.getData();
                HashMap<String, String> mMap = adapter.getFileMap();
                // Flag "0" requires a new local file for every slot, and an empty map gets its own
                // message first. Flag "2" accepts a slot that has either a server URL or a new
                // file. Other flags skip the checks.
                if (TextUtils.equals(merchantEntryFlag, "0")) {
                    if(mMap.size()==0){
                        showError("请上传法人身份证正面");
                        return;
                    }
                    for (AcqMerFileInfoModel bean : list) {
                        if (!mMap.containsKey(bean.getFile_type())) {
                            showError("请上传" + bean.getFileName());
                            return;
                        }
                    }
                }else if(TextUtils.equals(merchantEntryFlag, "2")){
                    for (AcqMerFileInfoModel bean : list) {
                        if(TextUtils.isEmpty(bean.getFile_url()) && !mMap.containsKey(bean.getFile_type())){
                            showError("请上传" + bean.getFileName());
                            return;
                        }
                    }
                }
                submitInfo();
                break;
            case R.id.tv_photo:
                takePhoto(false);
                break;
            case R.id.tv_camera:
                takePhoto(true);
                break;
            case R.id.tv_close:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        HashMap<String, String> mMap = adapter.getFileMap();
        // The presenter reports back through showAcqMerResult.
        mPresenter.onLoaded(acqMerInfoModel,mMap);
    }

    /**
     * 拍照
     *
     * @param isFlag true相机  false相册
     */
    private void takePhoto(boolean isFlag) {
        // Only reached from popup buttons, so popup is non-null here.
        if (popup.isShowing()) {
            popup.dismiss();
        }
        // User id plus current milliseconds gives each capture its own file name.
        setPhotoName(UserManager.getInstance().getUserId() + "_" + String.valueOf(System.currentTimeMillis()));
        if (isFlag) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    /**
     * Publishes a data map with "specialMerRefresh" set to "true" on the app bus so subscribers
     * can reload.
     */
    private void postRefreshEvent(){
        EventData mEventData = new EventData();
        Map<String,String> mMap = new HashMap<>();
        mMap.put("specialMerRefresh","true");//刷新标识
        mEventData.setDataMap(mMap);
        AppBus.getInstance().post(mEventData);
    }

    @Override
    public void showAcqMerResult(String message) {
        ToastUtils.show(message);
        postRefreshEvent();
        // Closes the other tracked activities first, then this one.
        CommonUtils.finishActivities();
        finish();
    }

}
