// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of a request, in the order they were put. A null value leaves the key out.
 */
public class HttpParams {
    private final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(mParams);
    }
}
