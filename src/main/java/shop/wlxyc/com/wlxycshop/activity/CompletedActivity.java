/*
 * Hosts a single order-list fragment under a title bar. onCreate binds the views and picks up any
 * fragment the FragmentManager restored into main_content. initView then either adds a new
 * CompletedFragment1 or shows the restored one, in one committed transaction.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.fragment.CompletedFragment1;

public class CompletedActivity extends FragmentActivity {

    @Bind(R.id.rl_btn_back)
    RelativeLayout rlBtnBack;
    @Bind(R.id.tv_top_desc_text)
    TextView tvTopDescText;
    @Bind(R.id.main_content)
    FrameLayout mainContent;
    CompletedFragment1 mCompletedFragment;

    private FragmentTransaction transaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);
        ButterKnife.bind(this);
        // 页面重建时沿用系统恢复的Fragment
        mCompletedFragment = (CompletedFragment1) getSupportFragmentManager().findFragmentById(R.id.main_content);
        initView();
    }

    private void initView() {
        //返回
        rlBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopDescText.setText("全部订单");
        transaction = getSupportFragmentManager().beginTransaction();
        // Null here means a fresh start; adding again after recreation would place a second
        // fragment over the restored one in the same container.
        if (mCompletedFragment == null) {
            mCompletedFragment = new CompletedFragment1();
            transaction.add(R.id.main_content, mCompletedFragment);
        } else {
            transaction.show(mCompletedFragment);

        }
        // commit schedules the transaction rather than running it at once, so the fragment's views
        // do not exist yet when onCreate returns.
        transaction.commit();
    }
}
