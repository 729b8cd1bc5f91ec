/*
 * Runs the whole app once from its launcher against a BackendStandIn serving stubs/backend. It
 * follows at most ten activity starts by building each intent the app asked for as the next
 * activity. With start.login set to PHONE:PASSWORD it also taps the confirm button of a showing
 * dialog, skips the guide and fills and submits the login form once. When no start is pending, or
 * after ten steps, the topmost showing dialog, or else the current activity window, has its
 * visible texts printed and is drawn into target/start.png.
 */
package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.ui.activity.GuidePageActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.SplashActivity;
import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * The start command (README): the backend stand-in with the data in stubs/backend on loopback,
 * the app pointed at it by its server setting, the launcher started as a user starts it; the
 * screens it reaches are followed, and the last one is printed and drawn to target/start.png.
 * -Dstart.login=PHONE:PASSWORD goes on as a user who agrees to the protocol, skips the guide and
 * logs in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend"));
        SpUtils.put("test_key", 3);
        SpUtils.putString("test_key_url", server.baseUrl());
        // The server setting is written first and the application's start-up is run again
        // afterwards, because the app applies that setting on start.
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The default is empty when the property is absent, so every login.contains(":") check
        // below is false and the run only follows screens.
        String login = System.getProperty("start.login", "");

        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Capped at ten starts, so screens that keep starting one another still end the run.
        for (int step = 0; step < 10; step++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ShadowDialog keeps returning the latest dialog even after it has closed. Checking
            // isShowing and the button's presence limits the tap to a confirm dialog that is open
            // now.
            if (login.contains(":") && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.app_confirm_ok) != null) {
                dialog.findViewById(R.id.app_confirm_ok).performClick();
                settle();
            }
            if (current instanceof GuidePageActivity && login.contains(":")) {
                current.findViewById(R.id.tv_jump).performClick();
                settle();
            }
            // Splits at the first colon, so for "PHONE:PASSWORD" the phone is the part before the
            // colon and the password is everything after it, including any further colons.
            if (current instanceof LoginAct && login.contains(":")) {
                ((EditText) current.findViewById(R.id.et_login_phone)).setText(login.substring(0, login.indexOf(':')));
                ((EditText) current.findViewById(R.id.et_login_password)).setText(login.substring(login.indexOf(':') + 1));
                current.findViewById(R.id.btn_login).performClick();
                // Cleared so that a LoginAct appearing again, for example after a refused login,
                // is not filled and submitted a second time.
                login = "";
                settle();
            }
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once. Null means nothing new was started during this step.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is still open is drawn and read instead of the activity under it.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("START reached: " + current.getClass().getName()
                + (root == current.getWindow().getDecorView() ? "" : " (with a dialog)"));
        System.out.println("START visible texts: " + texts);
        // The decor view must already have a non-zero size from setup and settle, because
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START picture: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets answers arrive and delayed steps (the splash waits 500 ms) run. */
    private static void settle() throws InterruptedException {
        // Twenty rounds give two seconds of main-looper time for delayed posts and about one
        // second of real time for answers arriving from other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree, so only text a user could see
        // is collected, depth first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
