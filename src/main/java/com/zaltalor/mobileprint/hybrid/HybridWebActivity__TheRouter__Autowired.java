/*
 * Fills the navigateCallBack field of a HybridWebActivity by offering a NavigateCallBack item
 * description to each parser registered with TheRouter and casting any non-null result into the
 * field; targets of any other type are left untouched.
 */
package com.zaltalor.mobileprint.hybrid;

public class HybridWebActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.0-rc2.";

    public static final String THEROUTER_APT_VERSION = "1.3.0-rc2";

    public static void autowiredInject(Object target) {
        if (target instanceof com.zaltalor.mobileprint.hybrid.HybridWebActivity) {
            com.zaltalor.mobileprint.hybrid.HybridWebActivity model = (com.zaltalor.mobileprint.hybrid.HybridWebActivity) target;
            // Parsers are tried in list order without breaking early, so a later parser's non-null
            // result overwrites an earlier one.
            for (com.therouter.router.interceptor.AutowiredParser parent : com.therouter.TheRouter.getParserList()) {
                try {
                    Object item = parent.parse("com.zaltalor.mobileprint.hybrid.HybridWebActivity.NavigateCallBack", model, new com.therouter.router.AutowiredItem("com.zaltalor.mobileprint.hybrid.HybridWebActivity.NavigateCallBack", "navigateCallBack", 0, "", "com.zaltalor.mobileprint.hybrid.HybridWebActivity", "navigateCallBack", false, "No desc."));
                    if (item != null) {
                        model.navigateCallBack = (com.zaltalor.mobileprint.hybrid.HybridWebActivity.NavigateCallBack) item;
                    }
                } catch (Exception e) {
                    // A failing parser only prints its stack trace in debug mode and the loop
                    // continues with the next parser.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
