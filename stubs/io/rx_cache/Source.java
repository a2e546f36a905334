// Stand-in for io.rx_cache (RxCache, not served on Maven Central): a small working replacement, only the members the app calls.
package io.rx_cache;

/**
 * Where a Reply's data came from.
 */
public enum Source {
    MEMORY, CLOUD
}
