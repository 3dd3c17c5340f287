/*
 * Drives the main screen's home and orders tabs, code checks by typing and by scanning, the order
 * lists, and the order detail screen under Robolectric against the test server, which provides the
 * data and the customer codes. ordersTab logs in and waits for the total of 25 orders; the data
 * behind the checks is 25 orders in all with 3 to confirm, and 12 completed orders, 12 online
 * goods and 11 shop records on the lists that page by ten. Results of activities started for a
 * result are delivered by hand through shadowOf(main).receiveResult, and the helpers that take an
 * ActivityController let a test pause, destroy or recreate a screen while answers may still be on
 * their way.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import shop.wlxyc.com.wlxycshop.activity.CashMoneyActivity;
import shop.wlxyc.com.wlxycshop.activity.CompletedActivity;
import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.ShopSetActivity;
import shop.wlxyc.com.wlxycshop.activity.ToolbarCaptureActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shop.wlxyc.com.wlxycshop.fragment.AllFragment;
import shop.wlxyc.com.wlxycshop.fragment.CompletedFragment;
import shop.wlxyc.com.wlxycshop.fragment.DeterminedFragment;
import shop.wlxyc.com.wlxycshop.fragment.FragementGoods;
import shop.wlxyc.com.wlxycshop.fragment.FragementShop;
import shop.wlxyc.com.wlxycshop.fragment.ServiceFragment;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: home, verify a customer's code, orders, order detail. */
public class OrderJobsTest extends ShopTestBase {

    /**
     * The window's decor view, so that text lookups also find views outside the activity's content
     * view.
     */
    private View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private ListView list(android.support.v4.app.Fragment fragment) {
        return fragment.getView().findViewById(R.id.listView);
    }

    /**
     * Waiting for the total of 25 orders means the statistics have loaded before any test reads
     * the order lists.
     */
    private MainActivity ordersTab() {
        MainActivity main = logIn();
        click(main, R.id.rbOrder);
        waitFor(() -> "25".equals(text(screen(main), R.id.tv_order_all_number)));
        return main;
    }

    @Test
    public void homeShowsTheStoreAndLeadsToItsScreens() {
        MainActivity main = logIn();
        waitFor(() -> "万里行美食坊".equals(text(screen(main), R.id.tv_home_shop_name)));
        assertEquals("25", text(screen(main), R.id.tv_home_total_order));
        assertEquals("10", text(screen(main), R.id.tv_home_total_confirm));
        assertEquals("您还有未确定的订单：3个", text(screen(main), R.id.tv_order_info));
        assertEquals("您总共收到11个用户评价", text(screen(main), R.id.text_ninde));
        assertEquals("平台春节营业安排通知", text(screen(main), R.id.tv_notice));
        click(main, R.id.btn_notice_check);
        // The notice button opens the web page screen, passing the notice address on the test
        // server as the targeturl extra.
        assertEquals(server.url() + "/notice/1.html", waitForStart(WebPageActivity.class).getStringExtra("targeturl"));
        click(main, R.id.tv_home_cash);
        waitForStart(CashMoneyActivity.class);
        click(main, R.id.ib_shop_set);
        waitForStart(ShopSetActivity.class);
        CompletedActivity all = open(CompletedActivity.class, main, R.id.rel_order);
        waitFor(() -> dataRows(all.findViewById(R.id.listView)).size() == 10);

        click(main, R.id.rbGoods);
        waitFor(() -> "14".equals(text(screen(main), R.id.tv_goods_all)));
        click(main, R.id.rbShop);
        // The shop tab's total is only checked to start with the currency sign, since the amount
        // itself is not fixed.
        waitFor(() -> text(screen(main), R.id.tv_shop_total).startsWith("￥"));
        click(main, R.id.btn_order_info);
        // The order-info button on the shop tab switches to the orders tab, which then shows its
        // statistics.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rbOrder)).isChecked());
        waitFor(() -> "25".equals(text(screen(main), R.id.tv_order_all_number)));
    }

