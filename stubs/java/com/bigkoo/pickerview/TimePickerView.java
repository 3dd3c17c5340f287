// Stand-in for Android-PickerView's TimePickerView (the library is served by no registry here): a
// dialog with Android's DatePicker (day hidden for YEAR_MONTH) or TimePicker, whose confirm hands
// the chosen Date to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH, HOURS_MINS
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        calendar.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        // Android's pickers wrap their own spinners; there is nothing to switch.
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Android-PickerView, which draws its own wheel columns in a popup, this stub shows a
     * platform AlertDialog around Android's DatePicker or TimePicker, so tests see those widgets
     * and the "确定" and "取消" buttons.
     */
    public void show() {
        final View picker;
        if (type == Type.HOURS_MINS) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            picker = timePicker;
        } else {
            DatePicker datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
            datePicker.setCalendarViewShown(false);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (type == Type.YEAR_MONTH) {
                View day = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
                if (day != null) {
                    day.setVisibility(View.GONE);
                }
            }
            picker = datePicker;
        }
        new AlertDialog.Builder(context)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        if (picker instanceof TimePicker) {
                            chosen.setTime(calendar.getTime());
                            chosen.set(Calendar.HOUR_OF_DAY, ((TimePicker) picker).getHour());
                            chosen.set(Calendar.MINUTE, ((TimePicker) picker).getMinute());
                            chosen.set(Calendar.SECOND, 0);
                            chosen.set(Calendar.MILLISECOND, 0);
                        } else {
                            DatePicker datePicker = (DatePicker) picker;
                            chosen.set(datePicker.getYear(), datePicker.getMonth(),
                                    type == Type.YEAR_MONTH ? 1 : datePicker.getDayOfMonth());
                        }
                        listener.onTimeSelect(chosen.getTime());
                    }
                })
                .show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
