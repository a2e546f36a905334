/*
 * Callbacks RegisterPresenter uses for the SMS code, registration and password-reset results, plus
 * progress and failure.
 */
package com.obnenex.query.MVP.View;

import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.RegisterData;

public interface RegisterView {

    void getSMSCode(BaseData baseData);

    void registerApp(RegisterData registerData);

    void setNewPassWord(BaseData baseData);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void showNoData();

    void showLoadCompleteAllData();
}
