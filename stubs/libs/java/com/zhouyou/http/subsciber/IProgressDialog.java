// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

/**
 * Gives the dialog a {@link com.zhouyou.http.callback.ProgressDialogCallBack} shows while its
 * request runs.
 */
public interface IProgressDialog {
    Dialog getDialog();
}
