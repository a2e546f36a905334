// Stand-in for com.xuhc.bar (not served on Maven Central): a small working replacement, only the members the app calls.
package com.xuhc.bar;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar: a fragment container on top and a row of {@link BottomNavigationItemWithDot} tabs
 * below. Declare the tabs as XML children; each tab's android:tag names its Fragment class. Tab 0
 * is selected during inflation, so inflate the bar in the activity's onCreate.
 */
public class BottomNavigationBar extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull BottomNavigationItemWithDot item, int index);

        void onNavigationItemSelectedAgain(@NonNull BottomNavigationItemWithDot item, int index);
    }

    private final List<BottomNavigationItemWithDot> mItems = new ArrayList<>();
    private Fragment[] mFragments = new Fragment[0];
    private FrameLayout mContainer;
    private int mSelectedIndex = -1;
    private OnNavigationItemSelectedListener mListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationItemWithDot) {
                mItems.add((BottomNavigationItemWithDot) getChildAt(i));
            }
        }
        for (BottomNavigationItemWithDot item : mItems) {
            removeView(item);
        }

        mContainer = new FrameLayout(getContext());
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            BottomNavigationItemWithDot item = mItems.get(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(index);
                }
            });
            row.addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mFragments = new Fragment[mItems.size()];
        if (!mItems.isEmpty()) {
            switchTo(0);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        mListener = l;
    }

    /** The fragment of that tab, or null if it has not been created yet. */
    public Fragment getFragment(int index) {
        if (index < 0 || index >= mFragments.length) {
            return null;
        }
        return mFragments[index];
    }

    /** Selects a tab as if it was tapped (the listener is asked). */
    public void setSelectedItem(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        BottomNavigationItemWithDot item = mItems.get(index);
        if (index == mSelectedIndex) {
            if (mListener != null) {
                mListener.onNavigationItemSelectedAgain(item, index);
            }
            return;
        }
        if (mListener != null && !mListener.onNavigationItemSelected(item, index)) {
            return;
        }
        switchTo(index);
    }

    private void switchTo(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == index);
        }
        FragmentActivity activity = findActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mItems.size(); i++) {
            Fragment fragment = mFragments[i];
            if (i != index && fragment != null && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        Fragment target = mFragments[index];
        if (target != null) {
            ft.show(target);
        } else {
            Object className = mItems.get(index).getTag();
            if (className != null) {
                target = Fragment.instantiate(getContext(), className.toString());
                mFragments[index] = target;
                ft.add(mContainer.getId(), target);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
