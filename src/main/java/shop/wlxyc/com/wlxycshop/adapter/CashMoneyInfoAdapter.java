/*
 * Fills the shared money-record row for each withdrawal with the bank name and a status label, the
 * converted time, and the amount with a minus sign.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.CashMoneyInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

/**
 * 提现记录列表
 */
public class CashMoneyInfoAdapter extends BeanListAdapter<CashMoneyInfo.DataBean> {

    public CashMoneyInfoAdapter(Context context, List<CashMoneyInfo.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same row layout as GainsAdapter, so both lists rely on the ids tv_record_title,
        // tv_record_time and tv_record_amount.
        convertView = row(convertView, parent, R.layout.item_money_record);
        CashMoneyInfo.DataBean cash = list.get(position);
        // Only the exact string "0" gives the processing label; any other value, null included,
        // gives the arrived label.
        String state = "0".equals(cash.getPdc_payment_state()) ? "处理中" : "已到账";
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(cash.getPdc_bank_name() + "  " + state);
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(DateUtils.TimeStamp2Date(cash.getPdc_add_time()));
        ((TextView) convertView.findViewById(R.id.tv_record_amount)).setText("-" + cash.getPdc_amount());
        return convertView;
    }
}
