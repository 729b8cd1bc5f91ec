/*
 * Static helpers that a push SDK uses to deliver and show messages inside the host app. They build
 * the intent that opens the push activity, send broadcasts to the app's own receivers under a
 * package-scoped permission, and check at startup that the needed activities and services are in
 * the manifest. They also decide whether the current time falls in the allowed push window or in
 * quiet hours, and they collect device and network details as JSON. Every helper reads keys,
 * actions and log text from one shared string table, which the static initializer fills once
 * before any method can run. The intent action used by createPushIntent is the same one that
 * checkComponents checks for a matching activity.
 */
package cn.jpush.android.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.MultiSpHelper;
import cn.jpush.android.PushSettings;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.dispatch.StatusReporter;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushUtils {

    /**
     * Indexed table read by most methods for intent extra keys, actions, JSON keys, system service
     * names and log text. Entry 7 is the first argument of every JLogger call in the class. It is
     * assigned in one step only after all 82 slots are filled.
     */
    private static final String[] strings;

    // Decodes the string table: every char is XORed with a key that repeats every five positions.
    static
    {
        // The 82 slots cover indices 0 to 81, and strings[81] is the highest index read below.
        String[] decoded = new String[82];
        String encoded = "";
        int state = -1;
        int index = 0;

        // Leaves only through break outer, after the slot for state 80 is written; every other
        // state sets up the next string and loops again.
        outer:
        while(true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position;
            boolean decoding;
            if(length <= 1) {
                position = 0;
                decoding = true;
            } else {
                position = 0;
                decoding = false;
            }

            while(true) {
                if(decoding) {
                    int next = position;
                    while(true) {
                        char current = chars[position];
                        int key;
                        switch(next % 5) {
                            case 0:
                                key = 95;
                                break;
                            case 1:
                                key = 124;
                                break;
                            case 2:
                                key = 107;
                                break;
                            case 3:
                                key = 22;
                                break;
                            default:
                                key = 117;
                                break;
                        }
                        chars[position] = (char)(current ^ key);
                        next++;
                        if(length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = next;
                    decoding = false;
                    continue;
                }

                // When position reaches the buffer length, the string is complete: it is interned
                // and stored in the slot chosen by the switch.
                if(length <= position) {
                    String value = new String(chars).intern();
                    // The first pass (state -1) falls to default and fills slot 0. Each state n
                    // from 0 to 79 then fills slot n + 1 and moves to state n + 1, so slots are
                    // written strictly in order.
                    switch(state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            state = 10;
                            index = 11;
                            break;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            state = 11;
                            index = 12;
                            break;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            state = 12;
                            index = 13;
                            break;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            break;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            break;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            encoded = "";
                            state = 15;
                            break;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            encoded = "";
                            state = 16;
                            break;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            encoded = "";
                            state = 17;
                            break;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            encoded = "";
                            state = 18;
                            break;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            encoded = "";
                            state = 19;
                            break;
                        case 19:
                            decoded[index] = value;
                            index = 21;
                            encoded = "";
                            state = 20;
                            break;
                        case 20:
                            decoded[index] = value;
                            encoded = "";
                            state = 21;
                            index = 22;
                            break;
                        case 21:
                            decoded[index] = value;
                            index = 23;
                            encoded = "";
                            state = 22;
                            break;
                        case 22:
                            decoded[index] = value;
                            index = 24;
                            encoded = "";
                            state = 23;
                            break;
                        case 23:
                            decoded[index] = value;
                            index = 25;
                            encoded = "";
                            state = 24;
                            break;
                        case 24:
                            decoded[index] = value;
                            index = 26;
                            encoded = "";
                            state = 25;
                            break;
                        case 25:
                            decoded[index] = value;
                            index = 27;
                            encoded = "";
                            state = 26;
                            break;
                        case 26:
                            decoded[index] = value;
                            index = 28;
                            encoded = "";
                            state = 27;
                            break;
                        case 27:
                            decoded[index] = value;
                            index = 29;
                            encoded = "";
                            state = 28;
                            break;
                        case 28:
                            decoded[index] = value;
                            index = 30;
                            encoded = "";
                            state = 29;
                            break;
                        case 29:
                            decoded[index] = value;
                            index = 31;
                            encoded = "";
                            state = 30;
                            break;
                        case 30:
                            decoded[index] = value;
                            index = 32;
                            encoded = "";
                            state = 31;
                            break;
                        case 31:
                            decoded[index] = value;
                            index = 33;
                            encoded = "";
                            state = 32;
                            break;
                        case 32:
                            decoded[index] = value;
                            index = 34;
                            encoded = "";
                            state = 33;
                            break;
                        case 33:
                            decoded[index] = value;
                            index = 35;
                            encoded = "";
                            state = 34;
                            break;
                        case 34:
                            decoded[index] = value;
                            index = 36;
                            encoded = "";
                            state = 35;
                            break;
                        case 35:
                            decoded[index] = value;
                            index = 37;
                            encoded = "";
                            state = 36;
                            break;
                        case 36:
                            decoded[index] = value;
                            index = 38;
                            encoded = "";
                            state = 37;
                            break;
                        case 37:
                            decoded[index] = value;
                            index = 39;
                            encoded = "";
                            state = 38;
                            break;
                        case 38:
                            decoded[index] = value;
                            index = 40;
                            encoded = "";
                            state = 39;
                            break;
                        case 39:
                            decoded[index] = value;
                            index = 41;
                            encoded = "";
                            state = 40;
                            break;
                        case 40:
                            decoded[index] = value;
                            index = 42;
                            encoded = "";
                            state = 41;
                            break;
                        case 41:
                            decoded[index] = value;
                            index = 43;
                            encoded = "";
                            state = 42;
                            break;
                        case 42:
                            decoded[index] = value;
                            index = 44;
                            encoded = "";
                            state = 43;
                            break;
                        case 43:
                            decoded[index] = value;
                            index = 45;
                            encoded = "";
                            state = 44;
                            break;
                        case 44:
                            decoded[index] = value;
                            index = 46;
                            encoded = "";
                            state = 45;
                            break;
                        case 45:
                            decoded[index] = value;
                            index = 47;
                            encoded = "";
                            state = 46;
                            break;
                        case 46:
                            decoded[index] = value;
                            index = 48;
                            encoded = "";
                            state = 47;
                            break;
                        case 47:
                            decoded[index] = value;
                            index = 49;
                            encoded = "";
                            state = 48;
                            break;
                        case 48:
                            decoded[index] = value;
                            index = 50;
                            encoded = "";
                            state = 49;
                            break;
                        case 49:
                            decoded[index] = value;
                            index = 51;
                            encoded = "";
                            state = 50;
                            break;
                        case 50:
                            decoded[index] = value;
                            index = 52;
                            encoded = "";
                            state = 51;
                            break;
                        case 51:
                            decoded[index] = value;
                            index = 53;
                            encoded = "";
                            state = 52;
                            break;
                        case 52:
                            decoded[index] = value;
                            index = 54;
                            encoded = "";
                            state = 53;
                            break;
                        case 53:
                            decoded[index] = value;
                            index = 55;
                            encoded = "";
                            state = 54;
                            break;
                        case 54:
                            decoded[index] = value;
                            index = 56;
                            encoded = "";
                            state = 55;
                            break;
                        case 55:
                            decoded[index] = value;
                            index = 57;
                            encoded = "";
                            state = 56;
                            break;
                        case 56:
                            decoded[index] = value;
                            index = 58;
                            encoded = "";
                            state = 57;
                            break;
                        case 57:
                            decoded[index] = value;
                            index = 59;
                            encoded = "";
                            state = 58;
                            break;
                        case 58:
                            decoded[index] = value;
                            index = 60;
                            encoded = "";
                            state = 59;
                            break;
                        case 59:
                            decoded[index] = value;
                            index = 61;
                            encoded = "";
                            state = 60;
                            break;
                        case 60:
                            decoded[index] = value;
                            index = 62;
                            encoded = "";
                            state = 61;
                            break;
                        case 61:
                            decoded[index] = value;
                            index = 63;
                            encoded = "";
                            state = 62;
                            break;
                        case 62:
                            decoded[index] = value;
                            index = 64;
                            encoded = "";
                            state = 63;
                            break;
                        case 63:
                            decoded[index] = value;
                            index = 65;
                            encoded = "";
                            state = 64;
                            break;
                        case 64:
                            decoded[index] = value;
                            index = 66;
                            encoded = "";
                            state = 65;
                            break;
                        case 65:
                            decoded[index] = value;
                            index = 67;
                            encoded = "";
                            state = 66;
                            break;
                        case 66:
                            decoded[index] = value;
                            index = 68;
                            encoded = "";
                            state = 67;
                            break;
                        case 67:
                            decoded[index] = value;
                            index = 69;
                            encoded = "";
                            state = 68;
                            break;
                        case 68:
                            decoded[index] = value;
                            index = 70;
                            encoded = "";
                            state = 69;
                            break;
                        case 69:
                            decoded[index] = value;
                            index = 71;
                            encoded = "";
                            state = 70;
                            break;
                        case 70:
                            decoded[index] = value;
                            index = 72;
                            encoded = "";
                            state = 71;
                            break;
                        case 71:
                            decoded[index] = value;
                            index = 73;
                            encoded = "";
                            state = 72;
                            break;
                        case 72:
                            decoded[index] = value;
                            index = 74;
                            encoded = "";
                            state = 73;
                            break;
                        case 73:
                            decoded[index] = value;
                            index = 75;
                            encoded = "";
                            state = 74;
                            break;
                        case 74:
                            decoded[index] = value;
                            index = 76;
                            encoded = "";
                            state = 75;
                            break;
                        case 75:
                            decoded[index] = value;
                            index = 77;
                            encoded = "";
                            state = 76;
                            break;
                        case 76:
                            decoded[index] = value;
                            index = 78;
                            encoded = "";
                            state = 77;
                            break;
                        case 77:
                            decoded[index] = value;
                            index = 79;
                            encoded = "";
                            state = 78;
                            break;
                        case 78:
                            decoded[index] = value;
                            index = 80;
                            encoded = "";
                            state = 79;
                            break;
                        case 79:
                            decoded[index] = value;
                            index = 81;
                            encoded = "";
                            state = 80;
                            break;
                        case 80:
                            decoded[index] = value;
                            // The field is published only here, once slot 81 has been written.
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decoding = true;
            }
        }
    }

    /**
     * Builds the intent that opens the push display activity for one entity. The action is
     * strings[27] with the app's package as a category, which is the same pair that
     * checkComponents requires an activity to answer. The entity travels as an extra under
     * strings[28], and a boolean extra under strings[26] is always false. The boolean parameter is
     * not read.
     */
    public static Intent createPushIntent(Context context, PushEntity entity, boolean flag) {
        Intent intent = new Intent();
        intent.putExtra(strings[26], false);
        intent.putExtra(strings[28], entity);
        intent.setAction(strings[27]);
        // With the package name as a category, only components whose intent filters declare this
        // app's package can match.
        intent.addCategory(context.getPackageName());
        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a push activity already on top of the
        // stack is reused instead of stacked again.
        intent.addFlags(536870912);
        // When the app has no foreground process, FLAG_ACTIVITY_CLEAR_TASK (32768) is added as
        // well, so the activity starts in a cleared task.
        if(!isAppInForeground(context)) {
            intent.addFlags(32768);
        }

        // Only has an effect below API 21, where the first matching activity is written into the
        // intent as an explicit component.
        setExplicitComponent(context, intent);
        return intent;
    }

    /**
     * Collects OS release and SDK level, model, a DeviceInfo value, the device name, channel,
     * network type and the caller's extra into one JSON object. It returns the text of that
     * object.
     */
    public static String buildDeviceInfo(Context context, String extra) {
        String version = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
        String model = Build.MODEL;
        String deviceValue = DeviceInfo.getValue(context, strings[72], strings[68]);
        String device = Build.DEVICE;
        String channel = JCoreInterface.getChannel();
        // A missing or empty channel is replaced by a single space, so the field is always present
        // with a non-empty value.
        if(TextUtils.isEmpty(channel)) {
            channel = " ";
        }

        // getNetworkType returns strings[37] when there is no network or the lookup fails, so this
        // value is always non-null.
        String networkType = getNetworkType(context);
        JSONObject json = new JSONObject();

        try {
            json.put(strings[70], version);
            json.put(strings[67], model);
            json.put(strings[68], deviceValue);
            json.put(strings[71], device);
            json.put(strings[69], channel);
            json.put(strings[73], networkType);
            // Under org.json, putting a null extra removes the key, so a null argument leaves that
            // field out of the output.
            json.put(strings[66], extra);
        } catch (JSONException e) {
        }

        // A JSONException is swallowed. The text returned then holds only the fields that were put
        // before the failure.
        return json.toString();
    }

    /**
     * Sets up a WebView for the push content pages. It uses wide viewport and overview mode, DOM
     * storage and JavaScript, the text encoding from strings[45], and zoom with built-in gestures.
     * Caching and the saving of form data and passwords are turned off.
     */
    public static void configureWebSettings(WebSettings settings) {
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(strings[45]);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11, so older devices keep the default
        // on-screen zoom buttons.
        if(Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
        }

        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so every page load goes to the network.
        settings.setCacheMode(2);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
    }

    /**
     * Removes three named JavaScript interfaces from the view. removeJavascriptInterface exists
     * only from API 11, so on older levels the method does nothing.
     */
    public static void removeJsInterfaces(WebView view) {
        if(Build.VERSION.SDK_INT >= 11) {
            view.removeJavascriptInterface(strings[78]);
            view.removeJavascriptInterface(strings[77]);
            view.removeJavascriptInterface(strings[79]);
        }

    }

    /**
     * Returns true only when the external storage state string equals strings[80]. Any other state
     * is logged at debug level before false is returned.
     */
    public static boolean isExternalStorageMounted() {
        boolean mounted = Environment.getExternalStorageState().equals(strings[80]);

        if(!mounted) {
            JLogger.debug(strings[7], strings[81]);
        }

        return mounted;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network, a null manager, or any exception during the lookup gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager)context.getSystemService(strings[0])).getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks the package manager whether any broadcast receiver answers the action with this app's
     * package as a category. Any error is logged and counted as not found. The boolean parameter
     * is not read.
     */
    public static boolean hasReceiverForAction(Context context, String action, boolean flag) {
        boolean found;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.addCategory(context.getPackageName());
            boolean empty = packageManager.queryBroadcastReceivers(intent, 0).isEmpty();
            found = !empty;
        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[47] + e.getMessage());
            found = false;
        }

        return found;
    }

    /**
     * Returns true only when the permission is granted to this app's own package.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            // A null context or an empty permission throws here, and the throw is caught just
            // below, so such input returns false after a stack trace rather than propagating.
            if(context == null || TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(strings[1]);
            }

            if(context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Service version of hasReceiverForAction: the action plus this app's package as a category is
     * resolved against services. An empty action returns false before the package manager is
     * queried.
     */
    private static boolean hasServiceForAction(Context context, String action, boolean flag) {
        try {
            if(TextUtils.isEmpty(action)) {
                return false;
            }

            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.addCategory(context.getPackageName());
            boolean empty = packageManager.queryIntentServices(intent, 0).isEmpty();
            return !empty;
        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[38] + e.getMessage());
            return false;
        }
    }

    /**
     * Decides whether a push may be shown now. A stored master switch (strings[43], default true)
     * that is off returns false. A missing push time setting returns true. Otherwise true is
     * returned only when today's weekday is listed and the current hour lies in the configured
     * hour range.
     */
    public static boolean isInPushTime(Context context) {
        try {
            boolean enabled = MultiSpHelper.getBoolean(context, strings[43], true);
            if(!enabled) {
                JLogger.infoAlways(strings[7], strings[41]);
                return false;
            } else {
                String pushTime = PushSettings.getPushTime(context);
                if(TextUtils.isEmpty(pushTime)) {
                    JLogger.info(strings[7], strings[44]);
                    return true;
                } else {
                    JLogger.info(strings[7], strings[39] + pushTime);
                    String[] parts = pushTime.split("");
                    String days = parts[0];
                    String hours = parts[1];
                    char[] dayChars = days.toCharArray();
                    String[] hourRange = hours.split(strings[42]);
                    Calendar calendar = Calendar.getInstance();
                    // Calendar field 7 is DAY_OF_WEEK, which runs from 1 (Sunday) to 7, hence the
                    // + 1 below. Field 11 is HOUR_OF_DAY, from 0 to 23.
                    int dayOfWeek = calendar.get(7);
                    int hourOfDay = calendar.get(11);

                    // Each digit is a weekday (0 = Sunday); the hour range is inclusive.
                    for(char day : dayChars) {
                        // Example: the digit '3' matches when DAY_OF_WEEK is 4. With a range of 9
                        // and 21, the time 21:59 still passes because only the hour is compared.
                        if(dayOfWeek == Integer.valueOf(String.valueOf(day)).intValue() + 1) {
                            int startHour = Integer.valueOf(hourRange[0]);
                            int endHour = Integer.valueOf(hourRange[1]);
                            if(hourOfDay >= startHour && hourOfDay <= endHour) {
                                return true;
                            }
                        }
                    }

                    // Reached when no listed day matched with the current hour in range. The
                    // refusal is logged with the configured value.
                    JLogger.infoAlways(strings[7], strings[40] + pushTime);
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing, such as a non-digit day or a range with fewer than two
            // parts, returns true, so broken settings let the push through.
            return true;
        }
    }

    /**
     * Resolves the broadcast receivers for the given intent and returns their class names only,
     * not their packages. When a permission is given, a receiver is kept only if its own package
     * holds that permission. An empty permission keeps every receiver with a non-empty name.
     */
    public static List<String> getReceiverNames(Context context, Intent intent, String permission) {
        List<String> names = new ArrayList<>();

        try {
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            PackageManager packageManager = context.getPackageManager();

            for(ResolveInfo info : receivers) {
                if(info.activityInfo != null) {
                    String name = info.activityInfo.name;
                    if(!TextUtils.isEmpty(name)) {
                        boolean granted = true;
                        if(!TextUtils.isEmpty(permission)) {
                            if(packageManager.checkPermission(permission, info.activityInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
                                granted = true;
                            } else {
                                granted = false;
                            }
                        }

                        if(granted) {
                            names.add(name);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }

        return names;
    }

    /**
     * Returns true when the current local time falls inside the quiet window stored as JSON under
     * strings[53]. The JSON holds a start hour and minute and an end hour and minute. Both bounds
     * are inclusive.
     */
    public static boolean isInQuietHours(Context context) {
        String config = MultiSpHelper.getString(context, strings[53], "");
        // No stored window, or text that does not parse as JSON, means there are no quiet hours.
        if(TextUtils.isEmpty(config)) {
            return false;
        } else {
            JSONObject json;
            try {
                json = new JSONObject(config);
            } catch (JSONException e) {
                return false;
            }

            // Missing fields default to -1 and so fail the range check below. A partial setting
            // therefore disables quiet hours.
            int startHour = json.optInt(strings[54], -1);
            int startMinute = json.optInt(strings[64], -1);
            int endHour = json.optInt(strings[65], -1);
            int endMinute = json.optInt(strings[59], -1);
            // Hours must lie in 0 to 23 and minutes in 0 to 59, or the window is ignored and false
            // is returned.
            if(startHour >= 0 && startMinute >= 0 && endHour >= 0 && endMinute >= 0 && startMinute <= 59 && endMinute <= 59 && endHour <= 23 && startHour <= 23) {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                JLogger.verbose(strings[7], strings[63] + hour + strings[56] + minute + strings[55] + startHour + strings[61] + startMinute + strings[62] + endHour + strings[57] + endMinute);
                // Same-day window. Example, 09:30 to 18:15: at 09:20 the hour equals the start
                // hour but the minute is before 30, so false is returned. At 18:15 the hour equals
                // the end hour and the minute is not past 15, so nothing is returned here and the
                // method ends with true.
                if(startHour < endHour) {
                    if((hour <= startHour || hour >= endHour) && (hour != startHour || minute < startMinute) && (hour != endHour || minute > endMinute)) {
                        return false;
                    }
                } else if(startHour == endHour) {
                    // Both bounds fall in the same hour. If the start minute is not before the end
                    // minute, the window wraps round the whole day. For example, 08:50 to 08:10 is
                    // quiet at every time except 08:11 to 08:49. Otherwise only the minutes
                    // between the two bounds within that hour are quiet.
                    if(startMinute >= endMinute) {
                        if(hour == startHour && minute > endMinute && minute < startMinute) {
                            return false;
                        }
                    } else if(hour != startHour || minute < startMinute || minute > endMinute) {
                        return false;
                    }
                } else if(startHour <= endHour || (hour <= startHour || hour > 23) && (hour < 0 || hour >= endHour) && (hour != startHour || minute < startMinute) && (hour != endHour || minute > endMinute)) {
                    // The range wraps past midnight.
                    return false;
                }

                // Reached when no branch ruled the current time out. Example, 22:00 to 07:00: at
                // 23:40 the hour is past 22, so the wrapped check does not return, and the quiet
                // state is logged and reported.
                JLogger.infoAlways(strings[7], strings[60] + startHour + "" + startMinute + strings[58] + endHour + "" + endMinute);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Delivers the intent only when its action is strings[49] or strings[52]; any other action is
     * silently ignored. Each receiver found by getReceiverNames gets its own clone, addressed
     * explicitly to that class name inside this app's package. The clone is sent with the
     * permission when one is given.
     */
    public static void broadcastToReceivers(Context context, Intent intent, String permission) {
        String action = intent.getAction();
        if(strings[49].equals(action) || strings[52].equals(action)) {
            List<String> receivers = getReceiverNames(context, intent, permission);
            // No matching receiver is only logged as a warning, and nothing is sent.
            if(receivers.isEmpty()) {
                JLogger.warnAlways(strings[7], strings[48] + intent.getAction());
            } else {
                for(String receiver : receivers) {
                    try {
                        Intent target = (Intent)intent.clone();
                        target.setComponent(new ComponentName(context.getPackageName(), receiver));
                        if(TextUtils.isEmpty(permission)) {
                            context.sendBroadcast(target);
                        } else {
                            context.sendBroadcast(target, permission);
                        }
                    } catch (Exception e) {
                        JLogger.warnAlways(strings[7], strings[51] + e.getMessage() + strings[50] + intent.getAction());
                    }
                }
            }
        }

    }

    /**
     * Resolves an explicit intent for the class. A non-empty result means the activity is in the
     * manifest. Errors are logged and counted as not declared.
     */
    private static boolean isActivityDeclared(Context context, Class<?> activityClass) {
        try {
            boolean empty = context.getPackageManager().queryIntentActivities(new Intent(context, activityClass), 0).isEmpty();
            return !empty;
        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[8] + e.getMessage());
            return false;
        }
    }

    /**
     * Service version of isActivityDeclared: an explicit intent for the class is resolved against
     * services, and any error counts as not declared.
     */
    private static boolean isServiceDeclared(Context context, Class<?> serviceClass) {
        try {
            boolean empty = context.getPackageManager().queryIntentServices(new Intent(context, serviceClass), 0).isEmpty();
            return !empty;
        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[38] + e.getMessage());
            return false;
        }
    }

    /**
     * Returns false only when the query succeeds with an empty result. A thrown error is logged
     * and falls through to true.
     */
    private static boolean hasActivityForAction(Context context, String action) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.addCategory(context.getPackageName());
            if(packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                return false;
            }
        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[29] + e.getMessage());
        }

        return true;
    }

    /**
     * Checks the manifest at startup. The first block only tells JCoreInterface whether a stopped
     * daemon service can be launched, and it does not affect the return value. The result is true
     * only when PushActivity is declared and some activity answers action strings[27] with this
     * app's package category, which is what createPushIntent needs. A missing PopWinActivity is
     * only warned about.
     */
    public static boolean checkComponents(Context context) {
        JLogger.debugAlways(strings[7], strings[34]);
        boolean valid;
        // Both conditions are needed: DaemonService must be declared, and a service must answer
        // the daemon action under this package's category. Otherwise launching is disabled with a
        // warning.
        if(!isServiceDeclared(context, DaemonService.class)) {
            JLogger.warnAlways(strings[7], strings[33] + DaemonService.class.getCanonicalName());
            JCoreInterface.setCanLaunchedStoppedService(false);
        } else if(hasServiceForAction(context, JCoreInterface.getDaemonAction(), true)) {
            JCoreInterface.setCanLaunchedStoppedService(true);
        } else {
            JLogger.warnAlways(strings[7], strings[32] + JCoreInterface.getDaemonAction());
            JCoreInterface.setCanLaunchedStoppedService(false);
        }

        if(!isActivityDeclared(context, PushActivity.class)) {
            JLogger.errorAlways(strings[7], strings[31] + PushActivity.class.getCanonicalName());
        } else {
            if(!isActivityDeclared(context, PopWinActivity.class)) {
                JLogger.warnAlways(strings[7], strings[35] + PopWinActivity.class.getCanonicalName());
                JLogger.warnAlways(strings[7], strings[30]);
            }

            if(hasActivityForAction(context, strings[27])) {
                valid = true;
                return valid;
            }

            // PushActivity is declared but nothing answers the push action, so the push intents
            // built by createPushIntent could not resolve.
            JLogger.errorAlways(strings[7], strings[36]);
        }

        valid = false;
        return valid;
    }

    /**
     * Reports the active network's type name, joined with its subtype name when that is not empty.
     * strings[37] stands in for no active network, a null type name or any exception, so the
     * result is never null.
     */
    private static String getNetworkType(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager)context.getSystemService(strings[0])).getActiveNetworkInfo();
            if(info == null) {
                return strings[37];
            }

            String typeName = info.getTypeName();
            String subtypeName = info.getSubtypeName();
            if(typeName == null) {
                typeName = strings[37];
            } else if(!TextUtils.isEmpty(subtypeName)) {
                typeName = typeName + "" + subtypeName;
            }

            return typeName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strings[37];
    }

    /**
     * Returns true only when a running process whose name equals the package name has importance
     * 100 (RunningAppProcessInfo.IMPORTANCE_FOREGROUND). Processes of the same app under other
     * names are not matched. A null process list counts as background.
     */
    private static boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService(strings[46])).getRunningAppProcesses();
        if(processes == null) {
            return false;
        } else {
            for(ActivityManager.RunningAppProcessInfo process : processes) {
                if(process.processName.equals(context.getPackageName()) && process.importance == 100) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Turns a PushEntity into a broadcast with action strings[20]. The app key, message, content
     * type, title, extra and message id are always added as extras, and the payload only when the
     * entity has one. The category and the receiver permission are both derived from
     * entity.packageName.
     */
    public static void sendPushBroadcast(Context context, PushEntity entity) {
        try {
            Intent intent = new Intent(strings[20]);
            JLogger.verbose(strings[7], strings[18] + entity.appKey + strings[19] + entity.message + strings[13] + entity.contentType + strings[25] + entity.title + strings[11] + entity.extra + strings[12] + entity.messageId + strings[21] + entity.payload + strings[16] + entity.packageName);
            intent.putExtra(strings[5], entity.appKey);
            intent.putExtra(strings[15], entity.message);
            intent.putExtra(strings[24], entity.contentType);
            intent.putExtra(strings[23], entity.title);
            intent.putExtra(strings[17], entity.extra);
            intent.putExtra(strings[9], entity.messageId);
            if(entity.hasPayload()) {
                intent.putExtra(strings[14], entity.payload);
            }

            intent.addCategory(entity.packageName);
            // The required permission is strings[2] formatted with the target package name, so
            // only receivers in a package holding that per-package permission get the broadcast.
            // Locale.ENGLISH keeps the formatting independent of the device locale.
            String permission = String.format(Locale.ENGLISH, strings[2], entity.packageName);
            context.sendBroadcast(intent, permission);
            JLogger.info(strings[7], strings[10] + String.format(Locale.ENGLISH, strings[2], entity.packageName));
            // Status code 1018 is reported for the message id only after sendBroadcast returns
            // without throwing. Any error skips the report and is only logged.
            StatusReporter.report(entity.messageId, 1018, null, context);
        } catch (Throwable e) {
            JLogger.error(strings[7], strings[22] + e.getMessage());
        }

    }

    /**
     * Sends the caller's bundle as extras of a broadcast for the given action, scoped to this
     * app's package by category and by the formatted permission used in sendPushBroadcast. A null
     * bundle is logged as an error and nothing is sent.
     */
    public static void sendBundleBroadcast(Context context, String action, Bundle bundle) {
        if(bundle == null) {
            JLogger.errorAlways(strings[7], strings[3]);
        } else {
            try {
                Intent intent = new Intent(action);
                // Writes the app key into the caller's own bundle before it is copied into the
                // intent, so the caller sees the added key afterwards.
                bundle.putString(strings[5], JCoreInterface.getAppKey());
                intent.putExtras(bundle);
                String packageName = context.getPackageName();
                intent.addCategory(packageName);
                String permission = String.format(Locale.ENGLISH, strings[2], packageName);
                context.sendBroadcast(intent, permission);
            } catch (Exception e) {
                JLogger.warnAlways(strings[7], strings[6] + e.getMessage() + strings[4] + action);
            }

        }
    }

    /**
     * Returns true when the package manager can describe a receiver with this class name in the
     * app's own package. Flag 128 is PackageManager.GET_META_DATA. Any Throwable, including the
     * not-found exception, gives false.
     */
    public static boolean isReceiverDeclared(Context context, String className) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context.getPackageName(), className), 128);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Starts the app's launcher activity. An empty package name or the lack of a launch intent is
     * logged as a warning, and nothing is started. Any error during the launch is logged at debug
     * level.
     */
    public static void launchApp(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getApplicationContext().getPackageName();
            if(packageName.isEmpty()) {
                JLogger.warnAlways(strings[7], strings[75]);
            } else {
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                if(launchIntent == null) {
                    JLogger.warnAlways(strings[7], strings[76]);
                    return;
                }

                // 268468224 is FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK.
                // NEW_TASK is required when the context is not an activity, and CLEAR_TASK
                // replaces whatever task the app had.
                launchIntent.addFlags(268468224);
                context.startActivity(launchIntent);
            }

        } catch (Throwable e) {
            JLogger.debugAlways(strings[7], strings[74] + e.getMessage());
        }
    }

    /**
     * Below API 21 it turns the implicit intent into an explicit one. The component is the first
     * resolved activity with a non-empty name, paired with the context's own package. On API 21
     * and later, or if resolution fails or finds nothing, the intent is left as it was.
     */
    private static void setExplicitComponent(Context context, Intent intent) {
        if(Build.VERSION.SDK_INT < 21) {
            try {
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);

                for(ResolveInfo info : activities) {
                    if(info.activityInfo != null) {
                        String name = info.activityInfo.name;
                        if(!TextUtils.isEmpty(name)) {
                            intent.setComponent(new ComponentName(context, name));
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
            }

        }
    }
}
