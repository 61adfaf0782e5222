/*
 * Stores the date picked in the date popup on the basic-info activity and shows it on the birthday
 * label.
 */
package com.evsatix.player.account.views.impl.activity;

import com.evsatix.common.util.DateUtils;
import com.evsatix.player.widget.pickview.popwindow.DatePickerPopWin;

class UserBasicInfoBirthDayPickListener  implements DatePickerPopWin.OnDatePickedListener {
    private final UserBasicInfoActivity activity;

    UserBasicInfoBirthDayPickListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
        activity.birthday = dateDesc;
        // The raw text goes into birthday, while the label shows that text parsed with the
        // yyyy-MM-dd pattern and reformatted by DateUtils.
        activity.tvBirthDay.setText(DateUtils.formatDate(DateUtils.parseDate(dateDesc, "yyyy-MM-dd")));
    }

    @Override
    public void hide() {

    }
}
