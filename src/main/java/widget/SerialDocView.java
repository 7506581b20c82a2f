/*
 * Paints a filled circle in the backColor attribute, with a diameter equal to the smaller side of
 * the view, and centers the text attribute over it in white. The attributes are read once, in the
 * constructor. draw repaints both the circle and the text on each pass, using the size saved in
 * onSizeChanged.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.example.model_common.R;

public class SerialDocView extends View {
    private Paint mDashPaint;

    private String mText;
    private int mColor;
    private int mTextSize;

    private int s_width;
    private int s_height;

    public SerialDocView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SerialDocView,
                0, 0);

        mText = typedArray.getString(R.styleable.SerialDocView_text);
        mColor = typedArray.getColor(R.styleable.SerialDocView_backColor, Color.WHITE);
        // Falls back to the sp_12 dimension when the textSize attribute is not set.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.SerialDocView_textSize, context.getResources()
                .getDimensionPixelSize(R.dimen.sp_12));

        init();
    }

    private void init() {
        mDashPaint = new Paint();
        mDashPaint.setColor(mColor);
        mDashPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        s_width = w;
        s_height = h;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int mSize = Math.min(s_width, s_height);

        // Reset on every pass because the same paint is switched to white for the text below.
        mDashPaint.setColor(mColor);
        canvas.drawCircle(s_width / 2, s_height / 2, mSize / 2, mDashPaint);


        mDashPaint.setColor(getResources().getColor(R.color.white));
        mDashPaint.setTextSize(mTextSize);

        Rect mTextRect = new Rect();

        // Only the first character is measured, so mText must be non-null and non-empty, and
        // vertical centering follows that glyph's bounds.
        mDashPaint.getTextBounds(mText, 0, 1, mTextRect);

        float mTextWidth = mDashPaint.measureText(mText);
        float mTextHeight = mTextRect.bottom - mTextRect.top;

        float x = (getWidth() - mTextWidth) / 2;
        // The baseline sits half the glyph height below the center, e.g. a height of 100 and a
        // glyph height of 20 give y=60.
        int y = getHeight() / 2 + ((int) mTextHeight / 2);

        canvas.drawText(mText, x, y, mDashPaint);
    }
}
