/*
 * Checks two activities. WebActivity loads the URL passed in its intent and keeps the intent's
 * title. QueryWebActivity needs no extras, loads the query page, and steps back through the page
 * history before closing. The helpers reach the system WebView under the Tencent WebView through
 * its getView(). They also reach the chrome client the activity registered on it.
 */
package com.obnenex.query.UI;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.Constant.GlobalUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {

    @Test
    public void showsTheUrlWithTheGivenTitleAndLeftBackCloses() {
        String url = server.baseUrl() + "h5/news1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "新手借款指南");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, web(activity).getUrl());
        // The page reports "news1", yet the bar keeps the title passed in the intent.
        assertEquals("新手借款指南", titleAfterPageTitle(activity, "news1"));
        activity.findViewById(R.id.left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void queryPageTakesThePageTitleAndBackGoesThroughItsHistoryFirst() {
        // QueryWebActivity is passed to helpers that take WebActivity, so it is a subclass. It is
        // built with no intent extras.
        QueryWebActivity activity = Robolectric.buildActivity(QueryWebActivity.class).setup().get();
        assertEquals(GlobalUtil.H5_URL_QUERY, web(activity).getUrl());
        assertEquals("个人征信查询", titleAfterPageTitle(activity, "个人征信查询"));
        ShadowWebView page = shadowOf((android.webkit.WebView) web(activity).getView());
        // Two history entries allow one step back: the first Back calls goBack, and the second
        // finishes the activity.
        page.pushEntryToHistory(GlobalUtil.H5_URL_QUERY);
        page.pushEntryToHistory(server.baseUrl() + "h5/news2.html");
        pressBack(activity);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static WebView web(WebActivity activity) {
        return (WebView) activity.findViewById(R.id.web_view);
    }

    private static String titleAfterPageTitle(WebActivity activity, String pageTitle) {
        android.webkit.WebView system = (android.webkit.WebView) web(activity).getView();
        // Calls onReceivedTitle on the client the activity set, as a page reporting its title
        // would, then reads the title bar to see which title won.
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, pageTitle);
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Sends a full press, down then up, as a hardware Back key arrives.
     */
    private static void pressBack(WebActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
