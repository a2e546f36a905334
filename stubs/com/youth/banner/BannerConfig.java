// Stand-in for com.youth.banner (not served on Maven Central): a small working replacement, only the members the app calls.
package com.youth.banner;

public class BannerConfig {

    /** Banner styles. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravities. */
    public static final int RIGHT = 7;
}
