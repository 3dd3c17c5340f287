/*
 * Fills the shared money-record row for each earnings entry with the goods name, the converted
 * finish time, and the order amount with a plus sign.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.GainsInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

/**
 * 收益记录列表
 */
public class GainsAdapter extends BeanListAdapter<GainsInfo.DataBean> {

    public GainsAdapter(Context context, List<GainsInfo.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_money_record);
        // Title, time and amount are all set on every call, so a recycled row never keeps text
        // from an earlier entry.
        GainsInfo.DataBean gains = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(gains.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(DateUtils.TimeStamp2Date(gains.getFinnshed_time()));
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText("+" + gains.getOrder_amount());
        return convertView;
    }
}
