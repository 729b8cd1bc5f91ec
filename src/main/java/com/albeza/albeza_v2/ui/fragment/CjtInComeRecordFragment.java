/*
 * Shows a paged list of income records with pull-to-refresh and load-more. Refresh resets to page
 * 1 and load-more moves to the next page. Both ask TransactionIncomePresenter for that page. The
 * presenter answers through showTransactionIncome or showError. showTransactionIncome posts the
 * today and accumulated income figures on AppBus as a DoublePoint. It also replaces or appends
 * rows, or shows the empty or no-more state. pageNo and savedPageNo are shared between the
 * listener and these callbacks, so each callback reads the page that was last requested.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpFragment;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.CJTInComeInfoListAdapter;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.income2.TransactionIncomePresenter;
import com.albeza.albeza_v2.income2.TransactionIncomeView;
import com.albeza.albeza_v2.model.DoublePoint;
import com.albeza.albeza_v2.util.RecyclerViewUtils;
import com.albeza.albeza_v2_yunsbhb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(value = {TransactionIncomePresenter.class})
public class CjtInComeRecordFragment extends BaseMvpFragment implements TransactionIncomeView {
	@BindView(R.id.recyclerview)
	CommonLinerRecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;

	// Switches the list area between the success and empty layouts.
	private me.bakumon.statuslayoutmanager.library.StatusLayoutManager loadMoreHelper;
	private CJTInComeInfoListAdapter adapter;
	// 1-based page most recently requested from the presenter.
	private int pageNo = 1;
	private int pageSize = 10;
	private int pageCount;
	// page to retry on the next load-more after an empty result, -1 when none
	private int savedPageNo = -1;

	@InjectPresenter
	private TransactionIncomePresenter presenter;

	public static CjtInComeRecordFragment newInstance() {
		return new CjtInComeRecordFragment();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_cjtincomelistrecord;
	}

	@Override
	protected void initView() {
		loadMoreHelper = RecyclerViewUtils.initStatusLayout(recyclerView);
		adapter = new CJTInComeInfoListAdapter(mContext, new ArrayList<>(), R.layout.item_cjtinfo_list);
		recyclerView.setAdapter(adapter);

		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Example: pages 1 and 2 loaded and page 3 came back empty, so savedPageNo is 3.
				// The next load-more asks for page 3 again instead of moving to page 4.
				if (savedPageNo == -1) {
					pageNo++;
				} else {
					pageNo = savedPageNo;
				}
				presenter.onPickChange(pageNo, pageSize, "1");
				// Ends the footer animation after one second, whether or not the presenter has
				// answered by then.
				refreshLayout.finishLoadMore(1000);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				pageNo = 1;
				presenter.onPickChange(pageNo, pageSize, "1");
				refreshLayout.finishRefresh(1000);
			}

		});
		// Starts a refresh after half a second, so page 1 loads when the view opens without a
		// pull.
		refreshLayout.autoRefresh(500);
	}

	@Override
	public void showTransactionIncome(TransactionIncomeInfo.DataBean dataBean) {
		double yesterdayIncome = dataBean.getToday_income();
		double summonthIncome = dataBean.getAccumulated_income();
		AppBus.getInstance().post(new DoublePoint(yesterdayIncome, summonthIncome));

		List<TransactionIncomeInfo.DataBean.ListBean> list = dataBean.getList();
		// A null list counts the same as an empty one.
		if (list != null && !list.isEmpty()) {
			loadMoreHelper.showSuccessLayout();
			// A non-empty page clears the retry mark, so the next load-more moves forward again.
			savedPageNo = -1;
			// Page 1 replaces all rows, so a refresh drops earlier pages; later pages are added to
			// the end.
			if (pageNo == 1) {
				adapter.replaceAll(list);
				recyclerView.setAdapter(adapter);
			} else {
				adapter.addAll(list);
			}
		} else {
			savedPageNo = pageNo;
			// Page 1 empty means no data at all; a later empty page only means the end of the list
			// was reached.
			if (pageNo == 1) {
				loadMoreHelper.showEmptyLayout();
			} else {
				RecyclerViewUtils.showNoMoreData(adapter);
			}
		}

	}

	@Override
	public void showError(String msg) {
		super.showError(msg);
		// A failed load-more gives its page back, so the next load-more asks for it again.
		if (pageNo > 1) {
			pageNo--;
		}
	}
}
