/*
 * Turns one WeighInfo record into a flat list of PreferenceBean rows: headers, label/value pairs,
 * divider rows and one image row per picture. showWeighInfo rebuilds the whole list and then
 * notifies the adapter once, and bindItem fills each row by the view type that DetailItemTypes
 * derives from the bean's level and mode. The rows built here and the rules in DetailItemTypes
 * must agree, or rows fall to type 0 and bind nothing.
 */
package com.android.weighter.adapter;

import android.widget.ImageView;

import com.android.weighter.R;
import com.android.weighter.commonlib.listener.ItemAdapter;
import com.android.weighter.commonlib.listener.ItemViewHolder;
import com.android.weighter.commonlib.util.NumberFormatUtil;
import com.android.weighter.commonlib.util.TextViewUtil;
import com.android.weighter.domain.PreferenceBean;
import com.android.weighter.domain.WeighInfo;
import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DetailAdapter extends ItemAdapter {
    /**
     * Fills only the views the row's layout holds: type 1 shows the title as a header, type 2
     * shows title and markText as a name/value pair, and type 3 loads the title as an image with
     * Glide; type 4 divider rows and any other type bind nothing.
     */
    @Override protected final void bindItem(ItemViewHolder holder, Object item, int position) {
        PreferenceBean bean = (PreferenceBean) item;
        // A null item binds nothing.
        if (bean == null) return;
        switch (getItemViewType(position)) {
            case 1:
                holder.setText(R.id.tv_preference_title, bean.title);
                break;
            case 2:
                holder.setText(R.id.tv_weight_pair_name, bean.title);
                holder.setText(R.id.tv_weight_pair_value, bean.markText);
                break;
            case 3:
                ImageView imageView = (ImageView) holder.findView(R.id.iv_station_img);
                Glide.with(holder.itemView.getContext()).load(bean.title).into(imageView);
                break;
        }
    }

    public DetailAdapter() {
        // The resolver is fixed here, so every list this adapter shows is typed by
        // DetailItemTypes.
        super(new DetailItemTypes());
    }

    /**
     * Replaces the rows with a detail header, four groups of label/value rows each closed by a
     * divider, then a photo header and one image row per picList entry.
     */
    public final void showWeighInfo(WeighInfo info) {
        // A null record leaves the current rows untouched.
        if (info == null) return;
        // Clearing first means each call shows only this record.
        getItems().clear();
        getItems().add(new PreferenceBean.Builder(0,"").setTitle("明细").build());
        // LinkedHashMap keeps insertion order, so rows appear in the order they are put; a
        // repeated key would overwrite its value and lose a row.
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("站点编号", info.stationCode);
        // Concatenating with "" turns glideNo into a String for the map.
        paramsMap.put("过磅编号", info.glideNo + "");
        paramsMap.put("过磅日期", info.firstTime);
        paramsMap.put("车号", info.carNo);
        paramsMap.put("品名", info.goods);
        paramsMap.put("过磅类型", WeighInfo.wayToAppear(info.weightType));
        paramsMap.put("过磅费", NumberFormatUtil.formatCount("#.###", info.cost) + "元");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Each entry becomes one pair row, with the label as title and the value passed
            // through setMark; a null value becomes the text "null" through the "" concatenation.
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(entry.getKey()).setMode(1).setMark(0, entry.getValue() + "").build());
        }
        // A row with no title and mode 0 is mapped by DetailItemTypes to the divider layout.
        getItems().add(new PreferenceBean.Builder(1,"").setMode(0).build());
        // The map is reused, so it must be cleared, or the previous group's rows would be added
        // again.
        paramsMap.clear();
        paramsMap.put("司磅员", info.grossMan);
        paramsMap.put("过毛重时间", info.grossTime);
        paramsMap.put("毛重", NumberFormatUtil.formatCount("#.###", info.gross) + "吨");
        paramsMap.put("过皮重时间", info.tareTime);
        paramsMap.put("皮重", NumberFormatUtil.formatCount("#.###", info.tare) + "吨");
        paramsMap.put("净重", NumberFormatUtil.formatCount("#.###", info.net) + "吨");
        paramsMap.put("扣重", NumberFormatUtil.formatCount("#.###", info.bundle) + "吨");
        paramsMap.put("实收重量", NumberFormatUtil.formatCount("#.###", info.actual) + "吨");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(entry.getKey()).setMode(1).setMark(0, entry.getValue() + "").build());
        }
        getItems().add(new PreferenceBean.Builder(1,"").setMode(0).build());
        paramsMap.clear();
        paramsMap.put("供货单位", TextViewUtil.defaultIfEmpty(info.sender, ""));
        paramsMap.put("收货单位", TextViewUtil.defaultIfEmpty(info.receiver, ""));
        paramsMap.put("单价", NumberFormatUtil.formatCount("#.###", info.price) + "元");
        // The amount is computed here rather than read from the record: for example, actual 2.5
        // and price 40 give 100.0 before formatting.
        paramsMap.put("实收金额", NumberFormatUtil.formatCount("#.###", info.actual * info.price) + "元");
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(entry.getKey()).setMode(1).setMark(0, entry.getValue() + "").build());
        }
        getItems().add(new PreferenceBean.Builder(1,"").setMode(0).build());
        paramsMap.clear();
        paramsMap.put("备注", TextViewUtil.defaultIfEmpty(info.remark, ""));
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(entry.getKey()).setMode(1).setMark(0, entry.getValue() + "").build());
        }
        getItems().add(new PreferenceBean.Builder(1,"").setMode(0).build());
        paramsMap.clear();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(entry.getKey()).setMode(1).setMark(0, entry.getValue() + "").build());
        }
        // Second header row, built the same way as the first.
        getItems().add(new PreferenceBean.Builder(0,"").setTitle("照片").build());
        // picList must be non-null, because size() is called on it.
        for (int i=0,size=info.picList.size();i<size;i++) {
            String pic = info.picList.get(i);
            // Each picture's title holds its image source; its index and the whole list travel
            // with the row.
            getItems().add(new PreferenceBean.Builder(1,"").setTitle(pic).object(info.picList).setMarkPriority(i).setMode(2).build());
        }
        // One full refresh after all rows are added, instead of a notification per row.
        notifyDataSetChanged();
    }
}
