// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

/**
 * When true, the entry of the given DynamicKey is dropped before the call.
 */
public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
