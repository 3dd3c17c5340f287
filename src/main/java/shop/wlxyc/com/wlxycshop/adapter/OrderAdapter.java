/*
 * Fills the rows of an AdapterView with orders from a list of OrderListInfo.DataBean, reusing
 * recycled rows through a tagged ViewHolder. Each bind writes the order's image, time, texts and
 * amounts. The numeric order state then chooses which of the three buttons are shown and how the
 * first two are labelled. Clicks go, with their row position, to one ButtonOnclikListener, which
 * must be set before any button is clicked.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.OrderListInfo;
import shop.wlxyc.com.wlxycshop.utils.DateUtils;

public class OrderAdapter extends BaseAdapter {
    public List<OrderListInfo.DataBean> list;
    private Context context;
    private ButtonOnclikListener buttonOnclikListener;


    /**
     * The list reference is stored as given, and getCount reads its size, so the list must be
     * non-null before the adapter is attached.
     */
    public OrderAdapter(Context context, List<OrderListInfo.DataBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fragment_order_list_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Glide.with(context)
                .load(list.get(position).getGoods_image())
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .into(vh.ivOrderIcon);
        String time = DateUtils.TimeStamp2Date(list.get(position).getPayment_time());
        vh.tvStateText.setText(list.get(position).getOrder_state_text());
        vh.tvOrderTime.setText(time);
        vh.tvOrderDesc.setText(list.get(position).getGoods_name());
        vh.tvOrderUnitPrice.setText("￥" + list.get(position).getGoods_price());
        vh.tvOrderNumber.setText("X" + list.get(position).getGoods_num());
        // Both amount views show getOrder_amount, in two forms. For example, an amount of 25.00
        // appears as ￥25.00 here and as 25.00元 on the next line.
        vh.tvOrderGoodsPrice.setText("￥" + list.get(position).getOrder_amount());
        vh.tvOrderTotalPrice.setText(list.get(position).getOrder_amount()+"元");
        // Each handler captures this call's final position, so a recycled row reports the row it
        // now shows, not the one it was inflated for.
        vh.btnOrderThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOnclikListener.ThreeButtonOnlickListener(position);
            }
        });
        vh.btnOrderOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOnclikListener.LeftButtonOnlickListener(position);
            }
        });
        vh.btnOrderTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOnclikListener.RightButtonOnlickListener(position);
            }
        });
        // recycled rows may have this button hidden from a previous state
        vh.btnOrderTwo.setVisibility(View.VISIBLE);
        // Order state arrives as a string, and Integer.parseInt throws NumberFormatException on
        // null or non-numeric values. Only btnOrderTwo is reset above, so each case sets the
        // visibility and text of the other buttons; a recycled row keeps nothing of its previous
        // state.
        switch (Integer.parseInt(list.get(position).getOrder_state())) {
            case 10:
                // State 10 shows the row as freshly inflated, whatever a recycled row showed.
                vh.btnOrderTwo.setVisibility(View.GONE);
                vh.btnOrderOne.setText("订单详情");
                vh.btnOrderOne.setVisibility(View.VISIBLE);
                vh.btnOrderThree.setVisibility(View.VISIBLE);
                break;
            // State 20 keeps btnOrderTwo visible from the reset above and relabels it. btnOrderOne
            // gets a handler equal to the one already attached, calling the Left callback.
            case 20:
                vh.btnOrderTwo.setText("确认订单");
                vh.btnOrderOne.setText("订单详情");
                vh.btnOrderOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOnclikListener.LeftButtonOnlickListener(position);
                    }
                });
                vh.btnOrderOne.setVisibility(View.VISIBLE);
                vh.btnOrderThree.setVisibility(View.GONE);
                break;
            // State 25 is the only case other than 10 that shows btnOrderThree; here btnOrderOne
            // and btnOrderTwo both get new labels.
            case 25:
                vh.btnOrderOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOnclikListener.LeftButtonOnlickListener(position);
                    }
                });
                vh.btnOrderOne.setText("扫描验证");
                vh.btnOrderOne.setVisibility(View.VISIBLE);

                vh.btnOrderTwo.setText("输入验证码");
                vh.btnOrderThree.setVisibility(View.VISIBLE);

                break;
            // State 35 leaves only btnOrderTwo showing, so RightButtonOnlickListener is the only
            // callback this row can fire.
            case 35:
                vh.btnOrderOne.setVisibility(View.GONE);
                vh.btnOrderTwo.setText("订单详情");
                vh.btnOrderThree.setVisibility(View.GONE);
                break;
            // State 40 shows the same buttons as state 20, with a different label on btnOrderTwo.
            case 40:
                vh.btnOrderTwo.setText("查看评论");
                vh.btnOrderOne.setText("订单详情");
                vh.btnOrderOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buttonOnclikListener.LeftButtonOnlickListener(position);
                    }
                });
                vh.btnOrderOne.setVisibility(View.VISIBLE);
                vh.btnOrderThree.setVisibility(View.GONE);
                break;
            // Any other parsed state hides all three buttons, so the row offers no action.
            default:
                vh.btnOrderTwo.setVisibility(View.GONE);
                vh.btnOrderOne.setVisibility(View.GONE);
                vh.btnOrderThree.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    /**
     * Must be called before any button can be clicked, since the click handlers use this field
     * without a null check.
     */
    public void setButtonOnclikListener(ButtonOnclikListener buttonOnclikListener) {
        this.buttonOnclikListener = buttonOnclikListener;
    }

    /**
     * Left, Right and Three match btnOrderOne, btnOrderTwo and btnOrderThree, and each receives
     * the row position captured by getView.
     */
    public interface ButtonOnclikListener {
        void LeftButtonOnlickListener(int position);

        void RightButtonOnlickListener(int position);
        void ThreeButtonOnlickListener(int position);
    }

    /**
     * Not static, so each holder keeps a reference to its OrderAdapter. ButterKnife.bind fills the
     * fields through OrderAdapter$ViewHolder$$ViewBinder, and the row's tag keeps the holder for
     * reuse.
     */
    class ViewHolder {
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_state_text)
        TextView tvStateText;
        @Bind(R.id.iv_order_icon)
        ImageView ivOrderIcon;
        @Bind(R.id.tv_order_desc)
        TextView tvOrderDesc;
        @Bind(R.id.tv_order_unit_price)
        TextView tvOrderUnitPrice;
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_goods_price)
        TextView tvOrderGoodsPrice;
        @Bind(R.id.tv_order_service_price)
        TextView tvOrderServicePrice;
        @Bind(R.id.tv_order_total_price)
        TextView tvOrderTotalPrice;
        @Bind(R.id.btn_order_one)
        Button btnOrderOne;
        @Bind(R.id.btn_order_two)
        Button btnOrderTwo;
        @Bind(R.id.btn_order_three)
        Button btnOrderThree;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
