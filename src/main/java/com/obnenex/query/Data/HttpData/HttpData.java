/*
 * Builds one shared Retrofit client and sends each request shown here through it. The account and
 * home-page calls enqueue Retrofit Calls and report straight to the caller's Callback. The book
 * and video lists go through RxJava instead: HttpResultFunc unwraps the raw response, an RxCache
 * provider keyed per list wraps it, ReplyFunc takes the data back out of the Reply, and
 * setSubscribe delivers it on the main thread. The instance is created lazily under the class
 * lock, so the client and cache are built once per process.
 */
package com.obnenex.query.Data.HttpData;

import com.obnenex.query.Constant.GlobalUtil;
import com.obnenex.query.Data.APi.APIService;
import com.obnenex.query.Data.APi.CacheProviders;
import com.obnenex.query.Data.Retrofit.ApiException;
import com.obnenex.query.UI.entity.BaseData;
import com.obnenex.query.UI.entity.LoginData;
import com.obnenex.query.UI.entity.RegisterData;
import com.obnenex.query.UI.entity.StBean;
import com.obnenex.query.UI.entity.XURequestBody;
import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.UI.test.entity.HttpResult;
import com.obnenex.query.UI.test.entity.VideoListDto;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import io.rx_cache.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 所有网络请求的入口：Retrofit 连接 GlobalUtil.FIRSTHOST，列表经 RxCache 缓存
 */
public class HttpData {

    /**
     * Lazily created in getInstance; it stays null until the first call.
     */
    private static HttpData instance;
    private final APIService service;
    private final CacheProviders providers;

    /**
     * The constructor is private, so getInstance is the only way to build one. All three timeouts
     * share GlobalUtil.DEFAUTL_TIME_OUT and read it as milliseconds.
     */
    private HttpData() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(GlobalUtil.DEFAUTL_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(GlobalUtil.DEFAUTL_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(GlobalUtil.DEFAUTL_TIME_OUT, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalUtil.FIRSTHOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // With the converter and call adapter above, APIService methods can return Gson-parsed
        // bodies either as Calls, used with enqueue, or as Observables, used with map.
        service = retrofit.create(APIService.class);
        providers = new RxCache.Builder().using(CacheProviders.class);
    }

    /**
     * synchronized makes the null check and the construction one step, so concurrent first callers
     * still share one instance.
     */
    public static synchronized HttpData getInstance() {
        if (instance == null) {
            instance = new HttpData();
        }
        return instance;
    }

    /**
     * st carries the device parameters and is sent under the key st. On Android, Retrofit runs the
     * callback on the main thread.
     */
    public void HttpDataToHomeList(StBean st, Callback<HomeInfoDto> callback) {
        service.getHomeInfo(new XURequestBody().put("st", st)).enqueue(callback);
    }

    public void HttpDataToUserLogin(XURequestBody body, Callback<LoginData> callback) {
        service.getLoginInfo(body).enqueue(callback);
    }

    public void HttpDataToFindUser(XURequestBody body, Callback<BaseData> callback) {
        service.getFindUser(body).enqueue(callback);
    }

    public void HttpDataToSmsCode(XURequestBody body, Callback<BaseData> callback) {
        service.getSmsCode(body).enqueue(callback);
    }

    public void HttpDataToRegisterApp(XURequestBody body, Callback<RegisterData> callback) {
        service.getRegisterApp(body).enqueue(callback);
    }

    public void HttpDataToForgetPassWord(XURequestBody body, Callback<BaseData> callback) {
        service.getForgetPassWord(body).enqueue(callback);
    }

    /**
     * 某类小说的一页，按类型和页码缓存
     */
    public void HttpDataToSchoolList(String type, int pageIndex, Observer<List<BookListDto>> observer) {
        // Any non-success code becomes an ApiException inside map, so a failed response surfaces
        // as an error rather than as a list.
        Observable<List<BookListDto>> books = service.getBookList(type, pageIndex).map(new HttpResultFunc<List<BookListDto>>());
        // The key joins type and page, so type a, page 2 is cached under a_2, apart from a_1.
        // EvictDynamicKey(false) keeps an existing entry instead of forcing a refresh.
        setSubscribe(providers.getBookList(books, new DynamicKey(type + "_" + pageIndex), new EvictDynamicKey(false))
                .map(new ReplyFunc<List<BookListDto>>()), observer);
    }

    /**
     * 视频列表，走缓存
     */
    public void verfacationCodeGetCache(Observer<List<VideoListDto>> observer) {
        // The whole video list uses the one fixed key videoList, so there is a single cache entry
        // no matter who calls.
        Observable<List<VideoListDto>> videos = service.getVideoList().map(new HttpResultFunc<List<VideoListDto>>());
        setSubscribe(providers.getVideoList(videos, new DynamicKey("videoList"), new EvictDynamicKey(false))
                .map(new ReplyFunc<List<VideoListDto>>()), observer);
    }

    /**
     * Network and cache work runs on the io scheduler. Results and errors are delivered on the
     * Android main thread, so observers can touch views directly.
     */
    private <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * code 不是 GlobalUtil.RETURN_CODE_SUCCEED 时抛出 ApiException，否则取出 data
     */
    private static class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> httpResult) {
            // Throwing inside map makes RxJava end the stream with onError instead of emitting
            // data.
            if (httpResult.getCode() != GlobalUtil.RETURN_CODE_SUCCEED) {
                throw new ApiException(httpResult);
            }
            return httpResult.getData();
        }
    }

    private static class ReplyFunc<T> implements Func1<Reply<T>, T> {
        @Override
        public T call(Reply<T> reply) {
            // Drops RxCache's metadata, such as where the data came from, and passes on only the
            // payload.
            return reply.getData();
        }
    }
}
