/*
 * Applies a date chosen in the start-date dialog: startCalendar is updated in place, formatted,
 * and written to queryParams and the start-time label. The month arrives zero-based, as
 * Calendar.set expects. Nothing reloads until the query button is pressed.
 */
package com.android.weighter.activity.base;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.weighter.commonlib.util.DateUtil;

final class StatisticsStartDateListener implements DatePickerDialog.OnDateSetListener {
  final BaseStatisticsListActivity activity;

  StatisticsStartDateListener(BaseStatisticsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
    activity.startCalendar.set(year, month, dayOfMonth);
    String timeStr = DateUtil.formatDate(activity.startCalendar.getTime());
    activity.queryParams.putString("startTime", timeStr);
    activity.tvStartTime.setText(timeStr);
  }
}
