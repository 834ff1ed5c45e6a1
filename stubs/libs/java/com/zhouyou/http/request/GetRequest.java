// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

/**
 * A GET request.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String path) {
        super("GET", path);
    }
}
