// Stand-in for com.obnenex.lcrapiddeveloplibrary (not served on Maven Central): a small working replacement, only the members the app calls.
package com.obnenex.lcrapiddeveloplibrary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obnenex.lcrapiddeveloplibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that inflates one layout per data item and hands it to {@link #convert}; footer views
 * follow the data rows.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_DATA = 0;
    private static final int TYPE_FOOTER = 1;
    private static final long ANIMATION_DURATION = 300;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private final List<View> mFooterViews = new ArrayList<>();
    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** A non-zero type slides items up. Runs once per position. */
    public void openLoadAnimation(int animationType) {
        // Any non-zero type gives the same slide-up here, whereas the library picks a different
        // animation for each type constant, such as fade, scale or slide from a side.
        mAnimationType = animationType;
    }

    /**
     * isNextLoad is ignored here; in the library it also sets whether further load-more requests
     * are made, and ends the current load-more.
     */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_DATA : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_FOOTER) {
            // Footers sit in a wrapper so the same footer view can move between recycled holders.
            FrameLayout wrapper = new FrameLayout(parent.getContext());
            wrapper.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(wrapper);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            bindFooter((ViewGroup) holder.itemView, mFooterViews.get(position - mData.size()));
            return;
        }
        convert(holder, mData.get(position));
        animate(holder.itemView, position);
    }

    private void bindFooter(ViewGroup wrapper, View footer) {
        if (footer.getParent() == wrapper) {
            return;
        }
        if (footer.getParent() != null) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        wrapper.removeAllViews();
        wrapper.addView(footer);
    }

    private void animate(View view, int position) {
        view.animate().cancel();
        view.setTranslationY(0f);
        if (mAnimationType == 0 || position <= mLastAnimatedPosition) {
            return;
        }
        mLastAnimatedPosition = position;
        view.setTranslationY(DensityUtil.dip2px(view.getContext(), 40f));
        view.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }
}
