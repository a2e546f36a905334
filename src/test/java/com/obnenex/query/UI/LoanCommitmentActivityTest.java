/*
 * Walks LoanCommitmentActivity's six question screens, each a fragment stacked in
 * fragment_context, by tapping one row per screen. The rows' grades add up to a score that
 * Loan2Fragment maps to a quota, which is shown and saved in preferences. The helpers always read
 * the last child of fragment_context, the newest screen, after flushing pending fragment
 * transactions and the main looper. The tests cover the full path with an ad page, stepping back,
 * and each quota tier at its edges with no ad.
 */
package com.obnenex.query.UI;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.AppTest;
import com.obnenex.query.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanCommitmentActivityTest extends AppTest {

    @Test
    public void sixStepsGiveTheQuotaAndGoToTheAd() {
        // This first build skips setup and serves only as a Context, so preferences can be written
        // before the real launch reads them.
        Activity a = Robolectric.buildActivity(LoanCommitmentActivity.class).get();
        SharePreferenceUtil.putStringValues(a, "phone", "13900005001");
        SharePreferenceUtil.putBooleanValues(a, "isShowAD", true);
        // With isShowAD true and this adverUrl, the final button opens WebActivity with the URL
        // and finishes the activity.
        SharePreferenceUtil.putStringValues(a, "adverUrl", "http://ad.example/");
        a = Robolectric.buildActivity(LoanCommitmentActivity.class).setup().get();
        assertEquals("小主您贵庚啊？（1/6）", text(top(a), R.id.tv_title));
        assertEquals("50以上", text(row(a, 3), R.id.tv_content));
        // The first screen hides the back-step button.
        assertEquals(View.GONE, top(a).findViewById(R.id.btn_last_step).getVisibility());
        // Each pick is the row index on one screen; a sum of 90 is in the top tier, 60 and up, so
        // the quota is 100000.
        int[] picks = {1, 3, 2, 4, 0, 2}; // 10 + 15 + 20 + 15 + 10 + 20 = 90
        for (int i = 0; i < 6; i++) {
            assertTrue(text(top(a), R.id.tv_title).endsWith("（" + (i + 1) + "/6）"));
            pick(a, picks[i]);
        }
        assertEquals("100000  ￥", text(top(a), R.id.tv_content));
        // The quota is saved under MyLines followed by the stored phone.
        assertEquals("100000  ￥", SharePreferenceUtil.getStringValues(a, "MyLines13900005001"));
        top(a).findViewById(R.id.ll_go_to).performClick();
        assertEquals("http://ad.example/", nextStarted(a, WebActivity.class).getStringExtra("url"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backStepsTakeOffTheGradesOfTheStepsTheyReturnTo() {
        Activity a = Robolectric.buildActivity(LoanCommitmentActivity.class).setup().get();
        pick(a, 3); // -5
        assertEquals(View.VISIBLE, top(a).findViewById(R.id.btn_last_step).getVisibility());
        pick(a, 0); // 0, taken back
        pick(a, 2); // 20, taken back
        // Each back step shows the earlier screen again with its title, as the next two checks
        // show.
        top(a).findViewById(R.id.btn_last_step).performClick();
        assertEquals("大人，一年收入多少雪花银？（3/6）", text(top(a), R.id.tv_title));
        top(a).findViewById(R.id.btn_last_step).performClick();
        assertEquals("大人，学富几车？（2/6）", text(top(a), R.id.tv_title));
        // 75 is still in the top tier of 60 and up, so the quota is 100000.
        int[] picks = {3, 2, 4, 0, 2}; // 15 + 20 + 15 + 10 + 20 - 5: 75 in all
        for (int p : picks) {
            pick(a, p);
        }
        assertEquals("100000  ￥", text(top(a), R.id.tv_content));
        // The toolbar's navigation button is an ImageButton child; clicking it finishes the
        // activity, even on the result screen.
        Toolbar bar = (Toolbar) a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) { // the navigation (back) button
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void quotaTiersAtTheirEdgesAndNoAdFinishes() {
        LoanCommitmentActivity a = Robolectric.buildActivity(LoanCommitmentActivity.class).setup().get();
        // Each pair straddles a tier edge: 24 gives 5000 and 25 gives 8000, 39 and 40 split 8000
        // from 20000, and 59 and 60 split 20000 from 100000.
        int[] sums = {24, 25, 39, 40, 59, 60};
        String[] quotas = {"5000", "8000", "8000", "20000", "20000", "100000"};
        for (int i = 0; i < sums.length; i++) {
            // Adding a Loan2Fragment directly with a chosen sum skips the six questions; each new
            // one goes on top, so top() reads the newest.
            Loan2Fragment f = new Loan2Fragment();
            f.setData(sums[i]);
            a.getFragmentManager().beginTransaction().add(R.id.fragment_context, f).commit();
            idle(a);
            assertEquals(quotas[i] + "  ￥", text(top(a), R.id.tv_content));
            // No phone is stored in this test, so the key is MyLines with nothing appended.
            assertEquals(quotas[i] + "  ￥", SharePreferenceUtil.getStringValues(a, "MyLines"));
        }
        // Without isShowAD, the final button reads 完成 and only finishes the activity.
        assertEquals("完成", text(top(a), R.id.tv_go_to));
        top(a).findViewById(R.id.ll_go_to).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    private static void idle(Activity a) {
        // Pending commits run first so the new fragment's view exists; then the looper runs any
        // posted work.
        a.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View top(Activity a) {
        idle(a);
        ViewGroup box = (ViewGroup) a.findViewById(R.id.fragment_context);
        // The newest screen is the last child, with earlier screens still underneath it.
        return box.getChildAt(box.getChildCount() - 1);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int index) {
        RecyclerView list = (RecyclerView) top(a).findViewById(R.id.rv_list);
        // A 1000 by 3000 layout binds every row, so findViewHolderForAdapterPosition finds rows
        // that would lie below the visible area.
        list.layout(0, 0, 1000, 3000); // all rows, even past the small test screen
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static void pick(Activity a, int index) {
        // The click goes to the row's tv_content view.
        row(a, index).findViewById(R.id.tv_content).performClick();
    }
}
