// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.request;

/**
 * A DELETE request.
 */
public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String path) {
        super("DELETE", path);
    }
}
