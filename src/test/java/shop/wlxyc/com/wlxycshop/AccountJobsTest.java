/*
 * Robolectric tests of account flows against the server set up by ShopTestBase: logging in, input
 * errors and the store-review outcomes, registering, resetting a password, the two-step store
 * application with photos and the address picker, logging out, leaving with back, and the web page
 * screen. Helpers such as logIn, register, type, click, open, pickImage, waitFor and assertToast,
 * and the server field, are inherited from ShopTestBase. Server calls such as review change what
 * later logins in the same test see.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shop.wlxyc.com.wlxycshop.activity.FindPasswordActivity;
import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopCheckActivity;
import shop.wlxyc.com.wlxycshop.activity.RegisterShopInfoActivity;
import shop.wlxyc.com.wlxycshop.activity.WebPageActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: log in, register, find password, apply for a store, exit, web page. */
public class AccountJobsTest extends ShopTestBase {
    /**
     * Eleven digits starting with 1, so it passes the mobile-number check and can be registered as
     * a new account.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void logInWithOpenStoreShowsMainScreen() {
        MainActivity main = logIn();
        // Checked through waitFor, so the store name may appear after logIn returns.
        waitFor(() -> "万里行美食坊".equals(text(main.getWindow().getDecorView(), R.id.tv_home_shop_name)));
    }

    @Test
    public void logInMistakes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits fail the 11-digit phone pattern, so the toast is read at once instead of
        // through assertToast.
        type(login, R.id.et_login_username, "1380013800");
        type(login, R.id.et_login_password, ShopServer.SEED_PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_username, ShopServer.SEED_PHONE);
        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.btn_login);
        // The wrong password is only reported after the request, hence assertToast.
        assertToast("用户名或密码错误");
        // A failed login must start no other screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void logInFollowsTheStoreJoinState() {
        register(NEW_PHONE, "abc123");
        logIn(NEW_PHONE, "abc123", RegisterShopActivity.class);
        assertToast("请先申请开店");
        // review sets the store's state on the server: the test expects 10 to lead to the check
        // screen and 30 to a rejection toast.
        server.review(NEW_PHONE, 10);
        logIn(NEW_PHONE, "abc123", RegisterShopCheckActivity.class);
        server.review(NEW_PHONE, 30);
        // Logged in by hand because the rejection keeps the login screen open instead of opening a
        // new screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, NEW_PHONE);
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.btn_login);
        assertToast("抱歉,您的店铺审核失败!");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerThenLogIn() {
        register(NEW_PHONE, "abc123");
        logIn(NEW_PHONE, "abc123", RegisterShopActivity.class);
    }

    @Test
    public void registerMistakes() {
        // Only the phone is filled, so the empty password and code give the first error.
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_login_username, NEW_PHONE);
        click(screen, R.id.btn_register);
        assertEquals("密码和验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The terms error that follows shows this click leaves the box unchecked.
        click(screen, R.id.checkbox_register);
        type(screen, R.id.edit_register_code, "123456");
        type(screen, R.id.et_login_password, "abc123");
        click(screen, R.id.btn_register);
        assertEquals("请先同意注册条款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(screen, R.id.et_login_username, ShopServer.SEED_PHONE);
        // Asks for a code; server.lastCode returns the code the server issued, so the form can be
        // filled with it.
        click(screen, R.id.btn_verify_code);
        assertToast("发送成功");
        type(screen, R.id.edit_register_code, server.lastCode(ShopServer.SEED_PHONE));
        type(screen, R.id.et_login_password, "newpass");
        click(screen, R.id.btn_register);
        assertToast("修改密码成功");
        // A successful reset closes the screen.
        assertTrue(screen.isFinishing());
        // The new password must now log the seed account into MainActivity.
        logIn(ShopServer.SEED_PHONE, "newpass", MainActivity.class);
    }

    /** A new account's store application, step 1 filled: name, this ID number, both photos. */
    private RegisterShopActivity stepOne(String idNumber) {
        register(NEW_PHONE, "abc123");
        RegisterShopActivity step1 = logIn(NEW_PHONE, "abc123", RegisterShopActivity.class);
        type(step1, R.id.et_shop_name, "王小明");
        type(step1, R.id.et_shop_id_card, idNumber);
        click(step1, R.id.btn_upload_all);
        // Before any photo is picked, submitting gives the empty-field toast.
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        click(step1, R.id.btn_upload_zheng);
        pickImage(step1, "front");
        click(step1, R.id.btn_upload_fan);
        pickImage(step1, "back");
        // The always-true condition ends this call at waitFor's first check, after the two picks.
        waitFor(() -> true);
        return step1;
    }

