// Stand-in for okhttpfinal's OkHttpFinal (the library is served by no registry here): holds the
// one OkHttpClient that HttpRequest uses, built from the configuration given to init.
package cn.finalteam.okhttpfinal;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpClient client = new OkHttpClient();

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : configuration.interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
