// Stand-in for Highlight's HighLightInterface: callbacks of the guide overlay.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /** Called once the anchor views have been laid out, so highlights can be added. */
    interface OnLayoutCallback {
        void onLayouted();
    }
}
