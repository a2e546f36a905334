/*
 * First step of sign-in: the user enters a phone number, IsRegisterPresenter asks whether it is
 * known, and the reply routes to LoginActivity or RegisterActivity. Both targets receive the type,
 * the phone and the incoming "product" extra, and this screen finishes. The phone is saved to
 * preferences when the request is sent and again when the reply arrives. A type of "2" hides the
 * back button.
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
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.query.MVP.Presenter.IsRegisterPresenter;
import com.obnenex.query.MVP.View.IsRegisterView;
import com.obnenex.query.UI.BaseActivity;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.Util.DeviceUtils;
import com.obnenex.query.Util.SharePreferenceUtil;

public class IsRegisterActivity extends BaseActivity implements IsRegisterView {

    private IsRegisterPresenter isRegisterPresenter;
    ImageButton leftBack;
    EditText etPhone;
    TextView tvLogin;
    private String type;
    /**
     * The last number that passed validation, kept so the asynchronous isRegister callback
     * forwards the same number that was queried.
     */
    private String phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_is_register);
        // May be null when the launching intent has no "type"; it is passed on unchanged.
        type = getIntent().getStringExtra("type");
        leftBack = (ImageButton) findViewById(R.id.left_back);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvLogin = (TextView) findViewById(R.id.tv_login);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViewById() {
        isRegisterPresenter = new IsRegisterPresenter(this);

    }

    @Override
    protected void setListener() {
        leftBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        // The isEmpty check guards against null before equals; only the exact string "2" hides the
        // back button.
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
            default:
                break;
        }
    }

    @Override
    public void isRegister(BaseData resultData) {
        // A null result leaves the user on this screen with no message.
        if (resultData != null) {
            // These preferences are written before branching, so they are saved whatever the
            // return code is.
            SharePreferenceUtil.putBooleanValues(mContext, "isFirstIn", false);
            SharePreferenceUtil.putStringValues(mContext, "phone", phone);

            // A non-zero code goes to LoginActivity and zero goes to RegisterActivity; finish
            // removes this screen so Back from the next one does not return here.
            if (resultData.getReturncode() != 0) {
                Intent logintent = new Intent(mContext, LoginActivity.class);
                Bundle bundle1 = new Bundle();
                logintent.putExtra("type", type);
                logintent.putExtra("phone", phone);
                // If this activity was launched without a product, getSerializableExtra returns
                // null and null is stored under "product".
                bundle1.putSerializable("product", getIntent().getSerializableExtra("product"));
                logintent.putExtras(bundle1);
                startActivity(logintent);
                finish();
            } else {
                Intent registerIntent = new Intent(mContext, RegisterActivity.class);
                Bundle bundle = new Bundle();
                registerIntent.putExtra("type", type);
                registerIntent.putExtra("phone", phone);
                bundle.putSerializable("product", getIntent().getSerializableExtra("product"));
                registerIntent.putExtras(bundle);
                startActivity(registerIntent);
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

    /**
     * Only shows the error and closes the dialog; the entered number stays in the field so the
     * user can tap again.
     */
    @Override
    public void showLoadFailMsg() {
        DeviceUtils.showLongToast(mContext, getString(R.string.network_error));
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void showNoData() {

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
     * 查询手机号是否已注册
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
        // Stored before the request so the callback forwards this exact number and not a later
        // edit of the field.
        this.phone = phone;
        SharePreferenceUtil.putStringValues(mContext, "phone", phone);
        isRegisterPresenter.findUser(phone);
    }
}
