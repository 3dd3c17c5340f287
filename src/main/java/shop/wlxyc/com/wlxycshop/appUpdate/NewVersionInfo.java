/*
 * Version details as the server sends them, nested under the key spelled versiton; the class has
 * getters but no setters.
 */
package shop.wlxyc.com.wlxycshop.appUpdate;

/**
 * 服务器返回的版本信息
 */
public class NewVersionInfo {
    private VersitonBean versiton;

    public VersitonBean getVersiton() {
        return versiton;
    }

    public static class VersitonBean {
        private int versionCode;
        /**
         * The force flag is kept as the int sent; when a value is absent, int fields read 0 and
         * strings read null.
         */
        private int force;
        private String log;
        private String url;

        public int getVersionCode() {
            return versionCode;
        }

        public int getForce() {
            return force;
        }

        public String getLog() {
            return log;
        }

        public String getUrl() {
            return url;
        }
    }
}
