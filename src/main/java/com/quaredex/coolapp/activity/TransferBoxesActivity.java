/*
 * Drives a box-withdrawal screen: the user picks a customer, boxes, and optionally a driver and an
 * agent through picker activities whose results arrive in onActivityResult, then types a count and
 * a note. get reads the inputs, verification checks them, and getCase posts them to the
 * transfer_boxes endpoint. On success, Order fills printMap, the form is cleared and print sends
 * the receipt. Selection state and printMap outlive a submission, so the print button can reprint
 * until a new customer is picked. When the launching intent's transfer_type is 1, the customer is
 * fixed to the signed-in account with id 0.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.OutStorageModel;
import com.quaredex.coolapp.model.PrintReceipt;
import com.quaredex.coolapp.model.Role;
import com.quaredex.coolapp.model.TransferBoxes;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class TransferBoxesActivity extends BaseActivity {

    @BindView(R.id.et_case_number)
    EditText caseNumber;

    @BindView(R.id.et_select_customer_name)
    EditText customer;

    @BindView(R.id.bt_select_boxes)
    Button selectBoxes;

    @BindView(R.id.bt_get_case)
    Button getCase;

    @BindView(R.id.bt_print)
    Button print;

    @BindView(R.id.et_out_storage_note)
    EditText note;

    @BindView(R.id.et_select_intermediary)
    EditText intermediary;

    @BindView(R.id.et_select_driver)
    EditText driver;


    private String mCaseNumber;
    private String mNote;

    private Role mCustomer;
    private Role mProxy;
    private Role mDriver;
    /**
     * Null means no boxes are chosen; verification rejects a submit while it is null, and a
     * customer change or a successful submit sets it back to null.
     */
    private TransferBoxes mBoxes = null;


    /**
     * -1 means no customer is chosen, and both verification and selectBoxes stop while it holds;
     * self-pickup sets it to 0 instead.
     */
    private int customerId = -1;//用户ID
    private int agent_id = -1;//经纪人ID
    private int driver_id = -1;//司机ID
    /**
     * Upper bound for the typed count, copied from the chosen TransferBoxes.
     */
    private int emptyBoxNumber = -1;//空箱数
    private String boxType;//箱子类型
    private String customerName;//用户名称
    private String customerTel;//用户电话号码

    /**
     * Passed to PrintReceipt with each print; it is reset to 0 per submission and on customer
     * change, then bumped before each print, so the automatic print after a submit sends 1 and a
     * manual reprint sends 2.
     */
    private int again_num = 0; //总打印次数
    /**
     * Replaced in judge_status; a missing extra yields -1, which acts like any value other than 1
     * because only 1 is tested.
     */
    private int transfer_type = 2;
    private String printName = "提取箱子凭证";//打印标题

    /**
     * LinkedHashMap keeps insertion order, so receipt lines come out in the order Order adds them.
     */
    private Map printMap = new LinkedHashMap();//打印数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_boxes);
        setBack();
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because judge_status writes to the bound customer field.
        judge_status();
    }

    private void judge_status() {
        transfer_type = getIntent().getIntExtra("transfer_type", -1);
        if (transfer_type == 1) {
            setTitle("自提取箱子");
            customer.setText(TokenManager.getInstance().getAuthModel().getCool().getCool_name());
            customerId = 0;
            printName = "自提取箱子凭证";
            customer.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with code 1000 are applied; any other result code leaves all
        // selections unchanged.
        if (resultCode == 1000) {
            switch (requestCode) {
                // Both codes load driver data; this class launches the driver picker with 1001
                // only.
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
                case 1013:
                    setBoxesData(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void setBoxesData(Intent data) {
        mBoxes = (TransferBoxes) data.getSerializableExtra("boxes");//选择箱子信息
        emptyBoxNumber = mBoxes.getEmpty_box_count();//设置空箱子数量
        boxType = mBoxes.getBox_type();
        selectBoxes.setText(boxType);
    }

    private void setCustomerData(Intent data) {
        // Each picker returns its Role under its own key: "0" for the customer, "3" for the agent,
        // "1" for the driver.
        mCustomer = (Role) data.getSerializableExtra("0");
        customer.setText(mCustomer.name + "  (" + mCustomer.tel + ")");
        customerId = mCustomer.id;
        customerName=mCustomer.getName();
        customerTel=mCustomer.getTel();
        // Resets the box pick and its button label after a customer change.
        mBoxes = null;
        selectBoxes.setText("选择箱子");
    }

    private void setProxyData(Intent data) {
        mProxy = (Role) data.getSerializableExtra("3");
        intermediary.setText(mProxy.name);
        agent_id = mProxy.id;
    }

    private void setDriverData(Intent data) {
        mDriver = (Role) data.getSerializableExtra("1");
        driver.setText(mDriver.name);
        driver_id = mDriver.id;
    }

    /**
     * Reads mCaseNumber and mNote, so readViewData must run first, as get does; a null mNote would
     * fail at the equals check.
     */
    private void getCase() {
        IProgressDialog iProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(TransferBoxesActivity.this);
                progressDialog.setMessage("出库中...");
                return progressDialog;
            }
        };
        HttpParams params = new HttpParams();
        // Sends 0 for a self-pickup, otherwise the picked customer's id.
        params.put("role_id", String.valueOf(customerId));
        params.put("box_type", boxType);
        params.put("box_count", mCaseNumber);
        // Driver, agent and note are optional and are left out of the request when absent or
        // empty.
        if(mDriver!=null)params.put("driver_id",String.valueOf(mDriver.id));
        if(mProxy!=null)params.put("agent_id",String.valueOf(mProxy.id));
        if(!mNote.equals(""))params.put("note", mNote);

        EasyHttp.post("transfer_boxes").params(params).execute(new ProgressDialogCallBack<OutStorageModel>(iProgressDialog,true,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast("提箱子失败" + e.getMessage());
                getCase.setEnabled(true);
            }

            @Override
            public void onSuccess(OutStorageModel outStorageModel) {
                // Order must fill printMap before print reads it; clearData resets the views and
                // mBoxes but not boxType, mCaseNumber or mNote, which Order has already used.
                Order(outStorageModel);
                showToast("提箱子成功!");
                clearData();
                print();
                getCase.setEnabled(true);
            }
        });
    }

    private void Order(OutStorageModel outStorageModel) {
        printMap.clear();
        printMap.put("order_number","单号:"+outStorageModel.getOrder_number()+"\n");
        // A self-pickup receipt takes its name from the signed-in account and has no customer
        // phone line.
        if (transfer_type == 1) {
            printMap.put("customer_name", "姓名:" + TokenManager.getInstance().getAuthModel().getCool().getCool_name() + "\n");
        } else {
            printMap.put("customer_name", "姓名:" + customerName + "\n");
            printMap.put("customer_tel", "电话:" + customerTel + "\n");
        }
        if(mDriver!=null){
            printMap.put("driver","司机:"+mDriver.getName()+"\n");
            printMap.put("driver_tel","电话:"+mDriver.getTel()+"\n");
        }
        if(mProxy!=null){
            printMap.put("proxy","代理:"+mProxy.getName()+"\n");
            printMap.put("proxy_tel","电话:"+mProxy.getTel()+"\n");
        }
        printMap.put("type","箱子类型:"+boxType+"\n");
        printMap.put("count","数量:"+mCaseNumber+"\n");
        if(!mNote.equals(""))printMap.put("note","备注:"+mNote+"\n\n");
        printMap.put("user","操作员:"+ TokenManager.getInstance().getAuthModel().getCool().getUser_name()+"\n");
        printMap.put("time","提取时间:"+outStorageModel.getCreated_at()+"\n\n");
    }

    /**
     * Trimmed values feed verification, getCase and Order until the next call.
     */
    private void readViewData(){
        mCaseNumber=caseNumber.getText().toString().trim();
        mNote=note.getText().toString().trim();
    }

    /**
     * Keeps the customer, driver, agent and printMap, so a reprint still works and another
     * withdrawal for the same customer needs only new boxes and a count.
     */
    private void clearData() {
        caseNumber.setText("");
        mBoxes = null;
        selectBoxes.setText("选择箱子");
        note.setText("");
    }

    /**
     * Called when the customer picker opens, so the next print cannot show the previous
     * customer's receipt or count.
     */
    private void clearPrint(){
        printMap.clear();
        again_num=0;
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. For example,
     * with emptyBoxNumber 5, a typed "6" is rejected and "5" passes.
     */
    private boolean verification(){
        if(customerId==-1){
            showToast("请选择货主!");
            return false;
        }
        if(mBoxes==null){
            showToast("选择箱子!");
            return false;
        }
        if (mCaseNumber.isEmpty()) {
            showToast("请输入箱数!");
            return false;
        }
        if(Integer.parseInt(mCaseNumber)>emptyBoxNumber){
            showToast("超出可提取箱数!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.et_select_customer_name)
    void selectCustomer() {
        clearPrint();
        startActivityForResult(new Intent(this, SelectCustomerActivity.class), 1003);
    }

    @OnClick(R.id.et_select_intermediary)
    void onSelectProxy() {
        startActivityForResult(new Intent(this, SelectProxyActivity.class), 1004);
    }

    @OnClick(R.id.et_select_driver)
    void onSelectDriver() {
        startActivityForResult(new Intent(this, SelectDriverActivity.class), 1001);
    }

    @OnClick(R.id.bt_select_boxes)
    void selectBoxes() {
        // The box picker receives customerId, so a customer, or the self-pickup id 0, must be set
        // first.
        if (customerId == -1) {
            showToast("请选择货主");
        } else {
            Intent intent = new Intent(this, SelectBoxesActivity.class);
            intent.putExtra("customerId", customerId);
            startActivityForResult(intent, 1013);
        }
    }

    @OnClick(R.id.bt_get_case)
    void get() {
        readViewData();
        if (verification()) {
            // Restarts the print count, so the first receipt for this withdrawal is numbered 1.
            again_num = 0;
            getCase();
        }

    }

    @OnClick(R.id.bt_print)
    void print() {
        // Reached both from the print button and automatically after a successful submit; with
        // nothing recorded, only a toast is shown.
        if (printMap.isEmpty()) {
            showToast("没有打印的记录!");
        } else {
            again_num++;
            new PrintReceipt().print(printMap,again_num,printName);
        }
    }



}
