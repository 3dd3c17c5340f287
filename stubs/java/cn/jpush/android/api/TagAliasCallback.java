// Stand-in for JPush's TagAliasCallback (a push service that can't be had here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
