/*
 * Hosts the bottom navigation bar and sends the back key to the fragment at tab index 1, treated
 * as a QueryFragment. That fragment's breakActivity decides whether the key is consumed; otherwise
 * the default back handling runs.
 */
package com.obnenex.query.UI;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.credit.jxsuperss.R;
import com.xuhc.bar.BottomNavigationBar;
import com.xuhc.bar.BottomNavigationItemWithDot;

public class MainActivity extends BaseActivity {
    private BottomNavigationBar bar;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bottom_navigation);
    }

    @Override
    protected void findViewById() {
        bar = (BottomNavigationBar) findViewById(R.id.bar);

        bar.setOnNavigationItemSelectedListener(new BottomNavigationBar.OnNavigationItemSelectedListener() {
            @Override
            public void onNavigationItemSelectedAgain(@NonNull BottomNavigationItemWithDot item, int index) {

            }

            @Override
            public boolean onNavigationItemSelected(@NonNull BottomNavigationItemWithDot item, int index) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // The cast expects tab 1 to hold a QueryFragment; a null result skips the fragment and
        // falls through to the default handling.
        QueryFragment queryFragment = (QueryFragment) bar.getFragment(1);

        if (queryFragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
            res = queryFragment.breakActivity();
        }
        // A false answer from breakActivity, or any key other than back, lets the activity handle
        // the key as usual.
        if (!res) {
            return super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }
}