    @Test
    public void applyForAStore() {
        // Seventeen digits followed by X, so the ID pattern accepts it.
        RegisterShopActivity step1 = stepOne("43010219900101123X");
        RegisterShopInfoActivity step2 = open(RegisterShopInfoActivity.class, step1, R.id.btn_upload_all);
        // The front photo address must come from the test server, which shows the upload went
        // through.
        assertTrue(step2.getIntent().getStringExtra("urlimgzheng").startsWith(server.url()));
        click(step2, R.id.et_shop_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_area)).setValue(1);
        // The area picker was moved to index 1 just above, so OK reports the second area of the
        // first province and city.
        click(picker.findViewById(R.id.btn_address_ok));
        // Province, city and area are joined without separators in the field.
        assertEquals("湖南省长沙市芙蓉区", text(step2.getWindow().getDecorView(), R.id.et_shop_area));
        type(step2, R.id.et_shop_name, "小明便利店");
        type(step2, R.id.et_shop_address, "人民路1号");
        // Matches the landline pattern with an area code and a dash.
        type(step2, R.id.et_shop_phone, "0731-1234567");
        click(step2, R.id.btn_upload_icon);
        pickImage(step2, "licence");
        click(step2, R.id.btn_upload);
        // Submitting opens the review-pending screen, and logging in again lands on it too.
        open(RegisterShopCheckActivity.class);
        logIn(NEW_PHONE, "abc123", RegisterShopCheckActivity.class);
    }

    @Test
    public void applyForAStoreWhenThePhotosFailedToUpload() throws Exception {
        register(NEW_PHONE, "abc123");
        RegisterShopActivity step1 = logIn(NEW_PHONE, "abc123", RegisterShopActivity.class);
        type(step1, R.id.et_shop_name, "王小明");
        type(step1, R.id.et_shop_id_card, "43010219900101123X");
        // Both photos are picked while offline, so their uploads fail and step one still reports
        // empty fields once back online.
        offline();
        click(step1, R.id.btn_upload_zheng);
        pickImage(step1, "front");
        click(step1, R.id.btn_upload_fan);
        pickImage(step1, "back");
        waitFor(() -> true);
        online();
        click(step1, R.id.btn_upload_all);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // Every screen started must be an image picker, so step two never opened.
        for (Intent started = shadowOf(app()).getNextStartedActivity(); started != null; started = shadowOf(app()).getNextStartedActivity()) {
            assertEquals(Intent.ACTION_PICK, started.getAction());
        }
    }

    @Test
    public void applyForAStoreMistakeAndLogOutFromStepOne() {
        // Ten digits match neither the 15-digit nor the 18-character ID form.
        RegisterShopActivity step1 = stepOne("4301021990");
        click(step1, R.id.btn_upload_all);
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
        click(step1, R.id.rl_btn_back);
        // Back asks for confirmation, and the positive button logs out.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertToast("退出成功");
        open(LoginActivity.class);
        // After logging out, the splash screen must lead to the login screen once 3 seconds pass.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(LoginActivity.class);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first back press only warns and the second finishes; LoginActivity reacts on key up
        // and MainActivity on key down, each with its own message.
        login.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());

        MainActivity main = logIn();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnceMoreAfterTwoSecondsOnlyHints() {
        MainActivity main = logIn();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only hints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void webPageOpensTheUrlOrCloses() {
        // The targeturl extra carries the address the page must load.
        Intent intent = new Intent(app(), WebPageActivity.class).putExtra("targeturl", server.url() + "/xieyi.html");
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals(server.url() + "/xieyi.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_page)).getLastLoadedUrl());
        // Without targeturl the screen finishes at once.
        Activity empty = Robolectric.buildActivity(WebPageActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
