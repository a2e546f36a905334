/*
 * Opens the third tab of MainActivity and checks its links, the version check and the signed-in
 * and signed-out states. Each test reaches the tab through myTab, which builds and sets up a fresh
 * activity and stores it in the activity field for the nextStarted checks. signedInSignsOut first
 * writes the signed-in state to shared preferences through an activity that is not set up, so the
 * real activity reads that state when myTab creates it.
 */
package com.obnenex.query.UI;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.Util.SharePreferenceUtil;
import com.xuhc.bar.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class MyFragmentTest extends AppTest {

    /**
     * Set by myTab, and earlier by signedInSignsOut, so nextStarted and the preference calls act
     * on the activity whose tab is on screen.
     */
    private MainActivity activity;

    @Test
    public void linksAndVersion() {
        View my = myTab();
        assertEquals("V1.0", text(my, R.id.tv_version));
        my.findViewById(R.id.ll_about_us).performClick();
        assertEquals("http://203.0.113.10:32002/h5/aboutUs.jsp",
                nextStarted(activity, WebActivity.class).getStringExtra("url"));
        my.findViewById(R.id.ll_my_lines).performClick();
        nextStarted(activity, MyLinesActivity.class);

        // Only a stored version above the app's own opens a dialog: 0 and 1 give none, 2 gives the
        // upgrade prompt.
        SharePreferenceUtil.putIntegerValues(activity, "version", 0);
        my.findViewById(R.id.ll_version).performClick();
        // Each test builds a new activity, so a null latest dialog means the version click showed
        // no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        SharePreferenceUtil.putIntegerValues(activity, "version", 1); // the app's own version
        my.findViewById(R.id.ll_version).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        SharePreferenceUtil.putIntegerValues(activity, "version", 2);
        my.findViewById(R.id.ll_version).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("升级提示", dialog.getTitleText());
        // Confirming the upgrade dialog must lead to a download link that uses the https scheme.
        assertEquals("https", confirmedDownload(activity, dialog).getScheme());
    }

    @Test
    public void signedOutSignsIn() {
        View my = myTab();
        assertEquals("未登录", text(my, R.id.tv_user_name));
        my.findViewById(R.id.cv_login).performClick();
        // A signed-out user who taps the login card is sent to IsRegisterActivity.
        nextStarted(activity, IsRegisterActivity.class);
    }

    @Test
    public void signedInSignsOut() {
        // Built but not set up, so onCreate has not run. It only supplies a context for writing
        // preferences before myTab creates the activity that reads them.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        SharePreferenceUtil.putStringValues(activity, "phone", "13900005003");
        SharePreferenceUtil.putStringValues(activity, "token", "t");
        // The quota key is MyLines followed by the phone number. Sign-out is expected to overwrite
        // it with "0  ￥" (two spaces) rather than remove it.
        SharePreferenceUtil.putStringValues(activity, "MyLines13900005003", "8000  ￥");
        SharePreferenceUtil.putBooleanValues(activity, "isLand", true);
        View my = myTab();
        assertEquals("13900005003", text(my, R.id.tv_user_name));
        my.findViewById(R.id.cv_login).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // BUTTON_POSITIVE is the confirm button. getButton would return null, and the click would
        // throw, if the dialog had no visible confirm button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("未登录", text(my, R.id.tv_user_name));
        assertEquals("", SharePreferenceUtil.getStringValues(activity, "token"));
        assertEquals("", SharePreferenceUtil.getStringValues(activity, "phone"));
        assertEquals("0  ￥", SharePreferenceUtil.getStringValues(activity, "MyLines13900005003"));
        // Read with a default of true, so the check passes only if sign-out stored false; a
        // removed key would give true and fail.
        assertFalse(SharePreferenceUtil.getBooleanValues(activity, "isLand", true));
    }

    private View myTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = (BottomNavigationBar) activity.findViewById(R.id.bar);
        // Index 2 is the third tab; indexes count from zero.
        bar.setSelectedItem(2);
        waitFor(() -> bar.getFragment(2) != null && bar.getFragment(2).getView() != null);
        return bar.getFragment(2).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
