/*
 * Draws an eight-stroke loading spinner with strokes 40 degrees apart, so they span 280 degrees
 * and leave a wider gap before the first stroke. A ValueAnimator repeating every second moves the
 * start angle aPadding in 40 degree steps and invalidates the view. onDraw places each stroke
 * through getRoundXY, using the center and radii from onSizeChanged. The animation starts on
 * attach and is cancelled on detach.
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

public class OilTableLine3 extends View {
    private static final String TAG = "OilTableLine3";
    private Paint mPaint;
    private int centerX, centerY;           // 圆心坐标
    private int outerRound;                 // 外圆半径
    private int lineLength = ConvertUtils.dp2px(10);               // 刻度线的长度
    private int lineWidth = ConvertUtils.dp2px(4);                // 刻度线的宽度
    private int innerRound;                 // 内圆半径
    private int aPadding = -90;
    private ValueAnimator animator;

    public OilTableLine3(Context context, AttributeSet attrs) {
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
        // Example: w=150 with a 12 px stroke gives outer 69, and a lineLength of 30 px gives inner
        // 39.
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
        xy[0] = (int) (centerX + r * Math.cos(radian));
        // Canvas y points down, so sin of -90 degrees puts the point at centerY-r, the top of the
        // circle.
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
        int count = 8;
        int[] colors = {
                getContext().getResources().getColor(R.color.color_3c3c43),
                getContext().getResources().getColor(R.color.color_de3c3c43),
                getContext().getResources().getColor(R.color.color_bf3c3c43),
                getContext().getResources().getColor(R.color.color_a13c3c43),
                getContext().getResources().getColor(R.color.color_823c3c43),
                getContext().getResources().getColor(R.color.color_633c3c43),
                getContext().getResources().getColor(R.color.color_453c3c43),
                getContext().getResources().getColor(R.color.color_263c3c43),
        };
        mPaint.setColor(colors[0]);
        int j = 0;
        for (int i = 0; i < count; ++i) {
            // Stroke i gets color i at i*40 degrees past aPadding; the last stroke sits at +280,
            // which is 80 degrees short of the first one.
            mPaint.setColor(colors[j++]);
            draw(canvas, i * 40 + aPadding);
        }
    }

    public void startAnimator() {
        // Eight 40 degree steps per second, 125 ms each.
        animator = ValueAnimator.ofFloat(0, 8);//0到8的过渡值
        animator.setDuration(1000);//变化时间
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            // aPadding runs -90, -50, … up to 190. Wrapping back to -90 is the same as 270, so on
            // that step the pattern moves 80 degrees, twice a normal step, because eight steps of
            // 40 cover only 320 degrees.
            aPadding = -90 + (((int) currentValue) % 8) * 40;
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
        // Cancels any animator left from an earlier attach before starting a fresh one.
        stopAnimation();
        startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
