/*
 * Sends GET requests through one shared asynchronous client and delivers the results to the given
 * handler.
 */
package shop.wlxyc.com.wlxycshop.appUpdate;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class HttpUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(url, handler);
    }
}
