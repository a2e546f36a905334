/*
 * Collects one call's request parameters by name. put returns the same body so calls can be
 * chained, and a repeated key replaces the earlier value.
 */
package com.obnenex.query.UI.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求体：各接口的参数按名字放在 data 里，以 JSON 提交
 */
public class XURequestBody {
    private final Map<String, Object> data = new HashMap<>();

    public XURequestBody put(String key, Object value) {
        data.put(key, value);
        return this;
    }
}
