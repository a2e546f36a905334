/*
 * Checks what MyLinesActivity shows and where its one button leads. The outcome depends on the
 * saved quota, the isShowAD flag and the isLand sign-in flag, all held in shared preferences.
 * prefs writes that state through an activity that is not set up, and each check then sets up a
 * new activity that reads it.
 */
package com.obnenex.query.UI;

import android.app.Activity;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MyLinesActivityTest extends AppTest {

    @Test
    public void savedQuotaLeadsToTheAd() {
        Activity a = prefs("8000  ￥", true);
        SharePreferenceUtil.putStringValues(a, "adverUrl", "http://ad.example/");
        // A fresh activity is set up after the ad URL is stored, so onCreate sees every value
        // written above.
        a = Robolectric.buildActivity(MyLinesActivity.class).setup().get();
        assertEquals("8000  ￥", text(a, R.id.tv_content));
        assertEquals("去借钱", text(a, R.id.tv_go_to));
        // With a quota and isShowAD true, the button opens the stored ad URL in WebActivity.
        a.findViewById(R.id.ll_go_to).performClick();
        assertEquals("http://ad.example/", nextStarted(a, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void noQuotaOrNoAdQueriesSignedInOrSignsInFirst() {
        // An empty quota shows "0 ￥" (one space) and the first-query label. A saved quota is shown
        // unchanged with the repeat-query label. In both cases, with isShowAD false, the click
        // depends only on isLand.
        for (String lines : new String[]{"", "8000  ￥"}) {
            prefs(lines, false);
            Activity a = Robolectric.buildActivity(MyLinesActivity.class).setup().get();
            assertEquals(lines.isEmpty() ? "0 ￥" : lines, text(a, R.id.tv_content));
            assertEquals(lines.isEmpty() ? "去查询" : "再次查询", text(a, R.id.tv_go_to));
            a.findViewById(R.id.ll_go_to).performClick();
            // While signed out, the click goes to sign-in with type "2".
            assertEquals("2", nextStarted(a, IsRegisterActivity.class).getStringExtra("type"));
            // Changing isLand on the running activity is enough: the next click sees it without
            // rebuilding the activity.
            SharePreferenceUtil.putBooleanValues(a, "isLand", true);
            a.findViewById(R.id.ll_go_to).performClick();
            nextStarted(a, LoanCommitmentActivity.class);
        }
    }

    private static Activity prefs(String lines, boolean ad) {
        // Not set up, so no screen is built; it only gives a context for the preference writes.
        Activity a = Robolectric.buildActivity(MyLinesActivity.class).get();
        SharePreferenceUtil.putStringValues(a, "phone", "13900005002");
        SharePreferenceUtil.putStringValues(a, "MyLines13900005002", lines);
        SharePreferenceUtil.putBooleanValues(a, "isShowAD", ad);
        SharePreferenceUtil.putBooleanValues(a, "isLand", false);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
