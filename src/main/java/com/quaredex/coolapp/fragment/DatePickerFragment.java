/*
 * Shows a date picker opened on a dash-separated year-month-day string and hands the picked date
 * back to the hosting activity as a string. onCreateDialog reads the routing code and the starting
 * date from the arguments, and onDateSet later uses that stored code to choose which DateCallBack
 * method gets the result. If the activity does not implement DateCallBack, the pick is silently
 * dropped.
 */
package com.quaredex.coolapp.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Routing code from the "DATA" argument: 1 sends the result to getStartDate, and any other
     * value, including a missing one read as 0, sends it to getEndDate.
     */
    private int code;
    private String initialDate;
    private String date;
    private String[] dateParts;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        code = bundle.getInt("DATA");
        initialDate = bundle.getString("Time");
        dateParts = initialDate.split("-");
        // The dialog takes zero-based months, hence the -1, so a middle part of "03" opens on
        // month index 2. The string needs three numeric dash-separated parts.
        return new DatePickerDialog(getActivity(), this, Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1])-1, Integer.parseInt(dateParts[2]));
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date to the parent activity
        if (month>=9){
            // month arrives zero-based, so indexes 9 to 11 become 10 to 12 and need no leading
            // zero, while index 2 becomes "03". The day is never padded, so day 5 gives "-5".
            date = year + "-" + (month + 1) + "-" + day;
        }else{
            date = year + "-0" + (month + 1) + "-" + day;
        }
        DateCallBack mDateCallBack = null;
        if (getActivity() instanceof DateCallBack) {
            mDateCallBack = (DateCallBack) getActivity();
            if (code == 1){
                mDateCallBack.getStartDate(date);
            }else{
                mDateCallBack.getEndDate(date);
            }
        }
    }

    public interface DateCallBack {
        public void getStartDate(String date);

        public void getEndDate(String endDate);
    }
}
