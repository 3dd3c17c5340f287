/*
 * Fills one review row per comment bean: reviewer, goods name, text, converted time and star
 * rating.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.Comment;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;
import shop.wlxyc.com.wlxycshop.view.RatingBar;

/**
 * 用户评价列表
 */
public class MsgAdapter extends BeanListAdapter<Comment.DataBean> {

    public MsgAdapter(Context context, List<Comment.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_msg);
        // Every field is set from this bean on each call. The star value is geval_scores parsed as
        // a float, so "4" gives 4.0, while a null or non-numeric score throws and the row is never
        // built.
        Comment.DataBean comment = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(comment.getGeval_frommembername());
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(comment.getGeval_goodsname());
        ((TextView) convertView.findViewById(R.id.tv_goods_msg)).setText(comment.getGeval_content());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(DateUtils.TimeStamp2Date(comment.getGeval_addtime()));
        ((RatingBar) convertView.findViewById(R.id.ratingbar)).setStar(Float.parseFloat(comment.getGeval_scores()));
        return convertView;
    }
}
