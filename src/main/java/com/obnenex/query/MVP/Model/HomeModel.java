/*
 * Loads the home data for a StBean through HttpData with a Retrofit Callback. On success it passes
 * the response body to the listener; on failure it logs the throwable and then passes it on.
 */
package com.obnenex.query.MVP.Model;

import android.util.Log;

import com.obnenex.query.Data.HttpData.HttpData;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.UI.entity.StBean;
import com.obnenex.query.UI.test.entity.HomeInfoDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel {

    public void LoadData(StBean st, OnLoadDataListListener listener) {
        HttpData.getInstance().HttpDataToHomeList(st, new Callback<HomeInfoDto>() {
            @Override
            public void onResponse(Call<HomeInfoDto> call, Response<HomeInfoDto> response) {
                // Retrofit's body() is null when the HTTP status is not successful, so onSuccess
                // can receive null here.
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<HomeInfoDto> call, Throwable t) {
                // The failure is logged under the tag "123" before the listener is told about it.
                Log.e("123", t.toString());
                listener.onFailure(t);
            }
        });
    }
}
