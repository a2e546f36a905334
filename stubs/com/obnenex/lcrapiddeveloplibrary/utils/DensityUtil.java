// Stand-in for com.obnenex.lcrapiddeveloplibrary (not served on Maven Central): a small working replacement, only the members the app calls.
package com.obnenex.lcrapiddeveloplibrary.utils;

import android.content.Context;

public class DensityUtil {

    /** Converts dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }
}
