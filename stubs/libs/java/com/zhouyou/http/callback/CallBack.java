// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * The answer of a request, delivered on the main thread: onStart, then onSuccess or onError,
 * then onCompleted. The type argument of the (anonymous) subclass is what the body is parsed
 * into; for String the body is passed as it is.
 */
public abstract class CallBack<T> {

    public void onStart() {
    }

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    public void onCompleted() {
    }
}
