package shop.wlxyc.com.wlxycshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import shop.wlxyc.com.wlxycshop.activity.BaseActivity;

public class BaseFragment extends Fragment {

    public Dialog createLoadingDialog(Context context, String msg) {
        return BaseActivity.createLoadingDialog(context, msg);
    }
}
