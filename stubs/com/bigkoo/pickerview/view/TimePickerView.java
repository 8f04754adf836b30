// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project:
// only the members this app uses, on android.app.DatePickerDialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A year/month/day picker dialog; confirming hands that day (at 00:00) to the listener. */
public class TimePickerView {

    private final DatePickerDialog mDialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar date, boolean outSideCancelable) {
        mDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (listener != null) {
                    listener.onTimeSelect(picked.getTime(), null);
                }
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public void show() {
        mDialog.show();
    }
}
