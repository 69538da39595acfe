/*
 * Renders settings lists in two row kinds, group headers and entries, chosen by
 * PreferenceTypeProvider from the bean level. For entries, the bean's mode decides which trailing
 * mark widgets show and which one, if any, receives the mark text. The bean's mark then colors
 * that widget.
 */
package com.android.weighter.adapter;

import android.text.TextUtils;
import android.view.View;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.listener.PagedAdapter;
import com.android.weighter.domain.PreferenceBean;

/**
 * 设置列表
 */
public class PreferenceAdapter extends PagedAdapter<PreferenceBean> {
    public PreferenceAdapter() {
        super(new PreferenceTypeProvider());
    }

    @Override
    protected void bindItem(ItemViewHolder holder, PreferenceBean item, int position) {
        int type = holder.getItemViewType();
        if (type == 1) {
            // Headers with an empty title collapse their title view.
            if (TextUtils.isEmpty(item.title)) {
                holder.setVisibility(R.id.tv_preference_title, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_preference_title, View.VISIBLE);
            }

            holder.setText(R.id.tv_preference_title, item.title);
        } else if (type == 2) {
            holder.setText(R.id.tv_subpreference_title, item.title);
            holder.setImageRes(R.id.iv_subpreference_icon, item.iconResInt);

            // 需要按标记着色的文本控件
            int target = 0;
            // Mode sets the visibility of the mark container, the operator text, the arrow and the
            // tip, and picks target, the view to color. Target stays 0 in mode 0 and in unknown
            // modes, so no coloring follows.
            switch (item.mode) {
                case 0:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_tip, View.GONE);
                    break;
                // Mode 1 shows the tip text without the arrow; mode 2 shows both.
                case 1:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.GONE);
                    holder.setVisibility(R.id.tv_mark_tip, View.VISIBLE);
                    holder.setText(R.id.tv_mark_tip, item.markText);

                    target = R.id.tv_mark_tip;
                    break;
                case 2:
                    holder.setVisibility(R.id.container_mark, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_operator, View.GONE);
                    holder.setVisibility(R.id.iv_more, View.VISIBLE);
                    holder.setVisibility(R.id.tv_mark_tip, View.VISIBLE);
                    holder.setText(R.id.tv_mark_tip, item.markText);

                    target = R.id.tv_mark_tip;
                    break;
                // Mode 3 hides the whole mark container and shows the text in the operator view
                // instead.
                case 3:
                    holder.setVisibility(R.id.container_mark, View.GONE);
                    holder.setVisibility(R.id.tv_mark_operator, View.VISIBLE);
                    holder.setText(R.id.tv_mark_operator, item.markText);

                    target = R.id.tv_mark_operator;
                    break;
                default:
                    break;
            }

            if (target > 0) {
                // Marks 0, 1 and 2 map to the comment, warning and summary colors, and any other
                // mark keeps the view's current color. For example, mode 1 with mark 1 shows
                // markText in the tip view in the warning color.
                switch (item.mark) {
                    case 0:
                        holder.setTextColor(target, holder.getColor(R.color.textCommentLightColor));
                        break;
                    case 1:
                        holder.setTextColor(target, holder.getColor(R.color.textWarningColor));
                        break;
                    case 2:
                        holder.setTextColor(target, holder.getColor(R.color.textSummaryColor));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
