// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project:
// only the members this app uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date the user confirmed in the picker. */
public interface OnTimeSelectListener {
    /** @param v the view the picker was shown for, or null */
    void onTimeSelect(Date date, View v);
}
