// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

/**
 * A request with a body (POST, PUT): the form parameters, or the JSON given to upJson, which is
 * sent as application/json.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private String mJson;

    protected BaseBodyRequest(String method, String path) {
        super(method, path);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        mJson = json;
        return (R) this;
    }

    @Override
    String jsonBody() {
        return mJson;
    }
}
