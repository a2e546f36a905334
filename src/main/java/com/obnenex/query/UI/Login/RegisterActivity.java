/*
 * Registration screen: it checks an 11-character phone number, an SMS code and a 6–12 character
 * password, asks RegisterPresenter for the SMS code and the account, and on a successful
 * registration logs in at once through LoginPresenter with the same phone and password. The
 * presenters report back through getSMSCode, registerApp and loginApp, plus the progress and
 * failure hooks. A successful login saves flags to shared preferences and opens a screen chosen by
 * the "type" extra. One 60-second TimeCountFirst countdown is shared by the SMS request, the
 * failure callbacks and onDestroy, and it keeps the code button disabled while it runs.
 */
package com.obnenex.query.UI.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.MVP.Presenter.LoginPresenter;
import com.obnenex.query.MVP.Presenter.RegisterPresenter;
import com.obnenex.query.MVP.View.LoginView;
import com.obnenex.query.MVP.View.RegisterView;
import com.obnenex.query.UI.BaseActivity;
import com.obnenex.query.UI.LoanCommitmentActivity;
import com.obnenex.query.UI.MainActivity;
import com.obnenex.query.UI.ProductDetailActivity;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.LogUtil;
import com.obnenex.query.Util.SharePreferenceUtil;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements LoginView,RegisterView {
    /**
     * These views are bound in initView; etPhone is a TextView filled from the "phone" extra, not
     * a field the user types into.
     */
    ImageButton leftBack;
    TextView tvTitle;
    TextView rightTitle;
    TextView etPhone;
    EditText etCode;
    TextView tvCodeGet;
    EditText etNewPsw;
    ImageView ivSeeNewPsd;
    /**
     * Whether the password is shown in plain text; DeviceUtils.isSeePassWord returns the new
     * state, and the click handler stores it here.
     */
    private boolean isSee = false;

    private ProgressDialog mProgressDialog;
    private RegisterPresenter registerManagerPresenter;
    private LoginPresenter loginManagerPresenter;

    /**
     * One timer instance, 60000 ms in total with a tick every 1000 ms, so the button counts down
     * about 60 seconds; start() on it runs the countdown again from the full length.
     */
    private TimeCountFirst timeCountFirst = new TimeCountFirst(60000, 1000);

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Reads the "phone" and "type" extras before binding the views; "id" is only logged.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
        Intent intent = getIntent();
        String state = intent.getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        LogUtil.e("state=" + state);
        initView();
    }

    private void initView() {
        leftBack = (ImageButton) findViewById(R.id.left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rightTitle = (TextView) findViewById(R.id.right_title);
        etPhone = (TextView) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCodeGet = (TextView) findViewById(R.id.tv_code_get);
        etNewPsw = (EditText) findViewById(R.id.et_new_psw);
        ivSeeNewPsd = (ImageView) findViewById(R.id.iv_see_new_psd);
        tvSure = (TextView) findViewById(R.id.tv_sure);
    }

    /**
     * This override builds the two presenters that receive this activity as their view; the
     * widgets themselves are bound in initView.
     */
    @Override
    protected void findViewById() {
        registerManagerPresenter = new RegisterPresenter(this);
        loginManagerPresenter = new LoginPresenter(this);
    }

    /**
     * type picks the screen opened after login ("2", "3" or anything else), and phone is the extra
     * shown in etPhone.
     */
    private String type, phone;

    /**
     * Needs the views from initView to exist already; a missing "phone" extra just leaves etPhone
     * blank.
     */
    @Override
    protected void setListener() {
        etPhone.setText(phone);
        leftBack.setOnClickListener(this);
        ivSeeNewPsd.setOnClickListener(this);
        tvCodeGet.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    TextView tvSure;

    /**
     * This activity is the click listener for all four registered views and dispatches on the view
     * id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;

            case R.id.iv_see_new_psd:
                isSee = DeviceUtils.isSeePassWord(isSee, etNewPsw, ivSeeNewPsd);
                break;
            case R.id.tv_code_get:
                getSms();
                break;
            case R.id.tv_sure:
                submitRegister();
                break;
        }
    }

    /**
     * On success (return code 0) the server message is shown and the countdown keeps running.
     */
    @Override
    public void getSMSCode(BaseData baseData) {
        if (baseData == null)
            return;
        // A non-zero return code stops the countdown and re-enables the code button with its idle
        // text so the user can retry.
        if (baseData.getReturncode() != 0) {
            timeCountFirst.cancel();
            tvCodeGet.setText("点此获取");
            tvCodeGet.setClickable(true);
            DeviceUtils.showShortToast(mContext, baseData.getMsg());
        } else {
            DeviceUtils.showShortToast(mContext, baseData.getMsg());
        }
    }

    @Override
    public void setNewPassWord(BaseData baseData) {

    }

    /**
     * A successful registration does not close the screen; it goes straight to login with the
     * values still on screen.
     */
    @Override
    public void registerApp(RegisterData baseData) {
        if (baseData == null)
            return;
        if (baseData.getReturncode() != 0) {
            DeviceUtils.showShortToast(mContext, baseData.getMsg());
        } else {
            requestLogin();
        }
    }

    /**
     * Reads the phone and password from the views again and saves the trimmed phone under "phone"
     * before the login request.
     */
    private void requestLogin() {
        String p = etPhone.getText().toString().trim();
        SharePreferenceUtil.putStringValues(mContext, "phone", p);
        String psd = etNewPsw.getText().toString().trim();
        loginManagerPresenter.loginApp(p, psd);
    }

    /**
     * The server message is shown whatever the result. Only return code 0 saves the login flags,
     * opens the next screen and finishes this one, so Back does not come back here. For type "3",
     * the "product" extra this activity received is passed on unchanged to ProductDetailActivity.
     */
    @Override
    public void loginApp(LoginData baseData) {
        if (baseData == null)
            return;
        DeviceUtils.showShortToast(mContext, baseData.getMsg());
        if (baseData.getReturncode() == 0) {
            SharePreferenceUtil.putBooleanValues(mContext, "isFirstIn", false);
            SharePreferenceUtil.putStringValues(mContext, "phone", phone);
            SharePreferenceUtil.putBooleanValues(mContext, "isLand", true);
            if ("2".equals(type)) {
                Intent intent = new Intent(mContext, LoanCommitmentActivity.class);
                startActivity(intent);
            } else if ("3".equals(type)) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", getIntent().getSerializableExtra("product"));
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, MainActivity.class));
            }

            finish();
        }
    }

    /**
     * Cancels the dialog only if it exists and is showing, so calling it twice is harmless.
     */
    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void showNoData() {

    }

    /**
     * Any network failure also stops the countdown and restores the code button, even when the
     * failing request was register or login.
     */
    @Override
    public void showLoadFailMsg() {
        DeviceUtils.showLongToast(mContext, getString(R.string.network_error));
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        timeCountFirst.cancel();
        tvCodeGet.setText("点此获取");
        tvCodeGet.setClickable(true);
    }

    /**
     * The dialog is created on the first call and reused after that.
     */
    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(mContext, null, null);
        } else {
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadCompleteAllData() {

    }

    /**
     * Cancelling the timer here stops later ticks from writing to the button after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCountFirst.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        String p = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(p)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.phone_not_null));
            return;
        } else {
            //验证是否是手机号
            if (p.length() != 11) {
                DeviceUtils.showLongToast(mContext, getString(R.string.forgot_phone_hint_step_1_error));
                return;
            }
        }
        registerManagerPresenter.getSMSCode(p, "register");
        timeCountFirst.start();
    }

    /**
     * 注册
     */
    private void submitRegister() {
        String p = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(p)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.phone_not_null));
            return;
        } else {
            //验证是否是手机号
            if (p.length() != 11) {
                DeviceUtils.showLongToast(mContext, getString(R.string.forgot_phone_hint_step_1_error));
                return;
            }
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.code_not_null));
            return;
        }
        String psd = etNewPsw.getText().toString().trim();
        if (TextUtils.isEmpty(psd)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.pswd_not_null));
            return;
        } else {
            if (psd.length() < 6 || psd.length() > 12) {
                DeviceUtils.showLongToast(mContext, getString(R.string.pswd_length_tip));
                return;
            }
        }
        registerManagerPresenter.registerApp(p, code, psd);
    }

    /**
     * 等待发送验证码
     */
    class TimeCountFirst extends CountDownTimer {
        public TimeCountFirst(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCodeGet.setClickable(false);
            tvCodeGet.setText(String.format(getString(R.string.time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvCodeGet.setText("点此获取");
            tvCodeGet.setClickable(true);
        }
    }
}
