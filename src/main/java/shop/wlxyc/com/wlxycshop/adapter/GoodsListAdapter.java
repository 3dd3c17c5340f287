/*
 * Fills the rows of an AdapterView with goods from a list of GoodsTotalList.DataBean, reusing
 * recycled rows through a tagged ViewHolder. Each row's checkbox state lives in mCBFlag, a map
 * keyed by row position: the constructor seeds it with false, getView restores each box from it,
 * and checking or unchecking a box writes to it. Every edit, delete or check change is passed,
 * with its row position, to the single ButtonOnclikListener. That listener must be set before any
 * row reacts.
 */
package shop.wlxyc.com.wlxycshop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.bean.GoodsTotalList;

public class GoodsListAdapter extends BaseAdapter {
    public List<GoodsTotalList.DataBean> list;
    private Context context;
    private ButtonOnclikListener buttonOnclikListener;

    /**
     * list must be non-null, because init and the log call both read its size. The reference is
     * stored as given, so later changes to that list change what getCount and getView see.
     */
    public GoodsListAdapter(Context context, List<GoodsTotalList.DataBean> list) {
        this.context = context;
        this.list = list;

        // mCBFlag is declared below with = null, but that initializer runs before this constructor
        // body, so the map created here is the one that stays.
        mCBFlag = new HashMap<Integer, Boolean>();
        init();
        Log.e("setChecked", "" + list.size());

    }


    /**
     * Maps each row position to whether that row's box is checked; the keys are indexes into list,
     * not goods ids.
     */
    public Map<Integer, Boolean> mCBFlag = null;

    /**
     * Puts false for every index from 0 to size minus 1; for example, three goods give keys 0, 1
     * and 2. Keys at or above the current size are not removed.
     */
    public void init() {
        for (int i = 0; i < list.size(); i++) {
            mCBFlag.put(i, false);
        }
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
            convertView = View.inflate(context, R.layout.list_view_item_goods, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvGoodsId.setText(list.get(position).getGoods_id());
        vh.tvGoodsLimitNum.setText(list.get(position).getVirtual_limit());
        Glide.with(context)
                .load(list.get(position).getGoods_image())
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .into(vh.ivGoodsLogo);
        vh.tvGoodsDesc.setText(list.get(position).getGoods_name());
        // TextUtils.isEmpty is true for null or an empty string, so the promotion price is shown
        // only when present. For example, a promotion price of 9.90 shows as ￥9.90 whatever the
        // regular price is.
        if (TextUtils.isEmpty(list.get(position).getGoods_promotion_price())) {
            vh.tvGoodsPrice.setText("￥" + list.get(position).getGoods_price());
        } else {
            vh.tvGoodsPrice.setText("￥" + list.get(position).getGoods_promotion_price());
        }
        // Both branches set visibility, so a recycled row never keeps the previous row's choice.
        // INVISIBLE still takes up layout space, so the store block's space stays in rows whose
        // disable is 1.
        if (list.get(position).getDisable()==1){
            vh.lin_goods_store.setVisibility(View.INVISIBLE);
        } else {
            vh.lin_goods_store.setVisibility(View.VISIBLE);
        }
        vh.tvGoodsSaleNum.setText(list.get(position).getGoods_salenum());

        vh.tvGoodsInventoryNum.setText(list.get(position).getGoods_storage());
        // This listener must be attached before the setChecked call below. If the listener from a
        // recycled row were still attached, setChecked would write this row's state under the old
        // row's position. In this order, a programmatic change writes the same value for this
        // position and also reaches CheckBoxOnclickListener.
        vh.checkboxGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCBFlag.put(position, true);

                } else {
                    mCBFlag.put(position, false);

                }
                buttonOnclikListener.CheckBoxOnclickListener(position, isChecked);
            }
        });
        // Positions added after construction have no entry, and unboxing a null Boolean for
        // setChecked would throw, so a missing entry defaults to false.
        if (mCBFlag.get(position) == null)
            mCBFlag.put(position, false);
        vh.checkboxGoods.setChecked(mCBFlag.get(position));
        vh.btnGoodsModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOnclikListener.EditButtonOnlickListener(position);

            }
        });
        vh.btnGoodsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOnclikListener.DeleteButtonOnlickListener(position);
            }
        });
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife.bind in its constructor fills
     * these fields through GoodsListAdapter$ViewHolder$$ViewBinder. The row's tag keeps the
     * holder, so later getView calls for that row skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_goods_id)
        TextView tvGoodsId;
        @Bind(R.id.checkbox_goods)
        CheckBox checkboxGoods;
        @Bind(R.id.iv_goods_logo)
        ImageView ivGoodsLogo;
        @Bind(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_sale_num)
        TextView tvGoodsSaleNum;
        @Bind(R.id.tv_goods_inventory_num)
        TextView tvGoodsInventoryNum;
        @Bind(R.id.btn_goods_modification)
        TextView btnGoodsModification;
        @Bind(R.id.btn_goods_delete)
        TextView btnGoodsDelete;
        @Bind(R.id.lin_goods_store)
        LinearLayout lin_goods_store;

        @Bind(R.id.tv_goods_limit_num)
        TextView tvGoodsLimitNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setButtonOnclikListener(ButtonOnclikListener buttonOnclikListener) {
        this.buttonOnclikListener = buttonOnclikListener;
    }

    /**
     * Each method receives the position captured by getView. The adapter calls these methods
     * without checking the listener for null.
     */
    public interface ButtonOnclikListener {
        void EditButtonOnlickListener(int position);

        void DeleteButtonOnlickListener(int position);

        void CheckBoxOnclickListener(int position, boolean isChecked);
    }
}
