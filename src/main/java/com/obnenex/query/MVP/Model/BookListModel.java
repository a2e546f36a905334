/*
 * Fetches one page of books of a given type through the HttpData singleton, and forwards the
 * delivered list or the error to the given listener.
 */
package com.obnenex.query.MVP.Model;

import com.obnenex.query.Data.HttpData.HttpData;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.UI.test.entity.BookListDto;

import java.util.List;

import rx.Observer;

public class BookListModel {

    public void LoadData(String type, int pageIndex, OnLoadDataListListener listener) {
        // The Observer's onNext delivers each list it receives and onError the failure, so the
        // listener sees at most one failure.
        HttpData.getInstance().HttpDataToSchoolList(type, pageIndex, new Observer<List<BookListDto>>() {

            // Completion needs no action, because the data was already passed on in onNext.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override

            public void onNext(List<BookListDto> listNewsSummary) {
                listener.onSuccess(listNewsSummary);
            }
        });
    }
}
