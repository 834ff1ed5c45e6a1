// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.callback;

/**
 * A callback with nothing added.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
