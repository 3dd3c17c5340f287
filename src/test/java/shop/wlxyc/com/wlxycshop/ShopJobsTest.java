/*
 * Drives the logged-in shop's income tab, withdrawal screens and shop settings through the real
 * activities against the server that ShopTestBase starts for each test, checking what the screens
 * show and what the server keeps. Most tests begin with logIn() on the seed account; shopTab and
 * settings then wait until the first load has arrived, so later checks read loaded data and not
 * layout defaults. Several tests build a fresh activity after a change to prove the change went to
 * the server and came back, not merely that the old form still holds it. The server, its seed data
 * and the app's stored preferences are the state the steps of a test share.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import shop.wlxyc.com.wlxycshop.activity.AboutActivity;
import shop.wlxyc.com.wlxycshop.activity.CashMoneyActivity;
import shop.wlxyc.com.wlxycshop.activity.CashMoneyInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.CashMoneySuccessActivity;
import shop.wlxyc.com.wlxycshop.activity.CashMoneySuccessInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.GainsInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.OrderInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.ShopSetActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs: shop, withdraw, shop settings. */
public class ShopJobsTest extends ShopTestBase {

    /**
     * The decor view is the root of the activity's whole window, so text() lookups through it
     * reach any view of the screen.
     */
    private View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Waits on two signs together, the count text reading (11) and at least one comment row laid
     * out, so callers start from a fully loaded tab.
     */
    private MainActivity shopTab() {
        MainActivity main = logIn();
        click(main, R.id.rbShop);
        waitFor(() -> "(11)".equals(text(screen(main), R.id.tv_msg_number)) && dataRows(main.findViewById(R.id.listView)).size() > 0);
        return main;
    }

    /**
     * Drops the first character, a prefix shown before the amount, so a display such as X123.45
     * yields 123.45, which the withdraw test later parses as a double.
     */
    private String balance(MainActivity main) {
        return text(screen(main), R.id.tv_shop_total).substring(1);
    }

    @Test
    public void shopShowsIncomeRatingAndPagedComments() {
        MainActivity main = shopTab();
        // Exactly two decimals, the same form the withdraw test builds with %.2f when it predicts
        // the new maximum.
        assertTrue(balance(main).matches("\\d+\\.\\d{2}"));
        assertTrue(text(screen(main), R.id.tv_start_num).matches("\\d\\.\\d分"));
        ListView comments = main.findViewById(R.id.listView);
        // The adapter count includes one header and one footer, hence the +2: the first page holds
        // 10 comments, and the footer tap brings the count to 11, after which the footer shows its
        // all-loaded text.
        waitFor(() -> comments.getAdapter().getCount() == 10 + 2);
        TextView footer = tapFooter(comments);
        waitFor(() -> comments.getAdapter().getCount() == 11 + 2);
        assertEquals("已加载全部", footer.getText().toString());

        // Scrolls back to the top and lays the list out again, so dataRows sees the first comment
        // and not only the rows near the footer.
        comments.setSelection(0);
        rows(comments);
        // Position 1 is the first comment because the header takes position 0; the order opened
        // must be the one server.orderId(40, true) names.
        comments.performItemClick(dataRows(comments).get(0), 1, 1);
        Intent detail = waitForStart(OrderInfoActivity.class);
        assertEquals(server.orderId(40, true), detail.getStringExtra("orderId"));
    }

