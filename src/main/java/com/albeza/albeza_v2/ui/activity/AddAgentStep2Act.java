/*
 * Second step of adding an agent: collects the settlement bank account for the agent data handed
 * over from the first step, validates it, and forwards the updated object to the third step. The
 * account-type radio buttons switch between two layouts. For a private account, the bank name is
 * looked up from the card number and a branch is picked from a list. For a corporate account, the
 * bank name and clearing number are typed by hand. Presenter callbacks and the branch picker
 * result arrive asynchronously and fill fields that onViewClick checks later; proceedToStep3 is
 * the only path to the third step.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ActivityUtils;
import com.albeza.common.lib.utils.BankCardValidator;
import com.albeza.common.lib.utils.DateUtils;
import com.albeza.common.lib.utils.RegexUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.contract.BankAccountPresenter;
import com.albeza.albeza_v2.contract.BankAccountView;
import com.albeza.albeza_v2.contract.IdCardPresenter;
import com.albeza.albeza_v2.contract.IdCardView;
import com.albeza.albeza_v2.mvp.merchant.BankCnapPresenter;
import com.albeza.albeza_v2.mvp.merchant.BankCnapView;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNamePresenter;
import com.albeza.albeza_v2.mvp.merchant.OpenBankNameView;
import com.albeza.albeza_v2_yunsbhb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = {BankCnapPresenter.class, OpenBankNamePresenter.class,
		IdCardPresenter.class, BankAccountPresenter.class})
@Route(path = "/agent/AddAgentStep2Act") public class AddAgentStep2Act extends BaseMvpActivity implements View.OnClickListener, View.OnFocusChangeListener, OpenBankNameView, BankCnapView, BankAccountView, IdCardView {

	@BindView(R.id.let_open_name)
	LabelEditText let_open_name;
	@BindView(R.id.radio_group)
	RadioGroup radio_group;
	@BindView(R.id.let_id_number)
	LabelEditText let_id_number;
	@BindView(R.id.let_open_number)
	LabelEditText let_open_number;
	@BindView(R.id.let_open_bank)
	LabelEditText let_open_bank;
	@BindView(R.id.hiv_open_area)
	HorizontalItemView hiv_open_area;
	@BindView(R.id.hiv_branch_name)
	HorizontalItemView hiv_branch_name;
	@BindView(R.id.let_jointnumber)
	LabelEditText let_jointnumber;
	@BindView(R.id.btn_confirm)
	Button btn_confirm;

	// Arrives through the intent extras; when it is absent, confirming is refused because
	// proceedToStep3 writes into it.
	private Add_AgentInfo agentInfo;
	// Reused buffer for branch results; it is cleared on every branch response before being
	// refilled and sent to the picker.
	private List<BankInfo> bankList = new ArrayList<>();
	private String accountType = "2"; // 1(对公) ,2 (对私)
	// Clearing number of the branch picked from the list; it is used only for private accounts.
	private String cnapsNo;
	// Filled by the city picker; city also narrows the branch query.
	private String province;
	private String city;
	private String district;

	@InjectPresenter
	private BankAccountPresenter submitPresenter;
	@InjectPresenter
	private BankCnapPresenter branchPresenter;
	@InjectPresenter
	private OpenBankNamePresenter cnapsPresenter;
	@InjectPresenter private IdCardPresenter infoPresenter;

	@Override protected int getContentView() {
		return R.layout.activity_add_agent_step2;
	}

	@Override protected String setTitle() {
		return "新增代理商";
	}

	@Override protected void initData() {

	}

	@Override
	protected void initView() {
		Bundle extras = getIntent().getExtras();
		if (extras != null){
			agentInfo = (Add_AgentInfo) extras.getSerializable("agentInfo");
		}
		// Starts in the private-account layout, matching the default accountType of 2.
		resetBankInputs();

	}

	@Override protected void eventOnClick() {
		hiv_open_area.setOnClickListener(this);
		hiv_branch_name.setOnClickListener(this);
		// 添加监听
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Decides by the button's label text rather than its id, so the label must stay
				// exactly 对公 for the corporate layout to apply.
				RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
				String radiotext = radioButton.getText().toString();
				if (TextUtils.equals(radiotext,"对公")){
					accountType = "1";
					let_jointnumber.setVisibility(View.VISIBLE);
					hiv_branch_name.setVisibility(View.GONE);
					let_open_bank.setHintText("请输入开户行全称");
					let_open_bank.setEnableEdit(true);
				}else{
					accountType = "2";
					// Restores the private layout and, if a number was already typed, re-runs the
					// bank name lookup, because the bank field is read-only again.
					resetBankInputs();
					String trim = let_open_number.getEditContent();
					if (!TextUtils.isEmpty(trim)) {
						queryCnaps(trim);
					}
				}
			}
		});

	}

	/**
	 * 恢复银行账户相关输入框的初始状态
	 */
	private void resetBankInputs() {
		// Private layout: no manual clearing number, branch picker shown, and a bank name that is
		// filled only by lookup.
		let_jointnumber.setVisibility(View.GONE);
		hiv_branch_name.setVisibility(View.VISIBLE);
		let_open_bank.setHintText(getString(R.string.auto_hint));
		let_open_bank.setEnableEdit(false);
	}

	@OnClick(R.id.btn_confirm) public void onViewClick(View view) {
		// Checks run in screen order and stop at the first failure, so the user sees one error at
		// a time.
		if (agentInfo == null){
			showError("上个页面填写的代理商信息无效，请重新填写");
			return;
		}
		if (TextUtils.isEmpty(let_open_name.getEditContent())){
			showError("请输入开户名称");
			return;
		}
		// Only letters, digits and CJK characters pass the first pattern. A name that also matches
		// the second pattern, with its letters-only and digits-only alternatives, is rejected with
		// the same message.
		if( RegexUtils.matches(let_open_name.getEditContent(),"^[a-zA-Z0-9\\u4E00-\\u9FA5]+$") ) {
			if (RegexUtils.matches(let_open_name.getEditContent(), "^([A-Za-z]+)|([0-9]+)$")) {
				showError(mContext.getResources().getString(R.string.mer_name_rex));
				return;
			}
		}else{
			showError(mContext.getResources().getString(R.string.mer_name_rex));
			return;
		}

		if (BankCardValidator.getInstance().isInvalidIdCard(let_id_number.getEditContent()) ){
			showError("请填写有效的身份证号");
			return;
		}
		// 账户校验
		if (accountType == "2") {
			if (!BankCardValidator.getInstance().isBankCardValid(let_open_number.getEditContent())) {
				showError("请输入有效的银行卡号");
				return;
			}
		}else {
			if (TextUtils.isEmpty(let_open_number.getEditContent())){
				showError("请输入有效的银行卡号");
				return;
			}
		}

		if (TextUtils.isEmpty(let_open_bank.getEditContent())){
			showError("请输入有效开户银行");
			return;
		}
		// Comparing with the placeholder text catches an area that was never picked.
		if (TextUtils.isEmpty(hiv_open_area.getRightText()) || TextUtils.equals("请选择开户地区",hiv_open_area.getRightText()) ){
			showError("请选择开户地区");
			return;
		}
		// The branch is required only in the private layout, where the picker is visible.
		if (hiv_branch_name.getVisibility()== View.VISIBLE){
			// 选择支行
			if (TextUtils.isEmpty(hiv_branch_name.getRightText()) || TextUtils.equals(hiv_branch_name.getRightText(),"请选择所属支行") ){
				showError("请选择开户支行");
				return;
			}
		}
		// Private accounts go through submitPresenter first and advance only in
		// showSuccessMessage; corporate accounts advance at once.
		if (accountType == "2"){
			submitPresenter.onResult(let_open_name.getEditContent(),let_open_number.getEditContent(),
					let_id_number.getEditContent(),agentInfo.getMobilephone());
		}else{
			proceedToStep3();
		}
	}

	@Override
	public void showOpenBankName(String bankName) {
		let_open_bank.setEditContent(bankName);	// 显示查询到的开户行
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null){
			return;
		}
		// 100 is the request code showBankCnap uses when it opens the branch list.
		if (requestCode == 100){
			// 开户行、支行选择
			BankInfo bankInfo = (BankInfo) data.getSerializableExtra("TAG");
			if (bankInfo != null){
				String bankname = bankInfo.getBank_name();
				cnapsNo = bankInfo.getCnaps_no();
				hiv_branch_name.setRightText(bankname);

			}
		}
	}

	@Override
	public void showBankCnap(BankAndCnapInfo.DataBean data) {

		bankList.clear();
		List<BankAndCnapInfo.DataBean.ObjectMapBean> bankCList = data.getObjectMap();
		// An empty result leaves the list cleared and opens no picker.
		if (bankCList.isEmpty()) {
			return;
		}
		for (int i = 0; i < bankCList.size(); i++) {
			BankAndCnapInfo.DataBean.ObjectMapBean dataBean = bankCList.get(i);
			BankInfo item = new BankInfo(dataBean.getBank_name(), String.valueOf(dataBean.getCnaps_no()));
			bankList.add(item);

		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", (Serializable) bankList);
		goActivityForResult("/bank/SelectBankActivity",bundle,100);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.hiv_open_area:
				// 选择开户地区
				if (accountType == "2") {
					validateAccountNumber();
				}
				ActivityUtils.hideSoftKeyboard(this);
				DateUtils.showCityPicker(mContext, new DateUtils.CitySelectListener() {
					@Override public void onCitySelect(String str, String str2, String str3) {
						province = str;
						city = str2;
						district = str3;
						String text;
						// An empty district gives a two-part label; for example, 浙江省 and 杭州市
						// become 浙江省-杭州市.
						if (TextUtils.isEmpty(str3)) {
							text = String.format("%s-%s", str, str2);
						} else {
							text = String.format("%s-%s-%s", str, str2, str3);
						}
						hiv_open_area.setRightText(text);
					}
				});
				break;
			case R.id.hiv_branch_name:
				// 选择所属支行
				String accountNo1 = let_open_number.getEditContent();
				// Both a valid card number and a picked city are needed before querying branches,
				// which also keeps the city non-empty for queryBranches.
				if (!BankCardValidator.getInstance().isBankCardValid(accountNo1)) {
					showError("请输入有效的银行卡号");
					return;
				}
				String aCity = city;
				if (TextUtils.isEmpty(aCity)) {
					showError("请选择开户行地区");
					return;
				}
				queryBranches(accountNo1, aCity);

				break;
		}
	}

	@Override
	public void onFocusChange(View view, boolean focus) {
		// 完成账户输入校验
		if (focus) {
			validateAccountNumber();
		}
	}

	private void validateAccountNumber() {
		String accountNo = let_open_number.getEditContent();
		if (!BankCardValidator.getInstance().isBankCardValid(accountNo)) {
			showError("请输入有效的银行卡号");
			return;
		}
		queryCnaps(accountNo);
	}

	private void queryBranches(String accountNo, String city) {
		// Drops the city's last character, so 杭州市 becomes 杭州; the caller guarantees the city is
		// non-empty.
		String aCity = city.substring(0, city.length() - 1);
		branchPresenter.onSale(aCity, accountNo, "1", "", "");
	}

	private void queryCnaps(String accountNo) {
		cnapsPresenter.onNotice(accountNo);
	}

	@Override
	public void showSuccessMessage(String msg) {
		proceedToStep3();
	}

	@Override
	public void showValidationResult(boolean isExists) {

	}

	/**
	 * 保存账户信息，进入下一步骤
	 */
	private void proceedToStep3() {
		agentInfo.setAccountType(accountType);
		agentInfo.setAccountName(let_open_name.getEditContent());
		agentInfo.setIdCardNo(let_id_number.getEditContent());
		agentInfo.setAccountNo(let_open_number.getEditContent());
		agentInfo.setBankName(let_open_bank.getEditContent());
		// Corporate accounts take the clearing number typed into let_jointnumber; private accounts
		// use cnapsNo from the picked branch.
		if (TextUtils.equals(accountType, "1")) {
			String cnapsNo = let_jointnumber.getEditContent();
			agentInfo.setCnapsNo(cnapsNo);
		} else {
			agentInfo.setCnapsNo(cnapsNo);
		}
		agentInfo.setAccountProvince(province);
		agentInfo.setAccountCity(city);
		// The sub bank is the branch picker's label, even in the corporate layout where that view
		// is hidden.
		agentInfo.setSubBank(hiv_branch_name.getRightText());

		Bundle bundle = new Bundle();
		bundle.putSerializable("agentInfo",agentInfo);
		goActivity("/agent/AddAgentStep3Act",bundle);
	}

}
