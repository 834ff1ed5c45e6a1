/*
 * Lets the user add a named goods category under a parent id supplied by the caller, posting the
 * name and parent id to the categories endpoint. If no parent id was passed, it prompts the user
 * and opens SettingActivity instead of posting. On success it returns result code 1000 with the
 * trimmed name under "new_grade" and finishes. The caller must start it for a result to receive
 * the name.
 */
package com.quaredex.coolapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.IntoStorageOrder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public class AddGradeActivity extends BaseActivity {

    @BindView(R.id.et_add_grade)
    EditText grade;

    /**
     * Stays -1 when the launching intent has no "parent_id" extra. addGrade treats -1 as no parent
     * and shows the settings prompt rather than posting.
     */
    private int parent_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__grade);
        ButterKnife.bind(this);
        setBack();
        parent_id = getIntent().getIntExtra("parent_id", -1);
    }

    @OnClick(R.id.bt_add_grade)
    void addGrade() {
        // The name is checked and sent trimmed, so whitespace-only input is refused.
        if (grade.getText().toString().trim().equals(""))
            showToast("请填写分类!");
        else if (parent_id == -1) {
            //弹出提示框，指引去设置页面设置货物分类
            showAlertDialog();
        } else {

            // Supplies the progress dialog for the request callback below, created against this
            // activity with the message "添加中...".
            IProgressDialog mProgressDialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {
                    ProgressDialog progressDialog = new ProgressDialog(AddGradeActivity.this);
                    progressDialog.setMessage("添加中...");
                    return progressDialog;
                }
            };

            EasyHttp.post("categories")
                    .params("name", grade.getText().toString().trim())
                    .params("parent_id", String.valueOf(parent_id))
                    .execute(new ProgressDialogCallBack<IntoStorageOrder>(mProgressDialog, true, true) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // On error the activity stays open with the input intact, so the user
                            // can try again.
                            showToast("添加失败" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(IntoStorageOrder o) {
                            // The returned name is read again from the field, not taken from the
                            // response object, which this method does not use.
                            Intent intent = new Intent();
                            intent.putExtra("new_grade", grade.getText().toString().trim());
                            setResult(1000, intent);
                            finish();
                        }
                    });
        }
    }

    private void showAlertDialog() {
        // Back presses and outside taps cannot dismiss this dialog. Its single button opens
        // SettingActivity and leaves this activity underneath in the back stack.
        new AlertDialog.Builder(AddGradeActivity.this)
                .setTitle("请去设置货物分类？").setIcon(android.R.drawable.ic_dialog_info)
                .setCancelable(false).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AddGradeActivity.this, SettingActivity.class);
                        startActivity(intent);
                    }
                }).show();
    }
}