    @Test
    public void incomeRecordsAllAndOfAMonth() {
        MainActivity main = shopTab();
        GainsInfoActivity all = open(GainsInfoActivity.class, main, R.id.btn_check_money);
        assertEquals("收益记录", text(screen(all), R.id.tv_top_desc_text));
        // Waits until the all-time record list reaches the count the seed data gives.
        waitFor(() -> ((ListView) all.findViewById(R.id.listView)).getCount() == 12);

        // The month button opens a date picker on the main screen itself; confirming it starts a
        // second GainsInfoActivity for that month.
        click(main, R.id.btn_select_month);
        Calendar twoYearsAgo = Calendar.getInstance();
        twoYearsAgo.add(Calendar.YEAR, -2);
        // The month argument is zero-based, so 2 is March, as the title check shows; the test
        // expects no income two years back, so the list stays empty and the empty view shows.
        pickInDialog(dialog -> find(dialog, DatePicker.class).updateDate(twoYearsAgo.get(Calendar.YEAR), 2, 1));
        GainsInfoActivity month = open(GainsInfoActivity.class);
        assertEquals(twoYearsAgo.get(Calendar.YEAR) + "年3月收益记录", text(screen(month), R.id.tv_top_desc_text));
        waitFor(() -> month.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) month.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void withdrawalRecordOpensItsDetail() {
        MainActivity main = shopTab();
        CashMoneyInfoActivity records = open(CashMoneyInfoActivity.class, main, R.id.tv_cash_money_info);
        ListView list = records.findViewById(R.id.listView);
        // The seed account has a single withdrawal record.
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(dataRows(list).get(0), 0, 0);
        CashMoneySuccessInfoActivity detail = open(CashMoneySuccessInfoActivity.class);
        assertEquals("50.00", text(screen(detail), R.id.tv_cash_price));
        // The time line is a fixed prefix, a date with year, month and day markers, two spaces,
        // then hh:mm:ss.
        assertTrue(text(screen(detail), R.id.tv_cash_money_time).matches("您于\\d{4}年\\d{2}月\\d{2}日  \\d{2}:\\d{2}:\\d{2}"));
    }

    /**
     * Sets all four fields on every call, so each attempt replaces the previous one's values
     * before the submit click.
     */
    private void fillWithdrawal(CashMoneyActivity screen, String amount, String bank, String holder, String card) {
        type(screen, R.id.et_cash_price, amount);
        type(screen, R.id.et_bank_name, bank);
        type(screen, R.id.et_bank_card_name, holder);
        type(screen, R.id.et_bank_card_id, card);
        click(screen, R.id.btn_cash_money);
    }

    @Test
    public void withdrawLowersTheBalance() {
        MainActivity main = shopTab();
        String before = balance(main);
        CashMoneyActivity cash = open(CashMoneyActivity.class, main, R.id.btn_cash_money);
        // Before any withdrawal, the maximum shown must equal the balance read on the shop tab.
        waitFor(() -> ("最多可提现" + before + "元").equals(text(screen(cash), R.id.tv_max_money)));
        fillWithdrawal(cash, "10", "中国工商银行", "王老板", "6222020000000000000");
        CashMoneySuccessActivity done = open(CashMoneySuccessActivity.class);
        assertEquals("10", text(screen(done), R.id.tv_cash_price));
        assertTrue(text(screen(done), R.id.tv_cash_money_time).startsWith("您于"));
        // A fresh screen loads the maximum again from the server, which proves the withdrawal was
        // stored and not only shown.
        CashMoneyActivity again = Robolectric.buildActivity(CashMoneyActivity.class).setup().get();
        // Locale.US keeps the decimal point a dot; a balance of 123.45 gives 113.45 after the 10
        // withdrawn.
        String after = String.format(java.util.Locale.US, "%.2f", Double.parseDouble(before) - 10);
        waitFor(() -> ("最多可提现" + after + "元").equals(text(screen(again), R.id.tv_max_money)));
    }

    @Test
    public void withdrawMistakes() {
        logIn();
        CashMoneyActivity cash = Robolectric.buildActivity(CashMoneyActivity.class).setup().get();
        // Each bad case changes one field of an otherwise valid set, so the toast names just that
        // rule; these checks show their toast right after the click, with no wait.
        fillWithdrawal(cash, "10", "", "王老板", "6222020000000000000");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // The holder must be 2 to 4 Chinese characters, and Wang is Latin letters.
        fillWithdrawal(cash, "10", "中国工商银行", "Wang", "6222020000000000000");
        assertEquals("账户名是2-4个汉字", ShadowToast.getTextOfLatestToast());
        // A two-character bank name falls below the 4 to 16 character range.
        fillWithdrawal(cash, "10", "工行", "王老板", "6222020000000000000");
        assertEquals("银行名字是4-16个汉字", ShadowToast.getTextOfLatestToast());
        // Four digits fall below the 16 to 24 digit range for card numbers.
        fillWithdrawal(cash, "10", "中国工商银行", "王老板", "6222");
        assertEquals("卡号规则是16-24个数字", ShadowToast.getTextOfLatestToast());
        // This toast only comes once the app's network calls have settled, so the test waits and
        // matches just the message's prefix.
        fillWithdrawal(cash, "999999", "中国工商银行", "王老板", "6222020000000000000");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提现金额不能超过可提现金额"));
    }

    /**
     * The seeded opening time 08:00 replacing the empty field is the sign that the store's data
     * has loaded.
     */
    private ShopSetActivity settings() {
        logIn();
        ShopSetActivity set = Robolectric.buildActivity(ShopSetActivity.class).setup().get();
        waitFor(() -> "08:00".equals(text(screen(set), R.id.et_shop_time_start)));
        return set;
    }

    /**
     * The click opens a time dialog; both setters act on the first TimePicker found in it, then
     * the positive button confirms.
     */
    private void pickTime(ShopSetActivity set, int field, int hour, int minute) {
        click(set, field);
        pickInDialog(dialog -> {
            find(dialog, TimePicker.class).setHour(hour);
            find(dialog, TimePicker.class).setMinute(minute);
        });
    }

    @Test
    public void shopSettingsLoadAndSave() {
        ShopSetActivity set = settings();
        assertEquals("22:00", text(screen(set), R.id.et_shop_time_end));
        assertEquals("湖南省长沙市岳麓区", text(screen(set), R.id.et_shop_area));
        assertEquals(ShopServer.SEED_PHONE, text(screen(set), R.id.tv_shop_phone));
        GridView slides = set.findViewById(R.id.noScrollgridview);
        assertEquals(2, slides.getAdapter().getCount());
        // 05:00 lies before the allowed 06:00 to 24:00 range, so the app refuses it with a toast
        // and keeps the old start.
        pickTime(set, R.id.et_shop_time_start, 5, 0);
        assertEquals("设置范围06:00-24:00", ShadowToast.getTextOfLatestToast());
        pickTime(set, R.id.et_shop_time_start, 9, 30);
        pickTime(set, R.id.et_shop_time_end, 21, 0);
        assertEquals("09:30", text(screen(set), R.id.et_shop_time_start));
        assertEquals("21:00", text(screen(set), R.id.et_shop_time_end));
        type(set, R.id.et_shop_address, "橘子洲路1号");
        // 12345 is not a valid phone number, so saving stops with a toast and the screen stays
        // open for the retry.
        type(set, R.id.et_shop_telephone, "12345");
        click(set, R.id.btn_save);
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_shop_telephone, "13912345678");
        // Adds a third slide to the two seeded ones through the gallery pick.
        click(set, R.id.iv_goods_add_img);
        pickPhotos("slide");
        waitFor(() -> slides.getAdapter().getCount() == 3);
        click(set, R.id.btn_save);
        assertToast("保存成功");
        assertTrue(set.isFinishing());

        // A new screen reloads everything from the server: each edited value and the slide count
        // of 3 must come back.
        ShopSetActivity again = Robolectric.buildActivity(ShopSetActivity.class).setup().get();
        waitFor(() -> "09:30".equals(text(screen(again), R.id.et_shop_time_start)));
        assertEquals("21:00", text(screen(again), R.id.et_shop_time_end));
        assertEquals("橘子洲路1号", text(screen(again), R.id.et_shop_address));
        assertEquals("13912345678", text(screen(again), R.id.et_shop_telephone));
        assertEquals(3, ((GridView) again.findViewById(R.id.noScrollgridview)).getAdapter().getCount());
    }

