// Stand-in for okhttpfinal's configuration (the library is served by no registry here):
// the interceptors that every request passes through.
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class OkHttpFinalConfiguration {
    final List<Interceptor> interceptors;

    private OkHttpFinalConfiguration(Builder builder) {
        interceptors = builder.interceptors;
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder setInterceptors(List<Interceptor> list) {
            interceptors.addAll(list);
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
