/*
 * Callbacks IsRegisterPresenter uses to report the registration check and its progress to the
 * screen.
 */
package com.obnenex.query.MVP.View;

import com.obnenex.query.UI.entity.BaseData;

public interface IsRegisterView {

    void isRegister(BaseData resultData);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void showNoData();

    void showLoadCompleteAllData();
}
