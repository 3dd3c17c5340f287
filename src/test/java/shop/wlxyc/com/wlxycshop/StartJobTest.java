/*
 * Checks where the splash screen leads in each session state: with no session, with a session the
 * server accepts, with a session but no answer from the server, and with a session whose store
 * review is set to 30. Each case builds SplashActivity with Robolectric and advances the main
 * looper by three seconds so the splash's delayed work can run. It then checks which screen was
 * started. Cases that need a session log in first and finish that main screen, so the only screen
 * still running is the one the splash opens.
 */
package shop.wlxyc.com.wlxycshop;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shop.wlxyc.com.wlxycshop.activity.LoginActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: start. */
public class StartJobTest extends ShopTestBase {

    @Test
    public void splashOpensLoginWithoutSession() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor runs every main-looper task due within the next three seconds, so a splash delay
        // of up to 3 s fires here; a longer delay would leave nothing started and the check below
        // would fail.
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

    @Test
    public void splashWithASessionButNoAnswerOpensLogin() throws Exception {
        logIn().finish();
        // offline() runs before the splash is built, so whatever the splash asks the server
        // happens under it.
        offline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForStart(LoginActivity.class);
    }

    @Test
    public void splashWithARefusedStoreOpensLogin() {
        logIn().finish();
        // The seeded phone's store review is set to 30 before the splash asks; the toast asserted
        // below is what this test ties to that value.
        server.review(ShopServer.SEED_PHONE, 30);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForStart(LoginActivity.class);
        assertEquals("抱歉,您的店铺审核失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        // not yet drawn: drawing runs the 3 s fade at once
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        // Back is pressed while the fade is still pending. The controller is then taken all the
        // way to destroy before the looper advances.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A null here means no start intent was recorded at all, so a delayed start left over from
        // the destroyed splash would fail the test.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
