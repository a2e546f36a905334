// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

/**
 * Names one cache entry of a provider method.
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
