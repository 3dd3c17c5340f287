/*
 * Covers three kinds of work: the app-update dialog and download, screens opened from JPush
 * messages, and screens that are built directly rather than started from another screen. Update
 * cases set the server's version first, log in, and read the dialog Robolectric recorded. Push
 * cases go through pushed, which logs in and then starts a fresh MainActivity whose intent carries
 * the JSON payload under JPushInterface.EXTRA_EXTRA. After that they inspect the popup or the
 * started screen. The last case builds OrderActivity, RegisterShopFailActivity and
 * JoinShopActivity with no intent extras.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import shop.wlxyc.com.wlxycshop.activity.JoinShopActivity;
import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopFailActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shop.wlxyc.com.wlxycshop.appUpdate.UpdateManager;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: app update, push messages, screens nothing starts. */
public class UpdatePushScreensTest extends ShopTestBase {

    /**
     * The dialog is looked up again after the wait because the lambda only tests for it;
     * getLatestAlertDialog gives the most recently shown AlertDialog.
     */
    private AlertDialog updateDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionDownloadsAndOpensTheInstaller() throws Exception {
        // Version 2 with false and this message is what makes the dialog below show the message
        // and a "稍后再说" button; the forced case passes true instead.
        server.setVersion(2, false, "修复若干问题");
        logIn();
        AlertDialog dialog = updateDialog();
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
        assertEquals("稍后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button starts the download, and the newest dialog is then the progress
        // dialog that holds R.id.progress.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.findViewById(R.id.progress).isShown());
        // The installer intent is checked by its APK MIME type and file, not by a target class.
        Intent install = waitForStart(null);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // 64 * 1024 = 65,536 bytes, so the whole payload must have been written before the
        // installer is started.
        assertEquals(64 * 1024, apk.length());
        // kept where no other app can replace it, readable by the installer
        assertTrue(apk.getPath().startsWith(app().getFilesDir().getPath()));
        // The permission check reads the host file system through java.nio, which Robolectric's
        // files live on.
        assertTrue(java.nio.file.Files.getPosixFilePermissions(apk.toPath()).contains(java.nio.file.attribute.PosixFilePermission.OTHERS_READ));
        assertFalse(download.isShowing());
    }

    @Test
    public void forcedUpdateHasNoLater() {
        server.setVersion(2, true, "必须更新");
        logIn();
        AlertDialog dialog = updateDialog();
        // A forced update hides the negative button, and a dialog that is not cancelable cannot be
        // dismissed with back either.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void nonForcedUpdateAsksOnTheFirstAndEveryFourthCheck() {
        server.setVersion(2, false, "新功能");
        MainActivity main = logIn();
        // The login itself makes the first check, which leaves the "time" counter at 1.
        waitFor(() -> (Integer) SPUtils.get(app(), "time", 0) == 1);
        int asked = ShadowAlertDialog.getLatestAlertDialog() != null ? 1 : 0;
        // Checks 1 to 4 push the counter from 2 to 5, so five checks are counted in all. A dialog
        // is expected at counts 1 and 5, which gives asked = 2.
        for (int check = 1; check < 5; check++) {
            // Clearing the recorded dialog makes each round count only a dialog shown by its own
            // check.
            ShadowAlertDialog.reset();
            new UpdateManager(main).checkUpdate();
            // check changes on each pass, so the lambda needs a final copy of it.
            final int before = check;
            waitFor(() -> (Integer) SPUtils.get(app(), "time", 0) == before + 1);
            asked += ShadowAlertDialog.getLatestAlertDialog() != null ? 1 : 0;
        }
        assertEquals(2, asked);
    }

    private MainActivity pushed(String type, String data) {
        logIn().finish();
        // data is always embedded as a JSON string, even when it holds JSON itself; quote escapes
        // its inner quotes, so the app has to parse it a second time.
        String json = "{\"type\":\"" + type + "\",\"data\":" + org.json.JSONObject.quote(data) + "}";
        Intent intent = new Intent(app(), MainActivity.class).putExtra(JPushInterface.EXTRA_EXTRA, json);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 1.5 s of main-looper time lets a popup that is shown after a delay appear before the
        // test looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return main;
    }

    @Test
    public void orderPushShowsThePopupThatOpensTheOrder() {
        pushed("order", "{\"order_id\":\"1016\",\"buyer_name\":\"张三\",\"goods_name\":\"双人火锅套餐\",\"goods_price\":\"20.00\",\"goods_num\":\"2\",\"order_amount\":\"40.00\"}");
        View popup = window(R.id.tv_order_total);
        assertEquals("张三", text(popup, R.id.tv_user_name));
        // goods_num "2" is shown with an "x" prefix and order_amount "40.00" with a "￥" prefix.
        assertEquals("x2", text(popup, R.id.tv_goods_number));
        assertEquals("￥40.00", text(popup, R.id.tv_order_total));
        click(popup.findViewById(R.id.tv_order_info));
        // The popup's button carries order_id through to OrderInfoActivity as the "orderId" extra
        // and closes the popup.
        assertEquals("1016", waitForStart(OrderInfoActivity.class).getStringExtra("orderId"));
        assertFalse(popup.isShown());
    }

    @Test
    public void commentPushShowsThePopupThatOpensTheShopTab() {
        MainActivity main = pushed("comment", "{\"geval_frommembername\":\"李四\",\"geval_goodsname\":\"酸菜鱼\",\"geval_scores\":4,\"geval_content\":\"好吃\"}");
        View popup = window(R.id.tv_goods_msg);
        // geval_scores is sent as a number, not a string, and is shown with the "分" suffix.
        assertEquals("4分", text(popup, R.id.tv_start_num));
        assertEquals("好吃", text(popup, R.id.tv_goods_msg));
        click(popup.findViewById(R.id.tv_order_info));
        // In the comment popup the same tv_order_info button switches to the shop tab instead of
        // opening a screen.
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rbShop)).isChecked());
        assertTrue(main.findViewById(R.id.tv_shop_total).isShown());
    }

    @Test
    public void pushPopupsTouchedOutsideCloseAndUndimTheScreen() {
        // Both popup kinds get minimal payloads; each pass logs in again and builds its own
        // MainActivity through pushed.
        for (String[] push : new String[][]{{"order", "{\"order_id\":\"1016\",\"goods_num\":\"1\"}"}, {"comment", "{\"geval_scores\":5}"}}) {
            MainActivity main = pushed(push[0], push[1]);
            // tv_i_know is present in both popups, so it locates either one.
            View popup = window(R.id.tv_i_know);
            assertTrue(dimmed(main));
            touchOutside(popup);
            assertFalse(popup.isShown());
            assertFalse(dimmed(main));
        }
    }

    @Test
    public void noticePushOpensTheNoticeAndClosePushLogsOut() {
        // For a notice, data is the page URL itself, which reaches WebPageActivity as "targeturl".
        pushed("notice", server.url() + "/notice/1.html");
        assertEquals(server.url() + "/notice/1.html", waitForStart(WebPageActivity.class).getStringExtra("targeturl"));
        // A close push with empty data must finish the main screen, open login and remove the
        // stored "cookies" entry.
        MainActivity main = pushed("close", "");
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.contains(app(), "cookies"));
    }

    @Test
    public void screensNothingStartsShowTheirContent() {
        logIn();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        assertTrue(texts(orders.findViewById(R.id.indicator)).containsAll(java.util.Arrays.asList("待确定", "带服务", "已完成", "全部")));
        // The first tab's list is polled until it shows the three seeded rows, since it fills in
        // after the activity is set up.
        waitFor(() -> {
            android.widget.ListView list = fragment(orders, shop.wlxyc.com.wlxycshop.fragment.DeterminedFragment.class).getView().findViewById(R.id.listView);
            return dataRows(list).size() == 3;
        });
        // The indicator's first child holds the tab views; child 3 is the fourth tab, "全部", and
        // clicking it must move the pager to item 3.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) orders.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(3));
        assertEquals(3, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());

        Activity fail = Robolectric.buildActivity(RegisterShopFailActivity.class).setup().get();
        assertTrue(texts(fail.getWindow().getDecorView()).contains("客户闪电加盟"));
        Activity join = Robolectric.buildActivity(JoinShopActivity.class).setup().get();
        assertTrue(texts(join.getWindow().getDecorView()).contains("提交申请"));
    }
}
