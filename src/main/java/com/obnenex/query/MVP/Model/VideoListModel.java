/*
 * Loads the video list through HttpData's cached request and forwards the delivered list or the
 * error to the listener.
 */
package com.obnenex.query.MVP.Model;

import com.obnenex.query.Data.HttpData.HttpData;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.UI.test.entity.VideoListDto;

import java.util.List;

import rx.Observer;

public class VideoListModel {


    public void LoadData(OnLoadDataListListener listener) {
        // No paging or key arguments are passed from here; the Observer's onNext forwards each
        // list it receives to onSuccess.
        HttpData.getInstance().verfacationCodeGetCache(new Observer<List<VideoListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the request or the cache reach the listener as they are, without
                // being logged first.
                listener.onFailure(e);
            }

            @Override
            public void onNext(List<VideoListDto> listHomeSummary) {
                listener.onSuccess(listHomeSummary);
            }
        });
    }
}
