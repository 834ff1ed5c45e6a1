/*
 * Records goods leaving storage by transfer: the user picks an owner and a goods category, adds
 * lines with box counts, submits them together and may then print a receipt. Owner and goods are
 * picked in other activities started for a result and delivered through onActivityResult. add()
 * appends each line to three lists at once: list for on-screen rows, items for the request body
 * and list_order for receipt lines. out() posts items, and on success fills printMap with the
 * receipt header and resets the entry fields. The receipt data stays until the next batch begins,
 * so print() still works after submission.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.OutStorageModel;
import com.quaredex.coolapp.model.PrintReceipt;
import com.quaredex.coolapp.model.Role;
import com.quaredex.coolapp.model.SelectGoodsModel;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransferOutStorageActivity extends BaseActivity {

    @BindView(R.id.et_case_number)
    EditText caseNumber;
    @BindView(R.id.et_select_customer_name)
    EditText customer;
    @BindView(R.id.bt_select_goods)
    Button selectGoods;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.bt_out_storage)
    Button outStorage;
    @BindView(R.id.bt_print)
    Button print;
    @BindView(R.id.et_out_storage_note)
    EditText note;
    /**
     * -1 means no owner chosen; self-transfer mode sets 0, which passes the owner checks in
     * verification and outVerification.
     */
    private int customerId = -1;
    /**
     * -1 means no goods chosen; it is reset whenever a line is added or the owner changes, forcing
     * a new pick before the next add.
     */
    private int categoryId = -1;
    /**
     * Stock box count of the picked goods, the upper bound that verification checks the entered
     * count against.
     */
    private int boxNumber = -1;
    /**
     * Counts prints of the current receipt. It is reset whenever the print data is cleared.
     */
    private int again_num = 0;
    private int totalBoxNumber = 0;
    /**
     * Read from the intent in judge_status; only 1 selects self-transfer, and any other value
     * follows the normal path, including -1 when the extra is absent.
     */
    private int transfer_type = 2;//判断是否自调货出库
    private SelectGoodsModel mGoods;
    private String mCaseNumber;
    private Role mCustomer;
    private String mNote;
    private Double totalWeight = 0.000, totalPrice = 0.00, totalDepositMoney = 0.00;
    private String deposit = null,depositMoney=null;
    private String[] goodsType;
    /**
     * The three lists grow together in add(). list and list_order are emptied only by clearPrint,
     * and items only by clearAllData, which is why receipt data outlives a successful submission.
     */
    List<Map<String, Object>> list = new ArrayList<>();//适配器内容
    List<Map<String, Object>> items = new ArrayList<>();//提交服务器内容
    List<Map<String, Object>> list_order = new ArrayList<>();//保存已经添加的货物
    /**
     * Receipt header filled by Order after a successful submission. While it is empty, print()
     * refuses to print.
     */
    private Map printMap = new LinkedHashMap();
    private String customerName;
    private String customerTel;
    private String storeName;
    private String boxType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out_storage);
        ButterKnife.bind(this);
        setBack();
        // Must run after ButterKnife.bind, because it writes to the bound customer field.
        judge_status();
    }

    private void judge_status() {
        transfer_type = getIntent().getIntExtra("transfer_type", -1);
        if (transfer_type==1){
            setTitle("自调货出库");
            // The owner is the logged-in account itself, so the field shows its name. Disabling
            // the field also stops the click that would open the owner picker.
            customer.setText(TokenManager.getInstance().getAuthModel().getCool().getCool_name());
            customerId = 0;
            customer.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is accepted; any other, such as RESULT_CANCELED from a back press,
        // leaves the current choices unchanged.
        if (resultCode != 1000) return;
        switch (requestCode) {
            case 1003:
                setCustomerData(data);
                break;
            case 1009:
                setGoodsData(data);
                break;
        }
    }

    private void setGoodsData(Intent data) {
        mGoods = (SelectGoodsModel) data.getSerializableExtra("goods");
        selectGoods.setText(mGoods.getCategory_family());
        categoryId = mGoods.getCategory_id();
        // parseInt throws if the count is not an integer text; the value caps the boxes a single
        // add may take.
        boxNumber = Integer.parseInt(mGoods.getCount());
        // With limit 3 the grade is everything after the second dash; for example "A-B-C-D" gives
        // goodsType[2] = "C-D". getListData and order_data read index 2, so the family string
        // needs at least two dashes.
        goodsType = mGoods.getCategory_family().split("-", 3);
        storeName = mGoods.getStore_name();
        boxType=mGoods.getBox_type();
        depositMoney=mGoods.getGuarantee_deposit();
    }

    private void setCustomerData(Intent data) {
        mCustomer = (Role) data.getSerializableExtra("0");
        customer.setText(mCustomer.name + "  (" + mCustomer.tel + ")");
        customerId = mCustomer.id;
        customerName = mCustomer.getName();
        customerTel = mCustomer.getTel();
        // Goods chosen for the previous owner no longer apply, so the category is cleared and must
        // be picked again.
        categoryId = -1;
        selectGoods.setText("选择货物");
    }

    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        // In self-transfer mode the owner column shows the locked field's text; otherwise it shows
        // the picked owner's name.
        if (transfer_type==1) {
            map.put("customer", customer.getText().toString().trim());
        }else {
            map.put("customer", customerName);
        }
        map.put("grade", goodsType[2]);
        map.put("boxNumber", mCaseNumber);
        map.put("storeName", storeName);
        list.add(map);
    }

    private void addItems() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("category_id", categoryId);
        map.put("box_type", boxType);
        // The count is sent as the trimmed string the user typed, not as the parsed number.
        map.put("box_count", mCaseNumber);
        map.put("store_name", storeName);
        items.add(map);
    }

    private void outStorage() {
        // The progress callback asks this factory for the dialog it shows while the request runs.
        IProgressDialog progressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog(TransferOutStorageActivity.this);
                progressDialog.setMessage("出库中...");
                return progressDialog;
            }
        };
        // Request body with role_id, note and every pending line; in self-transfer mode role_id is
        // 0.
        Map map = new LinkedHashMap();
        map.put("role_id", customerId);//商户id
        map.put("note", mNote);//备注
        map.put("items", items);//出库货物
        EasyHttp.post("transfer_out")
                .upJson(new Gson().toJson(map))
                .execute(new ProgressDialogCallBack<OutStorageModel>(progressDialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showToast("出库失败" + e.getMessage());
                        outStorage.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(OutStorageModel data) {
                        // clearAllData below resets the entry fields and items but leaves
                        // printMap, list_order and list, so the submitted batch can still be shown
                        // and printed.
                        Order(data);
                        showToast("出库成功!");
                        clearAllData();
                        outStorage.setEnabled(true);
                    }
                });
    }

    /**
     * 打印单号
     */
    private void Order(OutStorageModel data) {
        printMap.put("order_number", "单号:" + data.getOrder_number() + "\n");
        if (transfer_type==1){
            // Self-transfer receipts carry the account's own name and no phone line.
            printMap.put("customer_name", "货主:" + TokenManager.getInstance().getAuthModel().getCool().getCool_name() + "\n");
        } else {
            printMap.put("customer_name", "货主:" + customerName + "\n");
            printMap.put("customer_tel", "电话:" + customerTel + "\n");
        }
        // mNote is read in add() and again in out(), so it holds the note as it was when 出库 was
        // pressed.
        if (!mNote.equals("")) {
            printMap.put("note", "备注:" + mNote + "\n");
        }
        printMap.put("time", "出库时间:" + data.getCreated_at() + "\n\n");
    }

    /**
     * 保存出库明细数据
     */
    private void order_data() {
        // items is empty only on the first add of a new batch, so the previous receipt is
        // discarded here. add() must call this before addItems, which makes items non-empty, and
        // before getListData, because clearPrint also empties list.
        if (items.isEmpty()) {
            clearPrint();
        }
        Map map = new LinkedHashMap();
        // For example, grade "C" with count "5" adds the lines "级别:C" and "箱数:5", the second
        // followed by a blank line.
        map.put("grade", "级别:" + goodsType[2] + "\n");
        map.put("boxNumber", "箱数:" + mCaseNumber + "\n\n");
        list_order.add(map);
    }

    private void readViewData() {
        mCaseNumber = caseNumber.getText().toString().trim();
        mNote = note.getText().toString().trim();
    }

    private void clearData() {
        // Only the per-line inputs are reset; owner and note stay so that further lines join the
        // same submission.
        caseNumber.setText("");
        selectGoods.setText("选择货物");
        categoryId = -1;
    }

    /**
     * 打印数据清空
     */
    private void clearPrint() {
        printMap.clear();
        list_order.clear();
        again_num = 0;
        list.clear();
        // Hiding the list removes the previous batch's rows from view until initListView shows it
        // again.
        listView.setVisibility(View.GONE);
    }

    /**
     * 出库后所有数据清空
     */
    private void clearAllData() {
        caseNumber.setText("");
        // In self-transfer mode the locked owner (id 0) is kept for the next batch.
        if (transfer_type!=1){
            customerId = -1;
            customer.setText("");
        }
        selectGoods.setText("选择货物");
        note.setText("");
        categoryId = -1;
        // Emptying items marks the batch as submitted, so the next add or goods pick clears the
        // old receipt data.
        items.clear();
    }

    private boolean verification() {
        if (customerId == -1) {
            showToast("请选择货主!");
            return false;
        }
        if (categoryId == -1) {
            showToast("请选择货物!");
            return false;
        }
        if (mCaseNumber.isEmpty()) {
            showToast("请输入箱数!");
            return false;
        } else if (Integer.parseInt(mCaseNumber) > boxNumber) {
            showToast("超出库存箱数!");
            return false;
        }
        return true;
    }

    private boolean outVerification() {
        // Only an owner and a non-empty batch are required here; the per-line checks already ran
        // in add().
        if (customerId == -1) {
            showToast("请选择货主!");
            return false;
        } else if (items.isEmpty()) {
            showToast("请添加货物!");
            return false;
        }
        return true;
    }
    /**
     * 适配器
     */
    private void initListView() {
        listView.setVisibility(View.VISIBLE);
        // A new adapter is built on every add. The key array and id array are matched by position,
        // so reordering one without the other swaps columns.
        SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.transfer_out_storage_listview_item, new String[]{"customer","grade", "boxNumber","storeName"}, new int[]{R.id.name,R.id.grade, R.id.boxNumber,R.id.storeName});
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.et_select_customer_name)
    void selectCustomer() {
        // Pending lines belong to the current owner, so changing owner asks first; cancelling
        // keeps everything as it is.
        if (!items.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("还未出库,如果此时更换用户会清空数据,是否继续？")//设置对话框标题
                    .setIcon(android.R.drawable.ic_dialog_info)//设置对话框图标
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            clearPrint();
                            clearAllData();
                            Intent intent = new Intent(TransferOutStorageActivity.this, SelectCustomerActivity.class);
                            startActivityForResult(intent, 1003);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {//响应事件
                }
            }).show();//在按键响应事件中显示此对话框
        } else {
            // With no pending lines, leftover receipt data from the last submission is dropped
            // straight away.
            clearPrint();
            clearAllData();
            startActivityForResult(new Intent(TransferOutStorageActivity.this, SelectCustomerActivity.class), 1003);
        }
    }

    @OnClick(R.id.bt_select_goods)
    void selectGoods() {
        if (customerId == -1) {
            showToast("请选择货主");
        } else {
            if (items.isEmpty()) {
                // As in order_data, the previous receipt is discarded once a new batch starts.
                clearPrint();
            }
            Intent intent = new Intent(this, SelectGoodsActivity.class);
            intent.putExtra("customerId",customerId);
            intent.putExtra("transferType",transfer_type);
            // The cast holds because items is always the ArrayList created at its declaration, and
            // ArrayList is Serializable.
            intent.putExtra("items",(Serializable) items);
            startActivityForResult(intent, 1009);
        }
    }

    @OnClick(R.id.bt_out_storage)
    void out() {
        // Reading the fields here refreshes mNote, which outStorage sends and Order prints.
        readViewData();
        if (outVerification()) {
            outStorage();
        }
    }

    @OnClick(R.id.bt_add)
    void add() {
        readViewData();
        // If a check fails, nothing is appended and the inputs stay as typed.
        if (verification()) {
            order_data();
            getListData();
            addItems();
            initListView();
            clearData();
        }
    }

    @OnClick(R.id.bt_print)
    void print() {
        if (printMap.isEmpty()) {
            showToast("没有打印的记录!");
        } else {
            // The counter rises before printing, so the first print passes 1 and each reprint of
            // the same receipt passes a higher number.
            again_num++;
            PrintReceipt printReceipt = new PrintReceipt();
            if (transfer_type==1){
              printReceipt.printOutstorage(printMap, list_order, "自调货出库凭证", again_num, totalBoxNumber, totalWeight, totalPrice,totalDepositMoney);
            }else {
                printReceipt.printOutstorage(printMap, list_order, "调货出库凭证", again_num, totalBoxNumber, totalWeight, totalPrice,totalDepositMoney);
            }
        }
    }
}
