/*
 * Custom View that draws a circular progress indicator. It shows a dashed inner circle, a dashed
 * background ring, and a dashed progress arc starting at the top, with the progress number, a
 * percent sign and an optional tip line in the centre. The constructor reads sizes and colours
 * from the TasksCompletedView styleable before initVariable builds the paints from them, so that
 * order matters. setProgress and setRadius store values and call postInvalidate, and onDraw
 * recomputes the centre from the current size on every pass.
 */
package progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.model_common.R;

public class CompletedView extends View {

    //画内圆的画笔
    private Paint mCirclePaint;
    //画圆环的画笔
    private Paint mRingPaint;
    private Paint mRingPaintBg;
    //画文字的画笔
    private Paint mTextPaint;
    //圆环颜色
    private int mRingColor;
    //半径
    private float mRadius;
    /**
     * Radius of the ring's centre line, equal to mRadius plus half the stroke width, so the ring
     * sits just outside the inner circle. For example, radius 80 and stroke 10 give 85.
     */
    private float mRingRadius;
    private float mStrokeWidth;
    //圆心x坐标
    private int mXCenter;
    //圆心y坐标
    private int mYCenter;
    //总进度
    private int mTotalProgress ;
    //当前进度
    private int mProgress;
    private int mCircleColor;
    private int mRingBgColor;
    /**
     * Used to lower the text baseline by a quarter of this height so the number looks vertically
     * centred. It is first taken from the font metrics at size mRadius/2, and setRadius later
     * replaces it.
     */
    private float mTxtHeight;
    private int mTextColor;
    private float mTxtWidth;
    private String tipText="";

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress is measured against 100, so setProgress values act as percentages.
        mTotalProgress=100;
        initAttrs(context, attrs);
        initVariable();
    }

    public void setTipText(String text)
    {
        this.tipText=text;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        mRadius = typedArray.getDimension(R.styleable.TasksCompletedView_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);
        mCircleColor = typedArray.getColor(R.styleable.TasksCompletedView_circleColor, 0xFFFFFFFF);
        mRingColor = typedArray.getColor(R.styleable.TasksCompletedView_ringColor, 0xFFFFFFFF);
        mRingBgColor = typedArray.getColor(R.styleable.TasksCompletedView_ringBgColor, 0xFFFFFFFF);
        mTextColor = typedArray.getColor(R.styleable.TasksCompletedView_textColor, 0xff333333);
        typedArray.recycle();
        mRingRadius=mRadius+mStrokeWidth/2;
    }
    public void setRadius(float r){
        mRadius=r;
        mTxtHeight=mRadius*(float)3/5;
        // The stroke scales with the radius: r = 100 gives stroke 15 and ring radius 107.5. The
        // paints' stroke widths were set in initVariable and are not changed here; only the
        // geometry uses the new values.
        mStrokeWidth=15*r/100;
        mRingRadius=mRadius+mStrokeWidth/2;
        postInvalidate();
    }
    private void initVariable() {
        PathEffect lineEffect= new DashPathEffect(new float[] { 10, 10 }, 1);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setPathEffect(lineEffect);
        mCirclePaint.setColor(mRingBgColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mStrokeWidth/5);

        PathEffect lineEffect1= new DashPathEffect(new float[] { 5, 5 }, 1);
        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        // Both ring paints use 1.2 times the stroke width, truncated to an int, with 5-on/5-off
        // dashes. Stroke 10 gives width 12.
        mRingPaintBg.setStrokeWidth((int) (mStrokeWidth*1.2));
        mRingPaintBg.setPathEffect(lineEffect1);


        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth((int) (mStrokeWidth*1.2));
        mRingPaint.setPathEffect(lineEffect1);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mRadius/2);
        FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTxtHeight=(int)Math.ceil(fontMetrics.descent - fontMetrics.ascent);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取圆心的x坐标
        mXCenter = getWidth() / 2;
        //获取圆心的y坐标
        mYCenter = getHeight() / 2;

        //绘制内圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius-mStrokeWidth/2 , mCirclePaint);

        RectF oval1=new RectF();
        oval1.left=(mXCenter-mRingRadius);
        oval1.top=(mYCenter-mRingRadius);
        oval1.right=mRingRadius*2+(mXCenter-mRingRadius);
        oval1.bottom=mRingRadius*2+(mYCenter-mRingRadius);
        canvas.drawArc(oval1, 0, 360, false, mRingPaintBg);

        // Progress of zero or below draws no arc and shows "0".
        if(mProgress>0){
            //绘制进度圆弧
            RectF oval=new RectF();
            oval.left=(mXCenter-mRingRadius);
            oval.top=(mYCenter-mRingRadius);
            oval.right=mRingRadius*2+(mXCenter-mRingRadius);
            oval.bottom=mRingRadius*2+(mYCenter-mRingRadius);
            // The sweep starts at -90 degrees, which is 12 o'clock, and runs clockwise by
            // progress/total of 360 degrees. For example, 25 of 100 sweeps 90 degrees.
            canvas.drawArc(oval, -90, ((float)mProgress/mTotalProgress)*360, false, mRingPaint);
            String txt=mProgress+"";
            drawText(canvas, txt);
        }else {
            String txt="0";
            drawText(canvas, txt);
        }

    }

    private void drawText(Canvas canvas,String txt ) {
        // The number's width is measured at its draw size, 3/5 of the radius, before the paint is
        // resized for the tip and the percent sign.
        mTextPaint.setTextSize(mRadius*(float)3/5);
        float txtWidth=mTextPaint.measureText(txt, 0, txt.length());
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(mRadius/8);
        //绘制进度文字
        if(!TextUtils.isEmpty(tipText)) {
            float tipWidth = mTextPaint.measureText(tipText, 0, tipText.length());
            // The tip is centred horizontally and sits 5/16 of the radius below the centre, plus
            // the same quarter-height baseline offset.
            canvas.drawText(tipText, mXCenter - (tipWidth) / 2, mYCenter + (mRadius * 5 / 16) + mTxtHeight / 4, mTextPaint);
        }
        mTextPaint.setTextSize(mRadius/4);
        //计算百分号的宽
        float percentWidth=mTextPaint.measureText("%", 0, 1);
        // The number and percent sign are centred as one unit of width txtWidth + percentWidth.
        // The sign starts at centre + (txtWidth - percentWidth)/2, which is exactly where the
        // number ends.
        canvas.drawText("%",mXCenter+(percentWidth+txtWidth)/2-percentWidth,mYCenter+mTxtHeight /4,mTextPaint);
        mTextPaint.setTextSize(mRadius*(float)3/5);
        // The number starts at the left edge of that combined unit, drawn at its measured size.
        canvas.drawText(txt,mXCenter-(percentWidth+txtWidth)/2,mYCenter+mTxtHeight /4,mTextPaint);
    }

    /**
     * The value is stored as given, with no clamping. postInvalidate allows this call from a
     * non-UI thread.
     */
    public void setProgress(int progress) {
        mProgress=progress;
        postInvalidate();
    }
    public int getProgress(){
        return mProgress;
    }
}
