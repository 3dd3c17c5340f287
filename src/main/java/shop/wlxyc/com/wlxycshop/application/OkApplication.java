/*
 * Application singleton that sets up the HTTP stack and tracks open screens. onCreate stores the
 * instance and installs two interceptors in order, the server redirect first and the cookie saver
 * second, then initialises the gallery library. BaseActivity adds each screen to activityList, and
 * exit finishes them all.
 */
package shop.wlxyc.com.wlxycshop.application;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import shop.wlxyc.com.wlxycshop.utils.SPUtils;

public class OkApplication extends Application {
    /**
     * Null until onCreate runs; callers of getInstance, such as BaseActivity, rely on that having
     * happened.
     */
    private static OkApplication instance;
    private final List<Activity> activityList = new LinkedList<>();

    public static OkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        // The interceptor fields are set during construction, before onCreate, so both are
        // non-null here.
        builder.setInterceptors(Arrays.asList(serverInterceptor, sessionInterceptor));
        OkHttpFinal.getInstance().init(builder.build());
        GalleryFinal.init(this);
    }

    /**
     * 系统属性 shop.server 设置时，所有请求都发往该服务器（保留路径和参数）
     */
    private final Interceptor serverInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("shop.server");
            if (server != null && !server.isEmpty()) {
                // HttpUrl.get throws IllegalArgumentException for a value that is not an http or
                // https URL, so a malformed property makes every request fail.
                HttpUrl target = HttpUrl.get(server);
                // Only the scheme, host and port change; path and query stay the same. A target
                // with no explicit port takes its scheme's default port.
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * 保存服务器下发的会话cookie，之后的请求都带上它
     */
    private final Interceptor sessionInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            List<String> cookies = new ArrayList<>();
            for (String header : response.headers("Set-Cookie")) {
                // Keeps only the name=value part: "sid=1; Path=/" gives "sid=1", and two cookies
                // are stored together as "sid=1; lang=en".
                cookies.add(header.split(";")[0]);
            }
            // A response without Set-Cookie leaves the stored value untouched.
            if (!cookies.isEmpty()) {
                SPUtils.put(OkApplication.this, "cookies", TextUtils.join("; ", cookies));
            }
            return response;
        }
    };

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Cleared so that a later exit does not finish the same activities a second time.
        activityList.clear();
    }
}
