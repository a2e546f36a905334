package com.obnenex.query.Data.Retrofit;

import com.obnenex.query.UI.test.entity.HttpResult;

/**
 * Unchecked, so it can be thrown inside Rx operators and arrive at an Observer's onError.
 */
public class ApiException extends RuntimeException {

    public ApiException(HttpResult result) {
        this(getApiExceptionMessage(result));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Builds the message for a failed server result, including its code.
     *
     * @return
     */
    private static String getApiExceptionMessage(HttpResult result) {
        // The code is appended with no separator, e.g. code 500 gives the message ending in
        // "错误500".
        int code = result.getCode();
        return "与服务端链接错误" + code;
    }
}