    @Test
    public void homeWithAnExpiredSessionGoesToLogin() {
        // Stores a session cookie that the server no longer accepts, so the first request made by
        // a fresh main screen fails with an expired session.
        SPUtils.put(app(), "cookies", "PHPSESSID=expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForStart(LoginActivity.class);
        // The main screen finishes itself and starts the login screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void verifyATypedCode() {
        MainActivity main = logIn();
        click(main, R.id.iv_verify_code);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        String code = server.customerCode(25);
        type(main, R.id.et_verify_code, code);
        click(main, R.id.iv_verify_code);
        assertToast("验证成功");
        // Sending the same code a second time is refused, because a code can be used only once.
        click(main, R.id.iv_verify_code);
        assertToast("验证码无效或已使用");
        EditText field = main.findViewById(R.id.et_verify_code);
        field.setText(server.customerCode(25));
        // A fresh code sent with the keyboard's send action goes through the same check as the
        // icon.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertToast("验证成功");
    }

    @Test
    public void verifyAScannedCode() {
        MainActivity main = logIn();
        String code = server.customerCode(35);
        click(main, R.id.ib_scan_code);
        // The scan button starts the capture screen for a result, so the test builds that screen
        // from the same intent and then hands the result back itself.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ToolbarCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        ToolbarCaptureActivity scanner = Robolectric.buildActivity(ToolbarCaptureActivity.class, scan.intent).setup().get();
        assertEquals("扫一扫", text(screen(scanner), R.id.tv_top_desc_text));
        // The scanner reports its text with a code: prefix in front of the customer code.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "code:" + code));
        assertToast("验证成功");
        Intent detail = waitForStart(OrderInfoActivity.class);
        // After a successful check the order detail opens, and its orderId is the scanned code
        // without its leading 88.
        assertEquals(code, "88" + detail.getStringExtra("orderId"));

        click(main, R.id.tv_verify_code);
        scan = shadowOf(main).getNextStartedActivityForResult();
        // A scan without that prefix, such as a web address, is refused with a toast and is not
        // sent to the server.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "http://example.org"));
        assertEquals("未扫到符合要求的二维码", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the enter-code popup with this row button; touched outside, it closes and undims the screen. */
    private View codePopup(MainActivity main, View button) {
        assertEquals("输入验证码", ((TextView) button).getText().toString());
        click(button);
        // The popup is found by the code field it contains, which tells it apart from other open
        // windows.
        View popup = window(R.id.et_order_code);
        assertTrue(dimmed(main));
        touchOutside(popup);
        assertFalse(popup.isShown());
        assertFalse(dimmed(main));
        click(button);
        return window(R.id.et_order_code);
    }

    /** The main screen of a logged-in seller, with its controller, so that a test can leave or rebuild it. */
    private ActivityController<MainActivity> mainScreen() {
        // Logs in through the usual path and then finishes that screen, so that the session stays
        // stored while the test owns a new main screen through its controller.
        logIn().finish();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void verifyInTheEnterCodePopupOfTheToServeList() {
        MainActivity main = ordersTab();
        ListView list = list(fragment(main, ServiceFragment.class));
        // The to-serve list shows 10 rows, a full first page.
        waitFor(() -> dataRows(list).size() == 10);
        View popup = codePopup(main, dataRows(list).get(0).findViewById(R.id.btn_order_two));
        click(popup.findViewById(R.id.tv_ok));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_order_code)).setText(server.customerCode(25));
        click(popup.findViewById(R.id.tv_ok));
        assertToast("验证成功");
        // Runs the main looper two seconds ahead; after a successful check the popup closes itself
        // on a delay and not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!popup.isShown());
    }

    @Test
    public void verifyInTheEnterCodePopupOfTheAllListThenLeave() {
        ActivityController<MainActivity> screen = mainScreen();
        MainActivity main = screen.get();
        click(main, R.id.rbOrder);
        ListView all = list(fragment(main, AllFragment.class));
        waitFor(() -> dataRows(all).size() == 10);
        View popup = codePopup(main, dataRows(all).get(3).findViewById(R.id.btn_order_two));
        ((EditText) popup.findViewById(R.id.et_order_code)).setText(server.customerCode(25));
        click(popup.findViewById(R.id.tv_ok));
        assertToast("验证成功");
        // left before the popup closes itself
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void ordersShowStatisticsAndTheFourLists() {
        MainActivity main = ordersTab();
        ListView toConfirm = list(fragment(main, DeterminedFragment.class));
        // 3 orders wait for confirmation; the to-serve and completed lists each hold a full page
        // of 10.
        waitFor(() -> dataRows(toConfirm).size() == 3);
        assertEquals("确认订单", text(dataRows(toConfirm).get(0), R.id.btn_order_two));
        ListView toServe = list(fragment(main, ServiceFragment.class));
        waitFor(() -> dataRows(toServe).size() == 10);
        assertEquals("输入验证码", text(dataRows(toServe).get(0), R.id.btn_order_two));
        assertEquals("扫描验证", text(dataRows(toServe).get(0), R.id.btn_order_one));
        ListView done = list(fragment(main, CompletedFragment.class));
        waitFor(() -> dataRows(done).size() == 10);
        assertEquals("查看评论", text(dataRows(done).get(0), R.id.btn_order_two));
        assertEquals("已完成", text(dataRows(done).get(0), R.id.tv_state_text));
    }

    @Test
    public void moreThanTenOrdersLoadPageByPageAndPullRefreshes() {
        MainActivity main = ordersTab();
        ListView all = list(fragment(main, AllFragment.class));
        waitFor(() -> dataRows(all).size() == 10);
        // Scrolls to the end so that the footer is laid out and can be read as the last row.
        all.setSelection(all.getCount() - 1);
        List<View> rows = rows(all);
        TextView footer = (TextView) rows.get(rows.size() - 1);
        assertEquals("点击加载更多", footer.getText().toString());
        click(footer);
        // The pages of 10 grow the list to 20 orders and then to all 25, each plus the 2 entries
        // that are not order rows; the footer text changes once nothing is left to load.
        waitFor(() -> all.getAdapter().getCount() == 20 + 2);
        assertEquals("点击加载更多", footer.getText().toString());
        click(footer);
        waitFor(() -> all.getAdapter().getCount() == 25 + 2);
        assertEquals("已加载全部", footer.getText().toString());

        all.setSelection(0);
        rows(all);
        // Pulling down reloads from the first page only, 10 + 2 entries, and the footer offers
        // more again.
        pull(all);
        waitFor(() -> all.getAdapter().getCount() == 10 + 2);
        assertEquals("点击加载更多", footer.getText().toString());
    }

    @Test
    public void loadMoreWithoutTheNetworkCanBeTriedAgain() throws Exception {
        MainActivity main = ordersTab();
        click(main, R.id.rbGoods);
        click(main, R.id.rbShop);
        // each list with the number of its entries: a failed page is asked for again, none is skipped
        Object[][] lists = {{AllFragment.class, 25}, {CompletedFragment.class, 12}, {FragementGoods.class, 12}, {FragementShop.class, 11}};
        for (Object[] each : lists) {
            ListView rows = list(fragment(main, (Class<? extends android.support.v4.app.Fragment>) each[0]));
            waitFor(() -> dataRows(rows).size() == 10);
            // The load attempt made offline fails, and the footer must return to its load-more
            // text so that it can be tapped again.
            offline();
            TextView footer = tapFooter(rows);
            waitFor(() -> "点击加载更多".equals(footer.getText().toString()));
            online();
            tapFooter(rows);
            // The retry fetches the page that failed: the count grows beyond one page, and the
            // check below requires it to be exactly the second page and not a skipped third one.
            waitFor(() -> rows.getAdapter().getCount() > 10 + 2);
            assertEquals(Math.min(20, (int) each[1]) + 2, rows.getAdapter().getCount());
        }
    }

    @Test
    public void listsPulledBeforeTheirFirstAnswerFillWhenItComes() {
        MainActivity main = logIn();
        List<Class<? extends android.support.v4.app.Fragment>> lists = java.util.Arrays.asList(AllFragment.class, ServiceFragment.class,
                FragementGoods.class, FragementShop.class);
        // Tabs are opened and all four lists pulled while this thread holds the server object's
        // monitor; once it is released, each list must still fill to 10 rows.
        synchronized (server) {
            for (int tab : new int[]{R.id.rbOrder, R.id.rbGoods, R.id.rbShop}) {
                click(main, tab);
            }
            for (Class<? extends android.support.v4.app.Fragment> type : lists) {
                pull(list(fragment(main, type)));
            }
        }
        for (Class<? extends android.support.v4.app.Fragment> type : lists) {
            waitFor(() -> dataRows(list(fragment(main, type))).size() == 10);
        }
    }

    @Test
    public void leavingScreensWhileTheirAnswersAreOnTheWay() {
        logIn().finish();
        // The main screen and the all-orders screen are built and destroyed while the server
        // object's monitor is held, so their requests are made before the screens go away.
        synchronized (server) {
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            for (int tab : new int[]{R.id.rbOrder, R.id.rbGoods, R.id.rbShop}) {
                click(screen.get(), tab);
            }
            // Asks for the completed list so that its fragment is part of the main screen before
            // the screens are destroyed.
            fragment(screen.get(), CompletedFragment.class);
            ActivityController<CompletedActivity> all = Robolectric.buildActivity(CompletedActivity.class).setup();
            screen.pause().stop().destroy();
            all.pause().stop().destroy();
        }
        waitFor(() -> true);
    }

    @Test
    public void rebuiltMainScreenKeepsOneFragmentPerTabAndVerifiesScans() {
        ActivityController<MainActivity> screen = mainScreen();
        click(screen.get(), R.id.rbOrder);
        waitFor(() -> "25".equals(text(screen(screen.get()), R.id.tv_order_all_number)));
        // Recreating the screen must leave exactly one home fragment and one orders fragment in
        // the fragment manager, not a restored one plus a new one.
        screen.recreate();
        MainActivity main = screen.get();
        assertEquals(1, count(main.getSupportFragmentManager(), shop.wlxyc.com.wlxycshop.fragment.FragementHome.class));
        assertEquals(1, count(main.getSupportFragmentManager(), shop.wlxyc.com.wlxycshop.fragment.FragementOrder.class));
        click(main, R.id.rbHome);
        click(main, R.id.rbOrder);
        ListView toServe = list(fragment(main, ServiceFragment.class));
        waitFor(() -> dataRows(toServe).size() == 10);
        click(dataRows(toServe).get(0).findViewById(R.id.btn_order_one));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A scan result delivered to the recreated screen is still checked on the server and opens
        // the order detail.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "code:" + server.customerCode(25)));
        assertToast("验证成功");
        waitForStart(OrderInfoActivity.class);
    }

    @Test
    public void rebuiltAllOrdersScreenShowsItsListOnce() {
        logIn();
        ActivityController<CompletedActivity> screen = Robolectric.buildActivity(CompletedActivity.class).setup();
        waitFor(() -> dataRows(screen.get().findViewById(R.id.listView)).size() == 10);
        screen.recreate();
        // After recreation the all-orders screen holds a single list fragment, which loads its
        // first page of 10 again.
        assertEquals(1, count(screen.get().getSupportFragmentManager(), shop.wlxyc.com.wlxycshop.fragment.CompletedFragment1.class));
        waitFor(() -> dataRows(screen.get().findViewById(R.id.listView)).size() == 10);
    }

    /**
     * Counts the fragments the manager holds that are instances of the type, so subclasses of the
     * type are counted too.
     */
    private static int count(android.support.v4.app.FragmentManager manager, Class<?> type) {
        int n = 0;
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            n += type.isInstance(f) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void confirmFromTheAllListAfterLoadingMore() {
        MainActivity main = ordersTab();
        ListView all = list(fragment(main, AllFragment.class));
        waitFor(() -> dataRows(all).size() == 10);
        tapFooter(all);
        waitFor(() -> all.getAdapter().getCount() == 20 + 2);
        all.setSelection(0);
        // The row button opens the detail screen for a result, and confirmInDetail confirms the
        // order there and returns the result.
        click(dataRows(all).get(0).findViewById(R.id.btn_order_two));
        confirmInDetail(main);
        // The first row of the all list changes to the to-serve state once the result arrives.
        waitFor(() -> "待服务".equals(text(dataRows(all).get(0), R.id.tv_state_text)));
        java.util.Set<String> ids = new java.util.HashSet<>();
        // Walks every data position between the headers and the footers and requires each order id
        // to be new, so that updating the list after paging leaves no order listed twice.
        for (int i = all.getHeaderViewsCount(); i < all.getCount() - all.getFooterViewsCount(); i++) {
            assertTrue(ids.add(((shop.wlxyc.com.wlxycshop.bean.OrderListInfo.DataBean) all.getAdapter().getItem(i)).getOrder_id()));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void orderDetailShowsTheEvaluationAndTakesAReply() {
        logIn();
        // The server's order 40, passed with true, is a completed order that has a customer
        // evaluation.
        Intent intent = new Intent(app(), OrderInfoActivity.class).putExtra("orderId", server.orderId(40, true));
        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        waitFor(() -> "已完成".equals(text(screen(detail), R.id.tv_order_status)));
        assertTrue(text(screen(detail), R.id.tv_order_star_num).endsWith("分"));
        assertEquals("味道不错，下次再来", text(screen(detail), R.id.tv_user_comment));
        GridView images = detail.findViewById(R.id.noScrollgridview);
        assertEquals(1, images.getAdapter().getCount());
        assertFullyShown(images);
        // The send button is hidden for a completed order.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order_send).getVisibility());
        click(detail, R.id.btn_huifu);
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_mag_to_user, "感谢光临");
        click(detail, R.id.btn_huifu);
        assertToast("回复成功");
        assertEquals("感谢光临", text(screen(detail), R.id.tv_shoper_msg));
        // After a reply the reply button is hidden and the reply text is shown, and the reply, the
        // comment and the images must still be shown whole.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_huifu).getVisibility());
        assertFullyShown(detail.findViewById(R.id.tv_shoper_msg));
        assertFullyShown(detail.findViewById(R.id.tv_user_comment));
        assertFullyShown(images);
    }

    /** In the detail screen that a row button opened for a result: confirm the order, which closes the screen and hands its result back. */
    private OrderInfoActivity confirmInDetail(MainActivity main) {
        // Takes the intent that the row button started for a result, builds the detail screen from
        // it, and expects the order to be waiting for confirmation.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class, request.intent).setup().get();
        waitFor(() -> "待确认".equals(text(screen(detail), R.id.tv_order_status)));
        click(detail, R.id.btn_order_send);
        assertToast("订单已确认");
        assertTrue(detail.isFinishing());
        // Hands back result code 10 with the detail's intent, whose orderId extra tells the list
        // which order was confirmed.
        shadowOf(main).receiveResult(request.intent, 10, detail.getIntent());
        return detail;
    }

    /** The view is laid out with a size and no part of it is clipped. */
    private void assertFullyShown(View view) {
        // Waits for a pending layout to finish, so that the sizes read below are current.
        waitFor(() -> !view.isLayoutRequested());
        android.graphics.Rect visible = new android.graphics.Rect();
        // getLocalVisibleRect returns false when no part of the view is visible, and a visible
        // height below the full height means part of the view is clipped.
        assertTrue(view.getHeight() > 0 && view.getLocalVisibleRect(visible) && visible.height() == view.getHeight());
    }

    @Test
    public void confirmAnOrderThatWaitsForConfirmation() {
        MainActivity main = ordersTab();
        ListView toConfirm = list(fragment(main, DeterminedFragment.class));
        waitFor(() -> dataRows(toConfirm).size() == 3);
        // Adapter position 1 is the first data row, the same row as dataRows index 0, because the
        // adapter counts the header before it.
        String orderId = ((shop.wlxyc.com.wlxycshop.bean.OrderListInfo.DataBean) toConfirm.getAdapter().getItem(1)).getOrder_id();
        click(dataRows(toConfirm).get(0).findViewById(R.id.btn_order_one));
        OrderInfoActivity detail = confirmInDetail(main);
        ListView all = list(fragment(main, AllFragment.class));
        assertEquals(orderId, detail.getIntent().getStringExtra("orderId"));
        waitFor(() -> "待服务".equals(text(dataRows(all).get(0), R.id.tv_state_text)));
        // The all list shows the confirmed order first, in the to-serve state.
        assertEquals(orderId, ((shop.wlxyc.com.wlxycshop.bean.OrderListInfo.DataBean) all.getAdapter().getItem(1)).getOrder_id());
    }
}
