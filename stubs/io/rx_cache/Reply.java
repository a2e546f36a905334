// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

/**
 * Data answered by a provider together with its source.
 */
public class Reply<T> {
    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }
}
