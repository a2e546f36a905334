/*
 * Handles account operations. Each method sends an XURequestBody through the HttpData singleton
 * with a Retrofit Callback and forwards the outcome to the caller's listener or presenter. On a
 * response, the parsed body goes to onSuccess; on a network or conversion failure, the throwable
 * is logged under the tag "123" and then passed to onFailure. None of the methods returns a
 * result, so outcomes arrive only through these callbacks.
 */
package com.obnenex.query.MVP.Model;

import android.util.Log;

import com.obnenex.query.Data.HttpData.HttpData;
import com.obnenex.query.MVP.Listener.OnLoadDataListListener;
import com.obnenex.query.MVP.Presenter.IsRegisterPresenter;
import com.obnenex.query.MVP.Presenter.RegisterPresenter;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.UI.entity.XURequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel {



    /**
     * The LoginData body is passed on unchanged, and is null when the HTTP status is not
     * successful.
     */
    public void userLogin(XURequestBody st, OnLoadDataListListener listener) {
        HttpData.getInstance().HttpDataToUserLogin(st, new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                Log.e("123", t.toString());
                listener.onFailure(t);
            }
        });
    }


    /**
     * Reports to an IsRegisterPresenter directly rather than through the listener interface,
     * calling its onSuccess and onFailure with the BaseData body or the throwable.
     */
    public void findUser(XURequestBody body, IsRegisterPresenter registerPresenter) {
        HttpData.getInstance().HttpDataToFindUser(body, new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {

                registerPresenter.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                Log.e("123", t.toString());
                registerPresenter.onFailure(t);
            }
        });
    }


    /**
     * Requests an SMS code; the listener is typed to BaseData, so it receives the generic status
     * body.
     */
    public void smsCode(XURequestBody body, OnLoadDataListListener<BaseData> registerPresenter) {
        HttpData.getInstance().HttpDataToSmsCode(body, new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {

                registerPresenter.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                Log.e("123", t.toString());
                registerPresenter.onFailure(t);
            }
        });
    }


    /**
     * Registration reports straight to a RegisterPresenter with the RegisterData body, which may
     * be null for an unsuccessful HTTP status.
     */
    public void registerApp(XURequestBody body, RegisterPresenter registerPresenter) {
        HttpData.getInstance().HttpDataToRegisterApp(body, new Callback<RegisterData>() {
            @Override
            public void onResponse(Call<RegisterData> call, Response<RegisterData> response) {
                registerPresenter.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<RegisterData> call, Throwable t) {
                Log.e("123", t.toString());
                registerPresenter.onFailure(t);
            }
        });
    }

    /**
     * Password reset follows the same flow as smsCode, with a BaseData body or the throwable sent
     * to the listener.
     */
    public void forgetPassWord(XURequestBody body, OnLoadDataListListener<BaseData> registerPresenter) {
        HttpData.getInstance().HttpDataToForgetPassWord(body, new Callback<BaseData>() {
            @Override
            public void onResponse(Call<BaseData> call, Response<BaseData> response) {
                registerPresenter.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                Log.e("123", t.toString());
                registerPresenter.onFailure(t);
            }
        });
    }

}
