/*
 * Sends a phone-and-password login through LoginModel and reports the outcome to LoginView.
 * Progress is shown before the request and hidden on success.
 */
package com.obnenex.query.MVP.Presenter;

import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.MVP.Model.LoginModel;
import com.obnenex.query.MVP.View.LoginView;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.UI.entity.XURequestBody;

/**
 * 登录
 */
public class LoginPresenter implements OnLoadDataListListener<LoginData> {

    private final LoginView mLoginView;
    private final LoginModel mLoginModel = new LoginModel();

    public LoginPresenter(LoginView loginView) {
        this.mLoginView = loginView;
    }

    public void loginApp(String phone, String password) {
        mLoginView.showProgress();
        // Both fields go into one body under the keys phone and password. The view receives the
        // LoginData as returned, so checking returncode is up to it.
        mLoginModel.userLogin(new XURequestBody().put("phone", phone).put("password", password), this);
    }

    @Override
    public void onSuccess(LoginData loginData) {
        mLoginView.hideProgress();
        mLoginView.loginApp(loginData);
    }

    @Override
    public void onFailure(Throwable e) {
        // Only showLoadFailMsg is called here; hideProgress is not.
        mLoginView.showLoadFailMsg();
    }
}
