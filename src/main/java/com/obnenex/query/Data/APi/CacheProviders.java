/*
 * Declares RxCache providers, from which RxCache builds the implementation. Each method takes the
 * source Observable (typically the Retrofit request), a DynamicKey that stores results under
 * separate entries, and an EvictDynamicKey that forces a fresh fetch for that key when set to
 * evict. Results come back wrapped in Reply, which also reports whether the data came from cache
 * or the network.
 */
package com.obnenex.query.Data.APi;

import com.obnenex.query.UI.test.entity.BookListDto;
import com.obnenex.query.UI.test.entity.HomeInfoDto;
import com.obnenex.query.UI.test.entity.VideoListDto;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * RxCache providers that cache the Retrofit responses.
 */

public interface CacheProviders {


    /**
     * Cached home data lives seven days; after that the source Observable is subscribed again.
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<HomeInfoDto>> getHomeInfo(Observable<HomeInfoDto> obv,
                                               DynamicKey dynamicKey,
                                               EvictDynamicKey evictDynamicKey);


    /**
     * Without a LifeCache annotation, cached book lists do not expire, so only eviction refreshes
     * them.
     */
    Observable<Reply<List<BookListDto>>> getBookList(Observable<List<BookListDto>> obv,
                                                     DynamicKey dynamicKey,
                                                     EvictDynamicKey evictDynamicKey);


    /**
     * Video lists share the seven-day lifetime of the home data.
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<List<VideoListDto>>> getVideoList(Observable<List<VideoListDto>> obv,
                                                       DynamicKey dynamicKey,
                                                       EvictDynamicKey evictDynamicKey);

}
