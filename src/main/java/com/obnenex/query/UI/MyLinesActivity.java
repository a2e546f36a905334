/*
 * Shows the loan amount text saved for the current phone and one action button whose label and
 * target depend on that text and on the advert flag. With nothing saved it shows zero and offers a
 * query; with a saved amount it offers either the advert page or a new query. A query goes to the
 * commitment screen when the user is logged in, and to registration with type "2" otherwise. Views
 * and listeners are looked up and rebuilt on every resume, so values saved elsewhere, such as by
 * LoanFragment or by logout in MyFragment, appear on return.
 */
package com.obnenex.query.UI;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.UI.Login.IsRegisterActivity;
import com.obnenex.query.UI.entity.StBean;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.LogUtil;
import com.obnenex.query.Util.SharePreferenceUtil;

public class MyLinesActivity extends BaseActivity {
    private TextView tvContent;
    private Toolbar toolbar;
    private View llGOTO;
    private TextView tvGOTO;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so each pass replaces the previous click listener.
        initView();

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_lines);
    }

    @Override
    protected void findViewById() {
        toolBar();
    }


    private void initView() {
        tvContent = ((TextView) findViewById(R.id.tv_content));
        llGOTO = findViewById(R.id.ll_go_to);
        tvGOTO = ((TextView) findViewById(R.id.tv_go_to));
        String phone = SharePreferenceUtil.getStringValues(this, "phone");
        // Uses the same key that LoanFragment writes, "MyLines" plus the phone. Logout in
        // MyFragment overwrites it with a zero amount, which is not empty and so takes the else
        // branch.
        String myLines = SharePreferenceUtil.getStringValues(this, "MyLines" + phone);
        boolean isShowAD = SharePreferenceUtil.getBooleanValues(this, "isShowAD", false);
        // Declared final so the click listener in GotoShowAD can capture it.
        final String adverUrl = SharePreferenceUtil.getStringValues(this, "adverUrl");

        if (TextUtils.isEmpty(myLines)) {//初值
            tvContent.setText(0 + " ￥");
            tvGOTO.setText("去查询");
            llGOTO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Login state is read at click time, not when the listener is set, so a login
                    // made in between is honoured.
                    boolean isLand = SharePreferenceUtil.getBooleanValues(MyLinesActivity.this, "isLand", false);
                    if (isLand) {
                        intent = new Intent(MyLinesActivity.this, LoanCommitmentActivity.class);
                    } else {
                        intent = new Intent(MyLinesActivity.this, IsRegisterActivity.class);
                        intent.putExtra("type", "2");
                    }
                    startActivity(intent);
                }
            });
        } else {
            tvContent.setText(myLines);
            GotoShowAD(isShowAD, adverUrl );
        }
    }

    //根据是否显示广告设置跳转
    private void GotoShowAD(boolean isShowAD, final String adverUrl) {
        // The advert branch opens the stored URL in WebActivity; the other branch repeats the
        // query navigation used when no amount is saved.
        if (isShowAD) {
            tvGOTO.setText("去借钱");
            llGOTO.setOnClickListener(new View.OnClickListener() {//去借钱官网
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyLinesActivity.this, WebActivity.class);
                    intent.putExtra("url", adverUrl);
                    intent.putExtra("title", "详情");
                    startActivity(intent);
                }
            });
        } else {
            tvGOTO.setText("再次查询");
            llGOTO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    boolean isLand = SharePreferenceUtil.getBooleanValues(MyLinesActivity.this, "isLand", false);
                    if (isLand) {
                        intent = new Intent(MyLinesActivity.this, LoanCommitmentActivity.class);
                    } else {
                        intent = new Intent(MyLinesActivity.this, IsRegisterActivity.class);
                        intent.putExtra("type", "2");
                    }
                    startActivity(intent);
                }
            });
        }
    }

    private void toolBar() {
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        StBean stBean = DeviceUtils.getStBean(this);

        toolbar.setTitle("我的额度");
        // The bean from DeviceUtils is only logged here.
        LogUtil.e(stBean.toString());

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the support action bar is the
        // toolbar and shows the up arrow, whose click closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
    protected Context getActivityContext() {
        return null;
    }
}
