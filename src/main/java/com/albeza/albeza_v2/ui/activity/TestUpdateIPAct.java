/*
 * Lets a tester pick which API server address the app uses: official, test, staging or a typed
 * custom address. The choice is kept in shared preferences as an index under test_key, with the
 * custom address stored under test_key_url. setupData reads these back to show the current address
 * and tick the matching radio button. A radio change saves only the index, while the custom
 * confirm saves the address and then exits the app.
 */
package com.albeza.albeza_v2.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.base.BaseActivity;
import com.albeza.common.lib.utils.AppExitUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

@Route(path = "/config/path/updateip")
public class TestUpdateIPAct  extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_test_url)
    TextView tv_test_url;
    @BindView(R.id.tv_quasiproduction_url)
    TextView tv_quasiproduction_url;
    @BindView(R.id.te_official_url)
    TextView te_official_url;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_test)
    RadioButton rb_test;
    @BindView(R.id.rb_quasiproduction)
    RadioButton rb_quasiproduction;
    @BindView(R.id.rb_official)
    RadioButton rb_official;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.et_custom_address)
    EditText et_custom_address;
    @BindView(R.id.btn_custom_confirm)
    Button btn_custom_confirm;


    @Override
    public int getContentView() {
        return R.layout.test_update_ip;
    }

    @Override
    protected String setTitle() {
        return "测试界面";
    }

    @Override
    protected int getBarColorId() {
        return R.color.unify_bg;
    }

    @Override
    public void setupData() {
        String url = null;
        // Index meaning: 0 is official, 1 is test, 2 is staging and 3 is custom. A missing key
        // reads as 0, and any other number, such as 7, falls to default and is treated as
        // official.
        int spIntValue = SpUtils.getInt("test_key", 0);
        switch (spIntValue){
            case 0://正式服
                url = "https://agentapi.official.example/";
                showUrl(url);
                rb_official.setChecked(true);
                break;
            case 1://测试服
                url ="http://agentapi.test.example/";
                showUrl(url);
                rb_test.setChecked(true);
                break;
            case 2://准生产服
                url = "https://agentapi.staging.example/";
                showUrl(url);
                rb_quasiproduction.setChecked(true);
                break;
            case 3://自定义服
                // For a custom address no radio button is ticked. If nothing was saved under
                // test_key_url, the official address is shown.
                String test_key_url = SpUtils.getString("test_key_url", "https://agentapi.official.example/");
                showUrl(test_key_url);
                break;
            default:
                url = "https://agentapi.official.example/";
                showUrl(url);
                rb_official.setChecked(true);
                break;
        }
        // onCheckedChanged takes its URL from these labels, so the text they hold is what a radio
        // change displays.
        te_official_url.setText("https://agentapi.official.example/");
        tv_quasiproduction_url.setText("https://agentapi.staging.example/");
        tv_test_url.setText("http://agentapi.test.example/");
    }

    @Override
    public void setListeners() {
        radiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String url = "";
        // Only the index is stored here, not the label text. An id outside the three buttons
        // leaves url empty and nothing is shown or saved.
        switch (checkedId){
            case R.id.rb_test://测试服
                url = tv_test_url.getText().toString().trim();
                showUrl(url);
                SpUtils.putInt("test_key", 1);
                break;
            case R.id.rb_quasiproduction://准生产服
                url = tv_quasiproduction_url.getText().toString().trim();
                showUrl(url);
                SpUtils.putInt("test_key", 2);
                break;
            case R.id.rb_official://正式服
                url = te_official_url.getText().toString().trim();
                showUrl(url);
                SpUtils.putInt("test_key", 0);
                break;
        }
    }

    public void customAddressConfirm(View view) {
        String trim = et_custom_address.getText().toString().trim();
        // Blank or whitespace-only input skips saving and keeps the earlier choice, but the app
        // still exits below.
        if(!TextUtils.isEmpty(trim)){
            showUrl(trim);
            SpUtils.putInt("test_key", 3);
            SpUtils.putString("test_key_url",trim);
        }
        AppExitUtils.getInstance().exit(mContext);
    }

    /**
     * The message shows appNo and team_id from string resources on two lines, then a separator
     * line, then "url=" followed by the address.
     */
    public void showUrl(String url) {
        msg.setText("appNo=" + getString(R.string.lib_app_no) + "\nteam_id=" + getString(R.string.lib_team_id) + "\n------当前ip地址信息------\nurl=" + url);
    }

    /**
     * Permission results are ignored on this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
