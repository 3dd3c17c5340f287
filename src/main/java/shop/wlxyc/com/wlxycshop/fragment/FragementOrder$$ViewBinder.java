/*
 * Looks up each of FragementOrder's ten view fields by its resource id in the given source, casts
 * it to the field's declared type and stores it in the fragment, then sets the same fields back to
 * null on unbind. bind must run before the fragment reads these fields, and unbind comes
 * afterwards so the fragment holds no views from a layout that has been torn down.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;

/**
 * The bound on T lets one binder serve FragementOrder or any subclass, since it only needs the ten
 * package-visible fields.
 */
public class FragementOrder$$ViewBinder<T extends FragementOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required, so a layout without this id stops binding with an error that
        // names the quoted field. castView then gives the field its declared type, so a view of
        // another class fails here instead of at first use.
        view = finder.findRequiredView(source, R.id.rl_btn_back, "field 'rlBtnBack'");
        target.rlBtnBack = finder.castView(view, R.id.rl_btn_back, "field 'rlBtnBack'");
        view = finder.findRequiredView(source, R.id.tv_top_desc_text, "field 'tvTopDescText'");
        target.tvTopDescText = finder.castView(view, R.id.tv_top_desc_text, "field 'tvTopDescText'");
        view = finder.findRequiredView(source, R.id.tv_order_taday_amount, "field 'tvOrderTadayAmount'");
        target.tvOrderTadayAmount = finder.castView(view, R.id.tv_order_taday_amount, "field 'tvOrderTadayAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_week_amount, "field 'tvOrderWeekAmount'");
        target.tvOrderWeekAmount = finder.castView(view, R.id.tv_order_week_amount, "field 'tvOrderWeekAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_month_amount, "field 'tvOrderMonthAmount'");
        target.tvOrderMonthAmount = finder.castView(view, R.id.tv_order_month_amount, "field 'tvOrderMonthAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_all_amount, "field 'tvOrderAllAmount'");
        target.tvOrderAllAmount = finder.castView(view, R.id.tv_order_all_amount, "field 'tvOrderAllAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_taday_number, "field 'tvOrderTadayNumber'");
        target.tvOrderTadayNumber = finder.castView(view, R.id.tv_order_taday_number, "field 'tvOrderTadayNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_week_number, "field 'tvOrderWeekNumber'");
        target.tvOrderWeekNumber = finder.castView(view, R.id.tv_order_week_number, "field 'tvOrderWeekNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_month_number, "field 'tvOrderMonthNumber'");
        target.tvOrderMonthNumber = finder.castView(view, R.id.tv_order_month_number, "field 'tvOrderMonthNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_all_number, "field 'tvOrderAllNumber'");
        target.tvOrderAllNumber = finder.castView(view, R.id.tv_order_all_number, "field 'tvOrderAllNumber'");
    }

    /**
     * Clears exactly the ten fields that bind set. FragementOrder reaches this through
     * ButterKnife.unbind in onDestroyView, so code that reads the fields after that point sees
     * null.
     */
    @Override
    public void unbind(T target) {
        target.rlBtnBack = null;
        target.tvTopDescText = null;
        target.tvOrderTadayAmount = null;
        target.tvOrderWeekAmount = null;
        target.tvOrderMonthAmount = null;
        target.tvOrderAllAmount = null;
        target.tvOrderTadayNumber = null;
        target.tvOrderWeekNumber = null;
        target.tvOrderMonthNumber = null;
        target.tvOrderAllNumber = null;
    }
}
