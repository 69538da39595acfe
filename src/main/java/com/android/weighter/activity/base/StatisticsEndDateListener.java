/*
 * Applies a date chosen in the end-date dialog: endCalendar is updated in place, formatted, and
 * written to queryParams and the end-time label. The month arrives zero-based, as Calendar.set
 * expects. Nothing reloads until the query button is pressed.
 */
package com.android.weighter.activity.base;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.weighter.commonlib.util.DateUtil;

final class StatisticsEndDateListener implements DatePickerDialog.OnDateSetListener {
  final BaseStatisticsListActivity activity;

  StatisticsEndDateListener(BaseStatisticsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    activity.endCalendar.set(year, month, dayOfMonth);
    String timeStr = DateUtil.formatDate(activity.endCalendar.getTime());
    activity.queryParams.putString("endTime", timeStr);
    activity.tvEndTime.setText(timeStr);
  }
}
