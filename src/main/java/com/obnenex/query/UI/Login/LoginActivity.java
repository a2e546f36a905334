/*
 * Password login for a phone number passed in by the launching intent and shown in etPhone.
 * LoginPresenter sends the phone and password, and loginApp handles the reply. On return code 0 it
 * saves login flags and the phone to preferences, then opens LoanCommitmentActivity for type "2",
 * ProductDetailActivity with the forwarded product for type "3", and MainActivity otherwise,
 * before finishing. The forgot-password link opens ForgetPassWordActivity on top of this screen.
 */
package com.obnenex.query.UI.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.MVP.Presenter.LoginPresenter;
import com.obnenex.query.MVP.View.LoginView;
import com.obnenex.query.UI.BaseActivity;
import com.obnenex.query.UI.LoanCommitmentActivity;
import com.obnenex.query.UI.MainActivity;
import com.obnenex.query.UI.ProductDetailActivity;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.SharePreferenceUtil;

public class LoginActivity extends BaseActivity implements LoginView {

    private LoginPresenter loginManagerPresenter;
    TextView tvTitle;
    TextView rightTitle;
    ImageButton leftBack;
    TextView etPhone;
    EditText etSurePsw;
    ImageView ivSeeSurePsd;
    TextView tvForgetPsw;
    TextView tvLogin;
    /**
     * Starts true, unlike the flags in ForgetPassWordActivity; each tap replaces it with the value
     * DeviceUtils.isSeePassWord returns.
     */
    private boolean isSee = true;
    private String phone;
    private String type;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        // Both extras are read from the launching intent, as IsRegisterActivity sends them; either
        // may be null if some other caller omits them.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        leftBack = (ImageButton) findViewById(R.id.left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rightTitle = (TextView) findViewById(R.id.right_title);
        etPhone = (TextView) findViewById(R.id.et_phone);
        etSurePsw = (EditText) findViewById(R.id.et_sure_psw);
        ivSeeSurePsd = (ImageView) findViewById(R.id.iv_see_sure_psd);
        tvForgetPsw = (TextView) findViewById(R.id.tv_forget_psw);
        tvLogin = (TextView) findViewById(R.id.tv_login);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViewById() {
        loginManagerPresenter = new LoginPresenter(this);

    }

    @Override
    protected void setListener() {
        leftBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // A null phone puts empty text in the view, which requestLogin then rejects as empty.
        etPhone.setText(phone);
        tvForgetPsw.setOnClickListener(this);
        ivSeeSurePsd.setOnClickListener(this);
        // Only the exact string "2" hides the back button; null or any other type shows it.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            leftBack.setVisibility(View.GONE);
        } else {
            leftBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.tv_login:
                requestLogin();
                break;
            case R.id.iv_see_sure_psd:
                isSee = DeviceUtils.isSeePassWord(isSee, etSurePsw, ivSeeSurePsd);
                break;
            case R.id.tv_forget_psw:
                // This activity is not finished, so Back from the reset screen returns here.
                Intent intent = new Intent(this, ForgetPassWordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginApp(LoginData result) {
        // The server message is shown for any non-null result; only return code 0 saves state and
        // navigates.
        if (result != null) {
            DeviceUtils.showShortToast(mContext, result.getMsg());
            if (result.getReturncode() == 0) {
                // Three preferences are written on success: isFirstIn false, the submitted phone,
                // and isLand true.
                SharePreferenceUtil.putBooleanValues(mContext, "isFirstIn", false);
                SharePreferenceUtil.putStringValues(mContext, "phone", phone);
                SharePreferenceUtil.putBooleanValues(mContext, "isLand", true);

                // The constant-first equals handles a null type, which falls through to
                // MainActivity.
                if ("2".equals(type)) {
                    Intent intent = new Intent(mContext, LoanCommitmentActivity.class);
                    startActivity(intent);
                } else if ("3".equals(type)) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The product received from the previous screen is passed on unchanged; it may
                    // be null.
                    bundle.putSerializable("product", getIntent().getSerializableExtra("product"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }

                // Finishing after whichever target is started keeps Back from returning to the
                // login form.
                finish();
            }
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    private ProgressDialog mProgressDialog;

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void showLoadCompleteAllData() {

    }

    @Override
    public void showLoadFailMsg() {
        DeviceUtils.showLongToast(mContext, getString(R.string.network_error));
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void showNoData() {
        // An empty response is reported with the same network-error message and dialog cleanup as
        // a failure.
        DeviceUtils.showLongToast(mContext, getString(R.string.network_error));
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(mContext, null, null);
        } else {
            mProgressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /***
     * 发起登录请求
     */
    private void requestLogin() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.phone_not_null));
            return;
        }

        if (phone.length() != 11) {
            DeviceUtils.showLongToast(mContext, getString(R.string.forgot_phone_hint_step_1_error));
            return;
        }

        String psd = etSurePsw.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.pswd_not_null));
            return;
        }

        // Bounds are inclusive after trimming: 5 characters are rejected, while 6 to 12 are
        // accepted.
        if (psd.length() < 6 || psd.length() > 12) {
            DeviceUtils.showLongToast(mContext, getString(R.string.pswd_length_tip));
            return;

        }
        // The field is updated from the displayed text so that loginApp saves the number actually
        // submitted.
        this.phone = phone;
        SharePreferenceUtil.putStringValues(mContext, "phone", phone);
        loginManagerPresenter.loginApp(phone, psd);

    }

}
