package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.CashMoneyInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

/**
 * 提现记录列表
 */
public class CashMoneyInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CashMoneyInfo.DataBean> list;

    public CashMoneyInfoAdapter(Context context, List<CashMoneyInfo.DataBean> list) {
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
        CashMoneyInfo.DataBean cash = list.get(position);
        String state = "0".equals(cash.getPdc_payment_state()) ? "处理中" : "已到账";
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(cash.getPdc_bank_name() + "  " + state);
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(DateUtils.TimeStamp2Date(cash.getPdc_add_time()));
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText("-" + cash.getPdc_amount());
        return convertView;
    }
}
