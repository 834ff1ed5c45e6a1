/*
 * Shows one checkbox that mirrors the int flag loan_print in the "SP" preferences file, 1 for
 * checked and 0 for unchecked. The flag is read once when the screen opens and written back on
 * every toggle.
 */
package com.quaredex.coolapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaredex.coolapp.R;

public class PrintSettingActivity extends BaseActivity {

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    private int loan_print = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        setBack();
        setCheckBox();
    }

    private void setCheckBox(){
        // A missing key reads as 0, so the box starts unchecked. The initial setChecked runs
        // before the listener is attached, so it does not cause a write.
        loan_print = getSharedPreferences("SP",Context.MODE_PRIVATE).getInt("loan_print",0);
        if (loan_print == 1){
            checkBox.setChecked(true);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBox.isChecked()) {
                    loan_print = 1;
                }else {
                    loan_print = 0;
                }
                SharedPreferences.Editor editor = getSharedPreferences("SP",Context.MODE_PRIVATE).edit();
                editor.putInt("loan_print",loan_print);
                // commit writes synchronously on the main thread before the callback returns.
                editor.commit();
            }
        });
    }
}
