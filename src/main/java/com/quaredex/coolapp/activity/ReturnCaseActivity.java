/*
 * Records boxes a customer gives back. The customer, driver and proxy come back from picker
 * activities through onActivityResult, and the box types come from "boxes" into the spinner. The
 * count and note are typed by hand. onReturnBtn checks the required fields and posts the order. On
 * success it builds the receipt in again_map, prints it and clears the per-order fields.
 * onAgainPrintBtn prints again_map again with a higher count. onSaveInstanceState and onCreate
 * keep the chosen roles, count and note across recreation.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.GetCaseOrder;
import com.quaredex.coolapp.model.PrintReceipt;
import com.quaredex.coolapp.model.Role;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form for a customer giving boxes back, the counterpart of GetCaseActivity. It posts the order to
 * "return_box", prints a receipt, and keeps the receipt lines so the last order can be printed
 * again.
 */
public class ReturnCaseActivity extends BaseActivity {

    /**
     * A click on this field or the phone field opens the customer picker; typing is disabled in
     * onCreate.
     */
    @BindView(R.id.et_select_customer_name)
    EditText mUserNameEt;
    @BindView(R.id.et_select_customer_tel)
    EditText mUserTelEt;
    @BindView(R.id.bt_select_driver)
    EditText mSelectDriverBt;
    @BindView(R.id.bt_select_proxy)
    EditText mSelectProxyBt;
    @BindView(R.id.bt_select_case_type)
    Spinner spinner;
    /**
     * Box count; it is sent as typed, and only emptiness is checked.
     */
    @BindView(R.id.case_number)
    EditText case_number;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.bt_return_case)
    Button return_button;
    @BindView(R.id.again_print)
    Button again_print;

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads.
     */
    private static final String ROLE_INFO = "role_info";
    private static final String DRIVER_INFO = "driver_info";
    private static final String AGENT_INFO = "agent_info";
    private static final String CASE_COUNT = "case_count";
    private static final String NOTE_INFO = "note_info";

    /**
     * Taken from the spinner at each submit and used again for the receipt's type line.
     */
    private String mCaseType;
    /**
     * Required for submitting; null until the customer picker returns or saved state restores it.
     */
    private Role mCustomer;
    private Role mDriver;
    private Role mProxy;
    private ArrayList<String> mBoxlist;
    /**
     * Count handed to PrintReceipt.print; a successful return resets it and onAgainPrintBtn raises
     * it.
     */
    private int again_num = 1;
    /**
     * A LinkedHashMap, so iteration follows insertion order. It stays empty until the first
     * successful return, which is what onAgainPrintBtn tests.
     */
    private Map<String, String> again_map = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_case);

        ButterKnife.bind(this);

        // Filled only by the picker screens opened when they are clicked.
        mUserNameEt.setKeyListener(null);
        mUserTelEt.setKeyListener(null);
        mSelectDriverBt.setKeyListener(null);
        mSelectProxyBt.setKeyListener(null);

        setBack();
        setMyTitle("归还箱子");

        // Pressed and enabled states get the same green, so the tint does not change while the
        // button is pressed.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},  // pressed
                new int[] { android.R.attr.state_enabled} // enabled
        };
        int[] colors = new int[] {
                0xFF1AAD19,
                0xFF1AAD19
        };
        ColorStateList myColorStateList = new ColorStateList(states,colors);
        return_button.setBackgroundTintList(myColorStateList);

        // Restores what onSaveInstanceState stored; a null customer leaves the name and phone
        // fields empty.
        if (savedInstanceState != null) {
            mCustomer = (Role) savedInstanceState.getSerializable(ROLE_INFO);
            mDriver = (Role) savedInstanceState.getSerializable(DRIVER_INFO);
            mProxy = (Role) savedInstanceState.getSerializable(AGENT_INFO);
            mUserNameEt.setText(mCustomer == null ? "" : mCustomer.name);
            mUserTelEt.setText(mCustomer == null ? "" : mCustomer.tel);
            case_number.setText(savedInstanceState.getString(CASE_COUNT));
            note.setText(savedInstanceState.getString(NOTE_INFO));
        }
        // 初始化箱子类型
        initCaseTypeSelecter();
    }

    /**
     * Loads the box types into the spinner. If this fails, the spinner has no selection, and
     * submitting is refused by the empty-type check.
     */
    private void initCaseTypeSelecter() {
        EasyHttp.get("boxes")
                .accessToken(true)
                .headers("accept","application/json")
                .execute(new SimpleCallBack<ArrayList<String>>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:"+e.getMessage());
                    }

                    @Override
                    public void onSuccess(ArrayList<String> strings) {
                        mBoxlist = strings;
                        ArrayAdapter spinnerAdpter = new ArrayAdapter(ReturnCaseActivity.this,android.R.layout.simple_spinner_item,mBoxlist);
                        spinnerAdpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Once it has an adapter with items, the spinner selects the first type,
                        // and onReturnBtn reads that selection.
                        spinner.setAdapter(spinnerAdpter);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same request codes as GetCaseActivity; pickers answer with result code 1000.
        if (resultCode == 1000) {
            // 1001 and 1002 both set the driver; this screen starts only 1001.
            switch (requestCode) {
                case 1001:
                case 1002:
                    setDriverData(data);
                    break;
                case 1003:
                    setCustomerData(data);
                    break;
                case 1004:
                    setProxyData(data);
                    break;
            }
        }
    }

    private void setCustomerData(Intent data) {
        // Each picker returns its Role under its own role type: "0" customer, "1" driver, "3" proxy.
        mCustomer = (Role) data.getSerializableExtra("0");
        mUserNameEt.setText(mCustomer.name);
        mUserTelEt.setText(mCustomer.tel);
    }

    private void setDriverData(Intent data) {
        mDriver = (Role) data.getSerializableExtra("1");
        mSelectDriverBt.setText(mDriver.name);
    }

    private void setProxyData(Intent data) {
        mProxy = (Role) data.getSerializableExtra("3");
        mSelectProxyBt.setText(mProxy.name);
    }

    @OnClick({R.id.et_select_customer_name, R.id.et_select_customer_tel})
    void onSelectCustomer() {
        // Request codes must match the cases in onActivityResult: 1003 customer, 1004 proxy, 1001
        // driver.
        startActivityForResult(new Intent(this, SelectCustomerActivity.class), 1003);
    }

    @OnClick(R.id.bt_select_proxy)
    void onSelectProxyBtn() {
        startActivityForResult(new Intent(this, SelectProxyActivity.class), 1004);
    }

    @OnClick(R.id.bt_select_driver)
    void onSelectDriver() {
        startActivityForResult(new Intent(this, SelectDriverActivity.class), 1001);
    }

    @OnClick(R.id.bt_return_case)
    void onReturnBtn() {
        // getSelectedItem is null while the spinner has no adapter or no items, and the type then
        // becomes "".
        mCaseType = spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();

        // Customer, box type and count are required. Driver, proxy and note are optional and are
        // sent only when set.
        if (case_number.getText().toString().equals("") || mCustomer == null || mCaseType.equals("")) {
            showToast("货主必选、箱子类型必选、箱子数量必填!");
        } else {
            // Disabled while the request runs; re-enabled on both error and success.
            return_button.setEnabled(false);
            return_button.setBackgroundColor(Color.rgb(198,198,198));
            HttpParams params = new HttpParams();
            // Every value goes as a string; the count is sent as typed, while the receipt line
            // shows it trimmed.
            params.put("role_id",String.valueOf(mCustomer.id));
            params.put("box_type",mCaseType);
            params.put("box_count",case_number.getText().toString());
            if (mDriver != null) {
                params.put("driver_id",String.valueOf(mDriver.id));
            }
            if (mProxy != null) {
                params.put("agent_id",String.valueOf(mProxy.id));
            }
            // The test uses the raw text, so a note of only spaces still gets sent, trimmed to an
            // empty string.
            if (!note.getText().toString().equals("")) {
                params.put("note",note.getText().toString().trim());
            }

            IProgressDialog mProgressDialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {
                    ProgressDialog dialog = new ProgressDialog(ReturnCaseActivity.this);
                    dialog.setMessage("归还中...");
                    return dialog;
                }
            };
            EasyHttp.post("return_box")
                    .params(params)
                    .execute(new ProgressDialogCallBack<GetCaseOrder>(mProgressDialog,true,true) {
                        @Override
                        public void onError(ApiException e) {
                            showToast("归还箱子失败："+e.getMessage());
                            return_button.setEnabled(true);
                            super.onError(e);
                        }
                        @Override
                        public void onSuccess(GetCaseOrder getCaseOrder) {
                            // The receipt lines are kept in print order, read from the form
                            // before it is cleared; the first print counts 1, each reprint one more.
                            again_num = 1;
                            // Cleared first so lines from the previous order, such as a driver or
                            // a note, don't carry over.
                            again_map.clear();
                            // The order number and the time come from the response; every other
                            // line is read from the form, which is still filled at this point.
                            again_map.put("odd_number","单号:"+getCaseOrder.getOrder_number()+"\n\n");
                            again_map.put("name","姓名:"+mUserNameEt.getText().toString().trim()+"\n");
                            again_map.put("tel","电话:"+mUserTelEt.getText().toString().trim()+"\n\n");
                            again_map.put("type","箱子类型:"+mCaseType+"\n");
                            again_map.put("count","数量:"+case_number.getText().toString().trim()+"\n");
                            if (mDriver != null) {
                                again_map.put("driver","司机:"+mSelectDriverBt.getText().toString().trim()+"\n");
                                again_map.put("driver_tel","电话:"+mDriver.tel+"\n");
                            }
                            if (mProxy != null) {
                                again_map.put("proxy","代理:"+mSelectProxyBt.getText().toString().trim()+"\n");
                                again_map.put("proxy_tel","电话:"+mProxy.tel+"\n");
                            }
                            if (!note.getText().toString().equals("")) {
                                again_map.put("note","备注:"+note.getText().toString().trim()+"\n");
                            }
                            // The operator name is read from TokenManager's current auth model.
                            again_map.put("user","操作员:"+TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n");
                            again_map.put("date","归还时间:"+getCaseOrder.getCreated_at()+"\n");
                            // Printing happens before the form is reset, and again_map stays
                            // filled for reprints.
                            new PrintReceipt().print(again_map,again_num,"货主归还箱子凭证");
                            showToast("归还成功!");
                            // Customer and box type stay selected for the next order.
                            case_number.setText("");
                            mDriver = null;
                            mProxy = null;
                            mSelectDriverBt.setText("");
                            mSelectProxyBt.setText("");
                            note.setText("");
                            // The button is enabled again only after the receipt has printed and
                            // the form is cleared.
                            return_button.setEnabled(true);
                        }
                    });
        }
    }

    @OnClick(R.id.again_print)
    void onAgainPrintBtn() {
        // Empty means no return has succeeded yet, so there is nothing to reprint.
        if (again_map.isEmpty()) {
            showToast("没有重新打印的记录!");
        } else {
            // After the first print and two reprints, for example, again_num is 3.
            again_num++;
            new PrintReceipt().print(again_map,again_num,"货主归还箱子凭证");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The spinner choice and box list are not saved here, because onCreate loads the types
        // again.
        super.onSaveInstanceState(outState);
        outState.putSerializable(ROLE_INFO, mCustomer);
        outState.putString(CASE_COUNT, case_number.getText().toString());
        outState.putSerializable(DRIVER_INFO, mDriver);
        outState.putSerializable(AGENT_INFO, mProxy);
        outState.putString(NOTE_INFO, note.getText().toString());
    }
}
