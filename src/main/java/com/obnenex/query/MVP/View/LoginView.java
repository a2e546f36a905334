/*
 * Callbacks LoginPresenter uses to deliver the login result and to toggle progress on the screen.
 */
package com.obnenex.query.MVP.View;

import com.obnenex.query.UI.entity.LoginData;

public interface LoginView {

    void loginApp(LoginData result);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void showNoData();

    void showLoadCompleteAllData();
}
