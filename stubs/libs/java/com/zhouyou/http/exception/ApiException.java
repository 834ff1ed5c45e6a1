// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.exception;

/**
 * A failed request: the server's {"message": ...}, or a connection or parse
 * failure.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
