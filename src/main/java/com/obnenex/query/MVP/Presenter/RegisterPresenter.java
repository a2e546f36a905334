/*
 * Drives the SMS code, registration and password-reset requests for one RegisterView, all through
 * LoginModel. Registration uses the presenter itself as its listener. The SMS and reset calls each
 * pass an anonymous listener, so their results reach different view methods. registerApp and
 * setNewpswd send the same three-field body built by body().
 */
package com.obnenex.query.MVP.Presenter;

import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.MVP.Model.LoginModel;
import com.obnenex.query.MVP.View.RegisterView;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.UI.entity.XURequestBody;

/**
 * 验证码、注册与找回密码
 */
public class RegisterPresenter implements OnLoadDataListListener<RegisterData> {

    private final RegisterView mView;
    private final LoginModel mLoginModel = new LoginModel();

    public RegisterPresenter(RegisterView view) {
        this.mView = view;
    }

    /**
     * type 为 GlobalUtil.TYPE_REGISTER 或 GlobalUtil.TYPE_FORGETPWD
     */
    public void getSMSCode(String phone, String type) {
        // No progress is shown for the code request. Whatever its returncode, success goes to
        // getSMSCode, and failure goes to showLoadFailMsg.
        mLoginModel.smsCode(new XURequestBody().put("phone", phone).put("type", type), new OnLoadDataListListener<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                mView.getSMSCode(baseData);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.showLoadFailMsg();
            }
        });
    }

    /**
     * The result arrives in this class's own onSuccess and onFailure below.
     */
    public void registerApp(String phone, String code, String password) {
        mView.showProgress();
        mLoginModel.registerApp(body(phone, code, password), this);
    }

    public void setNewpswd(String phone, String code, String password) {
        mView.showProgress();
        // Sends the same phone, code and password fields as registration but to a separate
        // endpoint, and the result goes to setNewPassWord.
        mLoginModel.forgetPassWord(body(phone, code, password), new OnLoadDataListListener<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                mView.hideProgress();
                mView.setNewPassWord(baseData);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.showLoadFailMsg();
            }
        });
    }

    /**
     * Builds a new body for each call with the keys phone, code and password, so no two requests
     * share parameters.
     */
    private XURequestBody body(String phone, String code, String password) {
        return new XURequestBody().put("phone", phone).put("code", code).put("password", password);
    }

    @Override
    public void onSuccess(RegisterData registerData) {
        mView.hideProgress();
        mView.registerApp(registerData);
    }

    @Override
    public void onFailure(Throwable e) {
        mView.showLoadFailMsg();
    }
}
