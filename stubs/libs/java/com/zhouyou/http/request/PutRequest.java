// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

/**
 * A PUT request.
 */
public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String path) {
        super("PUT", path);
    }
}
