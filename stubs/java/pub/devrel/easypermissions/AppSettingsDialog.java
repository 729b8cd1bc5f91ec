/*
 * Stand-in for EasyPermissions 1.x/2.x's AppSettingsDialog: a dialog telling the user that a
 * permission was refused for good; its positive button opens this app's page in the system
 * settings with startActivityForResult(..., DEFAULT_SETTINGS_REQ_CODE), so the activity hears of
 * the return in onActivityResult. The negative button just closes it.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private static final String DEFAULT_TITLE = "需要权限";
    private static final String DEFAULT_RATIONALE = "没有所需的权限，此应用可能无法正常工作。请打开应用设置修改权限。";
    private static final String DEFAULT_POSITIVE = "确定";
    private static final String DEFAULT_NEGATIVE = "取消";

    private final Activity activity;
    private final String title;
    private final String rationale;
    private final String positiveButton;
    private final String negativeButton;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        this.activity = builder.activity;
        this.title = TextUtils.isEmpty(builder.title) ? DEFAULT_TITLE : builder.title;
        this.rationale = TextUtils.isEmpty(builder.rationale) ? DEFAULT_RATIONALE : builder.rationale;
        this.positiveButton = TextUtils.isEmpty(builder.positiveButton) ? DEFAULT_POSITIVE : builder.positiveButton;
        this.negativeButton = TextUtils.isEmpty(builder.negativeButton) ? DEFAULT_NEGATIVE : builder.negativeButton;
        this.requestCode = builder.requestCode;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String rationale;
        private String positiveButton;
        private String negativeButton;
        /**
         * No setter changes this field, so this stub always sends DEFAULT_SETTINGS_REQ_CODE,
         * unlike EasyPermissions, whose Builder offers setRequestCode for a code of the caller's
         * choosing.
         */
        private int requestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
