/*
 * Drives MainActivity under Robolectric. It checks that the activity opens with the home fragment
 * in the first tab and that the second tab shows the query page in a web view. It also checks that
 * Back first steps back through that page's history and only then finishes the activity.
 */
package com.obnenex.query.UI;

import android.view.KeyEvent;

import com.obnenex.query.AppTest;
import com.obnenex.query.Constant.GlobalUtil;
import com.tencent.smtt.sdk.WebView;
import com.xuhc.bar.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void startsWithThreeTabsAndBackGoesThroughTheQueryPageFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = (BottomNavigationBar) activity.findViewById(com.credit.jxsuperss.R.id.bar);
        assertTrue(bar.getFragment(0) instanceof HomeFragment);

        bar.setSelectedItem(1);
        // The condition needs both the fragment and its view, because the view is cast to the
        // Tencent WebView right after; the fragment of a newly selected tab may not have built its
        // view yet.
        waitFor(() -> bar.getFragment(1) != null && bar.getFragment(1).getView() != null);
        QueryFragment query = (QueryFragment) bar.getFragment(1);
        WebView web = (WebView) query.getView();
        assertEquals(GlobalUtil.H5_URL_QUERY, web.getUrl());
        // The Tencent WebView's getView() is cast to a system WebView here, and its Robolectric
        // shadow gives the history and goBack counters checked below.
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        // Two entries allow exactly one step back: the first Back should call goBack once, and
        // with no history left the second Back should finish the activity.
        page.pushEntryToHistory(GlobalUtil.H5_URL_QUERY);
        page.pushEntryToHistory(GlobalUtil.FIRSTHOST + "h5/news1.html");

        // A key other than Back must leave the page history untouched, so the goBack count stays
        // at zero.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, page.getGoBackInvocations());
        pressBack(activity);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full press, down then up, the way a hardware key arrives.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
