/*
 * Arranges RadioGroup children in a grid of equal-width cells. onMeasure computes the cell width
 * from the available width, column count and horizontal spacing, and measures every child to it;
 * onLayout then places children row by row using those measured sizes.
 */
package telledex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ConvertUtils;

public class CommonRadioGroup extends RadioGroup {

    private int column = 2;
    private int horizontalSpacing = ConvertUtils.dp2px(8f);
    private int verticalSpacing = ConvertUtils.dp2px(16f);
    private int itemWidth;

    public CommonRadioGroup(Context context) {
        this(context, null);
    }

    public CommonRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be positive; zero makes onMeasure divide by zero.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Takes dp and stores pixels.
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = ConvertUtils.dp2px(verticalSpacing);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = ConvertUtils.dp2px(horizontalSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Spacing sits before, between and after the cells: with width 1080, 2 columns and 24 px
        // spacing, (1080 - 3*24) / 2 = 504.
        itemWidth = (width - (column + 1) * horizontalSpacing) / column;
        int childCount = getChildCount();
        int childHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            //设置每个item的宽度并获取高度
            childAt.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), 0);
            // Only the last child's height survives the loop, so every row is sized by it.
            childHeight = childAt.getMeasuredHeight();
        }
        // Ceiling division: 5 children in 2 columns give 3 rows.
        int lines = childCount % column == 0 ? childCount / column : childCount / column + 1;
        //自定义ViewGroup需要的高度：行数乘以item的高再加上行间距
        setMeasuredDimension(widthMeasureSpec, lines * childHeight + lines * verticalSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int lines;
        if (childCount % column == 0) {
            lines = childCount / column;
        } else {
            lines = childCount / column + 1;
        }
        int exch = childCount % column;
        int align = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int width = childAt.getMeasuredWidth();
            int height = childAt.getMeasuredHeight();
            //获取当前的列
            int curLine = i % column;
            //每行的第一个item开始新的一行
            if (i > 0 && curLine == 0) {
                align ++;
            }
            // Cell i sits at column i % column and row align. With width 504 and spacing 24,
            // column 1 starts at 24*2 + 504 = 552 and ends at 1056; each row moves down by child
            // height plus vertical spacing.
            childAt.layout(horizontalSpacing * (curLine + 1) + curLine * width, align * height + align * verticalSpacing, horizontalSpacing * (curLine + 1) + (curLine + 1) * width, (align + 1) * height + align * verticalSpacing);
        }
    }
}
