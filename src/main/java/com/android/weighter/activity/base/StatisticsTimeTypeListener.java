/*
 * Applies a pick from the time-type sheet: stores the TimeType as the selection, shows its desc,
 * writes its id to queryParams as limitTimeType and closes the sheet if it is visible. Other item
 * types are ignored, and the choice takes effect on the next query.
 */
package com.android.weighter.activity.base;

import com.android.weighter.commonlib.listener.ItemClickCallback;
import com.android.weighter.domain.TimeType;

final class StatisticsTimeTypeListener implements ItemClickCallback {
  final BaseStatisticsListActivity activity;

  StatisticsTimeTypeListener(BaseStatisticsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(Object item) {
    if (item instanceof TimeType) {
      TimeType type = (TimeType) item;
      activity.selectedTimeType = type;
      if (activity.tvTimeType != null) {
        activity.tvTimeType.setText(activity.selectedTimeType.desc);
      }
      activity.queryParams.putInt("limitTimeType", activity.selectedTimeType.id);
      if (activity.timeTypeSheet != null && activity.timeTypeSheet.isVisible()) {
        activity.timeTypeSheet.dismiss();
      }
    }
  }
}
