// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

/**
 * A POST request.
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String path) {
        super("POST", path);
    }
}
