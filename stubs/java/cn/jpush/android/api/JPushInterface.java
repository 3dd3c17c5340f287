// Plain stand-in for JPush's JPushInterface (a push service that can't be had here): the extra
// that carries a push message's payload, and setAlias, which answers its callback at once.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        callback.gotResult(0, alias, Collections.<String>emptySet());
    }
}
