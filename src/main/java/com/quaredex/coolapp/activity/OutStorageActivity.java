/*
 * Records stock leaving storage, either as a new record or as an edit of an existing one. The
 * buyer, owner and goods come back from picker screens through onActivityResult, and the user
 * types the box count, gross and tare weights, while a text watcher fills in the net weight. The
 * out-storage button snapshots the form, validates it and POSTs a stock_out_records entry; each
 * success adds a row to the on-screen list and adds to the receipt header, entries and running
 * totals that print() passes to PrintReceipt. An out_statistic_id extra switches to edit mode: the
 * record is loaded by GET, saved by PUT, and the screen closes. Self-pickup mode (self_out_storage
 * == 1) hides the buyer and price fields and uses the owner as the businessman.
 */
package com.quaredex.coolapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.OutStorageModel;
import com.quaredex.coolapp.model.OutStorageStatisticDetail;
import com.quaredex.coolapp.model.PrintReceipt;
import com.quaredex.coolapp.model.Role;
import com.quaredex.coolapp.model.SelectGoodsModel;
import com.quaredex.coolapp.token.TokenManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutStorageActivity extends BaseActivity {

    @BindView(R.id.et_select_buyer_name)
    EditText buyer;
    /**
     * -1 means no buyer has been picked; verification rejects it unless an extra has set
     * self_out_storage.
     */
    private int buyerId = -1;
    private Role mBuyer;
    @BindView(R.id.et_buyer_price)
    EditText buyerPrice;
    private String mBuyerPrice;
    @BindView(R.id.et_select_customer_name)
    EditText customer;
    /**
     * -1 until an owner is picked; goods selection and verification both refuse to go on while it
     * stays -1.
     */
    private int customerId = -1;
    private Role mCustomer;
    @BindView(R.id.et_customer_price)
    EditText customerPrice;
    private String mCustomerPrice;
    @BindView(R.id.bt_select_goods)
    Button selectGoods;
    /**
     * -1 means no goods are selected; it is reset after every successful out-storage and whenever
     * the owner changes, so goods must be picked again.
     */
    private int categoryId = -1;
    /**
     * boxNumber is the stock box count of the selected goods and caps the box count in
     * verification. again_num counts prints of the current receipt. totalBoxNumber sums boxes over
     * all records since the last clearPrint.
     */
    private int boxNumber = -1, again_num = 0, totalBoxNumber = 0;
    private SelectGoodsModel mGoods;
    @BindView(R.id.et_case_number)
    EditText caseNumber;
    private String mCaseNumber;
    @BindView(R.id.et_grossweight)
    EditText grossWeight;
    private String mGrossWeight;
    @BindView(R.id.et_tareweight)
    EditText tare;
    private String mTare;
    @BindView(R.id.et_netweight)
    EditText netWeight;
    private String mNetWeight;
    @BindView(R.id.et_out_storage_note)
    EditText note;
    private String mNote;
    @BindView(R.id.bt_out_storage)
    Button outStorage;
    @BindView(R.id.bt_modify)
    Button bt_modify;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.bt_print)
    Button print;
    @BindView(R.id.tv_tareweight)
    TextView tareWeightTv;
    @BindView(R.id.tv_netweight)
    TextView netWeightTv;
    @BindView(R.id.tv_grossweight)
    TextView grossWeightTv;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.free)
    RadioButton free;
    @BindView(R.id.receive)
    RadioButton receive;
    /**
     * Category family split on "-" into at most three parts; index 2 is read as the grade, so a
     * family with fewer than two dashes throws ArrayIndexOutOfBoundsException when a row or
     * receipt entry is built.
     */
    private String[] goodsType;
    private String storeName;
    private String boxType;
    /**
     * -1 for a new record; any other value is the id of the record being edited and selects edit
     * mode.
     */
    private int out_statistic_id = -1;
    @BindView(R.id.ll_buyer_price)
    LinearLayout ll_buyer_price;
    @BindView(R.id.ll_customer_price)
    LinearLayout ll_customer_price;
    @BindView(R.id.ll_buyer)
    LinearLayout ll_buyer;
    /**
     * 1 means self-pickup; -1 when the starting intent carries no such extra.
     */
    private int self_out_storage = -1;
    /**
     * deposit is the tag of the checked radio button, where "1" means a deposit is charged;
     * depositMoney is the per-box deposit of the selected goods, kept as text.
     */
    private String deposit = null, depositMoney = null;
    /**
     * Receipt totals added to on each successful out-storage and zeroed only by clearPrint.
     */
    private Double totalWeight = 0.0, totalPrice = 0.0, totalDepositMoney = 0.0;
    private String customerName, customerTel, buyerName, buyerTel;
    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();//listview名称
    List<Map<String, Object>> list_order = new ArrayList<Map<String, Object>>();//打印小票数据
    /**
     * Receipt header lines by key. LinkedHashMap keeps them in insertion order, and the time key
     * is overwritten on each success, so it shows the latest record.
     */
    private Map printMap = new LinkedHashMap();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_storage);
        // Views must be bound before the setup calls below, because they all touch bound views.
        ButterKnife.bind(this);
        setBack();
        // Runs before the watchers are attached, so the fields filled here do not trigger a
        // net-weight recalculation.
        selectMode();
        setUnit();
        setRadiogroup();
        autoCalculateNetweight();//自动计算
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker screens must return result code 1000; any other result, such as backing out, is
        // ignored and leaves the current choice in place.
        if (resultCode == 1000) {
            // Request codes match those used in selectBuyer (1008), selectCustomer (1003) and
            // selectGoods (1009).
            switch (requestCode) {
                case 1008:
                    setBuyerData(data);
                    break;
                case 1003:
                    setCustomerData(data);
                    break;
                case 1009:
                    setGoodsData(data);
                    break;
            }
        }
    }

    /**
     * Reads the two mode extras and sets up the screen for new, self-pickup, edit, or self-pickup
     * edit.
     */
    private void selectMode() {
        Intent intent = getIntent();
        out_statistic_id = intent.getIntExtra("out_statistic_id", -1);//修改模式
        self_out_storage = intent.getIntExtra("self_out_storage", -1);//自提模式
        if (out_statistic_id == -1) {
            if (self_out_storage == 1) {
                setTitle("自提出库");
                ll_buyer.setVisibility(View.GONE);
                ll_buyer_price.setVisibility(View.GONE);
                ll_customer_price.setVisibility(View.GONE);
                caseNumber.setHint("自提不满一箱请输入零");
                // The hidden price fields are prefilled with "0" so the empty-price checks in
                // verification pass and "0" is sent to the server.
                customerPrice.setText("0");
                buyerPrice.setText("0");
            }
        } else {
            // Edit mode saves only through the modify button, so the print, out-storage and list
            // views are hidden.
            print.setVisibility(View.GONE);
            outStorage.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            bt_modify.setVisibility(View.VISIBLE);
            String url = "stock_out_records/" + out_statistic_id + "/edit";
            // Asynchronous; the form fills in later, when modifySetData runs on success.
            modify(url);
            if (self_out_storage == 1) {
                setTitle("自提出库修改");
                ll_buyer.setVisibility(View.GONE);
                ll_buyer_price.setVisibility(View.GONE);
                ll_customer_price.setVisibility(View.GONE);
                customerPrice.setText("0");
                buyerPrice.setText("0");
            } else {
                setTitle("出库修改");
            }
        }
    }

    private void setRadiogroup() {
        // Each radio button carries its deposit code as its tag, and the checked one's tag becomes
        // deposit.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                try {
                    RadioButton radioButton = findViewById(i);
                    deposit = (String) radioButton.getTag();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    // A failed view lookup or cast is rethrown as a new NullPointerException after
                    // the trace is printed.
                    throw new NullPointerException("空指针异常");
                }
            }
        });
    }


    private void setGoodsData(Intent data) {
        // The picker returns a SelectGoodsModel under the key "goods"; its count must be an
        // integer string or parseInt throws.
        mGoods = (SelectGoodsModel) data.getSerializableExtra("goods");
        selectGoods.setText(mGoods.getCategory_family());
        categoryId = mGoods.getCategory_id();
        boxNumber = Integer.parseInt(mGoods.getCount());//库存商品箱数
        goodsType = mGoods.getCategory_family().split("-", 3);
        storeName = mGoods.getStore_name();
        boxType = mGoods.getBox_type();
        depositMoney = mGoods.getGuarantee_deposit();
    }

    private void setBuyerData(Intent data) {
        // The receipt header is built around the buyer, so a new buyer starts a fresh receipt and
        // list.
        clearPrint();//选择了新的客户清除之前的缓存记录
        // The buyer picker returns its Role under the key "2".
        mBuyer = (Role) data.getSerializableExtra("2");
        buyer.setText(mBuyer.name + "  (" + mBuyer.tel + ")");
        buyerId = mBuyer.id;
        buyerName = mBuyer.getName();
        buyerTel = mBuyer.getTel();
    }

    private void setCustomerData(Intent data) {
        // The owner picker returns its Role under the key "0".
        mCustomer = (Role) data.getSerializableExtra("0");
        customer.setText(mCustomer.name + "  (" + mCustomer.tel + ")");
        customerId = mCustomer.id;
        customerName = mCustomer.getName();
        customerTel = mCustomer.getTel();
        categoryId = -1;//重新选择货主,之前种类作废
        selectGoods.setText("选择货物");
        // In self-pickup the owner heads the receipt, so a new owner starts a new one.
        if (self_out_storage == 1) {
            clearPrint();
        }
    }

    private void setUnit() {
        // Each weight label ends with the unit from the logged-in account, and the same unit later
        // decides the price conversion in Order and order_data.
        grossWeightTv.setText("毛重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");
        tareWeightTv.setText("皮重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");
        netWeightTv.setText("净重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");
    }

    /**
     * Recalculates the net weight as gross minus tare whenever either field changes. If either
     * field is blank, the net weight keeps its last value. For example, gross 25.5 and tare 1.5
     * give 24.0.
     */
    private class CustomTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!grossWeight.getText().toString().trim().isEmpty() &&
                    !tare.getText().toString().trim().isEmpty()) {
                try {
                    float g = Float.parseFloat(grossWeight.getText().toString().trim());
                    float t = Float.parseFloat(tare.getText().toString().trim());
                    // The float difference is widened to double before rounding.
                    BigDecimal b1 = new BigDecimal(g - t);
                    // Float subtraction can leave noise, e.g. 3.3 - 1.1 comes out as 2.1999998,
                    // which rounds to 2.2.
                    float x = b1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();//float四舍五入保留两位
                    netWeight.setText(String.valueOf(x));
                } catch (NumberFormatException e) {
                    // A number still being typed, such as a lone ".", leaves the net weight empty.
                    netWeight.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Both fields need their own watcher, because a change to either one alters the net weight.
     */
    private void autoCalculateNetweight() {
        grossWeight.addTextChangedListener(new CustomTextWatcher());
        tare.addTextChangedListener(new CustomTextWatcher());
    }

    /**
     * Sets the list's height to the sum of all measured rows plus the dividers between them, so
     * every row is laid out without scrolling inside the list. For example, three 40 px rows with
     * a 1 px divider give 122 px.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built anew without a recycled view just to measure it, so the cost grows
            // with the row count.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Appends one row for the current record to the shared list and returns that same list, so the
     * adapter shows every record since the last clearPrint. In self-pickup the buyer column shows
     * the owner's name.
     */
    private List<Map<String, Object>> getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (self_out_storage == 1) {
            map.put("buyer", customerName);
        } else {
            map.put("buyer", buyerName);
        }
        map.put("customer", customerName);
        map.put("grade", goodsType[2]);
        map.put("boxNumber", mCaseNumber);
        map.put("weight", mNetWeight);
        list.add(map);
        return list;
    }

    //出库
    private void outStorage() {
        // ProgressDialogCallBack shows this dialog while the request runs.
        IProgressDialog dialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog pd = new ProgressDialog(OutStorageActivity.this);
                pd.setMessage("出库中...");
                return pd;
            }
        };
        HttpParams params = new HttpParams();
        params.put("shipper_id", String.valueOf(customerId));//货主
        if (self_out_storage == 1) {
            // In self-pickup the owner is also sent as the businessman, because no buyer is
            // chosen.
            params.put("businessman_id", String.valueOf(customerId));//自提客户
        } else {
            params.put("businessman_id", String.valueOf(buyerId));//客商
        }
        params.put("category_id", String.valueOf(categoryId));//商品种类
        params.put("box_type", boxType);//箱子规格
        params.put("box_count", mCaseNumber);//箱数
        params.put("mao_weight", mGrossWeight);//毛重
        params.put("pi_weight", mTare);//皮重
        params.put("clean_weight", mNetWeight);//净重
        params.put("businessman_price", mBuyerPrice);//客商价格
        params.put("shipper_price", mCustomerPrice);//货主价格
        params.put("store_name", storeName);//仓库名字
        params.put("note", mNote);//备注
        params.put("is_deposit", deposit); //是否收取押金
        params.put("type", String.valueOf(self_out_storage));// 自提标识符
        EasyHttp.post("stock_out_records")
                .params(params)
                .execute(new ProgressDialogCallBack<OutStorageModel>(dialog, true, true) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showToast("出库失败" + e.getMessage());
                        outStorage.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(OutStorageModel data) {
                        // The steps below read the m* snapshot and goodsType, so they run before
                        // clearData empties the form.
                        customerPrice.clearFocus();
                        SimpleAdapter myAdapter = new SimpleAdapter(OutStorageActivity.this,
                                getData(), R.layout.out_storage_listview_item,
                                new String[]{"buyer", "customer", "grade", "boxNumber", "weight"},
                                new int[]{R.id.name, R.id.tel, R.id.grade, R.id.boxNumber, R.id.weight});
                        listView.setAdapter(myAdapter);
                        setListViewHeightBasedOnChildren(listView);
                        // Order updates the header and totals, and order_data adds this record's
                        // receipt entry.
                        Order(data);
                        order_data(data);
                        showToast("出库成功!");
                        clearData();
                        outStorage.setEnabled(true);
                    }
                });
    }

    /**
     * Fills the receipt header and adds this record to the running totals. The header shows the
     * buyer normally and the owner in self-pickup. With the unit 公斤, the net weight is doubled
     * before it is multiplied by the per-jin price; for example, 10 kg at 3 gives 60.
     */
    private void Order(OutStorageModel data) {
        if (self_out_storage != 1) {
            printMap.put("buyer_name", "客商:" + buyerName + "\n");
            printMap.put("buyer_tel", "电话:" + buyerTel + "\n");
        } else {
            printMap.put("customer_name", "货主:" + customerName + "\n");
            printMap.put("customer_tel", "电话:" + customerTel + "\n");
        }
        printMap.put("time", "出库时间:" + data.getCreated_at() + "\n\n");
        totalBoxNumber = totalBoxNumber + Integer.parseInt(mCaseNumber);
        totalWeight = totalWeight + decimal(mNetWeight);
        if (TokenManager.getInstance().getAuthModel().getCool().getWeight_unit().equals("公斤")) {
            totalPrice = totalPrice + decimal(mNetWeight) * 2 * decimal(mBuyerPrice);
        } else {
            totalPrice = totalPrice + decimal(mNetWeight) * decimal(mBuyerPrice);
        }
        // The running total is rounded to two decimals, half up, after each record is added.
        totalPrice = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Deposit is the per-box amount times the box count; for example, 5 boxes at 20 add 100.
        // Reached only after verification has ensured deposit is non-null.
        if (deposit.equals("1")) {
            totalDepositMoney = totalDepositMoney + decimal(depositMoney) * decimal(mCaseNumber);
        }

    }

    /**
     * Builds one receipt entry, with lines in insertion order. It leaves out the owner and unit
     * price in self-pickup, and the box count and deposit when zero boxes were entered. The amount
     * uses the same 公斤 doubling and half-up rounding as Order.
     */
    private void order_data(OutStorageModel data) {
        Map map = new LinkedHashMap();
        map.put("order_number", "单号:" + data.getOrder_number() + "\n");
        if (self_out_storage != 1) {
            map.put("name", "货主:" + customerName + "\n");//自提不打印货主
        }
        map.put("grade", "级别:" + goodsType[2] + "\n");
        if (!mCaseNumber.equals("0")) {
            map.put("boxNumber", "箱数:" + mCaseNumber + "\n");
        }
        map.put("netWeight", "净重:" + mNetWeight + " （" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")" + "\n");
        if (deposit.equals("1") && !mCaseNumber.equals("0")) {
            map.put("deposit", "押金:" + decimal(depositMoney) * decimal(mCaseNumber) + " （元）" + "\n");
        }
        if (self_out_storage != 1) {
            map.put("buyerPrice", "单价:" + decimal(mBuyerPrice) + " （元/斤）" + "\n");
        }
        Double price = 0.0;
        if (TokenManager.getInstance().getAuthModel().getCool().getWeight_unit().equals("公斤")) {
            price = decimal(mNetWeight) * 2 * decimal(mBuyerPrice);
        } else {
            price = decimal(mNetWeight) * decimal(mBuyerPrice);
        }
        price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        map.put("price", "金额:" + price + " （元）" + "\n");
        map.put("note", "备注:" + mNote + "\n\n");
        list_order.add(map);
    }

    //读取视图数据
    private void readViewData() {
        mCaseNumber = caseNumber.getText().toString().trim();
        mGrossWeight = grossWeight.getText().toString().trim();
        mTare = tare.getText().toString().trim();
        mNetWeight = netWeight.getText().toString().trim();
        mBuyerPrice = buyerPrice.getText().toString().trim();
        mCustomerPrice = customerPrice.getText().toString().trim();
        mNote = note.getText().toString().trim();
    }

    /**
     * The buyer and owner stay selected so that the next record can be made for the same pair; the
     * goods must be chosen again. In self-pickup the hidden prices keep their "0".
     */
    private void clearData() {
        caseNumber.setText("");
        selectGoods.setText("选择货物");
        grossWeight.setText("");
        tare.setText("");
        netWeight.setText("");
        if (self_out_storage != 1) {
            buyerPrice.setText("");//需要重新输入客商的价格
            customerPrice.setText("");
        }
        note.setText("");
        categoryId = -1;
    }

    /**
     * Resets all receipt state, including the print count, and refits the list to its now empty
     * adapter.
     */
    private void clearPrint() {
        printMap.clear();
        list.clear();
        list_order.clear();
        totalPrice = 0.0;
        totalWeight = 0.0;
        totalDepositMoney = 0.0;
        totalBoxNumber = 0;
        again_num = 0;
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. A box count
     * that is not an integer makes parseInt throw instead of showing a message. The stock limit in
     * edit mode is the 9999 set by modifySetData.
     */
    private boolean verification() {
        if (buyerId == -1 && self_out_storage == -1) {
            showToast("请输选择客商!");
            return false;
        } else if (customerId == -1) {
            showToast("请选择货主!");
            return false;
        } else if (categoryId == -1) {
            showToast("请选择货物!");
            return false;
        } else if (mCaseNumber.isEmpty()) {
            showToast("请输入箱数!");
            return false;
        } else if (Integer.parseInt(mCaseNumber) > boxNumber) {
            showToast("超出库存箱数!");
            return false;
        } else if (mGrossWeight.isEmpty()) {
            showToast("请输入毛重!");
            return false;
        } else if (mTare.isEmpty()) {
            showToast("请输入皮重!");
            return false;
        } else if (mBuyerPrice.isEmpty()) {
            showToast("请输入客商价格!");
            return false;
        } else if (mCustomerPrice.isEmpty()) {
            showToast("请输入货主价格!");
            return false;
        } else if (deposit == null) {
            showToast("请选择是否收取押金!");
            return false;
        } else if (deposit.equals("1") && depositMoney == null) {
            showToast("请去后台设置桶押金!");
            return false;
        } else {
            return true;
        }
    }

    //出库订单数据恢复
    private void modify(String url) {
        // The id is sent both in the path and as a query parameter. On error only a message is
        // shown, and the form stays empty.
        EasyHttp.get(url).params("id", String.valueOf(out_statistic_id))
                .execute(new SimpleCallBack<OutStorageStatisticDetail>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("无法获取数据 \n错误信息:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(OutStorageStatisticDetail response) {
                        modifySetData(response);
                    }
                });
    }

    /**
     * Fills the form from the saved record. Setting gross and tare fires the watcher, then the
     * saved net weight overwrites its result.
     */
    private void modifySetData(OutStorageStatisticDetail data) {
        buyer.setText(data.getBusinessman_name() + "  (" + data.getBusinessman_tel() + ")");
        buyerId = data.getBusinessman_id();
        buyerPrice.setText(data.getBusinessman_price());
        customerPrice.setText(data.getShipper_price());
        customer.setText(data.getShipper_name() + "  (" + data.getShipper_tel() + ")");
        customerId = data.getShipper_id();
        selectGoods.setText(data.getCategory_family());
        categoryId = data.getCategory_id();
        storeName = data.getStore_name();
        boxType = data.getBox_type();
        caseNumber.setText(String.valueOf(data.getBox_count()));
        grossWeight.setText(data.getMao_weight());
        tare.setText(data.getPi_weight());
        netWeight.setText(data.getClean_weight());
        note.setText(data.getNote());
        // A fixed high stock limit, so the box-count check in verification does not stop an edit.
        boxNumber = 9999;
        // Lets the deposit check in verification pass for an edited record; the value is not sent.
        depositMoney = "0";
        deposit = data.getIs_deposit();
        if (deposit != null) {
            if (deposit.equals("0")) {
                // Checking a button also fires the radio listener, which sets deposit from that
                // button's tag.
                free.setChecked(true);
            } else if (deposit.equals("1")) {
                receive.setChecked(true);
            }
        }
    }

    @OnClick(R.id.et_select_buyer_name)
    void selectBuyer() {
        Intent intent = new Intent(this, SelectBuyerActivity.class);
        startActivityForResult(intent, 1008);
    }

    @OnClick(R.id.et_select_customer_name)
    void selectCustomer() {
        Intent intent = new Intent(this, SelectCustomerActivity.class);
        startActivityForResult(intent, 1003);
    }

    @OnClick(R.id.bt_select_goods)
    void selectGoods() {
        // Goods are listed per owner, so an owner must be picked first; its id goes to the goods
        // picker.
        if (customerId == -1) {
            showToast("请选择货主");
        } else {
            Intent intent = new Intent(this, SelectGoodsActivity.class);
            intent.putExtra("customerId", customerId);
            startActivityForResult(intent, 1009);
        }
    }

    @OnClick(R.id.bt_out_storage)
    void onOutStorage() {
        // Snapshot first, then validate, then send.
        readViewData();
        if (verification()) {
            outStorage();
        }
    }

    //出库修改
    @OnClick(R.id.bt_modify)
    void modifyData() {
        readViewData();
        if (verification()) {
            IProgressDialog dialog = new IProgressDialog() {
                @Override
                public Dialog getDialog() {
                    ProgressDialog pd = new ProgressDialog(OutStorageActivity.this);
                    pd.setMessage("修改中...");
                    return pd;
                }
            };
            HttpParams params = new HttpParams();
            params.put("shipper_id", String.valueOf(customerId));//货主
            // Unlike outStorage, the businessman is always buyerId, which in edit mode comes from
            // the loaded record.
            params.put("businessman_id", String.valueOf(buyerId));//客商
            params.put("category_id", String.valueOf(categoryId));//商品种类
            params.put("box_type", boxType);//箱子规格
            params.put("box_count", mCaseNumber);//箱数
            params.put("mao_weight", mGrossWeight);//毛重
            params.put("pi_weight", mTare);//皮重
            params.put("clean_weight", mNetWeight);//净重
            params.put("businessman_price", mBuyerPrice);//客商价格
            params.put("shipper_price", mCustomerPrice);//货主价格
            params.put("store_name", storeName);//仓库名字
            params.put("note", mNote);//备注
            params.put("is_deposit", deposit);//是否收取押金
            params.put("type", String.valueOf(self_out_storage));// 自提标识符
            EasyHttp.put("stock_out_records/" + out_statistic_id)
                    .params(params)
                    .execute(new ProgressDialogCallBack<String>(dialog, true, true) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            showToast("修改失败：" + e.getMessage());
                            outStorage.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(String data) {
                            showToast("修改成功");
                            // Closes the screen after a successful save; no list or receipt state
                            // is kept in edit mode.
                            finish();
                        }
                    });
        }
    }

    @OnClick(R.id.bt_print)
    void print() {
        // printMap is empty until the first successful out-storage, or after clearPrint.
        if (printMap.isEmpty()) {
            showToast("没有打印的记录!");
        } else {
            // The count goes up before each print and is passed on, so reprints of the same
            // receipt get 1, 2, 3 and so on.
            again_num++;
            PrintReceipt printReceipt = new PrintReceipt();
            if (self_out_storage == 1) {
                // Self-pickup passes 0 as the total price, because no buyer price applies.
                printReceipt.printOutstorage(printMap, list_order, "自提出库凭证", again_num, totalBoxNumber, totalWeight, 0D, totalDepositMoney);
            } else {
                printReceipt.printOutstorage(printMap, list_order, "出库凭证", again_num, totalBoxNumber, totalWeight, totalPrice, totalDepositMoney);
            }
        }
    }

}
