/*
 * A full-screen, transparent and undimmed dialog that collects an optional activation-code number
 * range and a three-way radio choice, then passes them to a registered OnConfirmListener.
 * onCreateView sizes and styles the window and inflates the layout. initView then binds the views
 * and colours the bars before initEvent attaches the listeners, so initView must run first. The
 * radio group writes isAddPublic through onCheckedChanged, and confirm reads it together with the
 * two text fields. Confirm and the background tap both clear the fields and re-click the first
 * radio button, so the next use starts from the same state.
 */
package com.albeza.albeza_v2.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.SystemBarTintManager;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2_yunsbhb.R;

/**
 * Exposed under this ARouter path. Whoever creates the instance must call setConfirmListener
 * before confirm is tapped, because onClick calls the listener without a null check.
 */
@Route(path = "/actCode/ActCodeScreenDialog")
public class ActCodeScreenDialog extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Read from the two fields only when confirm is tapped. Two empty values pass validation and
     * are forwarded as they are.
     */
    private String beginId = "";
    private String endId = "";
    /**
     * Set by onCheckedChanged: empty for rbtn_all, "1" for rbtn_yes and "2" for rbtn_no. It stays
     * empty until a button is checked.
     */
    private String isAddPublic = "";
    private OnConfirmListener listener;
    private RadioGroup radioGroup;
    private LabelEditText let_codeNo_min;
    private LabelEditText let_codeNo_max;
    private FrameLayout fL_background;
    private Button btn_confirm;

    protected TextView mBack;
    protected TextView mRightTitle;
    private TextView mTitle;
    protected Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The feature has to be requested before the dialog's content is set, which is why it is
        // done here, before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // MATCH_PARENT in both directions plus zero decor padding lets the layout cover the whole
        // screen instead of the default dialog width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        View mContentView = inflater.inflate(R.layout.popup_act_code_filter, null);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window's bounds reach the windows behind
        // it, and a dim amount of zero leaves the screen behind undarkened.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getDialog().getWindow().setDimAmount(0.0f);
        // initView fills the view fields that initEvent then uses, so swapping the two calls would
        // attach listeners to null fields.
        initView(mContentView);
        initEvent();
        return mContentView;
    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mBack = view.findViewById(R.id.iv_back);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mRightTitle = view.findViewById(R.id.tv_rightTitle);

        let_codeNo_min = view.findViewById(R.id.let_codeNo_min);
        let_codeNo_max = view.findViewById(R.id.let_codeNo_max);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        radioGroup = view.findViewById(R.id.radioGroup);
        fL_background = view.findViewById(R.id.fL_background);

        mTitle.setText("我的激活码");
        // initBgBar reads mToolbar, so it can only run after the toolbar lookup above.
        initBgBar(R.color.white);
    }


    private void initEvent() {
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActCodeScreenDialog.this.dismiss();
            }
        });
        mBack.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        fL_background.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Makes mRightTitle visible with imgRes drawn on its right at the drawable's minimum size,
     * since setCompoundDrawables needs bounds set first. Clicks are forwarded to onClickListener,
     * and the fragment must be attached because resources come from getActivity.
     */
    public void setRightResource(int imgRes, final View.OnClickListener onClickListener) {
        mRightTitle.setVisibility(View.VISIBLE);
        Drawable drawable = getActivity().getResources().getDrawable(imgRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mRightTitle.setCompoundDrawables(null, null, drawable, null);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back control finishes the host activity rather than only dismissing this
                // dialog.
                getActivity().finish();
                break;
            case R.id.btn_confirm:
                beginId = let_codeNo_min.getEditContent();
                endId = let_codeNo_max.getEditContent();
                // Exactly one filled field stops here with a toast naming the missing bound. For
                // example, begin "100" with an empty end shows the end-number prompt and sends
                // nothing, while two empty or two filled fields go on to the listener.
                if (!TextUtils.isEmpty(beginId) && TextUtils.isEmpty(endId)) {
                    ToastUtils.show("请输入终止激活码编号");
                    return;
                } else if (TextUtils.isEmpty(beginId) && !TextUtils.isEmpty(endId)) {
                    ToastUtils.show("请输入起始激活码编号");
                    return;
                }
                listener.onConfirm(beginId, endId, isAddPublic);
                // Confirm clears the inputs but leaves the dialog open. performClick re-checks the
                // first radio child, and the checked-change callback then resets isAddPublic to
                // that button's value.
                let_codeNo_max.setEditContent("");
                let_codeNo_min.setEditContent("");
                radioGroup.getChildAt(0).performClick();
                break;
            // A tap on the background layer does the same reset without notifying the listener,
            // then closes the dialog.
            case R.id.fL_background:
                let_codeNo_max.setEditContent("");
                let_codeNo_min.setEditContent("");
                radioGroup.getChildAt(0).performClick();
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_all:
                isAddPublic = "";
                break;
            case R.id.rbtn_yes:
                isAddPublic = "1";
                break;
            case R.id.rbtn_no:
                isAddPublic = "2";
                break;
        }
    }


    public interface OnConfirmListener {
        void onConfirm(String beginId, String endId, String isAddPublic);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * 设置标题栏背景色与状态栏颜色
     */
    @CallSuper
    protected void initBgBar(final @ColorRes int color) {
        // From KitKat on, the status bar is made translucent below, so the toolbar is grown by the
        // status-bar height to keep its content beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setHeight(mToolbar);
        }
        //设置标题栏背景色
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(color));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The navigation bar colour needs Lollipop. It is fixed here and does not follow the
            // color parameter.
            getDialog().getWindow().setNavigationBarColor(Color.parseColor("#333333"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //只有4.4以上才支持状态栏变色
            setTranslucentStatus(true);
            //使用SystemBarTintManager,需要先将状态栏设置为透明
            SystemBarTintManager mTintManager = new SystemBarTintManager(getActivity());
            // The status-bar tint always uses R.color.white. The color parameter only reaches the
            // toolbar background.
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(R.color.white);
        }
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS on the dialog window and leaves the other flags
     * unchanged. The attributes are written back so that the change takes effect.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Total height is the theme's actionBarSize plus the status-bar height, and the top padding
     * equals the status-bar height. For example, 168 px plus 72 px gives 240 px with 72 px of
     * padding, which leaves 168 px for toolbar content. The view's layout params must be
     * MarginLayoutParams, or the cast throws.
     */
    private void setHeight(View view) {
        if (view == null) {
            return;
        }
        TypedArray actionbarSizeTypedArray = getActivity().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        //应用主题的那个主题色所占的高度
        float h = actionbarSizeTypedArray.getDimension(0, 0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.height = (int) (h + getStatusBarHeight(getActivity()));
        view.setPadding(0, (int) getStatusBarHeight(getActivity()), 0, 0);
        mToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the system dimension named status_bar_height and returns its pixel size. When the
     * id is not found it returns 0, so callers add no extra height.
     */
    private double getStatusBarHeight(Context context) {
        int height;
        Resources myContextRes = context.getResources();
        @SuppressLint("InternalInsetResource") int resourceId = myContextRes.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = myContextRes.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

}
