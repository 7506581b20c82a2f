/*
 * Holds the SDK options built through Builder: the debug switch, the target package name, and
 * whether the install prompt is suppressed. Each setter returns the builder so calls can be
 * chained. build copies the builder's current values into a new SdkConfig, so setter calls made
 * afterward do not change configs already built.
 */
package cn.norvavio.moffice.sdk.bean;

public class SdkConfig {
    /**
     * 调试开关
     */
    private boolean enableDebug;

    /**
     * 指定使用的WPS包名
     */
    private String wpsPackageName;

    /**
     * 当没安装WPS时，不显示提示对话框
     */
    private boolean disableShowInstallWpsDialog;

    /**
     * Reads the builder's fields directly, so a config can also be built without calling build.
     */
    public SdkConfig(Builder builder) {
        this.enableDebug = builder.enableDebug;
        this.wpsPackageName = builder.wpsPackageName;
        this.disableShowInstallWpsDialog = builder.disableShowInstallWpsDialog;
    }

    public static class Builder {
        /**
         * Defaults: debug off, package "cn.norvavio.moffice_eng", and the install dialog not shown
         * unless the setter turns it on.
         */
        private boolean enableDebug = false;
        private String wpsPackageName = "cn.norvavio.moffice_eng";
        private boolean disableShowInstallWpsDialog = true;

        public Builder() {}

        public SdkConfig build() {
            return new SdkConfig(this);
        }

        public Builder setDisableShowInstallWpsDialog(boolean disableShowInstallWpsDialog) {
            this.disableShowInstallWpsDialog = disableShowInstallWpsDialog;
            return this;
        }

        public Builder setEnableDebug(boolean enableDebug) {
            this.enableDebug = enableDebug;
            return this;
        }

        public Builder setWpsPackageName(String wpsPackageName) {
            // Null is stored without a check and is returned unchanged by getWpsPackageName.
            this.wpsPackageName = wpsPackageName;
            return this;
        }
    }

    public String getWpsPackageName() {
        return wpsPackageName;
    }

    public boolean isDisableShowInstallWpsDialog() {
        return disableShowInstallWpsDialog;
    }

    public boolean isEnableDebug() {
        return enableDebug;
    }
}
