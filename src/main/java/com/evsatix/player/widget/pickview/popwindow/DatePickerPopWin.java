/*
 * Inflates a date picker layout into a focusable, full-width pop-up built through its Builder,
 * applies the button labels and text size, and limits the picker to dates up to now. It preselects
 * the builder's hyphen-separated date, or today if none is given. Confirm reports the picked date
 * to the listener and then closes; cancel only closes. Every close, including the one after
 * confirm, calls the listener's hide. showPopWin anchors the pop-up at the bottom of the
 * activity's window.
 */
package com.evsatix.player.widget.pickview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.bfmovies.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom pop-up date picker; confirm reports the date as year, month (1-12), day and "yyyy-MM-dd".
 */
public class DatePickerPopWin extends PopupWindow {

    private final DatePicker datePicker;
    private final OnDatePickedListener listener;

    private DatePickerPopWin(final Builder builder) {
        super(LayoutInflater.from(builder.context).inflate(R.layout.view_date_picker_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = builder.listener;
        View root = getContentView();
        datePicker = (DatePicker) root.findViewById(R.id.date_picker);
        Button confirm = (Button) root.findViewById(R.id.btn_confirm);
        Button cancel = (Button) root.findViewById(R.id.btn_cancel);
        confirm.setText(builder.textConfirm);
        cancel.setText(builder.textCancel);
        confirm.setTextSize(builder.btnTextSize);
        cancel.setTextSize(builder.btnTextSize);
        datePicker.setMaxDate(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0. Here the month is kept as 1 to 12 and converted back at
        // updateDate.
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1, day = c.get(Calendar.DAY_OF_MONTH);
        if (builder.dateChose != null) {
            String[] parts = builder.dateChose.split("-");
            // A preset date is used only when it splits into exactly three parts. If a later part
            // fails to parse, the parts already read stay: a bad day keeps the parsed year and
            // month together with today's day.
            if (parts.length == 3) {
                try {
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]);
                    day = Integer.parseInt(parts[2]);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        datePicker.updateDate(year, month - 1, day);
        // The background is black at half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMonth is 0-based, so one is added to report a month from 1 to 12.
                int y = datePicker.getYear(), m = datePicker.getMonth() + 1, d = datePicker.getDayOfMonth();
                if (listener != null) {
                    // The fields are zero-padded to "yyyy-MM-dd". Locale.US keeps the digits
                    // ASCII.
                    listener.onDatePickCompleted(y, m, d, String.format(Locale.US, "%04d-%02d-%02d", y, m, d));
                }
                // dismiss runs after the pick has been reported, so the listener's hide always
                // follows onDatePickCompleted.
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal: confirm, cancel, or the pop-up closing on its own.
                if (listener != null) {
                    listener.hide();
                }
            }
        });
    }

    public void showPopWin(Activity activity) {
        if (activity != null) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public static class Builder {
        final Context context;
        final OnDatePickedListener listener;
        String textConfirm = "OK";
        String textCancel = "Cancel";
        int btnTextSize = 16;
        int viewTextSize = 25;
        /**
         * The expected form is year-month-day as numbers with a month from 1 to 12; null keeps
         * today.
         */
        String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) {
            this.textConfirm = text;
            return this;
        }

        public Builder textCancel(String text) {
            this.textCancel = text;
            return this;
        }

        public Builder btnTextSize(int size) {
            this.btnTextSize = size;
            return this;
        }

        public Builder viewTextSize(int size) {
            this.viewTextSize = size;
            return this;
        }

        public Builder dateChose(String date) {
            this.dateChose = date;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);

        void hide();
    }
}
