/*
 * Draws a twelve-stroke loading spinner with strokes 30 degrees apart, so together they fill the
 * full circle. A ValueAnimator repeating every second steps the start angle aPadding by 30 degrees
 * and invalidates the view. onDraw places each stroke through getRoundXY, using the center and
 * radii set in onSizeChanged. The animation begins only when the view is attached to a window and
 * is cancelled when it is detached.
 */
package widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.model_common.R;

public class OilTableLine2 extends View {
    private static final String TAG = "OilTableLine2";
    private Paint mPaint;
    private int centerX, centerY;           // 圆心坐标
    private int outerRound;                 // 外圆半径
    private int lineLength = ConvertUtils.dp2px(8);               // 刻度线的长度
    private int lineWidth = ConvertUtils.dp2px(4);                // 刻度线的宽度
    private int innerRound;                 // 内圆半径
    private int aPadding = -90;
    private ValueAnimator animator;

    /**
     * No animator is started here; onAttachedToWindow creates and starts it.
     */
    public OilTableLine2(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerRound = innerRound = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=120 with a 12 px stroke gives outer 54, and an 8dp length of 24 px at 3x
        // density gives inner 30.
        outerRound = w / 2 - lineWidth / 2;
        innerRound = outerRound - lineLength;
        centerX = w / 2;
        centerY = h / 2;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 根据给定的角度a和半径r，求得对应的坐标
     *
     * @param a 角度
     * @param r 半径
     */
    private int[] getRoundXY(int a, int r) {
        //角度转弧度
        double radian = (a * Math.PI / 180);
        int[] xy = new int[2];
        // Angles grow clockwise on screen because y points down; a=0 lands at (centerX+r,
        // centerY).
        xy[0] = (int) (centerX + r * Math.cos(radian));
        xy[1] = (int) (centerY + r * Math.sin(radian));
        return xy;
    }

    private void draw(Canvas canvas, int aPadding) {
        int[] p1 = getRoundXY(aPadding, outerRound);
        int[] p2 = getRoundXY(aPadding, innerRound);
        canvas.drawLine(p1[0], p1[1], p2[0], p2[1], mPaint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        // count must not exceed the length of colors, because j indexes the array in step with i.
        int count = 12;
        int[] colors = {
                getContext().getResources().getColor(R.color.load1_1),
                getContext().getResources().getColor(R.color.load1_2),
                getContext().getResources().getColor(R.color.load1_3),
                getContext().getResources().getColor(R.color.load1_4),
                getContext().getResources().getColor(R.color.load1_5),
                getContext().getResources().getColor(R.color.load1_6),
                getContext().getResources().getColor(R.color.load1_7),
                getContext().getResources().getColor(R.color.load1_8),
                getContext().getResources().getColor(R.color.load1_9),
                getContext().getResources().getColor(R.color.load1_10),
                getContext().getResources().getColor(R.color.load1_11),
                getContext().getResources().getColor(R.color.load1_12),
        };
        mPaint.setColor(colors[0]);
        int j = 0;
        for (int i = 0; i < count; ++i) {
            mPaint.setColor(colors[j++]);
            // Twelve strokes 30 degrees apart cover the full 360 degrees, so the gaps between
            // strokes are all equal.
            draw(canvas, i * 30 + aPadding);
        }

    }

    public void startAnimator() {
        // Twelve steps per second, about 83 ms for each 30 degree step.
        animator = ValueAnimator.ofFloat(0, 12);//0到12的过渡值
        animator.setDuration(1000);//变化时间
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            // Example: the value 5.2 becomes 5, so aPadding is -90+150 = 60 degrees; the end value
            // 12 gives 0, which is the top again.
            aPadding = -90 + (((int) currentValue) % 12) * 30;
            invalidate();
        });
        animator.start();//开启动画
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels any animator left over from an earlier attach before a new one is made, so
        // reattaching does not leave two animators running.
        stopAnimation();
        startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the stream of invalidate calls while the view is detached from a window.
        stopAnimation();
    }
}
