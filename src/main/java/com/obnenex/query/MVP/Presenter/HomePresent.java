/*
 * Loads the home screen data for a HomeView. LoadData shows progress and asks HomeModel for the
 * data, passing this presenter as the listener. onSuccess or onFailure then update the view.
 */
package com.obnenex.query.MVP.Presenter;

import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.MVP.Model.HomeModel;
import com.obnenex.query.MVP.View.HomeView;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.Util.DeviceUtils;

/**
 * 首页数据
 */
public class HomePresent implements OnLoadDataListListener<HomeInfoDto> {

    private final HomeView mHomeView;
    private final HomeModel mHomeModel = new HomeModel();

    public HomePresent(HomeView homeView) {
        this.mHomeView = homeView;
    }

    public void LoadData() {
        mHomeView.showProgress();
        // Device parameters are read fresh from the view's Context on each call.
        mHomeModel.LoadData(DeviceUtils.getStBean(mHomeView.getContext()), this);
    }

    @Override
    public void onSuccess(HomeInfoDto homeInfo) {
        // A missing body or data field counts as no data. Only showNoData is called on this path,
        // not hideProgress.
        if (homeInfo == null || homeInfo.getData() == null) {
            mHomeView.showNoData();
            return;
        }
        mHomeView.hideProgress();
        mHomeView.newDatas(homeInfo.getData());
    }

    @Override
    public void onFailure(Throwable e) {
        mHomeView.showLoadFailMsg();
    }
}
