// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

/**
 * Data answered by a provider.
 */
public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
