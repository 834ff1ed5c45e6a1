package com.quaredex.coolapp.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private int code;
    private String Time;
    private String date;
    private String[] time;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        code = bundle.getInt("DATA");
        Time = bundle.getString("Time");
        time = Time.split("-");
        return new DatePickerDialog(getActivity(), this, Integer.parseInt(time[0]), Integer.parseInt(time[1])-1, Integer.parseInt(time[2]));
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date to the parent activity
        if (month>=9){
            date = year + "-" + (month + 1) + "-" + day;
        }else{
            date = year + "-0" + (month + 1) + "-" + day;
        }
        DataCallBack mDataCallBack = null;
        if (getActivity() instanceof DataCallBack) {
            mDataCallBack = (DataCallBack) getActivity();
            if (code == 1){
                mDataCallBack.getStartData(date);
            }else{
                mDataCallBack.getEndDate(date);
            }
        }
    }

    public interface DataCallBack {
        public void getStartData(String date);

        public void getEndDate(String endDate);
    }
}
