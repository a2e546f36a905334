/*
 * Drives HomeFragment inside a real MainActivity under Robolectric. It waits for the home data
 * from the test server, checks the banner, skill rows and tiles, and feeds hand-written HomeData
 * through newDatas to reach the ad page, the upgrade dialog and banner links. Unreachable or wrong
 * hosts lead to the error state. launch sets the shared activity and home fields, so each test
 * calls launch or start before it uses view or home.
 */
package com.obnenex.query.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.credit.jxsuperss.R;
import com.google.gson.Gson;
import com.obnenex.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.obnenex.query.AppTest;
import com.obnenex.query.Constant.Constant;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.UI.entity.ProBean;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.Util.SharePreferenceUtil;
import com.tencent.smtt.sdk.WebView;
import com.xuhc.bar.BottomNavigationBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    private MainActivity activity;
    private HomeFragment home;

    @After
    public void resetHost() throws Exception {
        // host changes a static setting and clears the cached HttpData; without this reset, the
        // next test in the same sandbox would talk to whatever host was set last.
        host(server.baseUrl());
    }

    @Test
    public void showsBannerSkillsAndTilesFromTheServer() {
        start();
        RecyclerView list = view(R.id.rv_list);
        ViewGroup banner = view(R.id.banner);
        // The banner's first child holds its pages; the server's home data gives three.
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        assertEquals(3, pages.getChildCount());
        assertNotNull(withText(banner, "个人征信查询"));
        // Waits until the banner image has been fetched from the server before clicking the first
        // page.
        waitFor(() -> server.requestCount("img/banner.png") > 0);
        pages.getChildAt(0).performClick();
        nextStarted(activity, QueryWebActivity.class);

        // The row at adapter position 1 shows the skill texts checked below; clicking it opens
        // WebActivity with that row's page under h5/ on the test server.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(withText(row, "少查征信保记录"));
        assertNotNull(withText(row, "15322人已阅读"));
        row.performClick();
        assertEquals(server.baseUrl() + "h5/skill2.html", nextStarted(activity, WebActivity.class).getStringExtra("url"));

        view(R.id.tv_ge_ren).performClick();
        nextStarted(activity, QueryWebActivity.class);
        view(R.id.tv_dai_kua).performClick();
        // Without the isLand preference, the loan tile goes through IsRegisterActivity with type
        // "2"; once isLand is true, the same tile opens LoanCommitmentActivity directly.
        assertEquals("2", nextStarted(activity, IsRegisterActivity.class).getStringExtra("type"));
        SharePreferenceUtil.putBooleanValues(activity, "isLand", true);
        view(R.id.tv_dai_kua).performClick();
        nextStarted(activity, LoanCommitmentActivity.class);

        String news = server.baseUrl() + "h5/news1.html";
        // Gson.fromJson on a String reads leniently, which allows the single quotes and unquoted
        // names. Banner data whose urls hold a link makes the first page open WebActivity with
        // that link instead of QueryWebActivity.
        home.newDatas(data("{banner:{title:['新手借款指南'],images:['x'],urls:['" + news + "']}}"));
        pages.getChildAt(0).performClick();
        assertEquals(news, nextStarted(activity, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void adPageReplacesTheListAndOpensProductsOnlyFromItsOrigin() {
        start();
        String ad = server.baseUrl() + "h5/adver.html";
        // isShowAdver given as the string 'true' hides the list and the ad strip and shows the web
        // view loaded with adverUrl.
        home.newDatas(data("{isShowAdver:'true',adverUrl:'" + ad + "'}"));
        WebView web = view(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, view(R.id.rv_list).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_ad).getVisibility());
        assertEquals(ad, web.getUrl());
        // The SDK WebView wraps a platform WebView; that view's shadow holds the object registered
        // under webReturn, which the tests call the way the page would.
        Object js = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("webReturn");

        // While the user is not logged in, a product goes to IsRegisterActivity with type "3" and
        // a product built from the call's arguments; once logged in, it goes to
        // ProductDetailActivity.
        openProduct(js, "0.05", "7");
        Intent intent = nextStarted(activity, IsRegisterActivity.class);
        assertEquals("3", intent.getStringExtra("type"));
        assertEquals("极速贷", ((ProBean) intent.getSerializableExtra("product")).getProductname());
        SharePreferenceUtil.putBooleanValues(activity, "isLand", true);
        openProduct(js, "0.05", "7");
        assertNotNull(nextStarted(activity, ProductDetailActivity.class).getSerializableExtra("product"));
        // With an empty accrual and a non-numeric id, no activity starts.
        openProduct(js, "", "x");
        assertNull(shadowOf(activity).getNextStartedActivity());

        web.loadUrl("http://127.0.0.2:" + ad.split(":")[2]);
        openProduct(js, "0.05", "7");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void upgradeDialogWhenTheServerVersionIsAboveTheApps() {
        start();
        home.newDatas(data("{version:{version:1,isForce:'true'}}")); // the app's own version
        // A version equal to the app's own shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        home.newDatas(data("{version:{version:2,isForce:'true'}}"));
        SweetAlertDialog forced = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        // A forced upgrade has no negative button and cannot be cancelled; confirming it opens an
        // https download.
        assertNull(forced.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals("https", confirmedDownload(activity, forced).getScheme());

        home.newDatas(data("{version:{version:3,isForce:'false'}}"));
        SweetAlertDialog optional = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(optional).isCancelable());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(optional.isShowing());
        // Once the optional dialog is dismissed, the same version arriving again shows no new
        // dialog, so the latest dialog is still the dismissed one.
        home.newDatas(data("{version:{version:3,isForce:'false'}}"));
        assertSame(optional, ShadowDialog.getLatestDialog());
    }

    @Test
    public void errorStateRetriesAndPullToRefreshLoadsAgain() throws Exception {
        // Nothing listens on loopback port 1 here, so the first load fails and the progress view
        // shows its error state.
        host("http://127.0.0.1:1/");
        ProgressActivity progress = launch();
        waitFor(progress::isError);
        host(server.baseUrl());
        // The retry button reloads through a freshly built HttpData that now points at the test
        // server, which fills the list with five items.
        withText(progress, Constant.ERROR_BUTTON).performClick();
        assertTrue(progress.isLoading());
        waitFor(progress::isContent);
        assertEquals(5, ((RecyclerView) view(R.id.rv_list)).getAdapter().getItemCount());

        host(server.baseUrl() + "none/");
        // SwipeRefreshLayout keeps its listener in a private field, so reflection calls it the way
        // a pull gesture would; the none/ prefix makes this reload fail, which ends in the error
        // state.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipeLayout))).onRefresh();
        assertTrue(progress.isLoading());
        waitFor(progress::isError);
    }

    private static void openProduct(Object js, String accrual, String productId) {
        ((HomeFragment.AndroidClass) js).openUrl("u", "l", "极速贷", accrual, "1小时", "a,b", "c,d", "1000", "50000", productId);
        // Idling the main looper runs any work openUrl posted to the main thread before the caller
        // checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fields left out of the JSON stay null in the parsed HomeData.
     */
    private static HomeInfoDto.HomeData data(String json) {
        return new Gson().fromJson(json, HomeInfoDto.HomeData.class);
    }

    private void start() {
        // The method reference evaluates launch() once, when the reference is created, so waitFor
        // polls the one progress view that launch returned.
        waitFor(launch()::isContent);
    }

    private ProgressActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 of the bottom bar is the home screen.
        home = (HomeFragment) ((BottomNavigationBar) activity.findViewById(R.id.bar)).getFragment(0);
        return view(R.id.progress);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        // Looks inside the fragment's root view, not the whole activity; the cast is unchecked, so
        // a wrong type fails at the caller's assignment.
        return (T) home.getView().findViewById(id);
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // the first match in tree order is returned, or null if there is none.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
