/*
 * Asks the server whether a phone number is already registered, showing progress in the view until
 * LoginModel reports back through this listener.
 */
package com.obnenex.query.MVP.Presenter;

import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.MVP.Model.LoginModel;
import com.obnenex.query.MVP.View.IsRegisterView;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.XURequestBody;

/**
 * 查询手机号是否已注册
 */
public class IsRegisterPresenter implements OnLoadDataListListener<BaseData> {

    private final IsRegisterView mView;
    private final LoginModel mLoginModel = new LoginModel();

    public IsRegisterPresenter(IsRegisterView view) {
        this.mView = view;
    }

    public void findUser(String phone) {
        mView.showProgress();
        // The phone is sent under the key phone. Whatever its returncode, the result goes to
        // isRegister, so interpreting it is the view's job.
        mLoginModel.findUser(new XURequestBody().put("phone", phone), this);
    }

    @Override
    public void onSuccess(BaseData baseData) {
        mView.hideProgress();
        mView.isRegister(baseData);
    }

    @Override
    public void onFailure(Throwable e) {
        // Only showLoadFailMsg is called on failure; the progress indicator stays as the view left
        // it.
        mView.showLoadFailMsg();
    }
}
