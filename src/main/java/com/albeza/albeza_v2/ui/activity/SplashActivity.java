/*
 * Runs the launch screen: it requires storage permissions, then starts the version check and,
 * depending on the result, shows a protocol confirmation, a forced update dialog, or both, before
 * routing to the guide, login or main screen. Control flows from initData to
 * checkStoragePermissions to presenter.accept(), and the result arrives through showVersion or
 * onVersionCheckFailed. A denial loops through the system app settings screen and back into
 * checkStoragePermissions via request code 102. Each routing method finishes this activity.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.AppExitUtils;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.utils.SpUtils;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.UserManager;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.contract.VersionPresenter;
import com.albeza.albeza_v2.contract.VersionView;
import com.albeza.albeza_v2.util.ConfirmDialog;
import com.albeza.albeza_v2.util.UpdateDialogBuilder;
import com.albeza.albeza_v2_yunsbhb.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@PresenterBinding(VersionPresenter.class)
public class SplashActivity extends BaseMvpActivity implements VersionView, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

	@BindView(R.id.splash_iv)
	ImageView splashIv;
	@InjectPresenter
	VersionPresenter presenter;

	@Override
	protected int getContentView() {
		// requestWindowFeature must run before any content is set, so these window changes only
		// take effect if the base class calls getContentView before it sets the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.activity_splash;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		checkStoragePermissions();
	}

	@Override
	protected String setTitle() {
		return null;
	}

	@Override
	protected void eventOnClick() {

	}

	private void navigateAfterDelay() {
		// The routing is posted to run on the main thread 500 ms later.
		splashIv.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The first-run flag defaults to true, so a device with no stored value goes to
				// the guide, whatever its login state.
				if (SpUtils.getBoolean("isfirst", true)) {
					navigateToGuide();
				} else {
					// A stored status code of 401 sends the user to login even when a token
					// exists; the default 0 falls through to the token check.
					if (401 == SpUtils.getInt("status_code", 0)) {
						//如果是401 登录失败去登录界面
						goActivity("/config/path/login");
						finish();
					} else {
						//检查token是否为空，如果为空去登录界面
						UserManager user = UserManager.getInstance();
						// A missing manager or an empty token leads to login; only a non-empty
						// token opens the main screen.
						if (user != null) {
							if (TextUtils.isEmpty(user.getLoginToken())) {
								goActivity("/config/path/login");
								finish();
							} else {
								goActivity("/config/path/main");
								finish();
							}
						} else {
							goActivity("/config/path/login");
							finish();
						}
					}
				}
			}
		}, 500);
	}


	@Override
	public void showVersion(CheckVersionInfo v) {
		// A null result returns without scheduling any navigation, so the splash screen stays on
		// display.
		if (v == null) {
			return;
		}
		try {
			String downFlag = String.valueOf(v.getDown_flag());
			String app_url = v.getApp_url();
			String ver_desc = v.getVer_desc();
			String upgradeVersion = v.getVersion();
			String protocolVersion = v.getProtocolVersion();
			// A positive comparison means the server's protocol version is newer than the last
			// accepted one; with nothing stored the baseline is "0".
			int compare = CommonUtils.compareVersion(protocolVersion, SpUtils.getString("PROTOCOLVER", "0"));
			if (compare > 0) {
				//协议版本变化，先弹出协议确认框，确认后再检查更新
				ConfirmDialog.show(this, new ConfirmDialog.ConfirmDialogListener() {
					@Override
					public void onConfirm(View v) throws Exception {
						// The new protocol version is saved only on confirm, so after a cancel the
						// confirmation appears again on the next launch.
						SpUtils.put("PROTOCOLVER", protocolVersion);
						showUpdateDialog(downFlag, app_url, ver_desc, upgradeVersion);
					}

					@Override
					public void onCancel(View v) {
						// Declining the protocol exits the app.
						AppExitUtils.getInstance().exit(mContext);
						finish();
					}
				});
			} else {
				//弹出更新
				showUpdateDialog(downFlag, app_url, ver_desc, upgradeVersion);
			}
		} catch (Exception e) {
			// Any exception thrown in this block, including a failed package lookup in
			// showUpdateDialog, still routes onward.
			e.printStackTrace();
			navigateAfterDelay();
		}
	}

	@Override
	public void onVersionCheckFailed() {
		// A failed check goes straight to login after the same 500 ms delay, skipping the
		// first-run and token checks.
		splashIv.postDelayed(this::navigateToLogin, 500);
	}

	private void navigateToLogin(){
		goActivity("/config/path/login");
		finish();
	}

	private void showUpdateDialog(String downFlag, String app_url, String ver_desc, String upgradeVersion) throws Exception {
		String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		int compare = CommonUtils.compareVersion(upgradeVersion, versionName);
		// An update is offered only when the server version is newer than the installed
		// versionName and the down flag is not "0"; the flag was converted with String.valueOf, so
		// a numeric 0 arrives as "0".
		if (compare > 0 && !downFlag.equals("0")) {
			// The dialog is always built as forced, and routing continues only when its update
			// listener fires.
			UpdateDialogBuilder.with(mContext)
					.setFlag(downFlag)
					.setForce(true)
					.setUrl(app_url)
					.setDesc(ver_desc)
					.setOnUpdateListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							navigateAfterDelay();
						}
					})
					.build().show();
		} else {
			navigateAfterDelay();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 102 is the request code onPermissionsDenied uses to open the settings screen; coming
		// back re-runs the check, whatever the user changed there.
		if (requestCode == 102) {//权限设置页返回执行逻辑
			checkStoragePermissions();
		}
	}

	private void checkStoragePermissions() {
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(mContext, perms)) {
			presenter.accept();
		} else {
			// Both permission callbacks below ignore the request code, so 1 only tags the request.
			pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "APP需要获取手机标识以及存储权限，否则无法正常使用", 1, perms);
		}
	}

	private void navigateToGuide() {
		goActivity("/config/GuidePageActivity");
		finish();
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		presenter.accept();
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		// The settings prompt is skipped while the activity is finishing; declining it closes the
		// activity without navigating anywhere.
		if (!isFinishing()) {
			CommomDialog.with(mContext)
					.setTitle(getString(R.string.permission_title))
					.setMessage("APP需要获取手机标识以及存储权限，否则无法正常使用，是否打开设置?")
					.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
						@Override
						public void onPositiveClick(View v) {
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.setData(Uri.fromParts("package", getPackageName(), null));
							SplashActivity.this.startActivityForResult(intent, 102);
						}

						@Override
						public void onNegativeClick(View v) {
							finish();
						}
					})
					.show();
		}
	}
}
