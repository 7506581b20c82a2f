/*
 * Feeds the router's route table. The router calls init through IRouterMapAPT, and init delegates
 * to the static addRoute, which registers one RouteItem mapping a link path to an activity class
 * name.
 */
package app.seltemex;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__2013416234 implements IRouterMapAPT {
    public static final String COUNT = "1";
    public static final String ROUTERMAP0 = "[{\"path\":\"pt://com.pantum.mobile/linkPrint\",\"className\":\"com.pantum.link_print.LinkPrintActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String TAG = "Created by jdoe, and APT Version is 1.3.0-rc2.";
    public static final String THEROUTER_APT_VERSION = "1.3.0-rc2";

    public RouterMap__TheRouter__2013416234() {
    }

    @Override // com.therouter.router.IRouterMapAPT
    public void init() {
        addRoute();
    }

    /**
     * Static, so it can be called directly as well as through init.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("pt://com.zaltalor.mobile/linkPrint", "com.zaltalor.link_print.LinkPrintActivity", "", ""));
    }
}
