/*
 * The screen contract HomePresent drives: it supplies a Context for device parameters and receives
 * home data, progress changes, and failure or empty states.
 */
package com.obnenex.query.MVP.View;

import android.content.Context;

import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.HomeInfoDto;

import java.util.List;

public interface HomeView {

    /**
     * 取设备参数用，Fragment 自带
     */
    Context getContext();

    void newDatas(HomeInfoDto.HomeData data);

    void addDatas(List<BookListDto> book);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg();

    void showNoData();

    void showLoadCompleteAllData();
}
