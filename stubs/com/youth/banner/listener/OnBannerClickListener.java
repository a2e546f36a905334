// Stand-in for com.youth.banner (not served on Maven Central): a small working replacement, only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** position is 1-based: the first page is 1. */
    void OnBannerClick(int position);
}
