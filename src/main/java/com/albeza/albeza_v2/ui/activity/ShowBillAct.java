/*
 * Shows a horizontally scrolling gallery of bill cards and lets the user save the centred card as
 * an image or share it as a picture. initData asks the presenter to submit, and showBills builds
 * the adapter from the list it receives, attaches the card-scaling helper and starts tracking the
 * current card index in currentPosition. Saving and sharing both look up the view at
 * currentPosition and capture it, so they only produce an image after showBills has run and that
 * card is laid out. Saving first passes a storage permission check, and a grant, or a return from
 * the system settings screen, leads to saveCardImage.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.utils.ViewShotUtils;
import com.albeza.common.lib.view.cardgallery.CardScaleHelper;
import com.albeza.albeza_v2.adapter.CardAdapter;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.presenter.bill.BillsPresenter;
import com.albeza.albeza_v2.presenter.bill.BillsView;
import com.albeza.albeza_v2.util.PopupHelper;
import com.albeza.albeza_v2_yunsbhb.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@PresenterBinding(BillsPresenter.class)
@Route(path = "/exapend/ShowBillAct")
public class ShowBillAct extends BaseMvpActivity<BillsPresenter> implements View.OnClickListener, BillsView,
		pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
  private RecyclerView recyclerView;
  /**
   * Created in showBills and null until then; updateCurrentPosition dereferences it, so that
   * method must not run earlier.
   */
  private CardScaleHelper cardScaleHelper = null;// 卡片挂载工具
  /**
   * Stays -1 until showBills has run; saveCardImage returns early on it.
   */
  private int currentPosition = -1;// 当前卡片下标
	private Button shareButton ;


	@Override
	protected void initView() {
		shareButton = (Button) findViewById(R.id.btn_share);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		// Horizontal and not reversed, so position 0 is the leftmost card.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
	}


	@Override
	protected void eventOnClick() {
		shareButton.setOnClickListener(this);
		// The toolbar's right icon saves rather than shares, and goes through the permission check
		// instead of calling saveCardImage directly.
		setRightResource(R.mipmap.save_img, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 保存当前卡片图片
				checkStoragePermissionAndSave();
			}
		});
	}
	private void saveCardImage() {
		// Returns early when no card has been tracked yet, and on the next line when the card at
		// that index is not currently attached (findViewByPosition then returns null).
		if (currentPosition == -1) return;
		View contentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
		if (contentView == null) return;
		// The card's padding is set to zero before the shot, so the saved image covers only the
		// card content.
		contentView.setPadding(0, 0, 0, 0);
		ViewShotUtils.saveView(this, contentView, new ViewShotUtils.ShotCallback() {
			@Override
			public void onSaveSuccess(File imageFile) {
				// Success and failure both go through showError, the success text carrying the
				// saved file path.
				showError("保存成功:" + imageFile.getPath());
			}

			@Override
			public void onSaveFailed(String reason) {
				showError(reason);
			}
		});}
	@Override
	protected void initData() {
		getPresenter().submit();
  }


	@Override
  public void showBills(List<ShowBill> billList) {
		CardAdapter adapter1;
		adapter1 = new CardAdapter(mContext, billList);
		recyclerView.setAdapter(adapter1);
		// 初始化 helper
		cardScaleHelper = new CardScaleHelper();
		/* 设置当前item的位置 */
		cardScaleHelper.setCurrentItemPos(0);
		// The helper is set to position 0 before it is attached, so the immediate update in
		// addScrollListener takes the first card as current.
		cardScaleHelper.attachToRecyclerView(recyclerView);
		// Must come after the helper is created, because addScrollListener calls
		// updateCurrentPosition at once and that reads cardScaleHelper.
		addScrollListener();
    }

	private void addScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Only the idle state updates the index, so positions passed mid-fling are ignored
				// and currentPosition follows the card the helper settled on.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					updateCurrentPosition();
				}
			}
		});
		// Reads the position once right away, since no scroll event fires before the user's first
		// swipe.
		updateCurrentPosition();
	}

	private void updateCurrentPosition() {
		int position = cardScaleHelper.getCurrentItemPos();
		if (currentPosition == position) return;
		currentPosition = position;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_share) {
			showShareDialog();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the share SDK so it can finish share flows started from
		// this activity.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Returning from the app settings screen opened by onPermissionsDenied runs the save
		// directly.
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			Log.i("ShareActionActivity", "onPermissionsDenied:------>自定义设置授权后返回APP");
			saveCardImage();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the share SDK's resources tied to this activity.
		UMShareAPI.get(this).release();
	}

// ==================== 分享面板 & 执行分享 ====================

	private void showShareDialog() {
		// The popup is anchored to the share button; its handler maps each of its two item ids to
		// a share target and ignores any other id.
		PopupHelper.showSharePopup(
						mContext,
						shareButton,
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								switch (view.getId()) {
									case R.id.share_wx:
										shareToPlatform(SHARE_MEDIA.WEIXIN);
										break;
									case R.id.share_pyq:
										shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
										break;
								}
							}
						}
		);
	}

	private void shareToPlatform(SHARE_MEDIA platform) {
		// 1. 拿到当前居中卡片的实际 View 做截图
		View contentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
		// Sharing needs no storage permission here: the card is captured to an in-memory bitmap
		// and handed to the share SDK as an image.
		if (contentView == null) return;
		Bitmap shareBitmap = ViewShotUtils.captureView(this, contentView);

		// 2. 构建分享 Media（图片分享）
		UMImage image = new UMImage(this, shareBitmap);

		// 3. 配置 ShareAction
		ShareAction shareAction = new ShareAction(this);
		shareAction.setPlatform(platform);
		shareAction.withMedia(image);
		// Results come back through shareListener, which only shows a toast, and on error also
		// logs the message.
		shareAction.setCallback(shareListener);
		shareAction.share();
	}

	/**
	 * One final listener instance is shared by every share call; onStart does nothing.
	 */
	private final UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {}
		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.show("分享成功");
		}
		@Override
		public void onError(SHARE_MEDIA platform, Throwable throwable) {
			Log.e("ShareActionActivity", "onError(ShareActionActivity.java:68)"+"分享失败" + throwable.getMessage());
			ToastUtils.show("分享失败");
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtils.show("分享被取消");
		}
	};
	private static final int PERMISSION_REQUEST_CODE = 10;
	private void checkStoragePermissionAndSave() {
		// Below API 23 permissions are granted at install time, so the save runs directly.
		if (Build.VERSION.SDK_INT >= 23) {
			String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
			if (EasyPermissions.hasPermissions(mContext, perms)) {
				saveCardImage();
			} else {
				// The outcome reaches onPermissionsGranted or onPermissionsDenied because
				// onRequestPermissionsResult forwards it to EasyPermissions with this activity as
				// receiver.
				EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", PERMISSION_REQUEST_CODE, perms);
			}
		} else {
			saveCardImage();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)onPermissionsGranted:" + requestCode + ":" + perms.size());
		// Any grant, whatever its request code, triggers the save.
		saveCardImage();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// 用户永久拒绝了权限，提示用户去设置中开启权限。
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			// Only a permanent denial opens the settings dialog, whose return arrives in
			// onActivityResult with DEFAULT_SETTINGS_REQ_CODE; a plain denial does nothing
			// further.
			new AppSettingsDialog.Builder(this).build().show();
		}
	}


	@Override
	protected int getContentView() {
		return R.layout.activity_show_bill;
	}

	@Override
	protected String setTitle() {
		return "拓展代理";
	}

}
