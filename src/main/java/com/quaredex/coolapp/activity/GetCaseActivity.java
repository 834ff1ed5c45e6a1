/*
 * Screen where an operator records a customer collecting boxes. It loads the box types into a
 * spinner and lets the user pick a customer, driver and proxy through picker screens, then posts
 * the order and prints a receipt. Picker screens report back through onActivityResult, which
 * stores the chosen Role and shows its name in a read-only field. A successful post prints the
 * receipt from the current fields and copies the same lines into again_map, which the reprint
 * button sends again with a rising print count. The customer, driver, proxy, count, note and
 * spinner type are written to the saved-state bundle and read back in onCreate.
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
import com.quaredex.coolapp.utils.ESCUtil;
import com.quaredex.coolapp.utils.PrintService;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GetCaseActivity extends BaseActivity {

    /**
     * The four fields below lose their key listener in onCreate, so they only show picked values
     * and open pickers when tapped.
     */
    @BindView(R.id.et_select_customer_name)
    EditText mUserNameEt;
    @BindView(R.id.et_select_customer_tel)
    EditText mUserTelEt;
    @BindView(R.id.bt_select_driver)
    EditText mSelectDriverBt;
    @BindView(R.id.bt_select_proxy)
    EditText mSelectProxyBt;
    @BindView(R.id.sp_select_type_case)
    Spinner mCaseTypeSp;
    @BindView(R.id.et_case_count)
    EditText mCaseCountEt;
    @BindView(R.id.et_note)
    EditText mNote;
    @BindView(R.id.bt_get_case)
    Button get_button;
    @BindView(R.id.again_print)
    Button again_print;

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate; each key must
     * match on both sides.
     */
    private static final String ROLE_INFO = "role_info";
    private static final String DRIVER_INFO = "driver_info";
    private static final String AGENT_INFO = "agent_info";
    private static final String CASE_TYPE = "case_type";
    private static final String CASE_COUNT = "case_count";
    private static final String NOTE_INFO = "note_info";

    /**
     * Box type used for the request and the receipt; it is set from the spinner on submit, or from
     * the bundle on restore so the spinner can reselect it.
     */
    private String mCaseType;
    /**
     * mCustomer is required to submit, while mDriver and mProxy are optional and are cleared after
     * each successful order.
     */
    private Role mCustomer;
    private Role mDriver;
    private Role mProxy;
    /**
     * Latest box type list from the server, backing the spinner adapter; null until the request
     * succeeds.
     */
    private ArrayList<String> mBoxlist;
    /**
     * Print count shown on the receipt: reset to 1 for each new order and raised by one before
     * every reprint, so the first reprint reads 2.
     */
    private int again_num = 1;
    /**
     * Receipt lines of the last successful order, in print order; an empty map means there is
     * nothing to reprint.
     */
    private Map again_map = new LinkedHashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_case);

        ButterKnife.bind(this);

        // Removing the key listener stops typing, while the views still take clicks that open the
        // pickers.
        mUserNameEt.setKeyListener(null);
        mUserTelEt.setKeyListener(null);
        mSelectDriverBt.setKeyListener(null);
        mSelectProxyBt.setKeyListener(null);

        setBack();

        // The pressed and enabled states map to the same green, so the tint does not change on
        // press.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},  // pressed
                new int[] { android.R.attr.state_enabled} // enabled
        };
        int[] colors = new int[] {
                0xFF1AAD19,
                0xFF1AAD19
        };
        ColorStateList myColorStateList = new ColorStateList(states,colors);
        get_button.setBackgroundTintList(myColorStateList);


        // Only the box-type request below fills the spinner, so it runs after a restore too, and
        // then selects the saved type again. again_map is not saved in the bundle.
        if (savedInstanceState != null) {
            mCustomer = (Role) savedInstanceState.getSerializable(ROLE_INFO);
            mDriver = (Role) savedInstanceState.getSerializable(DRIVER_INFO);
            mProxy = (Role) savedInstanceState.getSerializable(AGENT_INFO);
            mCaseType = savedInstanceState.getString(CASE_TYPE);
            String case_count = savedInstanceState.getString(CASE_COUNT);
            String note = savedInstanceState.getString(NOTE_INFO);
            mUserNameEt.setText(mCustomer == null ? "" : mCustomer.name);
            mUserTelEt.setText(mCustomer == null ? "" : mCustomer.tel);
            mCaseCountEt.setText(case_count);
            mNote.setText(note);
        }
        // 初始化箱子类型
        initCaseTypeSelecter();
    }

    /**
     * Fetches box types with an access token. On failure only a toast shows and the spinner stays
     * empty, so submit then fails validation because no item is selected.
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
                        // The adapter wraps mBoxlist and shows each type string as one row.
                        ArrayAdapter spinnerAdpter = new ArrayAdapter(GetCaseActivity.this,android.R.layout.simple_spinner_item,mBoxlist);
                        spinnerAdpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        mCaseTypeSp.setAdapter(spinnerAdpter);
                        // mCaseType holds the type saved before a restore; otherwise the first is selected.
                        mCaseTypeSp.setSelection(Math.max(0, mBoxlist.indexOf(mCaseType)));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 counts as a pick; any other result keeps the current selections.
        if (resultCode == 1000) {
            // Request codes 1001 and 1002 both fill the driver, 1003 the customer and 1004 the
            // proxy; the launchers below start 1001, 1003 and 1004.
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

    /**
     * Reads the picked customer from extra "0" and shows its name and phone; the picker must put a
     * Role under that key.
     */
    private void setCustomerData(Intent data) {
        mCustomer = (Role) data.getSerializableExtra("0");
        mUserNameEt.setText(mCustomer.name);
        mUserTelEt.setText(mCustomer.tel);
    }

    /**
     * The driver arrives under extra "1" and the proxy under extra "3"; only the name is shown,
     * and the phone is printed later from the Role.
     */
    private void setDriverData(Intent data) {
        mDriver = (Role) data.getSerializableExtra("1");
        mSelectDriverBt.setText(mDriver.name);
    }

    private void setProxyData(Intent data) {
        mProxy = (Role) data.getSerializableExtra("3");
        mSelectProxyBt.setText(mProxy.name);
    }

    /**
     * Both customer fields open the same picker, so tapping the name or the phone has the same
     * effect.
     */
    @OnClick({R.id.et_select_customer_name, R.id.et_select_customer_tel})
    void onSelectCustomer() {
        startActivityForResult(new Intent(this, SelectCustomerActivity.class), 1003);
    }

    @OnClick(R.id.bt_select_proxy)
    void onSelectProxyBtn() {
        startActivityForResult(new Intent(GetCaseActivity.this,SelectProxyActivity.class),1004);
    }

    @OnClick(R.id.bt_select_driver)
    void onSelectDriver() {
        startActivityForResult(new Intent(this, SelectDriverActivity.class), 1001);
    }

    /**
     * Validates the form, posts the collect request, then prints and resets the form on success.
     */
    @OnClick(R.id.bt_get_case)
    void onGetCaseBtn() {
        // getSelectedItem is null while the spinner has no adapter or rows; that becomes "" and
        // fails the check below.
        mCaseType = mCaseTypeSp.getSelectedItem() == null ? "" : mCaseTypeSp.getSelectedItem().toString();

        // Customer, type and count are required; driver, proxy and note are optional and are only
        // sent when present.
        if (mCaseCountEt.getText().toString().equals("") || mCustomer == null || mCaseType.equals("")) {
            showToast("货主必选、箱子类型必选、箱子数量必填!");
        }else {
            // The button is disabled while the request runs so a second tap cannot post the same
            // order again; both callbacks enable it again.
            get_button.setEnabled(false);
            get_button.setBackgroundColor(Color.rgb(198,198,198));
            HttpParams params = new HttpParams();
            // Ids are sent as strings, and the count is sent as typed text without parsing.
            params.put("role_id",String.valueOf(mCustomer.id));
            params.put("box_type",mCaseType);
            params.put("box_count",mCaseCountEt.getText().toString());
            if (mDriver != null) {
                params.put("driver_id",String.valueOf(mDriver.id));
            }
            if (mProxy != null) {
                params.put("agent_id",String.valueOf(mProxy.id));
            }
            if (!mNote.getText().toString().equals("")) {
                params.put("note",mNote.getText().toString().trim());
            }

            // Dialog factory handed to the progress callback, which shows this dialog while the
            // request runs.
            IProgressDialog mProgressDialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {
                    ProgressDialog dialog = new ProgressDialog(GetCaseActivity.this);
                    dialog.setMessage("领取中...");
                    return dialog;
                }
            };
            EasyHttp.post("collect_box")
                    .params(params)
                    .execute(new ProgressDialogCallBack<GetCaseOrder>(mProgressDialog,true,true) {
                        @Override
                        public void onError(ApiException e) {
                            // After the toast the button is enabled again, and super.onError lets
                            // the base callback finish its own error handling.
                            showToast("领取箱子失败："+e.getMessage());
                            get_button.setEnabled(true);
                            super.onError(e);
                        }
                        @Override
                        public void onSuccess(GetCaseOrder getCaseOrder) {
                            // Reset before printing so the receipt of a new order reads print
                            // count 1.
                            again_num = 1;
                            // Printing must come before the reset below, because printOrder reads
                            // the driver, proxy, count and note from the fields and Role objects
                            // that are cleared afterwards.
                            printOrder(getCaseOrder);
                            showToast("领取成功!");
                            // Rebuilt for each order. LinkedHashMap keeps insertion order, so the
                            // entries iterate in the same order as the lines of printOrder, and
                            // optional lines are simply left out.
                            again_map.clear();
                            again_map.put("odd_number","单号:"+getCaseOrder.getOrder_number()+"\n\n");
                            again_map.put("name","姓名:"+mUserNameEt.getText().toString().trim()+"\n");
                            again_map.put("tel","电话:"+mUserTelEt.getText().toString().trim()+"\n\n");
                            again_map.put("type","箱子类型:"+mCaseType+"\n");
                            again_map.put("count","数量:"+mCaseCountEt.getText().toString().trim()+"\n");
                            if (mDriver != null) {
                                again_map.put("driver","司机:"+mSelectDriverBt.getText().toString().trim()+"\n");
                                again_map.put("driver_tel","电话:"+mDriver.tel+"\n");
                            }
                            if (mProxy != null) {
                                again_map.put("proxy","代理:"+mSelectProxyBt.getText().toString().trim()+"\n");
                                again_map.put("proxy_tel","电话:"+mProxy.tel+"\n");
                            }
                            if (!mNote.getText().toString().equals("")) {
                                again_map.put("note","备注:"+mNote.getText().toString().trim()+"\n");
                            }
                            // The operator name comes from the signed-in auth model held by
                            // TokenManager.
                            again_map.put("user","操作员:"+TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n");
                            again_map.put("date","领取时间:"+getCaseOrder.getCreated_at()+"\n");
                            // Per-order fields are cleared, while the customer and box type stay
                            // selected for a further order by the same customer.
                            mCaseCountEt.setText("");
                            mDriver = null;
                            mProxy = null;
                            mSelectDriverBt.setText("");
                            mSelectProxyBt.setText("");
                            mNote.setText("");
                            get_button.setEnabled(true);
                        }
                    });
        }
    }

    @OnClick(R.id.again_print)
    void onAgainPrintBtn() {
        // again_map is filled only by a successful collect, so before the first one this shows a
        // toast.
        if (again_map.isEmpty()) {
            showToast("没有重新打印的记录!");
        } else {
            // The count rises before printing, so after the original print numbered 1 the reprints
            // read 2, 3 and so on.
            again_num++;
            new PrintReceipt().print(again_map,again_num,"货主领取箱子凭证");
        }
    }

    /**
     * Sends ESC command bytes and text to the printer in order. Each alignment command affects the
     * text printed after it, so the header is centred and the body is left-aligned.
     */
    private void printOrder(GetCaseOrder getCaseOrder) {
        PrintService.getInstance().sendRawData(ESCUtil.init_printer());
        PrintService.getInstance().sendRawData(ESCUtil.LINE_SPACING_DEFAULT);
        PrintService.getInstance().sendRawData(ESCUtil.alignCenter());
        PrintService.getInstance().printText(TokenManager.getInstance().getAuthModel().getCool().getCool_name()+"\n",50,false,false);
        PrintService.getInstance().printText("货主领取箱子凭证\n",35,false,false);
        PrintService.getInstance().sendRawData(ESCUtil.alignLeft());
        PrintService.getInstance().printText("单号:"+getCaseOrder.getOrder_number()+"\n\n",35,false,false);
        PrintService.getInstance().printText("姓名:"+mUserNameEt.getText().toString().trim()+"\n",35,false,false);
        PrintService.getInstance().printText("电话:"+mUserTelEt.getText().toString().trim()+"\n\n",35,false,false);
        PrintService.getInstance().printText("箱子类型:"+mCaseType+"\n",35,false,false);
        PrintService.getInstance().printText("数量:"+mCaseCountEt.getText().toString().trim()+"\n",35,false,false);
        // Driver and proxy lines print only when one was picked; the same conditions decide which
        // entries again_map gets.
        if (mDriver != null) {
            PrintService.getInstance().printText("司机:"+mSelectDriverBt.getText().toString().trim()+"\n",35,false,false);
            PrintService.getInstance().printText("电话:"+mDriver.tel+"\n",35,false,false);
        }
        if (mProxy != null) {
            PrintService.getInstance().printText("代理:"+ mSelectProxyBt.getText().toString().trim()+"\n",35,false,false);
            PrintService.getInstance().printText("电话:"+mProxy.tel+"\n",35,false,false);
        }
        if (!mNote.getText().toString().equals("")) {
            PrintService.getInstance().printText("备注:"+mNote.getText().toString().trim()+"\n",35,false,false);
        }
        PrintService.getInstance().printText("操作员:"+TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n",35,false,false);
        PrintService.getInstance().printText("领取时间:"+getCaseOrder.getCreated_at()+"\n",35,false,false);
        // The print count line uses again_num, which is 1 here for a fresh order.
        PrintService.getInstance().printText("打印次数: 第 "+again_num+" 次\n",35,false,false);
        PrintService.getInstance().printText("签字:\n\n\n",35,false,false);
        PrintService.getInstance().print3Line();
    }

    /**
     * The case type is taken from the spinner's current selection, not from mCaseType, which is
     * set only on submit or restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Roles are stored as Serializable; one that was not picked is stored as null and comes
        // back as null.
        outState.putSerializable(ROLE_INFO, mCustomer);
        outState.putSerializable(DRIVER_INFO, mDriver);
        outState.putString(CASE_TYPE, mCaseTypeSp.getSelectedItem() == null ? "" : mCaseTypeSp.getSelectedItem().toString());
        outState.putString(CASE_COUNT, mCaseCountEt.getText().toString());
        outState.putSerializable(AGENT_INFO, mProxy);
        outState.putString(NOTE_INFO, mNote.getText().toString());
    }

}
