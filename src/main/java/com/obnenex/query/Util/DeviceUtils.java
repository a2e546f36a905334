/*
 * Gathers device and app facts for requests and holds a few small UI helpers. getStBean assembles
 * the common request parameters from the display metrics, the active network, the carrier name,
 * the app's version and a per-install UUID kept in SharePreferenceUtil. The toast and
 * password-toggle helpers act directly on the views passed in.
 */
package com.obnenex.query.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.credit.jxsuperss.R;
import com.obnenex.query.Constant.GlobalUtil;
import com.obnenex.query.UI.entity.StBean;

import java.util.UUID;

/**
 * 设备信息与常用界面操作
 */
public class DeviceUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure an empty PackageInfo is returned instead of throwing, so
            // versionCode reads 0 and versionName reads null.
            return new PackageInfo();
        }
    }

    public static int getAppVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getAppVersion(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 本机的唯一标识：第一次生成后保存
     */
    public static String getUUID(Context context) {
        // getStringValues returns its default for a missing key, so the first call generates and
        // stores a random UUID, and later calls return the stored one.
        String uuid = SharePreferenceUtil.getStringValues(context, "uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SharePreferenceUtil.putStringValues(context, "uuid", uuid);
        }
        return uuid;
    }

    /**
     * 请求的公共参数
     */
    public static StBean getStBean(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String uuid = getUUID(context);
        // The same UUID is passed twice. The network type is none when no network is active, and
        // the screen size is built as width*height, for example 1080*1920.
        return new StBean(dm.densityDpi, info == null ? "none" : info.getTypeName(), "",
                getAppVersionCode(context), dm.widthPixels + "*" + dm.heightPixels,
                tm.getNetworkOperatorName(), uuid, android.os.Build.VERSION.RELEASE,
                getAppVersion(context), uuid, "android", GlobalUtil.phone_model, "");
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 切换密码的明文/密文显示，isSee 为当前是否明文，返回切换后的状态
     */
    public static boolean isSeePassWord(boolean isSee, EditText editText, ImageView imageView) {
        // When the text is currently visible it is masked again and shows the closed-eye icon;
        // otherwise it is shown in plain text with the open-eye icon.
        if (isSee) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.eye_close);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.eye_open);
        }
        // Puts the cursor back at the end of the text after the display change.
        editText.setSelection(editText.getText().length());
        return !isSee;
    }
}
