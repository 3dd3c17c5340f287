/*
 * Connects the home fragment's fields to views in its inflated layout. bind looks up 24 view IDs
 * in the source, casts each match to the field's declared type and stores it on the target. For 11
 * of those views it also installs a click listener that forwards every tap to the target's single
 * onClick(View), whose switch relies on this binder having wired exactly these IDs. unbind clears
 * the same 24 fields, so bind must run before the fragment touches any bound field and unbind
 * after it stops.
 */
package shop.wlxyc.com.wlxycshop.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.view.CircleImageView;

/**
 * Typed on T so a subclass of FragementHome can be bound too; the fields it writes must stay
 * visible within the package because they are assigned directly rather than through setters.
 */
public class FragementHome$$ViewBinder<T extends FragementHome> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs each lookup in turn against source, the root passed to ButterKnife.bind, and writes the
     * results into target; the first missing or mistyped view throws, which stops binding and
     * leaves every later field unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all lookups, so each field is assigned and each listener set
        // before the next lookup overwrites it; every find, cast and listener group has to stay
        // together in that order.
        View view;
        // findRequiredView throws with the quoted description in its message when the ID is absent
        // from the layout, so a missing view shows up at bind time instead of as a null field
        // later.
        view = finder.findRequiredView(source, R.id.rel_order, "field 'relOrder' and method 'onClick'");
        // castView converts to the declared field type, RelativeLayout here; a layout element of a
        // different type makes binding fail at this point with the field name in the message.
        target.relOrder = finder.castView(view, R.id.rel_order, "field 'relOrder'");
        // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap on this
        // row reaches the handler once; doClick passes the tapped view so the fragment can switch
        // on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_order1, "field 'relOrder1' and method 'onClick'");
        target.relOrder1 = finder.castView(view, R.id.rel_order1, "field 'relOrder1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_home_total, "field 'linHomeTotal' and method 'onClick'");
        target.linHomeTotal = finder.castView(view, R.id.lin_home_total, "field 'linHomeTotal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onClick'");
        target.ivVerifyCode = finder.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up and cast; their descriptions name just
        // the field.
        view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
        // The layout element must be the custom CircleImageView, or at least a subclass of it, for
        // this cast to succeed.
        target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
        view = finder.findRequiredView(source, R.id.tv_home_shop_name, "field 'tvHomeShopName'");
        target.tvHomeShopName = finder.castView(view, R.id.tv_home_shop_name, "field 'tvHomeShopName'");
        view = finder.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight'");
        target.rlBtnRight = finder.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        view = finder.findRequiredView(source, R.id.home_top, "field 'homeTop'");
        target.homeTop = finder.castView(view, R.id.home_top, "field 'homeTop'");
        view = finder.findRequiredView(source, R.id.tv_home_total_order, "field 'tvHomeTotalOrder'");
        target.tvHomeTotalOrder = finder.castView(view, R.id.tv_home_total_order, "field 'tvHomeTotalOrder'");
        view = finder.findRequiredView(source, R.id.tv_home_total_money, "field 'tvHomeTotalMoney'");
        target.tvHomeTotalMoney = finder.castView(view, R.id.tv_home_total_money, "field 'tvHomeTotalMoney'");
        // tvHomeCash is a TextView yet still gets a listener, so plain text views in this layout
        // act as buttons through the shared onClick.
        view = finder.findRequiredView(source, R.id.tv_home_cash, "field 'tvHomeCash' and method 'onClick'");
        target.tvHomeCash = finder.castView(view, R.id.tv_home_cash, "field 'tvHomeCash'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_home_total_confirm, "field 'tvHomeTotalConfirm'");
        target.tvHomeTotalConfirm = finder.castView(view, R.id.tv_home_total_confirm, "field 'tvHomeTotalConfirm'");
        view = finder.findRequiredView(source, R.id.ib_shop_set, "field 'ibShopSet' and method 'onClick'");
        target.ibShopSet = finder.castView(view, R.id.ib_shop_set, "field 'ibShopSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ib_scan_code, "field 'ibScanCode' and method 'onClick'");
        // Declared as ImageView rather than ImageButton; because ImageButton extends ImageView,
        // either element type in the layout passes this cast.
        target.ibScanCode = finder.castView(view, R.id.ib_scan_code, "field 'ibScanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onClick'");
        target.tvVerifyCode = finder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
        target.tvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'");
        view = finder.findRequiredView(source, R.id.btn_order_info, "field 'btnOrderInfo' and method 'onClick'");
        target.btnOrderInfo = finder.castView(view, R.id.btn_order_info, "field 'btnOrderInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_msg_to_user, "field 'tvMsgToUser'");
        target.tvMsgToUser = finder.castView(view, R.id.tv_msg_to_user, "field 'tvMsgToUser'");
        view = finder.findRequiredView(source, R.id.btn_msg_check, "field 'btnMsgCheck' and method 'onClick'");
        target.btnMsgCheck = finder.castView(view, R.id.btn_msg_check, "field 'btnMsgCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.btn_notice_check, "field 'btnNoticeCheck' and method 'onClick'");
        target.btnNoticeCheck = finder.castView(view, R.id.btn_notice_check, "field 'btnNoticeCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_ninde, "field 'textNinde'");
        target.textNinde = finder.castView(view, R.id.text_ninde, "field 'textNinde'");
        view = finder.findRequiredView(source, R.id.pingjia, "field 'pingjia'");
        target.pingjia = finder.castView(view, R.id.pingjia, "field 'pingjia'");
    }

    /**
     * Nulls every field that bind assigned, so the fragment stops holding references to its views
     * once they are torn down; the listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.relOrder = null;
        target.relOrder1 = null;
        target.linHomeTotal = null;
        target.ivVerifyCode = null;
        target.ivShopLogo = null;
        target.tvHomeShopName = null;
        target.rlBtnRight = null;
        target.etVerifyCode = null;
        target.homeTop = null;
        target.tvHomeTotalOrder = null;
        target.tvHomeTotalMoney = null;
        target.tvHomeCash = null;
        target.tvHomeTotalConfirm = null;
        target.ibShopSet = null;
        target.ibScanCode = null;
        target.tvVerifyCode = null;
        target.tvOrderInfo = null;
        target.btnOrderInfo = null;
        target.tvMsgToUser = null;
        target.btnMsgCheck = null;
        target.tvNotice = null;
        target.btnNoticeCheck = null;
        target.textNinde = null;
        target.pingjia = null;
    }
}
