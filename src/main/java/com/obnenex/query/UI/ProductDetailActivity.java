/*
 * Shows one loan product passed in as a serializable "product" extra and lets the user apply for
 * it. The product is read when the layout is loaded. processLogic then fills in the logo, name,
 * rate, amount range and lending time, and turns the comma-separated conditions and materials into
 * one text row each. Tapping apply opens the product URL in WebActivity, fires a click record to a
 * statistics server in the background and closes the screen; the back button only closes it.
 */
package com.obnenex.query.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.credit.jxsuperss.R;
import com.obnenex.query.UI.entity.ProBean;
import com.obnenex.query.Util.DeviceUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProductDetailActivity extends BaseActivity {


    ImageButton leftBack;
    TextView tvTitle;
    TextView rightTitle;
    ImageView ivPicture;
    TextView tvName;
    TextView tvRateDate;
    TextView textView2;
    TextView textView;
    TextView tvEdu;
    TextView tvLimitMoney;
    TextView tvFeeMoney;
    TextView textView3;
    TextView tvTime;
    LinearLayout llApplayCondition;
    LinearLayout llApplayInformation;
    TextView tvApplay;
    private ProBean proBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_platform_detial);
        // Null when the extra is missing, in which case processLogic leaves every view unfilled.
        proBean = ((ProBean) getIntent().getSerializableExtra("product"));
    }

    @Override
    protected void findViewById() {
        leftBack = (ImageButton) findViewById(R.id.left_back);
        leftBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rightTitle = (TextView) findViewById(R.id.right_title);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvRateDate = (TextView) findViewById(R.id.tv_rate_date);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView = (TextView) findViewById(R.id.textView);
        tvEdu = (TextView) findViewById(R.id.tv_edu);
        tvLimitMoney = (TextView) findViewById(R.id.tv_limit_money);
        tvFeeMoney = (TextView) findViewById(R.id.tv_fee_money);
        textView3 = (TextView) findViewById(R.id.textView3);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llApplayCondition = (LinearLayout) findViewById(R.id.ll_applay_condition);
        llApplayInformation = (LinearLayout) findViewById(R.id.ll_applay_information);
        tvApplay = (TextView) findViewById(R.id.tv_applay);
        // The same listeners are set again in setListener; a view keeps only its last click
        // listener, so the repeat has no extra effect.
        tvApplay.setOnClickListener(this);

        tvTitle.setText(getString(R.string.product_detail));

    }

    @Override
    protected void setListener() {
        leftBack.setOnClickListener(this);
        tvApplay.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        if (proBean != null) {

            // Loads the logo asynchronously, showing the default image until it arrives and
            // scaling it to fit the view.
            Glide.with(mContext).load(proBean.getLogo()).crossFade().fitCenter().placeholder(R.mipmap.default_image).into(ivPicture);

            tvName.setText(proBean.getProductname());//名字
            tvRateDate.setText(proBean.getAccrual()+"%");//rate
            // Shown as minimum and maximum joined by a dash, for example 1000-5000.
            tvLimitMoney.setText(proBean.getProductmin() + "-" + proBean.getProductmax());//额度
            tvTime.setText(proBean.getFasttime());//放款


            // split never returns null and always yields at least one element, so "a,b" makes two
            // rows and an empty string makes one empty row.
            String[] applyCon = proBean.getApplycon().split(",");
            if ( applyCon!= null&& applyCon.length>0) {
                for (int i = 0; i < applyCon.length; i++) {//循环去显示
                    // Each row gets a freshly inflated layout with no parent, so it can be added
                    // to the container directly.
                    View view1 = getLayoutInflater().inflate(R.layout.item_history_text_layout, null);
                    TextView content = ((TextView) view1.findViewById(R.id.values));
                    content.setText(applyCon[i]);
                    llApplayCondition.addView(view1);
                }
            }

            String[] meterial = proBean.getMeterial().split(",");
            if ( applyCon!= null&& meterial.length>0) {
                for (int i = 0; i < meterial.length; i++) {//循环去显示
                    View view1 = getLayoutInflater().inflate(R.layout.item_history_text_layout, null);
                    TextView content = ((TextView) view1.findViewById(R.id.values));
                    content.setText(meterial[i]);
                    llApplayInformation.addView(view1);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back://关闭
                finish();
                break;
            case R.id.tv_applay://申请
                Intent intent =new Intent(mContext,WebActivity.class);
                intent.putExtra("title",getString(R.string.product_detail));
                intent.putExtra("url",proBean.getUrl());

                startActivity(intent);
                // Recorded after the web page has been started; the request is asynchronous, so
                // finishing right away does not wait for it.
                postClickRecord();//记录点击事件
                finish();
                break;
        }
    }

    private void postClickRecord() {
        //post方法提交表单
        OkHttpClient client = new OkHttpClient();
        //构建FormBody，传入要提交的参数
        FormBody body = new FormBody.Builder()
                .add("id", proBean.getId()+"")
                .add("type", "0")
                .add("phoneLable", DeviceUtils.getUUID(this))
                .add("phone", "123465789")
                .add("channel", "0")
                .add("pdevicetype", "android")
                .build();
        // Posts a form with the product id, fixed type and channel values, the device UUID as the
        // label, a fixed phone value and the platform name.
        Request request = new Request.Builder()
                .url("http://stats.example:31111/uv/click.htm")
                .addHeader("User-Agent", "android")
                .header("Content-Type", "text/html; charset=utf-8;")
                .post(body)
                .build();
        // enqueue runs the call on OkHttp's own threads. Failures are ignored, and the response is
        // closed unread so its connection is released.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Context getActivityContext() {
        // Returns the activity itself, unlike the other screens here, which return null.
        return ProductDetailActivity.this;
    }
}
