/*
 * Callback through which a model returns a loaded result or an error.
 */
package com.obnenex.query.MVP.Listener;

public interface OnLoadDataListListener<T> {

    void onSuccess(T t);

    void onFailure(Throwable e);

}
