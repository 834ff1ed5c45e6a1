/*
 * Collects transfer cargo entries one at a time and returns them to the launching screen. Box
 * types, store names and goods come from the intent extras and fill three spinners; two radio
 * buttons pick which half of the split store list the store spinner shows. Each accepted add press
 * snapshots the inputs, appends one entry to each of `items`, `list_order` and `list`, and adds to
 * the running totals. The return button or the dialog's confirm button puts all of this into the
 * result with code 1000. Gross and tare edits recompute the net weight as they are typed.
 */
package com.quaredex.coolapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quaredex.coolapp.R;
import com.quaredex.coolapp.adapter.SpinnerAdapter;
import com.quaredex.coolapp.model.Goods;
import com.quaredex.coolapp.token.TokenManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 转换货物的信息录入窗口
 */
public class TransferSelectCargoActivity extends BaseActivity {

    @BindView(R.id.et_caseNumber)
    EditText caseNumber;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.goodsSpinner)
    Spinner goodsSpinner;
    @BindView(R.id.storeSpinner)
    Spinner storeSpinner;
    @BindView(R.id.boxSpinner)
    Spinner boxSpinner;
    @BindView(R.id.air)
    RadioButton air;

    @BindView(R.id.air_cooled)
    RadioButton air_cooled;
    @BindView(R.id.et_unitprice)
    EditText unitprice;
    @BindView(R.id.ll_price)
    LinearLayout ll;
    @BindView(R.id.et_netweight)
    EditText netWeight;
    @BindView(R.id.et_tareweight)
    EditText tare;
    @BindView(R.id.et_grossweight)
    EditText grossWeight;

    @BindView(R.id.tv_grossweight)
    TextView grossWeightTv;
    @BindView(R.id.tv_tareweight)
    TextView tareWeightTv;
    @BindView(R.id.tv_netweight)
    TextView netWeightTv;


    /**
     * Snapshots of the gross and tare text taken by `readViewData`; `verification` checks them and
     * `addItems` copies them into the entry.
     */
    private String mGrossWeight;
    private String mTare;
    /**
     * Raw store strings from the intent, which may be null when the extra is absent;
     * `splitArrayList` derives `airColdStores` and `airStores` from it.
     */
    private ArrayList<String> storesList;
    private ArrayList<String> airStores;

    private ArrayList<String> airColdStores = new ArrayList<>();
    private ArrayList<String> boxesList = new ArrayList<>();//传入的箱子类型数据
    private ArrayList<Goods> goodsList = new ArrayList<>();//传入的货物级别数据
    /**
     * `list`, `list_order` and `items` gain one element each per accepted add press, so they stay
     * index-aligned and are all handed back by `returnResult`.
     */
    List<Map<String, Object>> list = new ArrayList<>();
    List<LinkedHashMap<String, Object>> list_order = new ArrayList<>();
    List<Map<String, Object>> items = new ArrayList<>();
    private String boxType = "";
    private String storeId = "1";//1为冷风，其他为气调
    private String storeType = "";
    private String unitPrice = "";
    private String weight = "0";
    private String good = "";
    private String store_name = "";
    private String boxNumber = "";

    /**
     * Running totals grow on every accepted add press and are never reset here.
     */
    private int totalbox = 0;
    private double totalweight = 0;
    private double totalprice = 0;
    private int transfer_type = 1;
    /**
     * Shared by the back key and the home button; starting at 0 makes the first press always warn
     * instead of closing.
     */
    private long exitTime = 0;
    /**
     * Set only by the goods spinner's selection listener, together with `good`.
     */
    private int good_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_select_cargo);
        setBack();
        ButterKnife.bind(this);
        // `setView` must run before the init methods because it replaces the lists they read with
        // the intent extras, and after `ButterKnife.bind` because it sets bound views.
        setView();
        initSelectCaseData();
        initStores();
        initGoods();
        autoCalculateNetweight();
    }

    private void initSelectCaseData() {
        // The adapter holds the list itself; no box selection is possible when the list has no
        // items, and `verification` then stops at the box-type check.
        final ArrayAdapter typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, boxesList);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (boxesList != null) {
            boxSpinner.setAdapter(typeAdapter);
        }
    }

    private void initStores() {
        // When the extra is absent no radio listener is registered and the store spinner never
        // gets an adapter, so `store_name` stays "" and adding stops at "库必选".
        if (storesList != null) {
            splitArrayList(storesList);
            // The listener is already registered by `splitArrayList`, so checking a button here
            // fires it and gives the store spinner its first adapter.
            if (storeId.equals("1")) {
                air_cooled.setChecked(true);
            } else {
                air.setChecked(true);
            }
        }
    }

    private void initGoods() {
        SpinnerAdapter typeAdapter = new SpinnerAdapter(this, goodsList);
        if (goodsList != null) {
            goodsSpinner.setAdapter(typeAdapter);
        }
        // A spinner also reports its initial selection, which fills `good` and `good_id`; until
        // then `good` is "" and adding is refused.
        goodsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                good_id = goodsList.get(position).getId();
                good = goodsList.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * 按“-”后的库类型将库分为冷风库和气调库，无类型的库两边都加入
     */
    private void splitArrayList(ArrayList<String> storesList) {
        airColdStores = new ArrayList<>();
        airStores = new ArrayList<>();

        for (String storesStr : storesList) {

            // The limit 2 splits at the first dash only, for example "A-冷风" goes to the cold list,
            // "B" with no dash goes to both, and "C-其他" or "D-冷风-1" go to neither.
            String[] arrStr = storesStr.split("-", 2);
            if (arrStr.length == 1) {
                airColdStores.add(storesStr);
                airStores.add(storesStr);
            } else {
                if (arrStr[1].equals("冷风")) {
                    airColdStores.add(storesStr);
                } else if (arrStr[1].equals("气调")) {
                    airStores.add(storesStr);
                }
            }
        }
        initArryAdapter();
    }

    private void setRadiogroup(final ArrayAdapter airAdapter, final ArrayAdapter airColdAdapter) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

                // The checked button's tag is cast to String and decides the adapter: tag "1"
                // shows the cold stores and any other tag shows the other list.
                RadioButton radio = (RadioButton) findViewById(i);
                storeId = (String) radio.getTag();
                storeType = radio.getText().toString();
                if (airAdapter != null && airColdAdapter != null) {
                    if (storeId.equals("1")) {
                        storeSpinner.setAdapter(airColdAdapter);
                    } else {
                        storeSpinner.setAdapter(airAdapter);
                    }
                } else {
                    showToast("未初始化数据");
                }
            }
        });
    }

    private void setView() {
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent. Only type 1 shows the price row, requires a
        // unit price and computes prices.
        transfer_type = intent.getIntExtra("type", -1);
        if (transfer_type == 1) {
            ll.setVisibility(View.VISIBLE);
        }
        // Any of these extras may be null when absent; the init methods check for null before
        // building adapters.
        boxesList = intent.getStringArrayListExtra("boxes");
        storesList = intent.getStringArrayListExtra("stores");
        goodsList = (ArrayList<Goods>) intent.getSerializableExtra("goods");
        // The weight unit from the auth model labels all three weight fields and is compared again
        // when prices are computed.
        grossWeightTv.setText("毛重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");
        tareWeightTv.setText("皮重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");
        netWeightTv.setText("净重(" + TokenManager.getInstance().getAuthModel().getCool().getWeight_unit() + ")");

    }

    private void initArryAdapter() {
        ArrayAdapter<String> airA = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, airStores);
        airA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> airColdA = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, airColdStores);
        airColdA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both adapters are built once and captured by the radio listener, which swaps them
        // without rebuilding.
        setRadiogroup(airA, airColdA);
    }

    /**
     * 毛重-皮重=净重
     */
    private void autoCalculateNetweight() {
        // Each field gets its own watcher, but every watcher recomputes from both fields, so
        // editing either one updates the net weight.
        grossWeight.addTextChangedListener(new CustomTextWatcher());
        tare.addTextChangedListener(new CustomTextWatcher());
    }

    /**
     * 读取界面控件的数据
     */
    private void readViewData() {

        // `getSelectedItem` is null when the spinner has no adapter or no items, which maps to ""
        // so `verification` can reject it.
        boxType = boxSpinner.getSelectedItem() == null ? "" : boxSpinner.getSelectedItem().toString().trim();//箱类型

        store_name = storeSpinner.getSelectedItem() == null ? "" : storeSpinner.getSelectedItem().toString().trim();//储存库

        boxNumber = caseNumber.getText().toString().trim();//箱子数量
        mGrossWeight = grossWeight.getText().toString().trim();//毛重
        mTare = tare.getText().toString().trim();//皮重
        // The net weight is read from its own field, so it is either the watcher's result or
        // whatever the user typed over it.
        weight = netWeight.getText().toString().trim();//净重
        unitPrice = unitprice.getText().toString().trim();//单价
    }

    /**
     * 清除界面控件的数据
     */

    private void clearItemView() {

        // Clearing gross or tare fires the watchers, which do nothing once a field is empty, so
        // net weight has to be cleared explicitly here. The snapshot fields such as `boxNumber`
        // keep their values.
        caseNumber.setText("");//清除箱数量
        unitprice.setText("");//清除单价
        grossWeight.setText("");
        tare.setText("");
        netWeight.setText("");//清除重量

    }

    /**
     * 判断输入的数据是否合法
     *
     * @return boolean
     */
    private boolean verification() {
        // Checks run in this order and only the first failure is shown; net weight itself is not
        // checked.
        if (boxType.equals("")) {
            showToast("箱子类型必选!");
            return false;
        }
        if (good.equals("")) {
            showToast("货物级别必选!");
            return false;
        }
        if (boxNumber.equals("")) {
            showToast("箱子数量必填!");
            return false;
        }
        if (boxNumber.equals("0")) {
            showToast("箱子数量不能为零!");
            return false;
        }
        if (mGrossWeight.isEmpty()) {
            showToast("请输入毛重!");
            return false;
        }
        if (mTare.isEmpty()) {
            showToast("请输入皮重!");
            return false;
        }
        if (store_name.equals("")) {
            showToast("库必选!");
            return false;
        }
        // A unit price is required only for type 1, the only type that stores or totals prices.
        if (unitPrice.equals("") && transfer_type == 1) {
            showToast("单价必填!");
            return false;
        }
        return true;
    }

    /**
     * 列表数据，并累加总箱数和总重量
     */
    private void listData() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeName", store_name);
        map.put("boxType", boxType);
        map.put("grade", good);//级别
        map.put("boxNumber", boxNumber);
        // `Integer.parseInt` throws on text that is not a whole number, such as "2.5".
        totalbox = totalbox + Integer.parseInt(boxNumber);//累加
        // An empty net weight adds 0 to the total instead of being parsed.
        totalweight = totalweight + (weight.equals("") ? 0 : decimal(weight));//累加
        list.add(map);
    }

    private void addItems() {
        Map<String, Object> map = new HashMap<>();

        map.put("category_id", String.valueOf(good_id));//货物级别id
        map.put("box_type", boxType);
        map.put("box_count", boxNumber);
        map.put("mao_weight", mGrossWeight);
        map.put("pi_weight", mTare);
        map.put("clean_weight", weight);
        // Only type 1 entries carry price keys; when the unit is "公斤" the total is unit price × 2
        // × net weight, otherwise unit price × net weight.
        if (transfer_type == 1) {
            map.put("unit_price", unitPrice);

            //公斤

            if (TokenManager.getInstance().getAuthModel().getCool().getWeight_unit().equals("公斤")) {

                map.put("total_price", (decimal(unitPrice) * 2) * decimal(weight));//总额
            } else {
                map.put("total_price", decimal(unitPrice) * decimal(weight));//总额
            }
        }

        map.put("store_name", store_name);
        items.add(map);
    }

    /**
     * 订单显示数据，并累加总金额
     */
    private void order_data() {

        // The insertion order is kept, so the JSON sent back lists these lines in the order they
        // are put.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("store", "冷库:" + store_name + " " + " " + storeType + "\n");
        map.put("good", "级别:" + good + "\n");
        map.put("box_type", "桶类型:" + boxType + "\n");//桶类型

        map.put("boxnumber", "数量:" + boxNumber + "\n");//数量
        map.put("totalweight", "总重量:" + decimal(weight) + " (" + TokenManager
                .getInstance().getAuthModel().getCool().getWeight_unit() + ")" + "\n");//总重量

        if (transfer_type == 1) {
            double unit = decimal(unitPrice);
            map.put("unitprice", "单价:" + unit + " (元/斤)" + "\n");//单价

            //公斤

            if (TokenManager.getInstance().getAuthModel().getCool().getWeight_unit().equals("公斤")) {

                map.put("totalprice", "总金额:" + decimal(String.valueOf(unit * 2 * decimal(weight))) + "(元)" + "\n\n");//总金额
                // The running total adds the product after rounding half up: a product of 7.26
                // adds 7.3 in this branch (one decimal) and 7.26 in the other (two decimals).
                totalprice += (new BigDecimal(decimal(unitPrice) * 2 * decimal(weight)).setScale(1, BigDecimal.ROUND_HALF_UP)).doubleValue();
            } else {
                map.put("totalprice", "总金额:" + decimal(String.valueOf(unit * decimal(weight))) + "(元)" + "\n\n");//总金额
                totalprice += (new BigDecimal(decimal(unitPrice) * decimal(weight)).setScale(2, BigDecimal.ROUND_HALF_UP)).doubleValue();
            }
        } else {
            // Non-priced types end the entry with a blank line under the key "space" instead of
            // the price lines.
            map.put("space", "\n");
        }
        list_order.add(map);
    }

    /**
     * 显示数据存在提示框
     */
    private void showAlertDialog() {
        // The dialog cannot be dismissed by tapping outside it; "确定" returns whatever has been
        // collected so far, and "取消" only closes the dialog.
        new AlertDialog.Builder(TransferSelectCargoActivity.this).setTitle("有未添加数据,进行此操作会清空该数据并返回是否继续操作？")
                .setIcon(android.R.drawable.ic_dialog_info).setCancelable(false).setPositiveButton("确定", new
                DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        returnResult();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * 返回视图方法
     */
    private void returnResult() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The fields are declared as `List` but hold `ArrayList` instances, which are
        // `Serializable`, so the cast succeeds.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putSerializable("items", (Serializable) items);
        Gson gson = new Gson();
        // The display entries are sent as one JSON string rather than as a serializable list.
        bundle.putString("order", gson.toJson(list_order));

        bundle.putInt("totalbox", totalbox);
        bundle.putDouble("totalweight", totalweight);
        bundle.putDouble("totalprice", totalprice);
        intent.putExtras(bundle);

        // The caller receives result code 1000 together with the lists and the three totals.
        setResult(1000, intent);
        finish();
    }

    /**
     * 三秒内连按两次返回键关闭当前界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at 10,000 ms after an earlier one at 8,500 ms is within 3000 ms
            // and closes the screen, while the first press of all only warns because `exitTime`
            // starts at 0.
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                // 如果两次按键时间间隔大于3秒，则不退出
                showToast("后退会丢失数据!再按一次后退键将返回");
                exitTime = System.currentTimeMillis();// 更新exitTime
            } else {
                // Closing this way sets no result, so the collected entries are not sent back.
                finish();// 否则关闭当前界面
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The home button follows the same two-press rule and shares `exitTime`, so a back
                // press followed by a home press within 3 s also closes the screen.
                if ((System.currentTimeMillis() - exitTime) > 3000) {
                    // 如果两次按键时间间隔大于3秒，则不退出
                    showToast("后退会丢失数据!再按一次后退键将返回");
                    exitTime = System.currentTimeMillis();// 更新exitTime
                } else {
                    finish();// 否则关闭当前界面
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.bt_add_item)
    void add() {
        // Fields are read before checking, and all three lists are filled before the inputs are
        // cleared; the builders use the snapshot fields, not the views.
        readViewData();
        if (verification()) {
            showToast("添加成功");
            addItems();
            order_data();
            listData();
            clearItemView();
        }
    }

    @OnClick(R.id.bt_return)
    void returnItems() {
        // `boxNumber` holds the count read at the last add press and is not reset by
        // `clearItemView`, so the dialog appears before any add press or after an add press with
        // an empty count.
        if (boxNumber.equals("")) {
            showAlertDialog();
        } else {
            returnResult();
        }
    }

    private class CustomTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only when both fields are non-empty is the net weight recomputed; clearing one field
            // leaves the previous net value in place.
            if (!grossWeight.getText().toString().trim().isEmpty() &&
                    !tare.getText().toString().trim().isEmpty()) {
                try {
                    float grossValue = Float.parseFloat(grossWeight.getText().toString().trim());
                    float tareValue = Float.parseFloat(tare.getText().toString().trim());
                    // Example: gross 12.5 minus tare 0.3 gives a float close to 12.2, which rounds
                    // half up to two decimals and is shown as "12.2".
                    float netValue = new BigDecimal(grossValue - tareValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    netWeight.setText(String.valueOf(netValue));
                } catch (NumberFormatException e) {
                    // A number still being typed, such as a lone ".", leaves the net weight empty.
                    netWeight.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
