package shop.wlxyc.com.wlxycshop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import okhttp3.Interceptor;
import okhttp3.Request;
import shop.wlxyc.com.wlxycshop.activity.RegisterActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for each test, points the app at it, and drives screens as a person
 * would: type, click, wait for the answer by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;
    /** Every request of the app's HTTP client in this test, as the app's code built it. */
    protected final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
        Robolectric.setupContentProvider(TestImages.class, TestImages.AUTHORITY);
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that failed
        // inside a click handler must not leave the next test's clicks ignored.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        List<Interceptor> chain = new ArrayList<>();
        chain.add(call -> {
            requests.add(call.request());
            return call.proceed(call.request());
        });
        chain.addAll(OkHttpFinal.getInstance().getClient().interceptors());
        OkHttpFinal.getInstance().init(new OkHttpFinalConfiguration.Builder().setInterceptors(chain).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Whatever host the code names, the session and the user's data go over HTTPS. */
    @After
    public void requestsGoOverHttps() {
        synchronized (requests) {
            for (Request request : requests) {
                assertTrue(request.url() + " goes in clear text", request.isHttps());
            }
        }
    }

    /** The last request the app made to this call of the server. */
    protected Request lastRequest(String act, String op) {
        Request last = null;
        synchronized (requests) {
            for (Request request : requests) {
                if (act.equals(request.url().queryParameter("act")) && op.equals(request.url().queryParameter("op"))) {
                    last = request;
                }
            }
        }
        assertNotNull(act + "/" + op + " was not called", last);
        return last;
    }

    /** How many times the form of a POST carried this field. */
    protected static int formFields(Request post, String field) {
        okhttp3.FormBody form = (okhttp3.FormBody) post.body();
        int n = 0;
        for (int i = 0; i < form.size(); i++) {
            n += field.equals(form.name(i)) ? 1 : 0;
        }
        return n;
    }

    /** Points the app at a loopback port where nothing listens, as when the network is down. */
    protected void offline() throws IOException {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("shop.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    protected void online() {
        System.setProperty("shop.server", server.url());
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Idles the main looper until the condition holds, testing it only once the screen has settled:
     * no call of the app's HTTP client running or queued, and the main looper has run what they posted.
     */
    protected void waitFor(Callable<Boolean> condition) {
        okhttp3.Dispatcher calls = cn.finalteam.okhttpfinal.OkHttpFinal.getInstance().getClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // A call posts its answer before it leaves the dispatcher: check the calls first, then the looper.
                if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                        && condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    protected void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but the latest is " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the app starts an activity of this class (null: one for another app) and returns its intent. */
    protected Intent waitForStart(Class<? extends Activity> type) {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            while (next != null && (type == null ? next.getComponent() != null
                    : next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(app()).getNextStartedActivity();
            }
            started[0] = next;
            return next != null;
        });
        return started[0];
    }

    /** Opens the screen that the app started, as the system would. */
    protected <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, waitForStart(type)).setup().get();
    }

    /** Clicks and opens the screen that the click started. */
    protected <T extends Activity> T open(Class<T> type, Activity from, int id) {
        click(from, id);
        return open(type);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in with the seed account on the login screen and returns the main screen it opens. */
    protected MainActivity logIn() {
        return logIn(ShopServer.SEED_PHONE, ShopServer.SEED_PASSWORD, MainActivity.class);
    }

    protected <T extends Activity> T logIn(String phone, String password, Class<T> next) {
        Activity login = Robolectric.buildActivity(shop.wlxyc.com.wlxycshop.activity.LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        return open(next);
    }

    /** Answers the gallery pick that this screen asked for with one picked image. */
    protected void pickImage(Activity activity, String name) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(TestImages.uri(name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows now (header and footer included), after laying it out. */
    protected List<View> rows(android.widget.ListView list) {
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Pulls the list down from its top and lets go, as a person pulls to refresh. */
    protected void pull(android.widget.ListView list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Scrolls to the end of the list and taps its load-more footer; returns the footer. */
    protected TextView tapFooter(android.widget.ListView list) {
        list.setSelection(list.getCount() - 1);
        List<View> rows = rows(list);
        TextView footer = (TextView) rows.get(rows.size() - 1);
        click(footer);
        return footer;
    }

    /** The data rows of a list, without header and footer. */
    protected List<View> dataRows(android.widget.ListView list) {
        List<View> rows = new ArrayList<>();
        for (View row : rows(list)) {
            int position = list.getPositionForView(row);
            if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A fragment of this class shown by the activity, at any depth. */
    protected <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        List<android.support.v4.app.Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            android.support.v4.app.Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f != null && f.getChildFragmentManager().getFragments() != null) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no fragment " + type.getSimpleName());
    }

    /** The first view of this class under the given view. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the gallery stand-in's pick with these images, as the system gallery would. */
    protected void pickPhotos(String... names) {
        Activity gallery = open(cn.finalteam.galleryfinal.GalleryActivity.class);
        android.content.ClipData clip = android.content.ClipData.newRawUri("photos", TestImages.uri(names[0]));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new android.content.ClipData.Item(TestImages.uri(names[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        Intent request = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date or time in the picker dialog shown now and confirms it. */
    protected void pickInDialog(java.util.function.Consumer<View> choose) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        choose.accept(dialog.getWindow().getDecorView());
        click(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** The views of the windows on screen, newest last (popups are windows of their own). */
    @SuppressWarnings("unchecked")
    protected List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest window that holds a view with this id. */
    protected View window(int id) {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShown() && all.get(i).findViewById(id) != null) {
                return all.get(i);
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** Every text shown under this view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A touch outside the popup window whose root this is, as the system delivers it. */
    protected void touchOutside(View popup) {
        long t = android.os.SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's window is dimmed for a popup. */
    protected static boolean dimmed(Activity activity) {
        return activity.getWindow().getAttributes().alpha < 1f;
    }

    protected void register(String phone, String password) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.et_login_username, phone);
        click(screen, R.id.btn_verify_code);
        assertToast("发送成功");
        android.widget.Button codeButton = screen.findViewById(R.id.btn_verify_code);
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        type(screen, R.id.edit_register_code, server.lastCode(phone));
        type(screen, R.id.et_login_password, password);
        click(screen, R.id.btn_register);
        assertToast("注册成功");
        assertTrue(screen.isFinishing());
    }

    protected void assertToast(String text) {
        waitForToast(text);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
