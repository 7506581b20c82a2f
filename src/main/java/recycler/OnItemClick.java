/*
 * Callback receiving a clicked item's view and its position.
 */
package recycler;

import android.view.View;

public interface OnItemClick {
    void setItemClick(View view, int pos);
}