    @Test
    public void newStoreSavesItsSettingsWithoutHours() {
        // A newly registered store, after server.review, has no opening hours; saving without
        // picking any must still succeed and leave both time fields empty.
        register("13912345678", "abc123");
        server.review("13912345678", 40);
        logIn("13912345678", "abc123", MainActivity.class);
        ShopSetActivity set = Robolectric.buildActivity(ShopSetActivity.class).setup().get();
        // The store phone showing the registration number marks the load as done.
        waitFor(() -> "13912345678".equals(text(screen(set), R.id.tv_shop_phone)));
        type(set, R.id.et_shop_address, "人民路1号");
        type(set, R.id.et_shop_telephone, "13912345678");
        click(set, R.id.iv_goods_add_img);
        pickPhotos("slide");
        // Waits only for an adapter to exist, since a new store has no seeded slides to count.
        waitFor(() -> ((GridView) set.findViewById(R.id.noScrollgridview)).getAdapter() != null);
        click(set, R.id.btn_save);
        assertToast("保存成功");
        ShopSetActivity again = Robolectric.buildActivity(ShopSetActivity.class).setup().get();
        waitFor(() -> "人民路1号".equals(text(screen(again), R.id.et_shop_address)));
        assertEquals("", text(screen(again), R.id.et_shop_time_start));
        assertEquals("", text(screen(again), R.id.et_shop_time_end));
    }

