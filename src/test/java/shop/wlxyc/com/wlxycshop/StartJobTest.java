package shop.wlxyc.com.wlxycshop;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import shop.wlxyc.com.wlxycshop.activity.LoginActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: Start. */
public class StartJobTest extends ShopTestBase {

    @Test
    public void splashOpensLoginWithoutSession() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = open(LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("登录"));
    }

    @Test
    public void splashWithValidSessionOpensMainScreen() {
        logIn().finish();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(MainActivity.class);
    }
}
