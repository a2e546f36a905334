/*
 * Hosts the home tab. It shows a banner, two entry tiles, and either a list of items or a
 * full-width web page, and it may prompt for an app update. initView wires the views, creates a
 * HomePresent, and starts the first load. The presenter then calls back through the HomeView
 * methods: showProgress and hideProgress, then newDatas on success, or showLoadFailMsg or
 * showNoData on failure. newDatas hands the server data to the banner, the list-or-web switch and
 * the update check. The advert flag and URL are saved to preferences, where Loan2Fragment reads
 * them. The advert page's "webReturn" JavaScript bridge opens product screens only while the
 * loaded page shares the advert URL's scheme, host and port.
 */
package com.obnenex.query.UI;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.credit.jxsuperss.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obnenex.lcrapiddeveloplibrary.utils.DensityUtil;
import com.obnenex.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.obnenex.query.Constant.Constant;
import com.obnenex.query.MVP.Presenter.HomePresent;
import com.obnenex.query.MVP.View.HomeView;
import com.obnenex.query.UI.Adapter.HomeAdapter;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.UI.entity.ProBean;
import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.Util.CornerTransform;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.GlideImageLoader;
import com.obnenex.query.Util.SharePreferenceUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements HomeView {


    /**
     * Created when the fragment is constructed, on the main thread, so runnables posted from the
     * JavaScript bridge run on the UI thread.
     */
    private Handler mHandler = new Handler();
    private WebView webView;
    private Banner banner;
    private RecyclerView mRecyclerView;
    private HomeAdapter mQuickAdapter;
    private SwipeRefreshLayout swipeLayout;
    private ProgressActivity progress;
    TextView tabfragmenttextview;

    /**
     * Set inside initView. The refresh and retry listeners use it, and they can only fire after
     * initView has returned.
     */
    private HomePresent present;
    /**
     * Reset to 1 before each retry from the error screen.
     */
    private int PageIndex;
    private RelativeLayout tvGeRen;
    private RelativeLayout tvDaiKua;
    private LinearLayout llAd;
    /**
     * The advert URL from the most recent data load. isAdverOrigin compares the web view's current
     * page against it.
     */
    private String mAdverUrl;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    // 初始化控件
    private void initView(View view) {
        //初始化图片
        CornerTransform transformation = new CornerTransform(getActivity(), DensityUtil.dip2px(getActivity(), 10f));
        // Both images below share this one transformation, built with a 10dp radius converted to
        // pixels for the device.
        transformation.setExceptCorner(false, false, false, false);
        // skipMemoryCache(true) makes Glide decode these resources again rather than reuse a
        // cached bitmap.
        Glide.with(getActivity()).load(R.mipmap.yqz80).asBitmap()
                .skipMemoryCache(true)
                .transform(transformation)
                .into((ImageView) view.findViewById(R.id.iv_yqz));
        Glide.with(getActivity()).load(R.mipmap.hqtj).asBitmap()
                .skipMemoryCache(true)
                .transform(transformation)
                .into((ImageView) view.findViewById(R.id.iv_hqtj));

        // The advert container and the web view are shown or hidden together with the list in
        // initListView.
        llAd = (LinearLayout) view.findViewById(R.id.ll_ad);
        webView = (WebView) view.findViewById(R.id.web_view);

        tvGeRen = (RelativeLayout) view.findViewById(R.id.tv_ge_ren);
        tvGeRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), QueryWebActivity.class));
            }
        });
        tvDaiKua = (RelativeLayout) view.findViewById(R.id.tv_dai_kua);
        tvDaiKua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // When the "isLand" flag is set, the commitment flow opens directly. Otherwise the
                // registration screen opens with type "2", which tells it which entry point was
                // used.
                if (SharePreferenceUtil.getBooleanValues(getContext(), "isLand", false)) {
                    intent = new Intent(getActivity(), LoanCommitmentActivity.class);
                } else {
                    intent = new Intent(getActivity(), IsRegisterActivity.class);
                    intent.putExtra("type", "2");
                }
                getActivity().startActivity(intent);
            }
        });
        // 设置Banner控件
        banner = (Banner) view.findViewById(R.id.banner);
        // 设置刷新、加载动画
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        // The list does not scroll on its own, so scroll gestures are passed to its scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with no data. initListView supplies the items through setNewData.
        mQuickAdapter = new HomeAdapter(R.layout.info_image_url, null);
        mQuickAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mQuickAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);


        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.consultation_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // 设置刷新


        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // Pulling to refresh reloads everything. newDatas stops the spinner again.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                present.LoadData();

            }
        });
        // 设置progressActivity
        progress = (ProgressActivity) view.findViewById(R.id.progress);
        // 设置网络请求中心
        present = new HomePresent(this);
        // 进行网络请求
        present.LoadData();


    }

    @Override
    public void showProgress() {
        progress.showLoading();
    }

    @Override
    public void hideProgress() {
        progress.showContent();

    }

    @Override
    public void newDatas(HomeInfoDto.HomeData data) {

        // 刷新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 800);
        // Order matters little here. The banner, the list-or-web choice and the update check each
        // read a different part of the data.
        initBanner(data.getBanner());
        initListView(data);
        initUpdataAPP(data.getVersion());

    }

    /**
     * Decides whether to show an update dialog. Example: installed code 5, server version 6, no
     * "version6" key stored: the dialog appears. If the user cancels, "version6"=6 is stored, and
     * later loads return early at the isCann check. An installed code of 6 or higher also returns
     * early.
     */
    private void initUpdataAPP(HomeInfoDto.MVersion version) {
        if (version == null) {
            return;
        }
        int code = DeviceUtils.getAppVersionCode(getContext());
        int versionCode = version.getVersion();
        // Records the latest server version under "version", whatever the checks below decide.
        SharePreferenceUtil.putIntegerValues(getContext(), "version", versionCode);
        // The per-version key exists only after the user has cancelled the dialog for that
        // version, so -1 means "not yet dismissed".
        int isCann = SharePreferenceUtil.getIntegerValues(getContext(), "version" + versionCode, -1);
        if (isCann != -1) {
            return;
        }
        if (code >= versionCode) {
            return;
        }

        // Only the exact string "true" forces the update. Any other value, or null, leaves the
        // cancel button in place.
        boolean isForce = "true".equals(version.getIsForce());
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext());
        sweetAlertDialog.setTitleText("升级提示")
                .setContentText("发现新版本是否立即更新！")
                .setConfirmText(getContext().getString(R.string.dialog_confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Uri uri = Uri.parse("https://downloads.example/apk/app-10000.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The view intent starts only if some installed app can handle the
                        // download link. Otherwise the tap just closes the dialog.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            getContext().startActivity(intent);
                        }
                    }
                })
                .setCancelText(isForce ? null : getContext().getString(R.string.dialog_cancel))
                .setCancelClickListener(isForce ? null : new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Remembers that this version was declined, so the dialog is not shown
                        // again for it.
                        SharePreferenceUtil.putIntegerValues(getContext(), "version" + versionCode, versionCode);
                        sweetAlertDialog.dismissWithAnimation();

                    }
                })
                .show();
        if (isForce) {//强制更新
            sweetAlertDialog.setCancelable(false);
        }
    }

    private void initListView(HomeInfoDto.HomeData data) {
        // The flag and URL are stored so Loan2Fragment can choose between its advert button and a
        // plain finish button without a network call.
        boolean isShowAD = "true".equals(data.getIsShowAdver());
        String adverUrl = data.getAdverUrl();
        SharePreferenceUtil.putBooleanValues(getContext(), "isShowAD", isShowAD);
        SharePreferenceUtil.putStringValues(getContext(), "adverUrl", adverUrl);
        mAdverUrl = adverUrl;
        // In advert mode the list and the advert strip are hidden, and the web page takes their
        // place. Otherwise the reverse happens and the list gets the server's items.
        if (isShowAD) {
            mRecyclerView.setVisibility(View.GONE);
            llAd.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            initWebView();
            webView.loadUrl(adverUrl);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            llAd.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            mQuickAdapter.setNewData(data.getSkills());
            mQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Configures the web view just before each advert load. JavaScript, DOM storage and file
     * access are on, and cached content is used before the network. The "webReturn" bridge and the
     * clients below are attached here.
     */
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置是否能缩放
        webSetting.setDisplayZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setTextZoom(100); // 设置文字缩放比
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);// 设置允许访问文件数据
        webSetting.setLoadWithOverviewMode(true);
        // 设置缓存模式：优先使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // Mixed-content settings exist only from Android 5.0. Compatibility mode lets the page
        // load some HTTP resources while it is served over HTTPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置 应用保存在指定位置的路径缓存
        webSetting.setAppCachePath(Constant.WEB_BROWSER_CACHE_HTML);
        // Pages loaded in this view reach AndroidClass through the name "webReturn".
        webView.addJavascriptInterface(new AndroidClass(), "webReturn");
        webView.setWebViewClient(new WebViewClientRealize());
        webView.setWebChromeClient(new WebChromeClientRealize());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    /**
     * Downloads are not handled in the app. The URL is handed to whatever app handles an
     * ACTION_VIEW intent for it.
     */
    class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // 实现浏览器下载功能
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Builds the banner from a map with "title", "images" and "urls" lists, which are expected to
     * be parallel by index. A null map hides the banner. An empty image list also hides it, and
     * the banner is not started.
     */
    private void initBanner(final Map<String, List<String>> bannerMap) {
        if (bannerMap == null) {
            banner.setVisibility(View.GONE);
            return;
        }
        Fresco.initialize(getActivity());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setBannerTitles(bannerMap.get("title"));
        banner.isAutoPlay(true);
        // Slides advance every 5000 ms while auto-play is on.
        banner.setDelayTime(5000);
        banner.setImages(bannerMap.get("images"));
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // 判断Url地址是否是个页面
                String url = bannerMap.get("urls").get(position - 1);
                // One fixed address opens the native QueryWebActivity. Every other URL opens in
                // WebActivity, passed as the "url" extra.
                if (url.equals("http://203.0.113.10:32002/index.jsp")) {
                    startActivity(new Intent(getActivity(), QueryWebActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

            }
        });
        // start() is called only after all the settings above are applied, and only when there is
        // at least one image.
        if (bannerMap.get("images").size() != 0) {
            banner.start();
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    // 载入失败的提示
    @Override
    public void showLoadFailMsg() {
        // Shows the error state with a retry button. The retry shows loading again, resets
        // PageIndex to 1 and asks the presenter for a fresh load.
        Drawable drawable = getResources().getDrawable(R.mipmap.monkey_cry);
        progress.showError(drawable, Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.showLoading();
                PageIndex = 1;
                present.LoadData();
            }
        });
    }

    //完成所有的更新
    @Override
    public void showLoadCompleteAllData() {
        // Turns off further load-more and appends a "no more" footer. The footer is inflated
        // against the list's parent without being attached to it.
        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
        mQuickAdapter.addFooterView(view);
    }

    //空数据的处理
    @Override
    public void showNoData() {
        // An empty result uses the same error screen and retry path as a failed load.
        Drawable drawable = getResources().getDrawable(R.mipmap.monkey_cry);
        progress.showError(drawable, Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.showLoading();
                PageIndex = 1;

                present.LoadData();
            }
        });
    }

    // 监听器
    private void initListener() {
    }

    private boolean isAdverOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(mAdverUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri ad = Uri.parse(mAdverUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(ad.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(ad.getHost())
                && page.getPort() == ad.getPort();
    }

    @Override
    public void addDatas(List<BookListDto> book) {

    }

    public class AndroidClass {
        @JavascriptInterface
        public void openUrl(final String url, final String logo, final String productName, final String accrual, final String fastTime, final String applyCon, final String meterial, final String productMin, final String productMax, final String productId) {
            // Bridge calls do not arrive on the UI thread, so the work is posted to mHandler
            // before it touches views or starts activities.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The product screen opens only while the web view's current page comes from
                    // the advert URL's origin. Calls from any other page are dropped.
                    if (webView == null || !isAdverOrigin(webView.getUrl())) {
                        return;
                    }
                    ProBean mProBean = new ProBean();
                    mProBean.setUrl(url);
                    mProBean.setLogo(logo);
                    mProBean.setProductname(productName);
                    try {
                        mProBean.setAccrual(Double.valueOf(accrual));
                        mProBean.setFasttime(fastTime);
                        mProBean.setApplycon(applyCon);
                        mProBean.setMeterial(meterial);
                        mProBean.setProductmin(productMin);
                        mProBean.setProductmax(productMax);
                        // An empty product id becomes 0. A non-numeric id or rate throws
                        // NumberFormatException, which ends the call without opening anything.
                        mProBean.setId(Integer.valueOf(TextUtils.isEmpty(productId) ? "0" : productId));
                    } catch (NumberFormatException e) {
                        return; // the page sent a rate or product id that is not a number
                    }
                    Intent intent;
                    // Chooses the screen the same way the loan tile does: product detail when
                    // "isLand" is set, otherwise registration with type "3". The assembled ProBean
                    // goes with it as "product".
                    if (SharePreferenceUtil.getBooleanValues(getContext(), "isLand", false)) {
                        intent = new Intent(getActivity(), ProductDetailActivity.class);
                    } else {
                        intent = new Intent(getActivity(), IsRegisterActivity.class);
                        intent.putExtra("type", "3");
                    }
                    intent.putExtra("product", mProBean);
                    getActivity().startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void showAndroid() {
        }

        @JavascriptInterface
        public String getInfo() {
            // Returns a fixed text to the calling page.
            return "获取手机内的信息！！";
        }

        @JavascriptInterface
        public void leaveMessage(final String name, String num) {
        }
    }

    /**
     * WebView客户端具体实现
     */
    private class WebViewClientRealize extends WebViewClient {

        /**
         * Shows the view again once the page has finished loading, pairing with the hide in
         * onPageStarted, so half-rendered pages are not seen.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!view.isShown()) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * "tel:" links open the dialer and return true, so the web view does not try to load them.
         * The value is true even if starting the dialer throws.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else {
                // Every other URL hides the view and returns false, letting the web view load it.
                // onPageFinished makes it visible again.
                view.setVisibility(View.GONE);
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loading stops on the first reported error, and the failing URL, code and description
            // are logged.
            view.stopLoading();
            Log.e("load_page_error:", failingUrl + "----error_code: " + errorCode + "--description:" + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    /**
     * WebChromeClient 客户端具体实现
     */
    private class WebChromeClientRealize extends WebChromeClient {
        /**
         * The current full-screen view and its callback, kept so onHideCustomView can remove it
         * and notify the player. It is null when nothing is full screen.
         */
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 进度条改变
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //使视频支持全屏播放
            if (mCustomView != null) {
                // A second full-screen request while one is showing is refused at once through its
                // own callback.
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = callback;
            ((ViewGroup) getActivity().getWindow().getDecorView()).addView(view);
            webView.setVisibility(View.GONE);
            // 切换横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Restores the web view and portrait orientation, and tells the player the full-screen
         * view is gone. If no custom view is held, only the web view's visibility is restored.
         */
        @Override
        public void onHideCustomView() {
            webView.setVisibility(View.VISIBLE);
            if (mCustomView == null)
                return;

            // The view is taken out of the decor view it was added to in onShowCustomView. Then
            // mCustomView is cleared so a new full-screen request is accepted.
            mCustomView.setVisibility(View.GONE);
            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;

            // 切换竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

    }
}
