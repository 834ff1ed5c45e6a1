// Stand-in for the library com.zhouyou:rxeasyhttp (EasyHttp), written from the app's calls.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * Shows the dialog of the given IProgressDialog from onStart and dismisses it when the request
 * ends. The dismissal is in onCompleted, which the request calls after both onSuccess and
 * onError, so it happens whether or not an onError override calls super.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog mProgressDialog;
    private final boolean mIsShowProgress;
    private final boolean mIsCancel;
    private Dialog mDialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        mProgressDialog = progressDialog;
        mIsShowProgress = isShowProgress;
        mIsCancel = isCancel;
    }

    @Override
    public void onStart() {
        if (!mIsShowProgress || mProgressDialog == null) {
            return;
        }
        if (mDialog == null) {
            mDialog = mProgressDialog.getDialog();
            if (mDialog == null) {
                return;
            }
            mDialog.setCancelable(mIsCancel);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
