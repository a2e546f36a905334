/*
 * Resets a password by phone number. The user first requests an SMS code, which starts a 60-second
 * countdown on the get-code label, then submits the phone, the code and the new password entered
 * twice. RegisterPresenter does the requests and calls back through RegisterView: getSMSCode and
 * setNewPassWord for results, showProgress and hideProgress for the dialog, showLoadFailMsg for
 * network errors. The countdown timer and the lazily created progress dialog are shared state that
 * the failure paths and onDestroy cancel.
 */
package com.obnenex.query.UI.Login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.MVP.Presenter.RegisterPresenter;
import com.obnenex.query.MVP.View.RegisterView;
import com.obnenex.query.UI.BaseActivity;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.Util.DeviceUtils;

public class ForgetPassWordActivity extends BaseActivity implements RegisterView {


    /**
     * Runs for 60000 ms and ticks every 1000 ms; each tick shows the whole seconds left, e.g.
     * 45300 ms left gives 45 because of integer division.
     */
    TimeCountFirst timeCountFirst = new TimeCountFirst(60000, 1000);
    private RegisterPresenter registerManagerPresenter;
    ImageButton leftBack;
    TextView tvTitle;
    EditText etPhone;
    EditText etCode;
    TextView tvCodeGet;
    EditText etNewPsw;
    ImageView ivSeeNewPsd;
    EditText etSurePsw;
    ImageView ivSeeSurePsd;
    TextView tvSure;
    /**
     * Visibility flags, one per password field; each tap replaces the flag with the value
     * DeviceUtils.isSeePassWord returns.
     */
    private boolean isSee = false;
    private boolean sureIsSee = false;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_forget_password);
        leftBack = (ImageButton) findViewById(R.id.left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvCodeGet = (TextView) findViewById(R.id.tv_code_get);
        etNewPsw = (EditText) findViewById(R.id.et_new_psw);
        ivSeeNewPsd = (ImageView) findViewById(R.id.iv_see_new_psd);
        etSurePsw = (EditText) findViewById(R.id.et_sure_psw);
        ivSeeSurePsd = (ImageView) findViewById(R.id.iv_see_sure_psd);
        tvSure = (TextView) findViewById(R.id.tv_sure);

    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViewById() {
        // The presenter gets this activity as its RegisterView, so all results come back to the
        // callbacks below.
        registerManagerPresenter = new RegisterPresenter(this);

    }

    @Override
    protected void setListener() {
        // All five clickable views share this activity as their listener and are told apart by id
        // in onClick.
        leftBack.setOnClickListener(this);
        tvCodeGet.setOnClickListener(this);
        ivSeeNewPsd.setOnClickListener(this);
        ivSeeSurePsd.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.tv_code_get:
                getSms();
                break;
            case R.id.iv_see_new_psd:
                isSee = DeviceUtils.isSeePassWord(isSee, etNewPsw, ivSeeNewPsd);
                break;
            case R.id.iv_see_sure_psd:
                sureIsSee = DeviceUtils.isSeePassWord(sureIsSee, etSurePsw, ivSeeSurePsd);
                break;
            case R.id.tv_sure:
                submitUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    public void getSMSCode(BaseData smsData) {
        if (smsData != null) {
            // Return codes 1 and 2 leave the countdown running; any other code stops it, restores
            // the label, makes it clickable again and shows the server's message. A null reply
            // changes nothing.
            switch (smsData.getReturncode()) {
                case 1:
                case 2:
                    break;
                default:
                    timeCountFirst.cancel();
                    tvCodeGet.setText("点此获取");
                    tvCodeGet.setClickable(true);
                    DeviceUtils.showShortToast(mContext, smsData.getMsg());
                    break;
            }

        }
    }

    @Override
    public void setNewPassWord(BaseData resultData) {
        // The server message is shown for any non-null result, but only return code 0 closes the
        // screen; otherwise the form stays filled so the user can correct it.
        if (resultData != null) {
            DeviceUtils.showShortToast(mContext, resultData.getMsg());
            if (resultData.getReturncode() == 0) {
                finish();
            }
        }
    }


    @Override
    public void registerApp(RegisterData registerData) {

    }


    @Override
    protected Context getActivityContext() {
        return this;
    }

    class TimeCountFirst extends CountDownTimer {
        public TimeCountFirst(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting the label unclickable on every tick keeps it from sending a second code
            // request while the count runs.
            tvCodeGet.setClickable(false);
            tvCodeGet.setText(String.format(getString(R.string.time), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the same text and clickable state that the failure paths set.
            tvCodeGet.setText("点此获取");
            tvCodeGet.setClickable(true);
        }
    }

    /**
     * Created on the first showProgress and reused after that; it stays null until then, which is
     * why each cancel checks for null.
     */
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
        // Runs for a failed password submit as well; cancelling a timer that is not running has no
        // effect, and the label is reset either way.
        timeCountFirst.cancel();
        tvCodeGet.setText("点此获取");
        tvCodeGet.setClickable(true);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            // ProgressDialog.show with a null title and a null message gives a bare spinner.
            mProgressDialog = ProgressDialog.show(mContext, null, null);
        } else {
            mProgressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps later ticks from writing to the views of a destroyed
        // activity.
        timeCountFirst.cancel();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /***
     * 发送验证码
     */
    private void getSms() {

        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.phone_not_null));
            return;
        }

        // Only the length is checked, not the characters: a 10-character entry is rejected and any
        // 11-character one passes.
        if (phone.length() != 11) {
            DeviceUtils.showLongToast(mContext, getString(R.string.forgot_phone_hint_step_1_error));
            return;
        }
        registerManagerPresenter.getSMSCode(phone, "forgetPwd");
        // The countdown starts as soon as the request is sent, before any reply; getSMSCode or
        // showLoadFailMsg stop it and re-enable the button if it fails.
        timeCountFirst.start();
    }

    private void submitUpdate() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.phone_not_null));
            return;
        }

        if (phone.length() != 11) {
            DeviceUtils.showLongToast(mContext, getString(R.string.forgot_phone_hint_step_1_error));
            return;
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
        }

        // Bounds are inclusive and apply after trimming, so 5 characters are rejected and both 6
        // and 12 are accepted.
        if (psd.length() < 6 || psd.length() > 12) {
            DeviceUtils.showLongToast(mContext, getString(R.string.pswd_length_tip));
            return;

        }

        String surePsd = etSurePsw.getText().toString().trim();
        if (TextUtils.isEmpty(surePsd)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.sure_pswd_not_null));
            return;
        }

        if (!psd.equals(surePsd)) {
            DeviceUtils.showLongToast(mContext, getString(R.string.pawd_not_same));
            return;
        }


        // surePsd is sent, which at this point equals psd because of the check above.
        registerManagerPresenter.setNewpswd(phone, code, surePsd);

    }


}
