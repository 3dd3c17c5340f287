package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.GainsInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

/**
 * 收益记录列表
 */
public class GainsAdapter extends BaseAdapter {
    private Context context;
    private List<GainsInfo.DataBean> list;

    public GainsAdapter(Context context, List<GainsInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_money_record, null);
        }
        GainsInfo.DataBean gains = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(gains.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(DateUtils.TimeStamp2Date(gains.getFinnshed_time()));
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText("+" + gains.getOrder_amount());
        return convertView;
    }
}
