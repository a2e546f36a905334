/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * these annotations, with paths relative to the base URL of the Retrofit instance. The account and
 * home endpoints POST an XURequestBody as the JSON body and return a Retrofit Call for the caller
 * to execute or enqueue. The book and video lists use GET with query parameters and return RxJava
 * Observables wrapping HttpResult.
 */
package com.obnenex.query.Data.APi;

import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.UI.entity.XURequestBody;
import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.UI.test.entity.HttpResult;
import com.obnenex.query.UI.test.entity.VideoListDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 数据接口请求的集合
 */

public interface APIService {


    /**
     * 用户登录
     *
     * @param body
     * @return
     */
    @POST("api/v3/login")
    Call<LoginData> getLoginInfo(@Body XURequestBody body);


    /**
     * Registers a new account; unlike the other account calls, the reply is parsed as RegisterData
     * rather than the generic BaseData.
     */
    @POST("api/v3/register")
    Call<RegisterData> getRegisterApp(@Body XURequestBody body);


    /**
     * Asks the server to send an SMS code; only the generic BaseData status comes back.
     */
    @POST("api/v3/sendSms")
    Call<BaseData> getSmsCode(@Body XURequestBody body);


    /**
     * 找回密码
     *
     * @param body
     * @return
     */
    @POST("api/v3/forgetPwd")
    Call<BaseData> getForgetPassWord(@Body XURequestBody body);


    /**
     * 查询用户是否存在
     *
     * @param body
     * @return
     */
    @POST("api/v3/findUser")
    Call<BaseData> getFindUser(@Body XURequestBody body);

    /**
     * Home page data is fetched with a POST body like the account calls, and parsed into
     * HomeInfoDto.
     */
    @POST("api/v3/findIndex")
    Call<HomeInfoDto> getHomeInfo(@Body XURequestBody body);


    /**
     * 获取小说列表
     *
     * @param type
     * @param pageIndex
     * @return
     */
    @GET("api/getTypeBooks")
    Observable<HttpResult<List<BookListDto>>> getBookList(@Query("type") String type, @Query("pageIndex") int pageIndex);


    /**
     * 获取视频列表
     *
     * @return
     */
    @GET("video/getVideoList")
    Observable<HttpResult<List<VideoListDto>>> getVideoList();

}
