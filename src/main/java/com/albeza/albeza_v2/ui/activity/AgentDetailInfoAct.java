/*
 * Shows one agent's details as five tabs. The titles array and the fragment list run in the same
 * order. initData reads the agent number, parent id and direct-child flag from the extras and sets
 * the screen title. getFragmentList builds each tab with the agent number; the profit-share tab
 * also gets the direct-child flag and parent id. The fragments see only the values these fields
 * hold when the list is built, so the extras must be read first.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentBaseInfoFragment;
import com.albeza.albeza_v2.ui.fragment.AgentProductFragment;
import com.albeza.albeza_v2.ui.fragment.AgentRateListragment;
import com.albeza.albeza_v2.ui.fragment.AgentShareReteListFragment;
import com.albeza.albeza_v2.ui.fragment.GetAgentQuotaListFragment;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.ArrayList;

@Route(path = "/agent/AgentDetailInfoAct")
public class AgentDetailInfoAct extends AbstractCommonTabLayout2 {
	/**
	 * The position of each title must match the fragment added at the same index in
	 * getFragmentList.
	 */
	private String[] titles = {"基本信息", "代理产品", "分润信息", "服务费率", "服务限额"};
	private ArrayList<Fragment> fragments = null;
	/**
	 * Stays empty when the activity starts without extras.
	 */
	String agentNo = "";

	private String parentId = "";

	boolean directChild = false;

	@Override
	protected void initData() {

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			agentNo = bundle.getString("agentNo", "");
			parentId = bundle.getString("parentId", "");
			// Falls back to a fixed title when no agent name was passed.
			setTitle(bundle.getString("agentName", "代理商详情"));
			directChild = bundle.getBoolean("directChild", false);
		}
		mBack.setVisibility(View.VISIBLE);
	}

	@Override
	protected String[] getTitles() {
		return titles;
	}

	@Override
	protected int[] getIconSelectIds() {
		// Five zero-filled entries, one per tab, so each tab has an icon slot with no real image
		// id.
		return new int[5];
	}

	@Override
	protected int[] getIconUnselectIds() {
		return new int[5];
	}

	@Override
	protected ArrayList<Fragment> getFragmentList() {


		// 基本信息界面
		fragments = new ArrayList<>(titles.length);
		fragments.add(AgentBaseInfoFragment.newInstance(agentNo));
		// 代理产品
		fragments.add(AgentProductFragment.newInstance(agentNo));
		// 分润信息
		fragments.add(AgentShareReteListFragment.newInstance(agentNo, directChild, parentId));
		// 服务费率
		fragments.add(AgentRateListragment.newInstance(agentNo));
		// 服务限额
		fragments.add(GetAgentQuotaListFragment.newInstance(agentNo));
		// Rebuilt from scratch on each call, so every call yields fresh fragment instances.
		return fragments;
	}

	@Override
	protected void getCurrentTab(int position) {
	}

	@Override
	protected void eventOnClick() {
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_agent_detail_info;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected int getCommonTabLayout() {
		return R.id.tab_layout;
	}

	@Override
	protected int getCommonViewPager() {
		return R.id.viewPager;
	}

	@Override
	protected String setTitle() {
		return "代理商详情";
	}
}
