/*
 * Order screen that shows four order-list fragments in a ViewPager, with a tab indicator linked to
 * the pager. The adapter reads fragmentList in getItem at call time, not when the adapter is
 * built. For that reason the list is filled in onCreate after the adapter is set. Each title in
 * TITLE matches the fragment at the same index, so both must keep the same order.
 */
package shop.wlxyc.com.wlxycshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.as.TabPageIndicator;

import java.util.ArrayList;

import shop.wlxyc.com.wlxycshop.R;
import shop.wlxyc.com.wlxycshop.fragment.AllFragment;
import shop.wlxyc.com.wlxycshop.fragment.CompletedFragment;
import shop.wlxyc.com.wlxycshop.fragment.DeterminedFragment;
import shop.wlxyc.com.wlxycshop.fragment.ServiceFragment;

public class OrderActivity extends FragmentActivity {
    /**
     * The page count comes from this array's length, so fragmentList must hold at least as many
     * fragments as there are titles.
     */
    private static final String[] TITLE = new String[]{"待确定", "带服务", "已完成", "全部"};
    private CompletedFragment mCompletedFragment;
    private AllFragment mAllFragment;
    private DeterminedFragment mDeterminedFragment;
    private ServiceFragment mServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);

        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        mDeterminedFragment = new DeterminedFragment();
        mServiceFragment = new ServiceFragment();
        mCompletedFragment = new CompletedFragment();
        mAllFragment = new AllFragment();

        fragmentList = new ArrayList<>();
        fragmentList.add(mDeterminedFragment);
        fragmentList.add(mServiceFragment);
        fragmentList.add(mCompletedFragment);
        fragmentList.add(mAllFragment);
    }

    //存放Fragment
    private ArrayList<Fragment> fragmentList;


    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes the list directly, so page 0 is the first fragment added in
            // onCreate.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; since getCount returns 4, positions 0
            // to 3 map to themselves.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            // The count follows the titles, not fragmentList, so it stays at four.
            return TITLE.length;
        }
    }
}
