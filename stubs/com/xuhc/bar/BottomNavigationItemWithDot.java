// Stand-in for com.xuhc.bar (not served on Maven Central): a small working replacement, only the members the app calls.
package com.xuhc.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of {@link BottomNavigationBar}: the text is the title, android:tag holds the fully
 * qualified class name of the support Fragment the tab shows.
 */
public class BottomNavigationItemWithDot extends TextView {

    private static final int COLOR_SELECTED = Color.parseColor("#2E7DD2");
    private static final int COLOR_NORMAL = Color.parseColor("#888888");

    public BottomNavigationItemWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        // The bar marks the current tab with setSelected(true).
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
    }
}
