// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import rx.Observable;

/**
 * Builds in-memory caching implementations of provider interfaces.
 */
public class RxCache {

    private RxCache() {
    }

    public static class Builder {

        /**
         * Returns a proxy of the providers interface. Every provider method takes
         * (Observable loader, DynamicKey key, EvictDynamicKey evict) and returns Observable<Reply>.
         */
        @SuppressWarnings("unchecked")
        public <T> T using(Class<T> providers) {
            return (T) Proxy.newProxyInstance(providers.getClassLoader(),
                    new Class<?>[]{providers}, new CacheHandler());
        }
    }

    /**
     * A kept result and the time it was stored.
     */
    private static class Entry {
        final Object data;
        final long storedAt;

        Entry(Object data, long storedAt) {
            this.data = data;
            this.storedAt = storedAt;
        }
    }

    private static class CacheHandler implements InvocationHandler {
        // key: [method name, dynamic key value]
        private final ConcurrentMap<List<Object>, Entry> entries = new ConcurrentHashMap<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            // Arguments are taken by position, so every provider method must declare the loader,
            // the DynamicKey and the EvictDynamicKey in exactly that order; RxCache itself picks
            // them out by their types.
            final Observable<?> loader = (Observable<?>) args[0];
            final DynamicKey key = (DynamicKey) args[1];
            final EvictDynamicKey evict = (EvictDynamicKey) args[2];
            final List<Object> cacheKey = Arrays.asList(method.getName(),
                    key == null ? null : key.getDynamicKey());
            final long lifeMillis = lifeMillis(method);

            return Observable.defer(() -> {
                if (evict != null && evict.evict()) {
                    entries.remove(cacheKey);
                }
                Entry entry = entries.get(cacheKey);
                if (entry != null && System.currentTimeMillis() - entry.storedAt < lifeMillis) {
                    // The Reply built here carries only the data, whereas RxCache's Reply also
                    // reports where the data came from (memory, disk or the loader).
                    return Observable.just(new Reply<Object>(entry.data));
                }
                return loader.map(data -> {
                    entries.put(cacheKey, new Entry(data, System.currentTimeMillis()));
                    return new Reply<Object>(data);
                });
            });
        }

        private static long lifeMillis(Method method) {
            LifeCache life = method.getAnnotation(LifeCache.class);
            return life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        }

        private Object objectMethod(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "RxCache providers proxy";
            }
        }
    }
}