    @Test
    public void changePhoneThenLogInWithIt() {
        logIn();
        ShopSetActivity set;
        // The build and the early tap both run while this thread holds the server object's
        // monitor; it is released before waitFor, which then lets the store's data load finish.
        synchronized (server) {
            set = Robolectric.buildActivity(ShopSetActivity.class).setup().get();
            // tapped before the store's data has come: nothing to send yet
            click(set, R.id.btn_change_phone);
        }
        waitFor(() -> "08:00".equals(text(screen(set), R.id.et_shop_time_start)));
        // The second tap, after loading, sends a code to the old phone and opens the change popup.
        click(set, R.id.btn_change_phone);
        assertToast("发送成功");
        View popup = window(R.id.old_number);
        assertEquals("旧的手机号：" + ShopServer.SEED_PHONE, text(popup, R.id.old_number));
        ((EditText) popup.findViewById(R.id.et_order_code)).setText(server.lastCode(ShopServer.SEED_PHONE));
        ((EditText) popup.findViewById(R.id.et_new_phone)).setText("13700001111");
        click(popup.findViewById(R.id.tv_ok));
        assertToast("更换成功");
        // Logging in with the new number and the unchanged password proves the server stored the
        // change.
        logIn("13700001111", ShopServer.SEED_PASSWORD, MainActivity.class);
    }

    @Test
    public void changePasswordAndFeedback() {
        ShopSetActivity set = settings();
        click(set, R.id.lin_change_password);
        View popup = window(R.id.et_new_password);
        // A touch outside must close the popup and also undo the dimming of the screen behind it.
        touchOutside(popup);
        assertFalse(popup.isShown() || dimmed(set));
        click(set, R.id.lin_change_password);
        popup = window(R.id.et_new_password);
        // Empty fields are refused on the spot, so the toast is there without waiting.
        click(popup.findViewById(R.id.tv_ok));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_order_code)).setText(ShopServer.SEED_PASSWORD);
        ((EditText) popup.findViewById(R.id.et_new_phone)).setText("654321");
        ((EditText) popup.findViewById(R.id.et_new_password)).setText("654321");
        // This popup reuses ids from the phone popup: et_order_code takes the old password, and
        // the other two fields take the new one twice.
        click(popup.findViewById(R.id.tv_ok));
        assertToast("密码修改成功");
        // A successful change closes the popup.
        assertFalse(popup.isShown());

        click(set, R.id.lin_suggestion);
        // The feedback popup reuses et_order_code as its text box.
        View feedback = window(R.id.et_order_code);
        click(feedback.findViewById(R.id.tv_ok));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_order_code)).setText("希望增加夜间营业");
        click(feedback.findViewById(R.id.tv_ok));
        assertToast("发送成功！");
        // Logging in with 654321 proves the new password was saved on the server.
        logIn(ShopServer.SEED_PHONE, "654321", MainActivity.class);
    }

    @Test
    public void aboutUsDialsAndShowsTheAgreement() {
        ShopSetActivity set = settings();
        AboutActivity about = open(AboutActivity.class, set, R.id.lin_about_us);
        click(about, R.id.tv_company_telephone);
        // The dial intent is expected to be the very next one started, so it is read directly
        // rather than through waitForStart.
        Intent dial = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(about, R.id.linearLayout_user_text);
        // The agreement page's address travels in the targeturl extra of the started
        // WebPageActivity.
        assertTrue(waitForStart(WebPageActivity.class).getStringExtra("targeturl").endsWith("/xieyi.html"));
    }

    @Test
    public void logOutForgetsTheSession() {
        ShopSetActivity set = settings();
        // Logging in stored session cookies in the app's preferences; logout must remove them and
        // leave isLogin false.
        assertTrue(SPUtils.contains(app(), "cookies"));
        // Logging out returns to the login screen, which is opened here.
        open(LoginActivity.class, set, R.id.btn_logout);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.contains(app(), "cookies"));
        assertFalse((Boolean) SPUtils.get(app(), "isLogin", false));
    }
}
