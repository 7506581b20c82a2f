/*
 * RecyclerView that can be capped to a maximum height. When maxHeight is non-zero, onMeasure
 * replaces the parent's height spec with an AT_MOST spec of that size, so the list wraps short
 * content and stops growing at the cap. A value of 0 leaves measuring unchanged.
 */
package utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HeightRecyclerView extends RecyclerView {


    /**
     * Height cap in pixels, as MeasureSpec sizes are. It takes effect on the next measure pass.
     */
    private int maxHeight = 0;

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public HeightRecyclerView(Context context) {
        super(context);
    }

    public HeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            if (maxHeight != 0) {
                // The parent's height constraint is replaced, not combined, so the cap applies
                // even when the parent would allow more or less room.
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthSpec, heightSpec);
    }


}
