/*
 * Checks that BehaviorActivity's toolbar background and title colour follow how far the app bar
 * has collapsed. The fraction is the offset over the 164-pixel scroll range. It sets the toolbar
 * colour's alpha and blends the title from light grey to black. The test checks three points:
 * open, half collapsed and fully collapsed.
 */
package com.obnenex.query.UI.test.Behavior;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BehaviorActivityTest extends AppTest {

    @Test
    public void toolbarAndTitleFollowTheAppBarOffset() {
        BehaviorActivity a = Robolectric.buildActivity(BehaviorActivity.class).setup().get();
        AppBarLayout bar = (AppBarLayout) a.findViewById(R.id.AppFragment_AppBarLayout);
        TextView title = (TextView) a.findViewById(R.id.tv_title);
        assertTrue(title instanceof AppCompatTextView);
        // The activity is expected to make the status bar transparent.
        assertEquals(Color.TRANSPARENT, a.getWindow().getStatusBarColor());
        assertEquals("霸气", title.getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_content)).getText().toString().startsWith("三色霸气！"));
        assertEquals(164, bar.getTotalScrollRange());
        // Fully open (fraction 0): the toolbar colour has alpha 0, and the title is 0xF2F2F2.
        assertColors(a, 0x002E7DD2, 0xFFF2F2F2);

        // half collapsed: fraction 0.5
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior())
                .setTopAndBottomOffset(-82);
        // The offset is set on the behavior directly. requestLayout and idling the main looper let
        // the layout pass and offset listeners run before the colours are read.
        bar.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // 82 of 164 gives 0.5. Alpha is 0.5 × 255 = 127.5, truncated to 0x7F. The title channel is
        // 242 × 0.5 = 121 = 0x79.
        assertColors(a, 0x7F2E7DD2, 0xFF797979);

        bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Collapsing without animation reaches fraction 1: the toolbar is opaque and the title is
        // black.
        assertColors(a, 0xFF2E7DD2, 0xFF000000);
    }

    private static void assertColors(BehaviorActivity a, int toolbar, int title) {
        assertEquals(toolbar, ((ColorDrawable) a.findViewById(R.id.AppFragment_Toolbar).getBackground()).getColor());
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_title)).getCurrentTextColor());
    }
}
