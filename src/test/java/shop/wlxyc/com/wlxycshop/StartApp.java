/*
 * Boots the app once for a look by eye, with no assertions: it starts a local server unless the
 * shop.server property already names one, builds the splash screen and advances the main looper
 * past the splash delay. It then opens whatever activity the splash started and prints that
 * screen's visible texts.
 */
package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the stand-in server (unless -Dshop.server names one), then SplashActivity under
 * Robolectric; lets the splash time pass and prints the screen that came up and its visible texts.
 * Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = null;
        // An unset or empty property means no server was named, so one is started on a free port.
        if (System.getProperty("shop.server", "").isEmpty()) {
            server = ShopServer.start(0);
            System.setProperty("shop.server", server.url());
        }
        System.out.println("Server: " + System.getProperty("shop.server"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the looper's clock three seconds, so delayed posts from the splash run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = null;
        // Up to 500 tries, 20 ms apart, about ten seconds, for the splash to start its next
        // screen.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        if (next == null) {
            System.out.println("No screen came up after the splash.");
        } else {
            // Building the activity with the started intent gives it the same extras the splash
            // sent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // About half a second of idling lets first answers from the server fill the screen
            // before printing.
            for (int i = 0; i < 25; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("Screen: " + type.getSimpleName());
            print(screen.getWindow().getDecorView());
        }
        // Stops only a server this test started itself.
        if (server != null) {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so a form still shows what it asks for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
