// Stand-in for com.youth.banner (not served on Maven Central): a small working replacement, only the members the app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image page at a time with an optional title and dot indicator at the bottom; with
 * auto play the pages advance every delayTime ms.
 */
public class Banner extends FrameLayout {

    private static final int DOT_COLOR_SELECTED = Color.WHITE;
    private static final int DOT_COLOR_NORMAL = Color.parseColor("#88FFFFFF");

    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private List<String> mTitles;
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerClickListener mListener;

    private final List<ImageView> mPages = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private final FrameLayout mPageContainer;
    private final LinearLayout mBottomBar;
    private final TextView mTitleView;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurrent;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                showPage((mCurrent + 1) % mPages.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPageContainer = new FrameLayout(context);
        addView(mPageContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = dp(6);
        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setPadding(padding * 2, padding, padding * 2, padding);
        addView(mBottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(14f);
        mTitleView.setSingleLine(true);
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages, title and indicator, shows page 0 and starts auto play. */
    public Banner start() {
        mHandler.removeCallbacks(mAutoPlayTask);
        mPageContainer.removeAllViews();
        mPages.clear();
        mIndicator.removeAllViews();
        mDots.clear();

        OnClickListener pageClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnBannerClick(mCurrent + 1);
                }
            }
        };
        // Pages are stacked ImageViews switched by visibility, so unlike Banner, which is built on
        // a ViewPager, the user cannot swipe between them and a touch does not pause auto play;
        // only the auto play task changes the page.
        for (Object image : mImages) {
            ImageView page = new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), image, page);
            }
            page.setOnClickListener(pageClick);
            mPageContainer.addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mPages.add(page);

            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
        layoutBottomBar();

        showPage(0);
        if (mAutoPlay) {
            mHandler.postDelayed(mAutoPlayTask, mDelayTime);
        }
        return this;
    }

    /** Title grows to fill the row; the dots go centred or right by the indicator gravity. */
    private void layoutBottomBar() {
        mBottomBar.removeAllViews();
        boolean hasTitles = mTitles != null && !mTitles.isEmpty();
        mTitleView.setVisibility(hasTitles ? VISIBLE : GONE);
        mBottomBar.setBackgroundColor(hasTitles ? Color.parseColor("#44000000") : Color.TRANSPARENT);
        // Titles show whenever a non-empty list is set, and the dots show only for
        // CIRCLE_INDICATOR. In Banner the style decides both, so the number styles show no count
        // here, and CIRCLE_INDICATOR with titles shows them here but not in Banner.
        mIndicator.setVisibility(mBannerStyle == BannerConfig.CIRCLE_INDICATOR ? VISIBLE : GONE);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // Any gravity other than RIGHT is centred, so LEFT is centred here, unlike in Banner.
        mBottomBar.setGravity((mIndicatorGravity == BannerConfig.RIGHT
                ? Gravity.END : Gravity.CENTER_HORIZONTAL) | Gravity.CENTER_VERTICAL);
        mBottomBar.addView(mTitleView, titleParams);
        mBottomBar.addView(mIndicator);
        mTitleView.setGravity(Gravity.START);
    }

    private void showPage(int index) {
        mCurrent = index;
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == index ? VISIBLE : GONE);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == index ? DOT_COLOR_SELECTED : DOT_COLOR_NORMAL);
            mDots.get(i).setBackground(circle);
        }
        if (mTitles != null && index < mTitles.size()) {
            mTitleView.setText(mTitles.get(index));
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
