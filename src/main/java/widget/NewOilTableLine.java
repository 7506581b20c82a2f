/*
 * Draws a loading spinner of eight short radial strokes spaced 45 degrees apart and makes it turn
 * by redrawing the strokes from a new start angle. A ValueAnimator that repeats every second
 * writes that start angle into aPadding and calls invalidate. onDraw then places each stroke
 * through getRoundXY, using the center and radii computed in onSizeChanged. The animator is
 * started in the constructor, restarted on attach and cancelled on detach.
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

public class NewOilTableLine extends View {
    private static final String TAG = "NewOilTableLine";
    private Paint mPaint;
    private int centerX, centerY;           // 圆心坐标
    private int outerRound;                 // 外圆半径
    /**
     * Lengths are kept in pixels; the setters below take dp and convert them.
     */
    private int lineLength = ConvertUtils.dp2px(6);               // 刻度线的长度
    private int lineWidth = ConvertUtils.dp2px(4);                // 刻度线的宽度
    private int innerRound;                 // 内圆半径
    /**
     * Start angle in degrees of the first stroke; -90 points straight up because screen y grows
     * downward.
     */
    private int aPadding = -90;
    private ValueAnimator animator;

    public NewOilTableLine(Context context) {
        super(context, null);
        outerRound = innerRound = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        startAnimator();
    }

    public NewOilTableLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerRound = innerRound = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        startAnimator();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the width only, less half the stroke width so the outer end of the
        // stroke stays inside the view. Example: w=100 and lineWidth=12 give outer 44, and
        // lineLength 18 then gives inner 26.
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
        // Example: center (50,50), a=-90 and r=44 give cos≈0 and sin=-1, so the point is (50,6);
        // the int cast truncates toward zero.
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
        int count = 8;
        int[] colors = {
                getContext().getResources().getColor(R.color.load_new_1),
                getContext().getResources().getColor(R.color.load_new_2),
                getContext().getResources().getColor(R.color.load_new_3),
                getContext().getResources().getColor(R.color.load_new_4),
                getContext().getResources().getColor(R.color.load_new_5),
                getContext().getResources().getColor(R.color.load_new_6),
                getContext().getResources().getColor(R.color.load_new_7),
                getContext().getResources().getColor(R.color.load_new_8)
        };
        mPaint.setColor(colors[0]);
        int j = 0;
        for (int i = 0; i < count; ++i) {
            // Color i is always drawn at i*45 degrees past aPadding, so moving aPadding by 45
            // shifts the whole color pattern round by one stroke.
            mPaint.setColor(colors[j++]);
            draw(canvas, i * 45 + aPadding);
        }
    }

    public void startAnimator() {
        // One full pass from 0 to 8 each second, where each whole unit is one 45 degree step, so
        // the pattern advances every 125 ms.
        animator = ValueAnimator.ofFloat(0, 8);//0到8的过渡值
        animator.setDuration(1000);//变化时间
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            // The cast floors the value, e.g. 3.7 → 3 → -90+135 = 45; the end value 8 wraps to 0,
            // so each cycle restarts at the top.
            aPadding = -90 + (((int) currentValue) % 8) * 45;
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
        // Cancelling first keeps a single animator driving this view, since the constructor has
        // already started one.
        stopAnimation();
        startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    public void setLineWidth(int lineWidth) {
        // The stroke width is read on every draw, but the radii only pick up new width or length
        // values at the next onSizeChanged.
        this.lineWidth = ConvertUtils.dp2px(lineWidth);
    }

    public void setLineLength(int lineLength) {
        this.lineLength = ConvertUtils.dp2px(lineLength);
    }
}
