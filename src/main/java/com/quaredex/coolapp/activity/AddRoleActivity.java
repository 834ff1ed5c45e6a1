/*
 * Collects a name, a phone number, an optional address and role-specific fields, then posts them
 * to the roles endpoint. Subclasses pick the role by setting mRoleType before onCreate, which uses
 * it to show the car number section for "1", the vip and manager sections for "0", and to build
 * the title. For "0" the user can open SelectManagerActivity, and its result fills the manager
 * field and the id sent with the request. On success the created Role goes back to the caller with
 * result code 1005, under an extra keyed by the role type string.
 */
package com.quaredex.coolapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaredex.coolapp.R;
import com.quaredex.coolapp.model.Role;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class AddRoleActivity extends BaseActivity {

    @BindView(R.id.et_add_role_name)
    EditText mNameEt;
    @BindView(R.id.et_add_role_tel)
    EditText mTelEt;
    @BindView(R.id.et_add_role_address)
    EditText mAddressEt;
    @BindView(R.id.et_add_role_car_num)
    EditText mDriverCarNumEt;
    @BindView(R.id.add_role_driver_info)
    LinearLayout mDriverInfoSection;
    @BindView(R.id.add_role_vip)
    LinearLayout add_role_vip;  //货主是否是会员
    @BindView(R.id.add_manager_info)
    LinearLayout add_manager_info; //选择经理
    @BindView(R.id.vip_radioGroup)
    RadioGroup vip_radioGroup;
    @BindView(R.id.notVip)
    RadioButton notVip;
    @BindView(R.id.et_add_manager)
    EditText selectManager;

    // 为添加不同角色的Activity所继承，在继承的Activity中为该字段进行赋值
    public String mRoleType = "0";

    /**
     * Filled from the tag of the checked vip radio button when the form is submitted, and sent
     * only for role type "0".
     */
    private String is_vip = "0";
    /**
     * -1 means no manager has been picked; manager_id is then left out of the request.
     */
    private int managerId = -1;
    private Role mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_role);
        ButterKnife.bind(this);

        String title = "";
        if (mRoleType.equals("1")) {
            mDriverInfoSection.setVisibility(View.VISIBLE);
        } else if (mRoleType.equals("0")) {
            add_role_vip.setVisibility(View.VISIBLE);
            add_manager_info.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mNameEt.setText(name);

        // Maps the type string to a title index. "2" and "3" swap places, so "3" gets index 2 and
        // "2" gets index 3. An unlisted type keeps -1, matches no case below, and the title is
        // only the prefix "添加".
        byte type = -1;
        switch (mRoleType) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "2":
                type = 3;
                break;
            case "4":
                type = 4;
                break;
        }

        switch (type) {
            case 0:
                title = "货主";
                break;
            case 1:
                title = "司机";
                break;
            case 2:
                title = "代收人";
                break;
            case 3:
                title = "客商";
                break;
            case 4:
                title = "分管经理";
                break;
        }
        setMyTitle("添加" + title);

        setBack();

        // Checks the non-vip button by default, so onAddRoleBtn finds a checked button in the
        // group when it reads the vip choice.
        notVip.setChecked(true);
    }

    @OnClick(R.id.et_add_manager)
    void onSelectManager() {
        Intent intent = new Intent(this, SelectManagerActivity.class);
        // Request code 1010 is matched in onActivityResult, which also requires result code 1000
        // from the picker.
        startActivityForResult(intent, 1010);
    }

    @OnClick(R.id.bt_add_role)
    void onAddRoleBtn() {
        // Only the name is trimmed for this check. The phone must be non-empty here and then pass
        // isMobile exactly as typed.
        if (mNameEt.getText().toString().trim().equals("")
                || mTelEt.getText().toString().equals("")) {
            showToast("姓名和电话必填!");
        } else {
            String tel = mTelEt.getText().toString();
            // The checked button's tag is read for every role type, even where the vip section is
            // hidden; the value is sent only for type "0".
            RadioButton radioButton = findViewById(vip_radioGroup.getCheckedRadioButtonId());
            is_vip = (String) radioButton.getTag();
            if (!isMobile(tel))
                showToast("手机号不合法");
            else {
                HttpParams params = new HttpParams();
                params.put("type", mRoleType);
                params.put("name", mNameEt.getText().toString().trim());
                params.put("tel", mTelEt.getText().toString().trim());
                if (!mAddressEt.getText().toString().equals("")) {
                    params.put("address", mAddressEt.getText().toString().trim());
                }
                if (mRoleType == "1") {
                    params.put("car_number", mDriverCarNumEt.getText().toString().trim());
                }
                if (mRoleType == "0") {
                    params.put("is_vip", is_vip);
                    if (managerId != -1) {
                        params.put("manager_id", String.valueOf(managerId));
                    }
                }

                EasyHttp.post("roles").params(params).execute(new SimpleCallBack<Role>() {
                    @Override
                    public void onError(ApiException e) {
                        showToast("添加错误 " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Role role) {
                        Intent res = new Intent();
                        // The extra key is the role type string itself, for example "1" when
                        // started from AddDriverActivity. The caller must read the Role back with
                        // that same key.
                        res.putExtra(mRoleType, role);
                        setResult(1005, res);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A picker closed with a different result code leaves the current
        // manager selection unchanged.
        if (resultCode == 1000) {
            if (requestCode == 1010) {
                setManagerData(data);
            }
        }
    }

    private void setManagerData(Intent res) {
        // The picker returns the chosen manager under key "4", the same key this class uses when
        // it returns a type "4" role.
        mManager = (Role) res.getSerializableExtra("4");
        selectManager.setText(mManager.name + "(" + mManager.tel + ")");
        managerId = mManager.id;
    }

    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public static boolean isMobile(final String str) {
        // Null or empty input is rejected. Otherwise the number must be exactly 11 digits: a
        // literal 1, one digit, then nine more. For example, "12345678901" passes and the 10-digit
        // "1234567890" fails.
        if (TextUtils.isEmpty(str))
            return false;
        else
            return str.matches("[1][0-9]\\d{9}");
    }
}
