// Stand-in for com.obnenex.lcrapiddeveloplibrary (not served on Maven Central): a small working replacement, only the members the app calls.
package com.obnenex.lcrapiddeveloplibrary.viewtype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnenex.lcrapiddeveloplibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps content views (its XML children) and switches between content, a loading spinner and an
 * error block.
 */
public class ProgressActivity extends FrameLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    private final List<View> mContentViews = new ArrayList<>();
    private ProgressBar mLoadingView;
    private LinearLayout mErrorView;
    private ImageView mErrorImage;
    private TextView mErrorTitle;
    private TextView mErrorContent;
    private Button mErrorButton;
    private int mState = STATE_CONTENT;

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureStateViews();
    }

    public void showLoading() {
        ensureStateViews();
        mState = STATE_LOADING;
        updateVisibility();
    }

    public void showContent() {
        ensureStateViews();
        mState = STATE_CONTENT;
        updateVisibility();
    }

    public void showError(Drawable image, String title, String content, String buttonText,
                          View.OnClickListener buttonListener) {
        ensureStateViews();
        mErrorImage.setImageDrawable(image);
        mErrorTitle.setText(title);
        mErrorContent.setText(content);
        mErrorButton.setText(buttonText);
        mErrorButton.setOnClickListener(buttonListener);
        mState = STATE_ERROR;
        updateVisibility();
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public boolean isContent() {
        return mState == STATE_CONTENT;
    }

    public boolean isError() {
        return mState == STATE_ERROR;
    }

    /** Records the current children as content, then adds the loading and error views once. */
    private void ensureStateViews() {
        if (mLoadingView != null) {
            return;
        }
        // Only children present at the first call count as content, so views added later are never
        // hidden by a state change. The library's ProgressActivity instead overrides addView and
        // records each added child that is not one of its own state views as content.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        Context context = getContext();

        mLoadingView = new ProgressBar(context);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        int padding = DensityUtil.dip2px(context, 16f);
        mErrorView = new LinearLayout(context);
        mErrorView.setOrientation(LinearLayout.VERTICAL);
        mErrorView.setGravity(Gravity.CENTER_HORIZONTAL);
        mErrorView.setPadding(padding, padding, padding, padding);
        mErrorView.setVisibility(GONE);

        mErrorImage = new ImageView(context);
        mErrorView.addView(mErrorImage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mErrorTitle = new TextView(context);
        mErrorTitle.setTextSize(18f);
        mErrorTitle.setTextColor(Color.parseColor("#333333"));
        mErrorTitle.setGravity(Gravity.CENTER);
        mErrorTitle.setPadding(0, padding / 2, 0, 0);
        mErrorView.addView(mErrorTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mErrorContent = new TextView(context);
        mErrorContent.setTextSize(14f);
        mErrorContent.setTextColor(Color.parseColor("#888888"));
        mErrorContent.setGravity(Gravity.CENTER);
        mErrorContent.setPadding(0, padding / 2, 0, padding / 2);
        mErrorView.addView(mErrorContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mErrorButton = new Button(context);
        mErrorView.addView(mErrorButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(mErrorView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void updateVisibility() {
        for (View view : mContentViews) {
            view.setVisibility(mState == STATE_CONTENT ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(mState == STATE_LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(mState == STATE_ERROR ? VISIBLE : GONE);
    }
}
