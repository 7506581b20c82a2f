/*
 * Shows a photo scaled and centred in the view and lets the user adjust a nine-point crop frame
 * over it. The frame has four corners (0, 2, 5, 7), four edge midpoints (1, 3, 4, 6) and the
 * centre (8) of a dashed cut line, which runs from 1 to 6 when vertical and from 3 to 4 when
 * horizontal. setImageAndInit stores the saved edit state; initBitmap then decodes the file on an
 * io thread and, back on the main thread, centres it, converts source-image vertices into view
 * points and picks the edge-recognition, full-image or manually moved frame for
 * mDrawRectPointList. onTouchEvent grabs the handle nearest to ACTION_DOWN, prepares edge-line
 * parameters and validates every ACTION_MOVE, and onDraw paints image, surround and lines into an
 * off-screen cache with handles and a magnifier on top. Rotation state lives in mRotate,
 * mDrawRotate and edgePointListRotate, and copies taken at rotation 0 let a full turn restore the
 * earlier points exactly.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import bitmapUtils.BitmapUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ClonePoint;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutEditBean;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.util.A3BitmapUtil;
import com.zaltalor.mobileprint.widget.crop.CropPointScaleHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

/**
 * 图片裁剪预览View
 */
public class A3ImageCropView extends View {

    private final static String TAG = "A3ImageCropView";

    /**
     * Handler 消息：控件尺寸变化后 开始执行 初始化Bitmap 流程
     */
    private static final int MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED = 1;

    private int actionBarHeight;

    /**
     * 图片加载路径
     */
    private String mSourcePath;

    /**
     * 画笔
     */
    private Paint mLinePaint;
    private Paint mCirclePaint;
    private Paint mBgPaint;
    /**
     * 工具栏背景画笔
     */
    private Paint toolbarBgPaint;
    private Paint mMiddleRectPaint, mDashLinePaint, glassPaint, cachePaint;
    /**
     * 当前显示的Bitmap 及 中线拖动图标
     */
    private Bitmap bitmap, verticalPointBitmap;
    /**
     * Written on ACTION_DOWN and again after each ACTION_MOVE; within this class they are read
     * only by the ACTION_MOVE log line.
     */
    private int downX, downY;
    /**
     * 是否显示外线
     */
    private Boolean mOutLineShow;

    /**
     * 当前选中的定位点
     */
    private ClonePoint currentSelectPoint;


    /**
     * 原始图片的大小(未压缩的状态下)
     */
    private Size imageSizeByExif = new Size(0, 0);
    /**
     * 当前ImageView控件的初始化宽高
     */
    private int mIvWidth = 0;
    /**
     * mIvWidth and mIvHeight stay 0 until onSizeChanged has run with isNeedDealOnSizeChanged set,
     * and initBitmap does nothing while either is 0.
     */
    private int mIvHeight = 0;

    /**
     * Pixel size of the decoded bitmap; together with mOriginPoint it defines the image rectangle
     * used for clamping touches, building the full-image frame and placing the magnifier.
     */
    private int mBitmapWidth = 0;
    private int mBitmapHeight = 0;


    /**
     * 最后的绘制Bitmap 的图片的左上角坐标
     */
    private ClonePoint mOriginPoint = new ClonePoint(0, 0);

    /**
     * 上一次 获取到的 Bitmap大小信息 & Bitmap绘制时的左上角原点坐标信息
     */
    private Size lastBitmapSize = new Size(0, 0);
    /**
     * Origin saved at the end of each initBitmap run, so the next run (after a resize or rotation)
     * can map points from the old image rectangle to the new one.
     */
    private ClonePoint lastOrigin = new ClonePoint(0, 0);
    /**
     * A zero size here means no initBitmap run has finished yet, which
     * reCalculatePointListByOnSizeChanged treats as a first load and skips rescaling.
     */
    private Size lastImageCropViewSize = new Size(0, 0);

    /**
     * view 的绘制缓存 Bitmap 及其 Canvas
     */
    private Bitmap viewCanvasCachedBitmap;
    /**
     * Canvas over viewCanvasCachedBitmap; onDraw renders image, surround, outline and dashed line
     * into it, and the magnifier samples from that bitmap, so the handle dots drawn straight onto
     * the view canvas do not appear inside the glass.
     */
    private Canvas viewCanvasCachedBitmapCanvas;


    /**
     * 当图片 旋转角度为0时 的 Bitmap 宽高信息
     */
    private Size rotate0BitmapSize = null;
    /**
     * 当图片 旋转角度为0时 的 Bitmap 原点坐标信息
     */
    private ClonePoint rotate0OriginPoint = null;
    /**
     * 当图片 旋转角度为0时 的 图片原始大小信息
     */
    private Size rotate0ImageSizeByExif = null;


    /**
     * Outline overshoot: the top and bottom border lines are extended by this amount on both ends
     * so they join the side borders without a gap.
     */
    float mLineWidth = ConvertUtils.dp2px(1);

    /**
     * 中线(虚线) 起止定位点 索引下标
     */
    private int mCutLineStartIndex = 1;
    /**
     * Start and end index of the cut line in the nine-point list: 1 and 6 while isVerticalLine()
     * is true, 3 and 4 otherwise; setRotate and rotate90Degree reset the pair.
     */
    private int mCutLineEndIndex = 6;

    /**
     * 当前图片旋转角度
     */
    private int mRotate = 0;
    /**
     * 虚线位置是否是竖直方向
     */
    private boolean isVerticalLine = true;


    /**
     * 边缘识别结果List 参考坐标系 的旋转角度
     */
    private int edgePointListRotate = 0;

    /**
     * 上一次旋转的角度 originRotate
     */
    private int mLastRotate = 0;


    /**
     * 绘制在控件View上的 点位信息  (最新的 旋转后的坐标)
     */
    private final ArrayList<ClonePoint> mDrawRectPointList = new ArrayList<>(9);
    /**
     * 绘制矩形框 相对 mDrawTempRectPointList 旋转过的角度
     */
    private int mDrawRotate = 0;
    /**
     * 绘制矩形框坐标点 的 备份
     */
    private final ArrayList<ClonePoint> mDrawTempRectPointList = new ArrayList<>(9);
    /**
     * 临时 变换前的坐标存储List
     */
    private final ArrayList<ClonePoint> tempPoints = new ArrayList<>(9);


    /**
     * 边缘识别 用于 拖动后 保存最新 坐标点的dataList<ClonePoint>
     */
    private final ArrayList<ClonePoint> mEdgeRectPointList = new ArrayList<>(9);
    /**
     * 边缘识别坐标点 的 备份 (rotate = 0 时)
     */
    private final ArrayList<ClonePoint> mEdgeTempRectPointList = new ArrayList<>(9);

    /**
     * 点选全图 用于保存最新坐标的dataList<ClonePoint>
     */
    private ArrayList<ClonePoint> mFullRectPointList = new ArrayList<>(9);

    /**
     * 移动坐标前 保存的 坐标List
     */
    private List<ClonePoint> beforeMovePointList = new ArrayList<>(9);

    // 定位点圆点直径
    private final int mDotWidth = ConvertUtils.dp2px(16);


    /**
     * 记录最小边缘间距(画线点与底边的间距不能小于 该值)
     */
    private final int minLimitPointLength = ConvertUtils.dp2px(50);
    /**
     * 矩形框 线条宽度
     */
    private final int rectLineWidth = ConvertUtils.dp2px(2);

    /**
     * 放大镜 尺寸 (放大镜绘制区域为 该值的 2倍)
     */
    private final int circleGlassRingDiameterLength = ConvertUtils.dp2px(56);
    /**
     * 矩形框绘制路径
     */
    private final Path drawPath = new Path();
    /**
     * 中矩形框坐标:线拖拽对应直线方程式参数 1
     */
    private double startK = 0.0;
    /**
     * While a cut-line end is dragged, startK holds the slope of its edge; while point 8 is
     * dragged, startK and startB describe the edge holding the start end as y = k·x + b (vertical
     * cut line) or x = k·y + b (horizontal). A k of 0 makes the drag code keep the old coordinate.
     */
    private double startB = 0.0;
    /**
     * 中矩形框坐标:线拖拽对应直线方程式参数 2
     */
    private double endK = 0.0;
    /**
     * Line parameters of the edge holding the cut line's end point, in the same form as startK and
     * startB; only the point-8 drag reads them.
     */
    private double endB = 0.0;
    /**
     * 虚线中心点 的 到起始点(点F开始的(F,E)两点组成的新的直线)的 垂线的比例
     */
    private double selectCenterPerpendicularLineRatio = 0.0;

    /**
     * 接收MotionEven 时 当前选中的坐标点索引 下标
     */
    private int currentSelectPointIndex = -1;

    /**
     * Colour resource for the surround painted outside the image rectangle through mBgPaint.
     */
    int viewBgColorResId = R.color.black;
    /**
     * 定位点颜色
     */
    private int whiteColor = ResourceUtils.INSTANCE.getColor(getContext(), R.color.white);
    /**
     * Field initialisers run after super(context, attrs) returns, so getContext() is already
     * available here; rectLineColor drives the outline, the dashed line and the corner dot rims.
     */
    private int rectLineColor = ResourceUtils.INSTANCE.getColor(getContext(), R.color.crop_rect_line_color);
    /**
     * One colour per point index 0 to 8; only read in develop mode to tell the handles apart.
     */
    int[] rectPointColorArray = {R.color.white, R.color.teal_200, R.color.text_blue86,
            R.color.teal_200, R.color.teal_200, R.color.text_9d,
            R.color.teal_200, R.color.purple_200, R.color.text_blue86};


    /**
     * Magnification of the glass: the sampled square has a half-side of
     * circleGlassRingDiameterLength / 1.5 and is drawn into a square of side 2 ×
     * circleGlassRingDiameterLength, about 1.5 times larger.
     */
    private float circleGlassRingScale = 1.5F;

    /**
     * 触摸事件回调
     */
    private ImageCropViewEventChangeListener imageCropViewEventChangeListener;


    /**
     * 是否显示放大镜
     */
    private boolean isNeedOpenGlass;
    /**
     * 指示是否可以更新移动选框对应的坐标点
     */
    private boolean isRefreshRectPoint;
    /**
     * 本次加载过程中，是否需要 进行 重新调整 当前 ImageCropView 内 存储的 Point 定位点 坐标点的数据
     */
    private boolean isNeedDealOnSizeChanged = true;

    /**
     * 标识图片裁剪流程 是否结束，若结束，才能通知宿主进行检查
     */
    private boolean isProcessFinish = true;

    /**
     * 上一次加载的图片路径
     */
    private String lastLoadPath;

    /**
     * One scale helper per point set (rotation-0 origin, current frame, edge-recognition result),
     * each built in init with a label of its own.
     */
    private CropPointScaleHelper rotate0OriginPointScaleHelper, pointListScaleHelper, edgeRecognitionPointListScaleHelper;
    /**
     * Shared geometry helper for offsets, midpoints, distances, angles and side-of-line tests used
     * throughout touch handling and rotation.
     */
    private A3PointsHelper a3PointsHelper;

    /**
     * 当前 图片裁剪类型
     */
    private int mImageCropType = A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.getType();

    /**
     * 框选全图 中线定位点坐标
     */
    private List<ClonePoint> mFullCutLinePointsList = new ArrayList<>(2);
    /**
     * 框选全图 矩形框 4顶点坐标
     */
    private List<ClonePoint> mFullVertexPointList = new ArrayList<>(4);
    /**
     * 边缘识别 中线定位点坐标
     */
    private List<ClonePoint> mEdgeCutLinePointsList = new ArrayList<>(2);
    /**
     * 边缘识别 矩形框 4顶点坐标
     */
    private List<ClonePoint> mEdgeVertexPointList = new ArrayList<>(4);


    /**
     * 用于在 onSizeChanged 后 投递 初始化Bitmap 流程
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED is acted on; onSizeChanged posts it
            // so several size changes in a row collapse into one initBitmap call.
            final int what = msg.what;
            switch (what) {
                case MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED:
                    // 开始在 onSizeChanged 回调中，需要进行初始化Bitmap时
                    Size size = (Size) msg.obj;
                    // msg.obj carries the size for this log line only; initBitmap itself reads
                    // mIvWidth and mIvHeight, which onSizeChanged has already updated.
                    Log.i(TAG, "MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED: 开始执行 initBitmap 流程 | 最终使用的 控件尺寸为： " + size);
                    initBitmap();
                    break;
                default:
                    break;
            }
            // Returning false from a Handler.Callback lets the Handler's own handleMessage run as
            // well.
            return false;
        }
    });


    /**
     * The only constructor takes an AttributeSet, the form used when the view is inflated from a
     * layout; all paints and helpers are set up through init.
     */
    public A3ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(TAG, "ImageCropView: 我被实例化了：  " + hashCode());
        init(context);
    }

    /**
     * Resolves the theme's actionBarSize attribute into pixels with the current display metrics,
     * returning 0 when the theme does not define it.
     */
    private int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Creates every paint, the cut-line centre icon and the helpers once; later drawing code only
     * changes colours, style and transfer mode on these instances.
     */
    private void init(Context context) {
        //画矩形框画笔
        mLinePaint = new Paint();
        mLinePaint.setColor(rectLineColor);
        // 2 dp stroke shared by the outline and by the rim circles of the handles.
        mLinePaint.setStrokeWidth(ConvertUtils.dp2px(2));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        //画圆点画笔
        mCirclePaint = new Paint();
        mCirclePaint.setColor(whiteColor);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);
        //边框背景画笔
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        // The surround paint takes the background colour so the area around the image is covered
        // in each frame.
        mBgPaint.setColor(ResourceUtils.INSTANCE.getColor(getContext(), viewBgColorResId));
        //工具栏背景画笔
        toolbarBgPaint = new Paint();
        toolbarBgPaint.setAntiAlias(true);
        toolbarBgPaint.setColor(ResourceUtils.INSTANCE.getColor(getContext(), R.color.transparent));

        mMiddleRectPaint = new Paint();
        mMiddleRectPaint.setAntiAlias(true);
        // Bitmap filtering smooths the cut-line centre icon when it is drawn rotated through a
        // Matrix.
        mMiddleRectPaint.setFilterBitmap(true);

        mDashLinePaint = new Paint();
        mDashLinePaint.setColor(rectLineColor);
        mDashLinePaint.setStrokeWidth(ConvertUtils.dp2px(2));
        mDashLinePaint.setStyle(Paint.Style.STROKE);
        mDashLinePaint.setAntiAlias(true);
        mDashLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Dashes of 11 dp followed by gaps of 7 dp for the cut line.
        mDashLinePaint.setPathEffect(new DashPathEffect(new float[]{ConvertUtils.dp2px(11), ConvertUtils.dp2px(7)}, 0));

        // Glass paint starts as a stroke; drawMagnifyingGlass switches it to FILL_AND_STROKE and
        // back to STROKE and clears its transfer mode after each use.
        glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glassPaint.setStyle(Paint.Style.STROKE);
        glassPaint.setColor(ResourceUtils.INSTANCE.getColor(getContext(), R.color.image_crop_view_glass_ring_bg));
        glassPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        glassPaint.setAntiAlias(true);
        glassPaint.setFilterBitmap(true);
        glassPaint.setDither(true);

        cachePaint = new Paint();
        cachePaint.setAntiAlias(true);

        // Icon drawn at point 8, rotated by drawMiddlePointBitmapWithOffset to follow the cut
        // line.
        this.verticalPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a3_cut_drag_line_vertical);

        // The labels passed here only name each helper's point set.
        this.rotate0OriginPointScaleHelper = new CropPointScaleHelper("Bitmap(rotate = 0)-左上角坐标原点");
        this.pointListScaleHelper = new CropPointScaleHelper("当前裁剪框");
        this.a3PointsHelper = new A3PointsHelper();
        this.edgeRecognitionPointListScaleHelper = new CropPointScaleHelper("边缘识别结果");

    }


    /**
     * 设置 图片路径 及 编辑页 保存的 选框点数据，并开始初始化Bitmap
     *
     * @param bean 编辑数据
     */
    public void setImageAndInit(CutEditBean bean) {
        // Must be called before initBitmap can do anything, because it sets mSourcePath; when the
        // view size is still unknown the initBitmap call below only logs and onSizeChanged starts
        // it later.
        debugLog(TAG, "收到了 onSizeChanged() 方法  执行了 setImageAndInit() 方法，传入的图片路径： " + bean.getOriginTransformPath());

        this.mSourcePath = bean.getOriginTransformPath();
        // The corner handles and outline are shown, and corners can be dragged, only for the
        // TAKE_CAMERA source type.
        this.mOutLineShow = bean.getSourceType() == A3SourceTypeEnum.TAKE_CAMERA.getType();
        this.mImageCropType = bean.getEditCropType();
        // Vertex and cut-line lists are taken by reference from the bean; initBitmap later turns
        // them into nine-point lists in view coordinates.
        this.mFullVertexPointList = bean.getFullPoints();
        this.mFullCutLinePointsList = bean.getFullCutLinePoints();
        this.mEdgeVertexPointList = bean.getEdgePoints();
        this.mEdgeCutLinePointsList = bean.getEdgeCutLinePoints();
        // Previously edited frames are restored only when the bean carries them; a non-empty
        // mDrawRectPointList later makes initBitmap keep the frame instead of seeding it from the
        // vertex lists.
        if (bean.getEditDrawRectPoints() != null) {
            this.a3PointsHelper.copyRectPoint(bean.getEditDrawRectPoints(), this.mDrawRectPointList);
        }
        if (bean.getEditFullRectPoints() != null) {
            this.a3PointsHelper.copyRectPoint(bean.getEditFullRectPoints(), this.mFullRectPointList);
        }
        if (bean.getEditEdgeRectPoints() != null) {
            this.a3PointsHelper.copyRectPoint(bean.getEditEdgeRectPoints(), this.mEdgeRectPointList);
        }
        // Sets the stored orientation flag; isVerticalLine() combines it with the rotation, so it
        // must be set before setRotate recomputes the cut-line indices.
        this.isVerticalLine = bean.getVerticalLine();

        // Passing the current mRotate keeps the angle, copies it into mLastRotate and refreshes
        // the cut-line indices for the new orientation flag.
        setRotate(mRotate);
        initBitmap();
    }

    /**
     * 切换为 框选全图 选框
     */
    public void showFullRect() {
        // Switches mode and makes the full-image frame the drawn frame; mDrawTempRectPointList is
        // not refreshed here.
        mImageCropType = A3ImageCropType.CROP_TYPE_CHOOSE_FULL.getType();
        a3PointsHelper.copyRectPoint(mFullRectPointList, mDrawRectPointList);
        invalidate();
    }

    /**
     * 切换为 边缘识别 选框
     */
    public void showEdgeRect() {
        // Switches mode and makes the edge-recognition frame the drawn frame, then redraws.
        mImageCropType = A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.getType();
        a3PointsHelper.copyRectPoint(mEdgeRectPointList, mDrawRectPointList);
        invalidate();
    }


    /**
     * Loads mSourcePath into a bitmap sized to the view and rebuilds every point list for it.
     * Decoding runs on an io thread; all state changes are posted to the main thread, where the
     * Single finally delivers the bitmap to the observer, which swaps it in and calls
     * onInitFinish. Call it only after the size is known and a path has been set.
     */
    public void initBitmap() {
        // A zero width or height means onSizeChanged has not provided a size, so nothing can be
        // laid out yet.
        if (mIvWidth != 0 && mIvHeight != 0) {

            // Cleared here and set again at the end of the first onDraw that has a bitmap, so a
            // host can tell whether loading and drawing have completed.
            isProcessFinish = false;

            // 将执行耗时任务交给RxJava 管理
            Single.create((SingleOnSubscribe<Bitmap>) emitter -> {

                // An empty or null path ends the Single with an error, which the observer only
                // logs.
                if (!TextUtils.isEmpty(mSourcePath)) {
                    debugLog(TAG, "----------------initBitmap: 满足 initBitmap() 条件，执行 Bitmap 创建及压缩流程，" +
                            "\n | 本次加载的图片 的旋转角度 rotate： " + mRotate + " | originRotate: " + mLastRotate +
                            "\n    | 本次加载 时的 控件view 宽度 = " + mIvWidth + " ｜ 高度 = " + mIvHeight
                            + "\n | 本次加载的图片为： " + mSourcePath
                            + "\n 该控件上一次加载的图片为： " + lastLoadPath);

                    // The draw cache is replaced only if one already exists, sized to the current
                    // view; when there is none, onDraw creates it on first use.
                    handler.post(() -> {
                    if (viewCanvasCachedBitmap != null) {

                        if (!viewCanvasCachedBitmap.isRecycled()) {
                            //如果上一次的绘图缓存 未被回收，将其回收
                            viewCanvasCachedBitmap.recycle();
                        }
                        Log.i(TAG, "initBitmap: Bitmap 发生变化，清屏 绘图缓存");
                        viewCanvasCachedBitmap = Bitmap.createBitmap(mIvWidth, mIvHeight, Bitmap.Config.ARGB_8888);
                        viewCanvasCachedBitmapCanvas = new Canvas(viewCanvasCachedBitmap);
                    }
                    });

                    // Target size leaves room for a full handle dot plus padding, so handles
                    // sitting on the image edges are not cut off; for a 1080 × 1600 view at 3 px
                    // per dp with no padding the target is 1032 × 1552.
                    int compressWidth = mIvWidth - mDotWidth - getPaddingLeft() - getPaddingRight();
                    int compressHeight = mIvHeight - mDotWidth - getPaddingTop() - getPaddingBottom();

                    debugLog(TAG, "所加载的图片文件 压缩Bitmap 时的 目标宽度 = :" + compressWidth + " ｜ 目标高度 = " + compressHeight
                            + " docWidth = " + mDotWidth + " paddingLeft = " + getPaddingLeft() +
                            " getPaddingRight = " + getPaddingRight() + " getPaddingTop = " + getPaddingTop()
                            + " getPaddingBottom = " + getPaddingBottom());
                    // Heavy decode, downscale and rotation happen on the io thread; RGB_565 halves
                    // memory against ARGB_8888 since the image needs no alpha.
                    Bitmap preBitmap = BitmapUtils.compressBitmapFormPathAndRotate(mSourcePath,
                            compressWidth, compressHeight, mRotate, Bitmap.Config.RGB_565);
                    System.currentTimeMillis();

                    // View state below is updated on the main thread, where onDraw and touch read it.
                    handler.post(() -> {
                    try {
                    // Bitmap size and the centring origin below feed every later step; a 1080 ×
                    // 1600 view with a 1032 × 774 bitmap gives origin (24, 413).
                    mBitmapWidth = preBitmap.getWidth();
                    mBitmapHeight = preBitmap.getHeight();
                    //计算 本 Bitmap 压缩后 在Imageview 上显示时的 左上角原点坐标
                    mOriginPoint = new ClonePoint((mIvWidth - mBitmapWidth) / 2, (mIvHeight - mBitmapHeight) / 2);
                    //更新图片源大小
                    this.imageSizeByExif = A3BitmapUtil.INSTANCE.getBitmapSizeByExif(mSourcePath, mRotate);
                    debugLog(TAG, "Bitmap压缩后在ImageView控件上显示时的 左上角原点 = " + mOriginPoint);
                    debugLog(TAG, "Bitmap 压缩前 原始大小 width = " + imageSizeByExif.getWidth() + " ｜ height = " + imageSizeByExif.getHeight());
                    debugLog(TAG, "Bitmap 压缩后 大小 width = " + mBitmapWidth + " ｜ height = " + mBitmapHeight);
                    debugLog(TAG, "initBitmap 完成，此时 矩形框定位点信息： " + getPointInfo());

                    // Rotation-0 geometry is recorded only while the image is upright, because
                    // transformPoint and the rotation code use it as their reference frame.
                    if (mRotate == 0) {
                        // Records on the very first upright load, or whenever lastLoadPath is
                        // still null; later upright loads keep the stored values, which a resize
                        // rescales.
                        if ((rotate0BitmapSize == null && rotate0OriginPoint == null && rotate0ImageSizeByExif == null)
                                || lastLoadPath == null) {
                            //首次以旋转角度0 进入 本方法，需要记录信息
                            rotate0ImageSizeByExif = new Size(imageSizeByExif.getWidth(), imageSizeByExif.getHeight());
                            // Copies, so later changes to the working size and origin do not alter
                            // the stored references.
                            rotate0BitmapSize = new Size(mBitmapWidth, mBitmapHeight);
                            rotate0OriginPoint = new ClonePoint(mOriginPoint.x, mOriginPoint.y);
                            debugLog(TAG, "initBitmap: 【首次以 rotate = 0 加载Bitmap】," +
                                    "记录 Bitmap 的 宽高信息 = " + rotate0BitmapSize + " | 左上角原点坐标 = " + rotate0OriginPoint
                                    + " | 原始Exif获取宽高信息 = " + rotate0ImageSizeByExif);

                            // An empty frame means nothing was restored from the bean, so both
                            // mode lists are built from the source vertices; whichever mode is
                            // active also seeds mDrawRectPointList.
                            if (mDrawRectPointList == null || mDrawRectPointList.size() == 0) {

                                // Edge-recognition mode: the edge frame becomes the drawn frame,
                                // and the full frame is prepared so the user can switch to it.
                                if (mImageCropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.getType()) {
                                    /*
                                     * 当前 mImageCropType 类型为 边缘识别
                                     * 使用 边缘识别 顶点设置到 mDrawRectPointList 用于绘制选框
                                     */
                                    initPointsList(mEdgeVertexPointList, mEdgeCutLinePointsList, mEdgeRectPointList, mDrawRectPointList);
                                    // Passing null as the last argument fills mFullRectPointList
                                    // without touching the drawn frame.
                                    initPointsList(mFullVertexPointList, mFullCutLinePointsList, mFullRectPointList, null);

                                } else if (mImageCropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.getType()) {
                                    /*
                                     * 当前 mImageCropType 类型为 点选全图
                                     * 使用 全图 顶点设置到 mDrawRectPointList 用于绘制选框
                                     */
                                    initPointsList(mEdgeVertexPointList, mEdgeCutLinePointsList, mEdgeRectPointList, null);
                                    // Full-image mode: the edge list is still prepared so
                                    // showEdgeRect has data, while the full frame becomes the
                                    // drawn frame.
                                    initPointsList(mFullVertexPointList, mFullCutLinePointsList, mFullRectPointList, mDrawRectPointList);
                                }
                            } else if (mImageCropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType()) {
                                // 保存初始化 点位信息
                                a3PointsHelper.copyRectPoint(mDrawRectPointList, mDrawTempRectPointList);

                            }

                            // 保存 边缘识别 点位信息 的备份
                            a3PointsHelper.copyRectPoint(mEdgeRectPointList, mEdgeTempRectPointList);

                        } else {
                            // 不是首次以旋转角度0 加载 Bitmap 说明已经记录过 Bitmap的 宽高信息 以及左上角原点坐标
                            debugLog(TAG, "initBitmap: 当前 Bitmap 的 宽高信息 = " + rotate0BitmapSize + " | 左上角原点坐标 = " + rotate0OriginPoint
                                    + " | 原始Exif获取宽高信息 = " + rotate0ImageSizeByExif);
                        }

                    } else {
                        // At any non-zero rotation the rotation-0 references are left as they are.
                        debugLog(TAG, "initBitmap: 【首次以 rotate = 0 加载Bitmap】 当前 rotate 不等于0，不执行逻辑");
                    }
                    // 更新坐标点数据
                    reCalculatePointListByOnSizeChanged(compressWidth, compressHeight);

                    // Before this line the frame has been rescaled for any view size change; a
                    // non-empty frame is kept and brought in line with the new bitmap, an empty
                    // one is filled with nine placeholder points.
                    if (!mDrawRectPointList.isEmpty()) {
                        debugLog(TAG, "执行 changePointByRotate，对 图片裁剪的 矩形框进行旋转操作 【前】 此时 本次需要进行旋转的角度 rotate = "
                                + mRotate + " 上一次旋转的角度为 originRotate = " + mLastRotate
                                + " | 当前 图片裁剪的 矩形框坐标List 的 旋转角度为 pointListRotate =  | 当前 边缘识别结果 的 矩形框坐标List 的 旋转角度为 edgePointListRotate = "
                                + edgePointListRotate
                                + "\n 此时 图片裁剪矩形框： " + getPointInfo());
                        // The full-image frame is always rebuilt from the current image rectangle,
                        // so it follows rotation and resizing without any rotation maths.
                        calculateChooseFullRectPointList();
                        if (checkEdgeRecognitionListEffective()) {
                            // The edge list is rotated only when the angle it was last converted
                            // for differs from mRotate; in manual-move mode the drawn frame is
                            // rotated with it.
                            if (edgePointListRotate != mRotate) {
                                changeEdgeRecognitionPointByRotate(mImageCropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType());
                            } else {
                                debugLog(TAG, "当前 边缘识别 矩形框坐标List 的 旋转角度 已与 ImageCropView 的旋转角度 一致，不需要转换坐标");
                            }
                        }
                    } else {
                        debugLog(TAG, "控件第一次初始化Bitmap完毕，重置裁剪定位点，使其框选全图");
                        // resetPoint only adds nine (0, 0) points; the mode branch below then
                        // copies the full or edge frame over them.
                        resetPoint();
                        //将这一次的Path信息保存
                        this.lastLoadPath = mSourcePath;
                    }

                    // Modes other than manual move discard the drawn frame and reuse the list for
                    // that mode, then snapshot it with mDrawRotate reset to 0.
                    if (mImageCropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.getType()) {

                        //当前类型为 点选框全图，将框选全图时候的 选框坐标点更新至 最终的绘制选框点List中
                        a3PointsHelper.copyRectPoint(mFullRectPointList, mDrawRectPointList);

                        //选框坐标移动，进行备份
                        updateRectTempData();

                    } else if (mImageCropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.getType()) {
                        //当前类型为 边缘识别，将边缘识别的 选框坐标点更新至 最终的绘制选框点List中
                        a3PointsHelper.copyRectPoint(mEdgeRectPointList, mDrawRectPointList);
                        //选框坐标移动,进行备份
                        updateRectTempData();

                    } else if (mImageCropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType()) {

                        // Manual-move mode keeps mDrawRectPointList as rescaled or rotated above.
                        debugLog("CROP_TYPE_MANUAL_MOVE", "坐标信息 ：" + mDrawRectPointList);

                    }
                    debugLog("CROP_TYPE_MANUAL_MOVE 2222", "坐标信息 ：" + mDrawRectPointList);

                    //************* 保存本次数据 **************
                    lastOrigin.set(mOriginPoint.x, mOriginPoint.y);
                    // Saved last so the next run can map points from this image rectangle and view
                    // size to the new ones.
                    lastBitmapSize = new Size(mBitmapWidth, mBitmapHeight);
                    lastImageCropViewSize = new Size(mIvWidth, mIvHeight);

                    debugLog(TAG, getChooseFullRectPointListInfo());
                    // Completes the Single from the main thread; the observer receives the bitmap
                    // afterwards through observeOn.
                    emitter.onSuccess(preBitmap);
                    } catch (Throwable t) {
                        // Any failure in the posted block, including a null bitmap from the
                        // decoder, reaches onError and is only logged.
                        emitter.onError(t);
                    }
                    });

                } else {
                    Log.i(TAG, "initBitmap: 输入的path 为null，无法执行初始化流程----");
                    emitter.onError(new Exception());
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Bitmap>() {
                // The Disposable is not kept, so the load cannot be cancelled once started.
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Runs on the main thread: recycles the previous bitmap only after the new one is
                // ready, so onDraw never sees a gap.
                @Override
                public void onSuccess(Bitmap itemBitmap) {
                    //图片加载完毕 可以显示
                    if (bitmap != null && !bitmap.isRecycled()) {
                        //释放上一张图片(如果有) 的Bitmap 实例
                        bitmap.recycle();
                    }
                    bitmap = itemBitmap;
                    invalidate();

                    // The listener receives the rotation-0 references (source size, bitmap size,
                    // origin), not the current rotated ones.
                    if (imageCropViewEventChangeListener != null) {
                        imageCropViewEventChangeListener.onInitFinish(rotate0ImageSizeByExif, rotate0BitmapSize, rotate0OriginPoint);
                    }
                    debugLog(TAG, "创建Bitmap完毕，通知view进行刷新绘制");

                }

                @Override
                public void onError(Throwable e) {
                    debugLog(TAG, "initBitmap出现异常： " + e.getMessage());
                }
            });

        } else {
            // Logged only; onSizeChanged triggers initBitmap again once a size arrives.
            debugLog(TAG, "initBitmap: 当前 控件还没绘制完成，不满足initBitmap条件，此时 bitmap是否为null = " + (bitmap == null) + " | 控件 宽度 = " + mIvWidth + " 高度 = " + mIvHeight);
        }
    }


    /***
     * 计算 选框全图时的 9个点位信息 包含 (4个顶点 及 4个边中点 以及 中线中点) 计算结果 存入 全图点位List中 用于进行 全图框选
     */
    private void calculateChooseFullRectPointList() {

        // 根据 图片左上角原点 与 Bitmap 宽高 计算四个顶点
        mFullRectPointList.clear();
        // Corners are offsets from mOriginPoint by 0 or by the bitmap width and height, so the
        // frame covers exactly the displayed image.
        ClonePoint leftTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(0, 0));
        ClonePoint rightTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(mBitmapWidth, 0));
        ClonePoint leftBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(0, mBitmapHeight));
        ClonePoint rightBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(mBitmapWidth, mBitmapHeight));

        // 计算得到 四条边的 中点坐标
        ClonePoint middleLeftTopPoint = a3PointsHelper.calcMiddlePoint(leftTopPoint, rightTopPoint);
        // Side midpoints are needed because either pair (1, 6) or (3, 4) may act as the cut line.
        ClonePoint leftMidPoint = a3PointsHelper.calcMiddlePoint(leftTopPoint, leftBottomPoint);
        ClonePoint rightMidPoint = a3PointsHelper.calcMiddlePoint(rightTopPoint, rightBottomPoint);
        ClonePoint middleLeftBottomPoint = a3PointsHelper.calcMiddlePoint(leftBottomPoint, rightBottomPoint);


        //记录四个顶点位置及边中点位置定位点
        mFullRectPointList.add(leftTopPoint);
        // Index order 0 to 7 is left-top, top-mid, right-top, left-mid, right-mid, left-bottom,
        // bottom-mid, right-bottom; index 8 is added below as the cut line's centre.
        mFullRectPointList.add(middleLeftTopPoint);
        mFullRectPointList.add(rightTopPoint);
        mFullRectPointList.add(leftMidPoint);
        mFullRectPointList.add(rightMidPoint);
        mFullRectPointList.add(leftBottomPoint);
        mFullRectPointList.add(middleLeftBottomPoint);
        mFullRectPointList.add(rightBottomPoint);

        //记录中线虚线位置中点位置定位点
        mFullRectPointList.add(a3PointsHelper.calcMiddlePoint(mFullRectPointList.get(mCutLineStartIndex), mFullRectPointList.get(mCutLineEndIndex)));

    }


    /**
     * 从用户触摸选中的点 找到 当前选框点List 中的 最近的一个点的索引，距离大于 100 时返回 -1
     */
    public int getNearestCropRectPointByUserInputPoint(ClonePoint userInputPoint) {

        // minDistance of -1 marks that no distance has been recorded yet; with an empty list it
        // stays -1, which passes the 100 test and returns index 0.
        double minDistance = -1;
        int mMinDistancePointIndex = 0;
        for (int i = 0; i < mDrawRectPointList.size(); i++) {

            // 遍历选框List 寻找目标点 最近距离的 选框List 中坐标索引
            ClonePoint item = mDrawRectPointList.get(i);
            //计算 触摸 与 选框点 之间的 距离
            final double currentDistance = a3PointsHelper.calculateLineLength(userInputPoint, item);
            // Strict less-than keeps the lower index when two handles are equally close, for
            // example a cut-line end and point 8 lying on top of each other.
            if (minDistance < 0 || currentDistance < minDistance) {
                // minDistance < 0 -> 表示 第一次 赋值 更新
                mMinDistancePointIndex = i;
                minDistance = currentDistance;
            }
        }

        // Touches farther than 100 from every handle select nothing, so onTouchEvent lets the
        // gesture go.
        if (minDistance <= 100) {
            //找到可交互的选框点坐标点
            return mMinDistancePointIndex;

        } else {
            //没找到可交互的选框点坐标点 触摸位置与 所有选框点位置 距离均大于 100
            return -1;
        }

    }


    /**
     * Stores the new size and schedules initBitmap through the handler instead of calling it
     * directly, so only the last of several quick size changes is used; sizes arriving while
     * isNeedDealOnSizeChanged is false are ignored completely.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.i(TAG, "收到了 onSizeChanged() 方法 回调，本次是否需要处理执行 onSizeChanged回调 中的 业务逻辑： " + isNeedDealOnSizeChanged() + " | 获取到的控件 的新 宽度 = " + w + " 新 高度 = " + h
                + " ｜ 控件 的旧 宽度 = " + oldw + " 旧 高度 = " + oldh);
        if (isNeedDealOnSizeChanged()) {

            //记录新接收到的宽度 & 高度
            mIvWidth = w;
            mIvHeight = h;

            // Dropping a pending message means the message sent below carries the newest size, and
            // initBitmap runs once.
            if (handler.hasMessages(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED)) {
                //移除旧消息 使用最新尺寸执行
                handler.removeMessages(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED);
                Log.i(TAG, "onSizeChanged: 当前Handler中已存在 初始化Bitmap流程 事件，将其移除 使用最新 控件尺寸执行初始化流程");
            }
            //通过 Handler 投递，若 onSizeChanged 多次回调 只取最后一次的数据
            handler.sendMessageDelayed(handler.obtainMessage(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED,
                    new Size(w, h)), 0L);

        } else {

            Log.i(TAG, "执行了 onSizeChanged() 方法，但是当前控件不处于可交互状态，【不处理】执行 onSizeChanged回调 中的 业务逻辑");
        }


    }

    /**
     * Logs only; layout needs no work here because geometry is derived from the size recorded in
     * onSizeChanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i(TAG, "onLayout: 正在执行 onLayout() | changed = " + changed + " | left = " + left + " top = " + top + " right = " + right + " bottom = " + bottom);
    }

    /**
     * Logs only; a configuration change that resizes the view reaches the code through
     * onSizeChanged.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "正在执行 onConfigurationChanged() | newConfig = " + newConfig.toString());
    }

    /**
     * 控件尺寸变化后 按 新旧 Bitmap 尺寸 重新计算 裁剪框坐标点
     *
     * @param compressWidth  压缩Bitmap 时的 目标宽度
     * @param compressHeight 压缩Bitmap 时的 目标高度
     */
    private void reCalculatePointListByOnSizeChanged(int compressWidth, int compressHeight) {

        // Compares the bitmap just decoded with the one from the previous run; the last* fields
        // still hold the previous values because initBitmap saves them only after calling this.
        Size newBitmapSize = new Size(mBitmapWidth, mBitmapHeight);
        int bWidth = newBitmapSize.getWidth();
        int bHeight = newBitmapSize.getHeight();
        int originBitmapWidth = lastBitmapSize.getWidth();
        int originBitmapHeight = lastBitmapSize.getHeight();

        debugLog(TAG, "reCalculatePointListByOnSizeChanged: 检测当前控件 是否发生过 大小尺寸变化，当前 是否需要执行 = " + isNeedDealOnSizeChanged() + " 基本信息:" +
                "\n 新 Bitmap的 宽度 = " + bWidth + "  高度 = " + bHeight + " ｜ 旧Bitmap的 宽度 = " + originBitmapWidth + " 高度 = " + originBitmapHeight +
                "\n新 控件View 宽度 = " + mIvWidth + " 高度 = " + mIvHeight + " | 旧 控件View 宽度 = " + lastImageCropViewSize.getWidth() + " 高度 = " + lastImageCropViewSize.getHeight() +
                "\n绘制Bitmap的 【新】 左上角原点 = " + mOriginPoint + " | 【旧】左上角原点 = " + lastOrigin
                + "\n旧的 rotate0OriginPoint = " + (rotate0OriginPoint != null ? rotate0OriginPoint.toSimpleString() : "为null") + " | 旧的 rotate0BitmapSize = "
                + (rotate0BitmapSize != null ? rotate0BitmapSize.toString() : "为null")
        );

        // With isNeedDealOnSizeChanged false, points are kept as they are.
        if (isNeedDealOnSizeChanged()) {

            // No earlier run saved a view size, so the points were just created for this bitmap
            // and need no rescaling.
            if (lastImageCropViewSize.getWidth() == 0 || lastImageCropViewSize.getHeight() == 0) {
                //上一次保存的 View 宽高数据为0 说明当前是 首次加载，不需要执行重新计算
                debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【未发生】过 大小尺寸变化,不执行 流程 ： 本次为控件View 的第一次创建与加载，不需要重新计算");

            } else if (mIvWidth == lastImageCropViewSize.getWidth() && mIvHeight == lastImageCropViewSize.getHeight()) {

                //ImageView宽高 前后未发生变化，就不需要执行之后的 重新计算 逻辑
                debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【未发生】过 大小尺寸变化,不执行 流程 ： 新 控件View尺寸 与 上一次 控件View尺寸一致");

            } else {

                // The view size changed, so the current frame, the edge frame and the rotation-0
                // origin are mapped from the old image rectangle onto the new one by the scale
                // helpers.
                debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【发生】过 大小尺寸变化,执行 裁剪框坐标点List 重新计算 流程");

                //按新旧Bitmap尺寸 缩放 裁剪框 与 边缘识别结果 的 坐标
                pointListScaleHelper.scalePointListByBitmapSize(mDrawRectPointList, newBitmapSize, lastBitmapSize, mOriginPoint, lastOrigin);
                edgeRecognitionPointListScaleHelper.scalePointListByBitmapSize(mEdgeRectPointList, newBitmapSize, lastBitmapSize, mOriginPoint, lastOrigin);
                // 使用相对比例 计算得到 旋转角度为0 的Bitmap 的左上角原点坐标
                rotate0OriginPoint = rotate0OriginPointScaleHelper.scalePointByBitmapSize(rotate0OriginPoint, newBitmapSize, lastBitmapSize, mOriginPoint, lastOrigin);
                // Relies on rotate0OriginPoint being set by an earlier upright load.
                Log.i(TAG, "reCalculatePointListByOnSizeChanged: 重新计算出的 rotate0OriginPoint = " + rotate0OriginPoint.toSimpleString());

                // 重新计算 rotate = 0 时 压缩后的 Bitmap 大小
                long subStart = System.currentTimeMillis();
                // The rotation-0 bitmap size is recomputed with the same targets rather than
                // scaled, so it matches what a fresh upright decode would produce.
                rotate0BitmapSize = BitmapUtils.calculateCompressBitmapFinalSize(mSourcePath, compressWidth, compressHeight, 0);
                Log.i(TAG, "reCalculatePointListByOnSizeChanged: 重新计算出的 使用 rotate = 0 角度 的 Bitmap大小 = " + rotate0BitmapSize +
                        " | 耗时 = " + (System.currentTimeMillis() - subStart) + "ms");
            }
        } else {
            debugLog(TAG, "reCalculatePointListByOnSizeChanged: 本次不执行 重新计算 ｜ isNeedReCalculatePointList = " + isNeedDealOnSizeChanged());
        }
    }


    /**
     * ACTION_DOWN picks a handle and prepares line parameters, ACTION_MOVE validates and applies
     * the move, and ACTION_UP or CANCEL snaps the cut line, fires the change callback and
     * snapshots the frame. The return value also tells the parent whether it may intercept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays false only when ACTION_DOWN hits no handle; the view then returns false and does
        // not receive the rest of that gesture.
        boolean doNotParent = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                //获取当前用户 触摸 距离最近的 点位 坐标的索引
                currentSelectPointIndex = getNearestCropRectPointByUserInputPoint(new ClonePoint(downX, downY));

                // No handle within reach: break leaves doNotParent false so the parent keeps the
                // gesture.
                if (currentSelectPointIndex < 0) {
                    debugLog(TAG, "onTouchEvent-ACTION_DOWN : 当前用户触摸的坐标位置为 ：(" + downX + ", " + downY + ") ｜ 没有找到 与触摸位置最接近的 图片裁剪 矩形框 定位点，不消费本次事件");
                    break;
                }
                Log.w(TAG, "onTouchEvent-ACTION_DOWN : 当前用户触摸的坐标位置为 ：(" + downX + ", " + downY + ")" +
                        " ｜ 与触摸位置最接近的 图片裁剪 矩形框 定位点 的index下标为： " + currentSelectPointIndex);
                // Only the current cut-line ends and point 8 need edge-line parameters; corners
                // are validated without them.
                if (currentSelectPointIndex == mCutLineStartIndex
                        || currentSelectPointIndex == mCutLineEndIndex
                        || currentSelectPointIndex == 8) {
                    // 按下的是中线上的定位点，计算拖拽时使用的直线参数
                    switch (currentSelectPointIndex) {
                        // The top edge runs from 0 to 2, the bottom edge from 5 to 7; cases 3 and
                        // 4 are reached only when the cut line is horizontal and use the left edge
                        // (0 to 5) and right edge (2 to 7).
                        case 1:
                            touchLineBefore(mDrawRectPointList.get(0), mDrawRectPointList.get(2));
                            break;
                        case 6:
                            touchLineBefore(mDrawRectPointList.get(5), mDrawRectPointList.get(7));
                            break;
                        case 3:
                            touchLineBefore(mDrawRectPointList.get(0), mDrawRectPointList.get(5));
                            break;
                        case 4:
                            touchLineBefore(mDrawRectPointList.get(2), mDrawRectPointList.get(7));
                            break;
                        // Point 8 moves both ends at once, so the lines of both edges they slide
                        // on are computed.
                        case 8:
                            touchLineBefore_8(mDrawRectPointList.get(0), mDrawRectPointList.get(2), mDrawRectPointList.get(5), mDrawRectPointList.get(7));
                            break;
                        default:
                            break;
                    }
                }
                // Once a handle is held the view consumes the gesture and stops the parent from
                // intercepting it.
                doNotParent = true;
                break;

            case MotionEvent.ACTION_MOVE:
                debugLog(TAG, "touchLine_8  Move----------");
                // Touch-down found a handle, so this view keeps the move events.
                doNotParent = currentSelectPointIndex >= 0;
                // Guards against moves before the frame exists or after the view is detached.
                if (isAttachedToWindow() && mDrawRectPointList.size() > 0) {

                    // 找到当前选中的 矩形框 选框点坐标信息
                    currentSelectPoint = mDrawRectPointList.get(currentSelectPointIndex);

                    // Raw touch position; it is modified in place by clamping and by the handlers
                    // below, and copied into the selected point only when a handler accepts the
                    // move.
                    final ClonePoint newCurrentSelectPoint = new ClonePoint((int) event.getX(), (int) event.getY());
                    newCurrentSelectPoint.x = (int) event.getX();
                    newCurrentSelectPoint.y = (int) event.getY();

                    Log.i(TAG, "onTouchEvent-ACTION_MOVE: 用户当前触摸位置 getX() = " + event.getX()
                            + " | getY() = " + event.getY()
                            + " | 用户按下屏幕位置 downX = " + downX + " | downY = " + downY
                            + " | 当前选中的点为(index = " + currentSelectPointIndex + ") = " + currentSelectPoint.toSimpleString()
                            + " | 最终 newCurrentSelectPoint.x = " + newCurrentSelectPoint.x
                            + " | newCurrentSelectPoint.y = " + newCurrentSelectPoint.y);


                    // 判断当前坐标点 是否越过 图片区域边界 （越过部分 修正为 该方向上的 边界点）
                    checkIsOverScreenAndCorrection("newCurrentSelectPoint", newCurrentSelectPoint);

                    //默认不允许进行任何操作
                    isRefreshRectPoint = false;
                    // Corners can be dragged only when the outline is shown, that is for
                    // camera-sourced images.
                    if (mOutLineShow) {
                        // Any corner drag turns the frame into a manual one and notifies the host
                        // before validation.
                        if (currentSelectPointIndex == 0
                                || currentSelectPointIndex == 2
                                || currentSelectPointIndex == 5
                                || currentSelectPointIndex == 7) {
                            if (imageCropViewEventChangeListener != null) {
                                imageCropViewEventChangeListener.onTouchMove();
                            }
                            //当前类型为 手动调整选框位置
                            mImageCropType = A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType();
                        }
                        // Each corner passes its two adjacent edge midpoints, its two neighbouring
                        // corners and the opposite corner; the midpoints are updated inside
                        // touchCorner, the corner itself below when accepted.
                        switch (currentSelectPointIndex) {
                            case 0:
                                // 操作的是左上定位点
                                isRefreshRectPoint = touchCorner(currentSelectPointIndex,
                                        mDrawRectPointList.get(1), mDrawRectPointList.get(3),
                                        mDrawRectPointList.get(2), mDrawRectPointList.get(5), mDrawRectPointList.get(7),
                                        newCurrentSelectPoint);
                                break;
                            case 2:
                                // 操作的是右上定位点
                                isRefreshRectPoint = touchCorner(currentSelectPointIndex,
                                        mDrawRectPointList.get(1), mDrawRectPointList.get(4),
                                        mDrawRectPointList.get(0), mDrawRectPointList.get(7), mDrawRectPointList.get(5),
                                        newCurrentSelectPoint);
                                break;
                            case 5:
                                // 操作的是左下定位点
                                isRefreshRectPoint = touchCorner(currentSelectPointIndex,
                                        mDrawRectPointList.get(3), mDrawRectPointList.get(6),
                                        mDrawRectPointList.get(0), mDrawRectPointList.get(7), mDrawRectPointList.get(2),
                                        newCurrentSelectPoint);
                                break;

                            case 7:
                                // 操作的是右下定位点
                                isRefreshRectPoint = touchCorner(currentSelectPointIndex,
                                        mDrawRectPointList.get(4), mDrawRectPointList.get(6),
                                        mDrawRectPointList.get(2), mDrawRectPointList.get(5), mDrawRectPointList.get(0),
                                        newCurrentSelectPoint);
                                break;
                        }
                    }

                    // Cut-line points move in every mode; dragging one also makes the frame
                    // manual.
                    if (currentSelectPointIndex == mCutLineStartIndex
                            || currentSelectPointIndex == mCutLineEndIndex
                            || currentSelectPointIndex == 8) {
                        if (imageCropViewEventChangeListener != null) {
                            imageCropViewEventChangeListener.onTouchMove();
                        }
                        //当前类型为 手动调整选框位置
                        mImageCropType = A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType();

                        // 操作的是虚线上三个点
                        switch (currentSelectPointIndex) {
                            // Cut-line ends slide along their own edge; the top end 1 runs along 0
                            // to 2 and the bottom end 6 along 5 to 7.
                            case 1:
                                isRefreshRectPoint = movePointWithLine(mDrawRectPointList.get(1)
                                        , mDrawRectPointList.get(0), mDrawRectPointList.get(2), newCurrentSelectPoint);
                                break;
                            case 6:
                                isRefreshRectPoint = movePointWithLine(mDrawRectPointList.get(6)
                                        , mDrawRectPointList.get(5), mDrawRectPointList.get(7), newCurrentSelectPoint);
                                break;
                            // Point 8 shifts both cut-line ends in parallel; which pair is passed
                            // depends on the current orientation.
                            case 8:
                                if (isVerticalLine()) {
                                    isRefreshRectPoint = touchLineFor8(mDrawRectPointList.get(8), mDrawRectPointList.get(1), mDrawRectPointList.get(6)
                                            , mDrawRectPointList.get(0), mDrawRectPointList.get(2)
                                            , mDrawRectPointList.get(5), mDrawRectPointList.get(7)
                                            , newCurrentSelectPoint);
                                } else {
                                    isRefreshRectPoint = touchLineFor8(mDrawRectPointList.get(8), mDrawRectPointList.get(3), mDrawRectPointList.get(4)
                                            , mDrawRectPointList.get(0), mDrawRectPointList.get(2)
                                            , mDrawRectPointList.get(5), mDrawRectPointList.get(7)
                                            , newCurrentSelectPoint);
                                }
                                break;
                            case 3:
                                isRefreshRectPoint = movePointWithLine(mDrawRectPointList.get(3)
                                        , mDrawRectPointList.get(0), mDrawRectPointList.get(5), newCurrentSelectPoint);
                                break;
                            case 4:
                                isRefreshRectPoint = movePointWithLine(mDrawRectPointList.get(4)
                                        , mDrawRectPointList.get(2), mDrawRectPointList.get(7), newCurrentSelectPoint);
                                break;
                        }
                    }

                    // Writes the accepted position, possibly adjusted by the handler, into the
                    // selected point; a rejected move leaves every point unchanged.
                    if (isRefreshRectPoint) {
                        currentSelectPoint.x = newCurrentSelectPoint.x;
                        currentSelectPoint.y = newCurrentSelectPoint.y;
                    }

                    // The magnifier is shown only for corners and cut-line ends; a rejected move
                    // that stays inside the image leaves the glass as it was.
                    if (currentSelectPointIndex == 0
                            || currentSelectPointIndex == 2
                            || currentSelectPointIndex == 5
                            || currentSelectPointIndex == 7
                            || currentSelectPointIndex == mCutLineStartIndex
                            || currentSelectPointIndex == mCutLineEndIndex) {
                        //命中的是 矩形框顶点 或是 中线端点，自适应是否显示 放大镜
                        if (isRefreshRectPoint) {
                            //移动点位有效 显示 放大镜
                            isNeedOpenGlass = true;

                        } else if (isOverScreen(newCurrentSelectPoint)) {
                            //当前 移动点位越出图片区域 也显示 放大镜
                            isNeedOpenGlass = true;
                        }
                    } else {
                        //其余点 不显示 放大镜
                        isNeedOpenGlass = false;
                    }

                    // Latest touch position, kept for logging.
                    downX = (int) event.getX();
                    downY = (int) event.getY();

                    // 更新虚线 中心点
                    mDrawRectPointList.get(8).x = (
                            mDrawRectPointList.get(mCutLineStartIndex).x + mDrawRectPointList.get(mCutLineEndIndex).x) / 2;
                    // Point 8 is recomputed as the midpoint of the cut-line ends after every move,
                    // so it follows corner drags that moved those ends.
                    mDrawRectPointList.get(8).y = (
                            mDrawRectPointList.get(mCutLineStartIndex).y + mDrawRectPointList.get(mCutLineEndIndex).y) / 2;

                    //触发绘制事件
                    invalidate();
                }

                break;

            // Touch-up and cancel are handled the same way.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                debugLog(TAG, "touchLine_8  Cancel----------");

                // After a centre drag the ends are snapped onto their edge lines using their final
                // coordinates.
                if (currentSelectPointIndex == 8) {
                    touchLineMotionUpFor8(mDrawRectPointList.get(8),
                            mDrawRectPointList.get(mCutLineStartIndex), mDrawRectPointList.get(mCutLineEndIndex));
                }

                //重设标志位
                currentSelectPointIndex = -1;
                isRefreshRectPoint = false;
                isNeedOpenGlass = false;
                // Any completed gesture leaves the view in manual-move mode, so a later initBitmap
                // keeps the frame instead of replacing it.
                mImageCropType = A3ImageCropType.CROP_TYPE_MANUAL_MOVE.getType();

                // The boolean true separates this user-driven report from the false that setPoints
                // passes.
                if (imageCropViewEventChangeListener != null) {
                    imageCropViewEventChangeListener.onCropRectPointListChangeResult(mDrawRectPointList, true);
                }

                // Snapshots the final frame and resets mDrawRotate, making this the reference for
                // later rotations.
                updateRectTempData();

                //触发绘制事件
                invalidate();
                doNotParent = true;
                break;

            default:
                doNotParent = true;
                break;

        }
        //通知上级view 是否拦截本事件
        getParent().requestDisallowInterceptTouchEvent(doNotParent);
        // The same value goes to the parent as a do-not-intercept request and back to the
        // dispatcher as whether the event was consumed.
        return doNotParent;
    }

    /**
     * 移动角点之前,保存所有点位信息
     */
    private void saveBeforeMovePointList() {
        try {
            long timeStart = System.currentTimeMillis();
            Log.i(TAG, "saveBeforeMovePointList: 开始 执行 坐标点【缓存】---");
            // Deep copies via clone, and only when the frame has exactly nine points; otherwise
            // the previous snapshot stays.
            if (mDrawRectPointList.size() == 9) {
                beforeMovePointList = new ArrayList<>(9);
                for (ClonePoint item : mDrawRectPointList) {
                    beforeMovePointList.add((ClonePoint) item.clone());
                }
            }
            Log.i(TAG, "saveBeforeMovePointList: 完成 执行 坐标点【缓存】，耗时： " + (System.currentTimeMillis() - timeStart) + " ms");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 还原 移动前保存的 点位信息
     */
    private void restoreBeforeMovePointList() {
        try {
            long timeStart = System.currentTimeMillis();
            Log.i(TAG, "restoreBeforeMovePointList: 开始 执行 坐标点 【还原】---");
            // Restores clones, so later edits to the frame do not change the snapshot; a snapshot
            // of any size other than nine is ignored.
            if (beforeMovePointList != null && beforeMovePointList.size() == 9) {
                mDrawRectPointList.clear();
                for (ClonePoint item : beforeMovePointList) {
                    mDrawRectPointList.add((ClonePoint) item.clone());
                }
            }
            Log.i(TAG, "restoreBeforeMovePointList: 完成 执行 坐标点 【还原】，耗时： " + (System.currentTimeMillis() - timeStart) + " ms");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The legality check for a moved frame is the corner-angle test alone.
     */
    private boolean checkNewestMoveRectPointListIsLegal() {
        return calculateRectAngleAndCheckCanMove();
    }

    /**
     * True only when the angle returned for each corner (the middle letter of each name) lies
     * between 30 and 150 degrees inclusive; a rectangle gives 90 at each corner and passes.
     */
    private boolean calculateRectAngleAndCheckCanMove() {
        boolean box_A_isLegal = false, box_B_isLegal = false, box_C_isLegal = false, box_D_isLegal = false;
        //计算四个角的角度 判断是否 在 30度 与 150度 之间
        ClonePoint a = mDrawRectPointList.get(0);
        ClonePoint b = mDrawRectPointList.get(2);
        ClonePoint c = mDrawRectPointList.get(5);
        ClonePoint d = mDrawRectPointList.get(7);
        long angle_BAC = a3PointsHelper.calculateThreePointAngle(a, b, c);
        long angle_ABD = a3PointsHelper.calculateThreePointAngle(b, a, d);
        long angle_ACD = a3PointsHelper.calculateThreePointAngle(c, a, d);
        long angle_BDC = a3PointsHelper.calculateThreePointAngle(d, b, c);
        if (angle_BAC >= 30 && angle_BAC <= 150) {
            box_A_isLegal = true;
        }
        if (angle_ABD >= 30 && angle_ABD <= 150) {
            box_B_isLegal = true;
        }
        if (angle_ACD >= 30 && angle_ACD <= 150) {
            box_C_isLegal = true;
        }
        if (angle_BDC >= 30 && angle_BDC <= 150) {
            box_D_isLegal = true;
        }
        Log.i("calculateAngle", "calculateAngle: " +
                "计算出 左上角-夹角BAC 角度为 = " + angle_BAC + " | 是否合法(30 >= angle <= 150) = " + box_A_isLegal +
                "\n右上角-夹角ABD 角度为 = " + angle_ABD + " | 是否合法(30 >= angle <= 150) = " + box_B_isLegal +
                "\n右上角-夹角ACD 角度为 = " + angle_ACD + " | 是否合法(30 >= angle <= 150) = " + box_C_isLegal +
                "\n右上角-夹角BDC 角度为 = " + angle_BDC + " | 是否合法(30 >= angle <= 150) = " + box_D_isLegal);
        // A single corner outside the range fails the whole frame.
        return box_A_isLegal && box_B_isLegal && box_C_isLegal && box_D_isLegal;
    }

    /**
     * 对框四个角移动事件处理
     *
     * @param index              当前移动的角点索引
     * @param horizontalMiddle   与水平相邻角点之间的 边中点
     * @param verticalMiddle     与竖直相邻角点之间的 边中点
     * @param horizontalNeighbor 水平相邻角点
     * @param verticalNeighbor   竖直相邻角点
     * @param oppositeCorner     对角角点
     * @param p                  移动后点位坐标
     * @return 移动是否有效
     */
    private boolean touchCorner(int index, ClonePoint horizontalMiddle, ClonePoint verticalMiddle, ClonePoint horizontalNeighbor,
                                ClonePoint verticalNeighbor, ClonePoint oppositeCorner, ClonePoint p) {
        // Left-side corners (0 and 5) expect the opposite side-of-line result from right-side
        // corners (2 and 7), so one flag serves all four; the three tests together keep the frame
        // from becoming concave.
        boolean is0or5 = index == 0 || index == 5;

        // 越过 图片边界 时无效
        if (isOverScreen(p)) {
            return false;
        }

        // 框不可成为凹多边形
        if (a3PointsHelper.pointAndLine(horizontalNeighbor, verticalNeighbor, p) != is0or5) {
            return false;
        }
        if (a3PointsHelper.pointAndLine(oppositeCorner, verticalNeighbor, p) != is0or5) {
            return false;
        }
        // The test against the line from the opposite corner to the horizontal neighbour is
        // inverted compared with the two above.
        if (a3PointsHelper.pointAndLine(oppositeCorner, horizontalNeighbor, p) == is0or5) {
            return false;
        }

        //拖动后的角点与其余三个角点的距离不能小于 minLimitPointLength
        if (a3PointsHelper.pointLen(p, horizontalNeighbor) < minLimitPointLength) {
            return false;
        }
        // Each of the three other corners must stay at least minLimitPointLength (50 dp) away from
        // the moved corner.
        if (a3PointsHelper.pointLen(p, verticalNeighbor) < minLimitPointLength) {
            return false;
        }
        if (a3PointsHelper.pointLen(p, oppositeCorner) < minLimitPointLength) {
            return false;
        }

        //水平边中点
        horizontalMiddle.x = (horizontalNeighbor.x + p.x) / 2;
        // Adjacent edge midpoints are reset to the midpoints of the new edges; dragging corner 0
        // to (100, 110) with corner 2 at (200, 100) puts point 1 at (150, 105).
        horizontalMiddle.y = (horizontalNeighbor.y + p.y) / 2;
        //竖直边中点
        verticalMiddle.x = (verticalNeighbor.x + p.x) / 2;
        verticalMiddle.y = (verticalNeighbor.y + p.y) / 2;
        return true;
    }

    /**
     * 按下虚线之前重设拖拽参数
     */
    private void resetTouchParma() {
        // Clears all line parameters, so a stale slope from an earlier drag is not reused.
        startK = 0;
        startB = 0;
        endK = 0;
        endB = 0;
        selectCenterPerpendicularLineRatio = 0.0;
    }

    /**
     * 拖动虚线端点之前 计算 所在边的直线斜率
     */
    private void touchLineBefore(ClonePoint a, ClonePoint b) {
        // Slope of the edge a cut-line end slides on: dy/dx for a vertical cut line, whose ends
        // run on the top and bottom edges, dx/dy for a horizontal one, whose ends run on the left
        // and right edges. Edge 0 to 2 from (100, 100) to (300, 140) gives 0.2.
        if (isVerticalLine()) {
            startK = (b.y - a.y) * 1.0F / (b.x - a.x);
        } else {
            startK = (b.x - a.x) * 1.0F / (b.y - a.y);
        }
    }

    /**
     * 拖动中线之前,先计算两条边的直线参数
     */
    private void touchLineBefore_8(ClonePoint indexPointLeftTop, ClonePoint indexPointRightTop, ClonePoint indexPointLeftBottom, ClonePoint indexPointRightBottom) {
        // Vertical cut line: the top edge (0 to 2) and the bottom edge (5 to 7) become y = k·x + b
        // lines.
        if (isVerticalLine()) {
            // Two corners with the same x would divide by zero, so that case falls back to k = 0
            // and b equal to the corner's y.
            if (indexPointLeftTop.x - indexPointRightTop.x != 0) {
                startK = (indexPointLeftTop.y - indexPointRightTop.y) * 1.0F / (indexPointLeftTop.x - indexPointRightTop.x);
                // Intercept from the left-top corner; corners at (100, 100) and (300, 140) give k
                // = 0.2 and b = 80, which yields y = 140 at x = 300.
                startB = indexPointLeftTop.y - startK * indexPointLeftTop.x;
            } else {
                // With k = 0 the drag code keeps the end's current coordinate.
                startK = 0;
                startB = indexPointLeftTop.y;
            }
            if (indexPointLeftBottom.x - indexPointRightBottom.x != 0) {
                endK = (indexPointLeftBottom.y - indexPointRightBottom.y) * 1.0F / (indexPointLeftBottom.x - indexPointRightBottom.x);
                endB = indexPointLeftBottom.y - endK * indexPointLeftBottom.x;
            } else {
                endK = 0;
                endB = indexPointLeftBottom.y;
            }
        } else {
            // Horizontal cut line: the left edge (0 to 5) and the right edge (2 to 7) become x =
            // k·y + b lines.
            if (indexPointLeftTop.y - indexPointLeftBottom.y != 0) {
                startK = (indexPointLeftTop.x - indexPointLeftBottom.x) * 1.0F / (indexPointLeftTop.y - indexPointLeftBottom.y);
                startB = indexPointLeftTop.x - startK * indexPointLeftTop.y;
            } else {
                startK = 0;
                startB = indexPointLeftTop.x;
            }
            if (indexPointRightTop.y - indexPointRightBottom.y != 0) {
                endK = (indexPointRightTop.x - indexPointRightBottom.x) * 1.0F / (indexPointRightTop.y - indexPointRightBottom.y);
                endB = indexPointRightTop.x - endK * indexPointRightTop.y;
            } else {
                endK = 0;
                endB = indexPointRightTop.x;
            }
        }
    }

    /**
     * 拖动中线时,计算出拖拽后的定位点坐标
     *
     * @param centerLinePoint        中线中点
     * @param indexPointLeft         中线起点
     * @param indexPointRight        中线终点
     * @param indexPointLeftTop      左上顶点
     * @param indexPointRightTop     右上顶点
     * @param indexPointLeftBottom   左下顶点
     * @param indexPointeRightBottom 右下顶点
     * @param newCenterPoint         拖动后的中点位置
     * @return 移动是否有效
     */
    private boolean touchLineFor8(ClonePoint centerLinePoint, ClonePoint indexPointLeft, ClonePoint indexPointRight,
                                  final ClonePoint indexPointLeftTop, final ClonePoint indexPointRightTop, final ClonePoint indexPointLeftBottom, final ClonePoint indexPointeRightBottom, ClonePoint newCenterPoint) {

        // New end positions are built in temporaries and written to the frame only after every
        // check passes.
        ClonePoint newStartMiddleSelectPoint = new ClonePoint();
        ClonePoint newEndMiddleSelectPoint = new ClonePoint();

        // 判断当前 中线为水平状态还是竖直状态
        final boolean isVerticalLine = isVerticalLine();

        // Vertical cut line: both ends move horizontally by the same amount as the drag of point
        // 8.
        if (isVerticalLine) {
            //起始点坐标的水平偏移 等于 中点坐标的水平偏移，竖直坐标 根据所在边的直线方程计算
            newStartMiddleSelectPoint.x = newCenterPoint.x - centerLinePoint.x + indexPointLeft.x;

            // The y value comes from the top edge line at the end's current x;
            // touchLineMotionUpFor8 evaluates the line again at the final x on touch-up.
            if (startK != 0) {
                newStartMiddleSelectPoint.y = (int) (startK * indexPointLeft.x + startB);
            } else {
                newStartMiddleSelectPoint.y = indexPointLeft.y;
            }
            debugLog(TAG, "touchLine_8  startMiddleSelectPoint.x 之前" + indexPointLeft.x);

            // The bottom end moves by the same offset, so the cut line keeps its angle while it
            // moves.
            newEndMiddleSelectPoint.x = newCenterPoint.x - centerLinePoint.x + indexPointRight.x;
            if (endK != 0) {
                newEndMiddleSelectPoint.y = (int) (endK * indexPointRight.x + endB);
            } else {
                newEndMiddleSelectPoint.y = indexPointRight.y;
            }
        } else {
            //水平方向的中点虚线移动后
            newStartMiddleSelectPoint.y = newCenterPoint.y - centerLinePoint.y + indexPointLeft.y;
            if (startK != 0) {
                newStartMiddleSelectPoint.x = (int) (startK * indexPointLeft.y + startB);
            } else {
                newStartMiddleSelectPoint.x = indexPointLeft.x;
            }
            debugLog(TAG, "touchLine_8  startMiddleSelectPoint.x 之前" + indexPointLeft.y);

            newEndMiddleSelectPoint.y = newCenterPoint.y - centerLinePoint.y + indexPointRight.y;
            if (endK != 0) {
                newEndMiddleSelectPoint.x = (int) (endK * indexPointRight.y + endB);
            } else {
                newEndMiddleSelectPoint.x = indexPointRight.x;
            }
        }
        //拖动后的端点与所在边两端顶点的距离不能小于 minLimitPointLength 的一半，且不能越过顶点

        boolean ok = true;
        // Each moved end must stay at least 25 dp (half of minLimitPointLength) from both corners
        // of its edge and between them along the drag axis.
        if (ok && isVerticalLine) {
            //起点 与 左上顶点 检查：
            ok = a3PointsHelper.pointLen(newStartMiddleSelectPoint, indexPointLeftTop) >= minLimitPointLength / 2.0
                    && newStartMiddleSelectPoint.x >= indexPointLeftTop.x;
            if (ok) {
                //起点 与 右上顶点 检查：
                ok = a3PointsHelper.pointLen(newStartMiddleSelectPoint, indexPointRightTop) >= minLimitPointLength / 2.0 && newStartMiddleSelectPoint.x <= indexPointRightTop.x;
            }
            if (ok) {
                //终点 与 左下顶点 检查：
                ok = a3PointsHelper.pointLen(newEndMiddleSelectPoint, indexPointLeftBottom) >= minLimitPointLength / 2.0 && newEndMiddleSelectPoint.x >= indexPointLeftBottom.x;
            }
            if (ok) {
                //终点 与 右下顶点 检查：
                ok = a3PointsHelper.pointLen(newEndMiddleSelectPoint, indexPointeRightBottom) >= minLimitPointLength / 2.0 && newEndMiddleSelectPoint.x <= indexPointeRightBottom.x;
            }
        } else if (ok) {
            //起点 与 左上顶点 检查：
            ok = a3PointsHelper.pointLen(newStartMiddleSelectPoint, indexPointLeftTop) >= minLimitPointLength / 2.0 && newStartMiddleSelectPoint.y >= indexPointLeftTop.y;
            if (ok) {
                //起点 与 左下顶点 检查：
                ok = a3PointsHelper.pointLen(newStartMiddleSelectPoint, indexPointLeftBottom) >= minLimitPointLength / 2.0 && newStartMiddleSelectPoint.y <= indexPointLeftBottom.y;
            }
            if (ok) {
                //终点 与 右上顶点 检查：
                ok = a3PointsHelper.pointLen(newEndMiddleSelectPoint, indexPointRightTop) >= minLimitPointLength / 2.0 && newEndMiddleSelectPoint.y >= indexPointRightTop.y;
            }
            if (ok) {
                //终点 与 右下顶点 检查：
                ok = a3PointsHelper.pointLen(newEndMiddleSelectPoint, indexPointeRightBottom) >= minLimitPointLength / 2.0 && newEndMiddleSelectPoint.y <= indexPointeRightBottom.y;
            }
        }
        // Any failed check rejects the whole move, so the two ends never drift apart.
        if (!ok) {
            return false;
        }

        // Both ends are written together, then point 8 is recomputed from them.
        indexPointLeft.x = newStartMiddleSelectPoint.x;
        indexPointLeft.y = newStartMiddleSelectPoint.y;
        indexPointRight.x = newEndMiddleSelectPoint.x;
        indexPointRight.y = newEndMiddleSelectPoint.y;
        //计算出新的端点之后 取中点
        centerLinePoint.x = (indexPointLeft.x + indexPointRight.x) / 2;
        centerLinePoint.y = (indexPointLeft.y + indexPointRight.y) / 2;
        // Copied back into the touch point so that onTouchEvent, which writes newCenterPoint into
        // point 8, stores this same midpoint.
        newCenterPoint.x = centerLinePoint.x;
        newCenterPoint.y = centerLinePoint.y;

        debugLog(TAG, "touchLine_8  startMiddleSelectPoint.x 之后" + indexPointLeft.x);

        return true;
    }

    /**
     * Called on touch-up after a centre drag: evaluates each edge line at the end's final
     * coordinate along the drag axis and puts the ends exactly on their edges, then recentres
     * point 8.
     */
    private void touchLineMotionUpFor8(ClonePoint centerLinePoint, ClonePoint indexPointLeft, ClonePoint indexPointRight) {
        if (isVerticalLine()) {
            //根据所在边的直线方程 修正端点竖直坐标
            if (startK != 0) {
                indexPointLeft.y = (int) (startK * indexPointLeft.x + startB);
            }
            if (endK != 0) {
                indexPointRight.y = (int) (endK * indexPointRight.x + endB);
            }
        } else {
            if (startK != 0) {
                indexPointLeft.x = (int) (startK * indexPointLeft.y + startB);
            }
            if (endK != 0) {
                indexPointRight.x = (int) (endK * indexPointRight.y + endB);
            }
        }
        centerLinePoint.x = (indexPointLeft.x + indexPointRight.x) / 2;
        centerLinePoint.y = (indexPointLeft.y + indexPointRight.y) / 2;
    }

    /**
     * 拖动中线端点 沿所在边进行移动
     *
     * @param midPoint 被拖动的 中线端点
     * @param pointA   所在边 起始顶点
     * @param pointB   所在边 结束顶点
     * @param newPoint 移动后点位坐标
     * @return 各项约束点位信息没有超出,可以支持移动操作
     */
    private boolean movePointWithLine(ClonePoint midPoint, ClonePoint pointA, ClonePoint pointB, ClonePoint newPoint) {
        // Projects the touch onto the edge from pointA, using the slope set on touch-down: along x
        // for a vertical cut line, along y for a horizontal one.
        ClonePoint tempNewTopBottomPoint = new ClonePoint();
        // With startK = 0.2 and pointA at (100, 100), a touch at x = 200 maps to (200, 120).
        if (isVerticalLine()) {
            if (startK != 0) {
                //水平坐标跟随触摸点 纵坐标依据线性方程式进行计算
                tempNewTopBottomPoint.y = (int) ((newPoint.x - pointA.x) * startK + pointA.y);
            } else {
                // A flat edge keeps pointA's coordinate.
                tempNewTopBottomPoint.y = pointA.y;
            }
            tempNewTopBottomPoint.x = newPoint.x;
        } else {
            if (startK != 0) {
                // 纵坐标跟随触摸点 横坐标依据线性方程式进行计算
                tempNewTopBottomPoint.x = (int) ((newPoint.y - pointA.y) * startK + pointA.x);
            } else {
                tempNewTopBottomPoint.x = pointA.x;
            }
            tempNewTopBottomPoint.y = newPoint.y;
        }

        // A projection that lands outside the image is rejected, not clamped into place.
        if (checkIsOverScreenAndCorrection("newSelectLineStartPoint", tempNewTopBottomPoint)) {
            //用户拖动的坐标点 坐标超出了Bitmap的显示范围
            return false;
        }

        //拖动后的端点与所在边两端顶点的距离不能小于 minLimitPointLength 的一半，且不能越过顶点
        if (isVerticalLine()) {
            // The end must stay 25 dp from both corners of its edge, and the touch must lie
            // between them along the drag axis.
            if (a3PointsHelper.pointLen(tempNewTopBottomPoint, pointA) < minLimitPointLength / 2.0 || newPoint.x < pointA.x) {
                return false;
            }
            if (a3PointsHelper.pointLen(tempNewTopBottomPoint, pointB) < minLimitPointLength / 2.0 || newPoint.x > pointB.x) {
                return false;
            }
        } else {
            if (a3PointsHelper.pointLen(tempNewTopBottomPoint, pointA) < minLimitPointLength / 2.0 || newPoint.y < pointA.y) {
                return false;
            }
            if (a3PointsHelper.pointLen(tempNewTopBottomPoint, pointB) < minLimitPointLength / 2.0 || newPoint.y > pointB.y) {
                return false;
            }
        }

        // The projected point is written both to the touch point and to the dragged end, so the
        // caller's copy into the selected point agrees.
        newPoint.x = tempNewTopBottomPoint.x;
        newPoint.y = tempNewTopBottomPoint.y;
        midPoint.x = tempNewTopBottomPoint.x;
        midPoint.y = tempNewTopBottomPoint.y;

        return true;
    }

    /**
     * 判断当前 坐标点是否越过了图片显示边界
     */
    private boolean isOverScreen(final ClonePoint mCurrentSelectPoint) {

        // Edges count as inside: a point exactly on origin plus bitmap width or height is not
        // over.
        boolean isOverScreen = false;
        // 图像 上下边界限制
        if (mCurrentSelectPoint.y < mOriginPoint.y) {
            isOverScreen = true;
        } else if (mCurrentSelectPoint.y > mOriginPoint.y + mBitmapHeight) {
            isOverScreen = true;
        }

        // 图像 左右边界限制
        if (mCurrentSelectPoint.x < mOriginPoint.x) {
            isOverScreen = true;
        } else if (mCurrentSelectPoint.x > mOriginPoint.x + mBitmapWidth) {
            isOverScreen = true;
        }
        // Over on either axis counts.
        return isOverScreen;
    }

    /**
     * Clamps each axis of pos separately to the image rectangle, changing pos in place, and
     * reports whether any clamping happened; with origin (20, 40) and a 300 × 400 bitmap, (-5,
     * 500) becomes (20, 440) and true is returned.
     */
    private boolean checkIsOverScreenAndCorrection(String tag, ClonePoint pos) {

        ClonePoint borderRightBottomPoint = new ClonePoint(mOriginPoint.x + mBitmapWidth, mOriginPoint.y + mBitmapHeight);
        boolean isXOverScreen = false;
        boolean isYOverScreen = false;

        // 若越出边界 将取该方向 最近边界点 为最终点位  左右边界限制
        if (pos.x < mOriginPoint.x) {
            pos.x = mOriginPoint.x;
            isXOverScreen = true;
        } else if (pos.x > mOriginPoint.x + mBitmapWidth) {
            pos.x = mOriginPoint.x + mBitmapWidth;
            isXOverScreen = true;
        }

        // 图像 上下边界限制
        if (pos.y < mOriginPoint.y) {
            pos.y = mOriginPoint.y;
            isYOverScreen = true;
        } else if (pos.y > mOriginPoint.y + mBitmapHeight) {
            pos.y = mOriginPoint.y + mBitmapHeight;
            isYOverScreen = true;
        }
        debugLog(TAG, "checkIsOverScreenAndCorrection: 传入的 point(" + tag + ") = " + pos.toSimpleString() + " | 左上角原点 = "
                + mOriginPoint.toSimpleString() + " | 右下角原点 = " + borderRightBottomPoint.toSimpleString()
                + " | isXOverScreen = " + isXOverScreen + " | isYOverScreen = " + isYOverScreen);

        // True when either axis had to be clamped.
        return isXOverScreen || isYOverScreen;
    }

    /**
     * Renders the image, the surround and the lines into the cache bitmap, copies that to the
     * screen, then draws handles, the cut-line icon and the magnifier directly on the view canvas.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Creates the cache on first draw at the recorded view size; initBitmap replaces it when a
        // new image loads.
        if (viewCanvasCachedBitmap == null) {
            viewCanvasCachedBitmap = Bitmap.createBitmap(mIvWidth, mIvHeight, Bitmap.Config.ARGB_8888);
            viewCanvasCachedBitmapCanvas = new Canvas(viewCanvasCachedBitmap);
        }
        //重置裁剪Path 路径
        drawPath.reset();

        // Without a bitmap nothing is drawn and isProcessFinish is left as it is.
        if (bitmap == null) {
            Log.i(TAG, "onDraw: Bitmap 为空，对整个控件 绘制 背景色-------------");
            //未加载 Bitmap 不处理
            return;
        }

        // A frame that is not exactly nine points is treated as unusable; the point lookups below
        // assume all nine indices exist.
        if (mDrawRectPointList == null || mDrawRectPointList.size() != 9) {
            debugLog(TAG, "*********绘制过程中 pointList 被重置(null)或 数量不等于9， 大小为" + mDrawRectPointList.size() + "执行 清空 画布 流程");
            viewCanvasCachedBitmapCanvas.drawColor(getResources().getColor(R.color.transparent));
            canvas.drawColor(getResources().getColor(R.color.transparent));
        } else {
            debugLog("DrawRectPonitList ondraw", getPointInfo());

            // 绘制Bitmap 到 绘图缓存中
            viewCanvasCachedBitmapCanvas.drawBitmap(bitmap, mOriginPoint.x, mOriginPoint.y, mLinePaint);

            //图片四个顶点的坐标
            ClonePoint currentMostLeftTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(0, 0));
            // Image corners are derived from origin and bitmap size, the same rectangle used for
            // clamping.
            ClonePoint currentMostRightTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(mBitmapWidth, 0));
            ClonePoint currentMostLeftBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(0, mBitmapHeight));
            ClonePoint currentMostRightBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, new ClonePoint(mBitmapWidth, mBitmapHeight));

            // 图片上下方的区域 铺满 背景色
            drawPath.addRect(0, 0, mIvWidth, mOriginPoint.y, Path.Direction.CW);
            // Surround above and below the image, across the full view width.
            drawPath.addRect(0, mOriginPoint.y + mBitmapHeight, mIvWidth, mIvHeight, Path.Direction.CW);

            //上边不水平时 补齐区域
            if (currentMostLeftTopPoint.y != currentMostRightTopPoint.y) {
                // The wedge fills run only when the two corners of an edge differ in y; each
                // closes the strip between that edge and a horizontal line out to the view side.
                if (currentMostLeftTopPoint.y < currentMostRightTopPoint.y) {
                    drawPath.moveTo(currentMostLeftTopPoint.x, currentMostLeftTopPoint.y);
                    drawPath.lineTo(currentMostRightTopPoint.x, currentMostRightTopPoint.y);
                    //右侧点 移动至 全图的 最右侧
                    drawPath.lineTo(mIvWidth, currentMostRightTopPoint.y);
                    drawPath.lineTo(mIvWidth, currentMostLeftTopPoint.y);
                } else {
                    //左侧点 移动至 全图的 最左侧
                    drawPath.moveTo(0, currentMostRightTopPoint.y);
                    drawPath.lineTo(currentMostRightTopPoint.x, currentMostRightTopPoint.y);
                    drawPath.lineTo(currentMostLeftTopPoint.x, currentMostLeftTopPoint.y);
                    drawPath.lineTo(0, currentMostLeftTopPoint.y);
                }
                drawPath.close();
            }

            //下边不水平时 补齐区域
            if (currentMostLeftBottomPoint.y != currentMostRightBottomPoint.y) {
                if (currentMostLeftBottomPoint.y > currentMostRightBottomPoint.y) {
                    drawPath.moveTo(currentMostLeftBottomPoint.x, currentMostLeftBottomPoint.y);
                    drawPath.lineTo(currentMostRightBottomPoint.x, currentMostRightBottomPoint.y);
                    drawPath.lineTo(mIvWidth, currentMostRightBottomPoint.y);
                    drawPath.lineTo(mIvWidth, currentMostLeftBottomPoint.y);
                } else {
                    drawPath.moveTo(0, currentMostLeftBottomPoint.y);
                    drawPath.lineTo(currentMostLeftBottomPoint.x, currentMostLeftBottomPoint.y);
                    drawPath.lineTo(currentMostRightBottomPoint.x, currentMostRightBottomPoint.y);
                    drawPath.lineTo(0, currentMostRightBottomPoint.y);
                }
                drawPath.close();
            }

            //左侧区域闭合
            drawPath.moveTo(0, currentMostLeftTopPoint.y);
            drawPath.lineTo(currentMostLeftTopPoint.x, currentMostLeftTopPoint.y);
            drawPath.lineTo((float) currentMostLeftBottomPoint.x, (float) currentMostLeftBottomPoint.y);
            drawPath.lineTo(0, (float) currentMostLeftBottomPoint.y);
            drawPath.close();

            //右侧区域闭合
            drawPath.moveTo(currentMostRightTopPoint.x,
                    currentMostRightTopPoint.y);
            // Right-hand surround strip between the image's right edge and the view's right edge.
            drawPath.lineTo(mIvWidth, currentMostRightTopPoint.y);
            drawPath.lineTo(mIvWidth, currentMostRightBottomPoint.y);
            drawPath.lineTo(currentMostRightBottomPoint.x, currentMostRightBottomPoint.y);
            drawPath.close();


            //将 图片以外的区域 绘制到 绘图缓存
            viewCanvasCachedBitmapCanvas.drawPath(drawPath, mBgPaint);


            //选框的四个顶点
            ClonePoint leftTopPoint = mDrawRectPointList.get(0);
            ClonePoint rightTopPoint = mDrawRectPointList.get(2);
            ClonePoint leftBottomPoint = mDrawRectPointList.get(5);
            ClonePoint rightBottomPoint = mDrawRectPointList.get(7);

            // The outline is drawn only for camera-sourced images, matching the rule that only
            // those allow corner drags.
            if (mOutLineShow) {
                //向两侧延长 mLineWidth 保证 边框线 交接处 完整
                viewCanvasCachedBitmapCanvas.drawLine(leftTopPoint.x - mLineWidth, leftTopPoint.y, rightTopPoint.x + mLineWidth, rightTopPoint.y, mLinePaint); //上边框
                viewCanvasCachedBitmapCanvas.drawLine(leftTopPoint.x, leftTopPoint.y, leftBottomPoint.x, leftBottomPoint.y, mLinePaint); //左边框
                viewCanvasCachedBitmapCanvas.drawLine(leftBottomPoint.x - mLineWidth, leftBottomPoint.y, rightBottomPoint.x + mLineWidth, rightBottomPoint.y, mLinePaint); //底边框
                viewCanvasCachedBitmapCanvas.drawLine(rightTopPoint.x, rightTopPoint.y, rightBottomPoint.x, rightBottomPoint.y, mLinePaint); //右边框
            }
            //绘制 中线虚线
            viewCanvasCachedBitmapCanvas.drawLine(mDrawRectPointList.get(mCutLineStartIndex).x,
                    mDrawRectPointList.get(mCutLineStartIndex).y,
                    mDrawRectPointList.get(mCutLineEndIndex).x,
                    mDrawRectPointList.get(mCutLineEndIndex).y, mDashLinePaint);


            // 用绘图缓存Bitmap 渲染 当前的Canvas
            canvas.drawBitmap(viewCanvasCachedBitmap, 0, 0, cachePaint);

            // cancelDrawMagnifyingGlass runs only while the glass is off.
            if (!isNeedOpenGlass) {
                cancelDrawMagnifyingGlass(canvas, viewCanvasCachedBitmap);
            }

            //绘制 各定位点
            for (int index = 0; index < mDrawRectPointList.size(); index++) {

                ClonePoint item = mDrawRectPointList.get(index);
                // Corner dots use the line colour as rim and white as fill; cut-line ends below
                // swap the two, so they stand out.
                if (mOutLineShow && (index == 0 || index == 2 || index == 5 || index == 7)) {
                    //边框 描边
                    mLinePaint.setColor(rectLineColor);
                    //中心背景
                    mCirclePaint.setColor(whiteColor);
                    //画最外边圆点
                    canvas.drawCircle(item.x, item.y, (float) mDotWidth / 2, mLinePaint);

                    // Develop mode recolours each dot's centre by its index.
                    if (isIsOpenDevelopMode()) {
                        mCirclePaint.setColor(ResourceUtils.INSTANCE.getColor(getContext(), rectPointColorArray[index]));
                    }
                    //画内部圆点ui
                    canvas.drawCircle(item.x, item.y, (float) mDotWidth / 2 - ConvertUtils.dp2px(2), mCirclePaint);

                }

                // 虚线 端点
                if (index == mCutLineStartIndex || index == mCutLineEndIndex) {
                    //边框 描边
                    mLinePaint.setColor(whiteColor);
                    //中心背景
                    mCirclePaint.setColor(rectLineColor);
                    //画最外边圆点
                    canvas.drawCircle(item.x, item.y, (float) mDotWidth / 2, mLinePaint);

                    if (isIsOpenDevelopMode()) {
                        mCirclePaint.setColor(ResourceUtils.INSTANCE.getColor(getContext(), rectPointColorArray[index]));
                    }
                    //画内部圆点ui
                    canvas.drawCircle(item.x, item.y, (float) mDotWidth / 2 - ConvertUtils.dp2px(2), mCirclePaint);
                }

                // 虚线 中心点
                if (index == 8) {

                    //根据坐标系 求出 需要渲染的中线旋转角度
                    long rotateAngle = calculateMiddlePointRotateAngle();

                    // The cut-line centre is drawn as the rotated icon instead of a dot.
                    drawMiddlePointBitmapWithOffset(canvas, item, rotateAngle);

                    if (isIsOpenDevelopMode()) {
                        mCirclePaint.setColor(Utils.getApp().getResources().getColor(rectPointColorArray[index]));
                        canvas.drawCircle(item.x, item.y, (float) mDotWidth / 8, mCirclePaint);
                    }

                }

            }

            //定位点 绘制结束 恢复 原始颜色
            mLinePaint.setColor(Utils.getApp().getResources().getColor(R.color.crop_rect_line_color));
            // Restores the paint colours changed by the dot loop, so the outline uses the right
            // colour on the next frame.
            mCirclePaint.setColor(Utils.getApp().getResources().getColor(R.color.white));

            //最后绘制放大镜
            if (isNeedOpenGlass) {
                drawMagnifyingGlass(canvas, viewCanvasCachedBitmap);
            }

        }
        // Set only after a frame with a bitmap has been drawn.
        isProcessFinish = true;
    }

    /**
     * 绘制 移动定位点 时的放大镜Ui 布局
     *
     * @param canvas           画布
     * @param viewCachedBitmap 画布背景Bitmap
     */
    private void drawMagnifyingGlass(Canvas canvas, Bitmap viewCachedBitmap) {

        // Needs a selected point to centre on; currentSelectPoint is set during ACTION_MOVE and
        // keeps its last value afterwards.
        if (currentSelectPoint != null) {
            // 当前触摸的坐标点x y
            int methodDx = currentSelectPoint.x;
            int methodDy = currentSelectPoint.y;
            // 计算放大镜的 左上角坐标
            ClonePoint glassPoint = calculateGlassDrawPoint();
            int glassStartLeft = glassPoint.x;
            int glassStartTop = glassPoint.y;


            //截图区域 用来截取当前图像的显示区域
            int circleGlassRingInnerDiameterLength = (int) ((float) circleGlassRingDiameterLength / circleGlassRingScale);
            // Samples a square around the touch from the cache; at 3 px per dp the half-side is
            // (int)(168 / 1.5) = 112 px, and the target square is 336 px, about 1.5 times larger.
            Rect srcRect = new Rect(methodDx - circleGlassRingInnerDiameterLength,
                    methodDy - circleGlassRingInnerDiameterLength,
                    methodDx + circleGlassRingInnerDiameterLength,
                    methodDy + circleGlassRingInnerDiameterLength);

            //放大镜的绘制区域
            Rect glassRect = new Rect(glassStartLeft, glassStartTop,
                    glassStartLeft + circleGlassRingDiameterLength * 2,
                    glassStartTop + circleGlassRingDiameterLength * 2);


            // Only this branch runs from onDraw, which calls the method only with the glass turned
            // on.
            if (isNeedOpenGlass) {

                if (viewCachedBitmap != null) {

                    // 创建 临时图层
                    int sc = canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), null, Canvas.ALL_SAVE_FLAG);

                    // The layer keeps the SRC_IN step below limited to the oval drawn in it, so
                    // the image is clipped to a circle without affecting the view content beneath.
                    RectF ovalRect = new RectF(glassRect);
                    glassPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    canvas.drawOval(new RectF(glassRect), glassPaint);

                    //只在圆形区域内 绘制 截取的图像
                    glassPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    // SRC_IN keeps the sampled image only where the filled oval was drawn.
                    canvas.drawBitmap(viewCachedBitmap, srcRect, glassRect, glassPaint);
                    //边框绘制
                    glassPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                    glassPaint.setStyle(Paint.Style.STROKE);


                    // Draws the ring on top of the clipped image with normal blending.
                    canvas.drawOval(ovalRect, glassPaint);

                    //还原 混合模式
                    glassPaint.setXfermode(null);
                    //恢复图层
                    canvas.restoreToCount(sc);
                }
            } else {

                //不需要显示 放大镜的时候， 就将截取到的 Bitmap 原大小绘制在 原位置
                Rect item = new Rect(srcRect);
                // Draws the sampled square back at its own position and size.
                canvas.drawBitmap(viewCachedBitmap, srcRect, item, glassPaint);

            }
        }
    }


    /**
     * 计算 放大镜 的 左上角坐标：
     * 触摸点上方空间足够时 绘制在 触摸点 左上方；
     * 否则 触摸点在图片左半部分时 绘制在屏幕右侧，在右半部分时 绘制在屏幕左侧
     *
     * @return 放大镜 绘制的开始坐标点
     */
    private ClonePoint calculateGlassDrawPoint() {
        // 获取当前屏幕的宽度
        int screenWidth = ScreenUtils.getScreenWidth();

        // Values in dp: a 2 dp gap from the screen edge and a 31 dp gap between the touch and the
        // glass's bottom.
        int space = ConvertUtils.dp2px(2);
        int dMovePointerToBottomPointer = ConvertUtils.dp2px(31);
        int glassStartLeft = currentSelectPoint.x;
        // Default placement centres the glass horizontally on the touch with its bottom 31 dp
        // above it: left = x − 56 dp, top = y − 31 dp − 112 dp.
        int glassStartTop = currentSelectPoint.y - dMovePointerToBottomPointer - circleGlassRingDiameterLength;

        // Too little room above: the test is y − 87 dp < 3 dp, so touches within 90 dp of the top
        // move the glass to the top of the screen.
        if (glassStartTop < -circleGlassRingDiameterLength / 2 + dMovePointerToBottomPointer) {
            //触摸点上方 空间不足
            if (currentSelectPoint.x < mOriginPoint.x + mBitmapWidth / 2) {
                //触摸点在图片左半部分 放大镜靠屏幕右侧
                glassStartLeft = screenWidth - circleGlassRingDiameterLength * 2 - space;
            } else {
                //触摸点在图片右半部分 放大镜靠屏幕左侧
                glassStartLeft = 0;
            }
            // The side is chosen away from the touch: a touch in the left half of the image puts
            // the glass at the right screen edge, otherwise at the left.
            glassStartTop = space;
        } else {
            //放大镜绘制在 触摸点 左上方
            glassStartLeft -= circleGlassRingDiameterLength;
            // Second subtraction completes the default offsets, giving a 112 dp square centred
            // above the touch.
            glassStartTop -= circleGlassRingDiameterLength;
        }
        debugLog(TAG, "calculateGlassDrawPoint: 最终【放大镜】的左上角 坐标 x = " + glassStartLeft + " | y = " + glassStartTop);
        return new ClonePoint(glassStartLeft, glassStartTop);
    }


    /**
     * 取消绘制 移动定位点 时的放大镜Ui 布局
     *
     * @param viewCachedBitmap 画布背景Bitmap
     */
    private void cancelDrawMagnifyingGlass(Canvas canvas, Bitmap viewCachedBitmap) {

        // Works only when a point has been selected and the glass is currently off.
        if (currentSelectPoint != null) {
            if (!isNeedOpenGlass) {

                // 当前触摸的坐标点x y
                int methodDx = currentSelectPoint.x;
                int methodDy = currentSelectPoint.y;

                ClonePoint glassPoint = calculateGlassDrawPoint();
                int glassStartLeft = glassPoint.x;
                int glassStartTop = glassPoint.y;

                //截图区域
                int circleGlassRingInnerDiameterLength = (int) ((float) circleGlassRingDiameterLength / circleGlassRingScale);
                // Source rectangle is taken above the touch and drawn back unscaled at the same
                // place.
                Rect srcRect = new Rect(methodDx - circleGlassRingInnerDiameterLength,
                        methodDy - circleGlassRingInnerDiameterLength * 2,
                        methodDx + circleGlassRingInnerDiameterLength,
                        methodDy - circleGlassRingInnerDiameterLength * 2);

                Rect item = new Rect(srcRect);

                canvas.drawBitmap(viewCachedBitmap, srcRect, item, glassPaint);

            }
        }

    }

    /**
     * 通过 中线两端点坐标 计算 中线中心点图标 的 旋转角度值 角度制
     *
     * @return 中线中心点图标 的 旋转角度值 角度制
     */
    private long calculateMiddlePointRotateAngle() {

        // Start and end of the cut line, plus a helper point at the start's x and the end's y,
        // give the angle between the line and that axis.
        final ClonePoint leftDashLinePoint = mDrawRectPointList.get(mCutLineStartIndex);
        final ClonePoint rightDashLinePoint = mDrawRectPointList.get(mCutLineEndIndex);
        final ClonePoint rightDashWithLeftHorizontalPoint = new ClonePoint(leftDashLinePoint.x, rightDashLinePoint.y);
        boolean isLeftBiggerThanRight = false;
        boolean isVertical = false;

        // When the end lies up-right or down-left of the start, the angle is mirrored to 360 minus
        // the value so the icon turns the right way.
        if (rightDashLinePoint.y < leftDashLinePoint.y && rightDashLinePoint.x > leftDashLinePoint.x
                || rightDashLinePoint.x < leftDashLinePoint.x && rightDashLinePoint.y > leftDashLinePoint.y) {
            //终点 在 起点 的右上方 或 左下方 时 角度需要 倒置
            isLeftBiggerThanRight = true;
        }

        if (rightDashLinePoint.x == leftDashLinePoint.x) {
            //两端点 横坐标相同 竖直状态
            isVertical = true;
        }

        // The angle comes from calculateThreePointAngle on end, start and the helper point.
        long rotateAngle = a3PointsHelper.calculateThreePointAngle(rightDashLinePoint, leftDashLinePoint, rightDashWithLeftHorizontalPoint);
        if (isLeftBiggerThanRight) {
            rotateAngle = 360 - rotateAngle;
        }
        // A perfectly vertical line with a zero angle is forced to 90.
        if (isVertical && rotateAngle == 0) {
            rotateAngle = 90;
        }
        return rotateAngle;
    }

    /**
     * 绘制中线中心点图标，按中线所在角度进行旋转
     *
     * @param canvas
     * @param pointTagsMiddlePoint 中线中心点坐标
     * @param guideCalculateAngle  图标旋转角度
     */
    private void drawMiddlePointBitmapWithOffset(Canvas canvas, final ClonePoint pointTagsMiddlePoint, long guideCalculateAngle) {

        // guideAngle, removeMutation, isFirst and the offsets feed only the develop-mode log and
        // markers; the drawing uses only the rotation passed in.
        final int stokeWidth = rectLineWidth;
        final Bitmap guide = verticalPointBitmap;
        final ClonePoint leftDashLinePoint = mDrawRectPointList.get(mCutLineStartIndex);
        final ClonePoint rightDashLinePoint = mDrawRectPointList.get(mCutLineEndIndex);
        final int hWidth = guide.getWidth();
        final int hHeight = guide.getHeight();

        // Both offsets are 0, so left and top centre the icon on point 8.
        int xOffset = 0;

        int yOffset = 0;
        //图标左上角 绘制位置
        int left = pointTagsMiddlePoint.x - hWidth / 2 + xOffset;
        int top = pointTagsMiddlePoint.y - hHeight / 2 + yOffset;

        //中线起点 竖直方向 在控件底部的 参考点
        final ClonePoint leftDashWithBottomPoint = new ClonePoint(leftDashLinePoint.x, mIvHeight);
        // Angle measured against a helper point directly below the start at the view's bottom
        // edge.
        long guideAngle = a3PointsHelper.calculateThreePointAngle(leftDashLinePoint, rightDashLinePoint, leftDashWithBottomPoint);

        int removeMutation = a3PointsHelper.getRemoveMutation(stokeWidth, guideAngle);

        String isFirst;

        if (leftDashLinePoint.x <= rightDashLinePoint.x) {
            if (leftDashLinePoint.y <= rightDashLinePoint.y) {
                isFirst = "E 点在 F 点 的 【左上方】";
            } else {
                isFirst = "E 点在 F 点 的 【左下方】";
            }
        } else {
            if (leftDashLinePoint.y <= rightDashLinePoint.y) {
                isFirst = "E 点在 F 点 的 【右上方】";
            } else {
                isFirst = "E 点在 F 点 的 【右下方】";
            }
        }

        // Rotates about the icon's own centre first, then moves it, so rotation never shifts it
        // off point 8.
        Matrix shaderMatrix = new Matrix();

        // 以图标中心 进行旋转 然后平移到 绘制位置
        shaderMatrix.preRotate(guideCalculateAngle, (float) hWidth / 2, (float) hHeight / 2);
        shaderMatrix.postTranslate(left, top);
        canvas.drawBitmap(guide, shaderMatrix, mMiddleRectPaint);
        // Develop-mode markers: the icon's top-left corner and the bottom reference point.
        if (isIsOpenDevelopMode()) {
            Log.i(TAG, "drawMiddlePointBitmap: " + isFirst + " | guideAngle = " + guideAngle + " | 最终使用的 xOffset = " + xOffset + " | yOffset = " + yOffset + " | removeMutation = " + removeMutation);
            canvas.drawCircle(left, top, (float) this.rectLineWidth / 2, mCirclePaint);
            canvas.drawCircle(leftDashWithBottomPoint.x, leftDashWithBottomPoint.y, (float) mDotWidth / 2, mLinePaint);
            canvas.drawCircle(leftDashWithBottomPoint.x, leftDashWithBottomPoint.y, (float) mDotWidth / 2 - ConvertUtils.dp2px(2), mBgPaint);
        }
    }

    /**
     * Maps a point from source-image pixels (rotation 0) into view coordinates: scale by
     * rotation-0 bitmap size over source size, then offset by rotate0OriginPoint. Source 4000 ×
     * 3000, bitmap 800 × 600 and origin (40, 100) map (2000, 1500) to (400, 300) before the
     * offset. Requires the rotation-0 references to be set.
     */
    private ClonePoint transformPoint(ClonePoint point) {
        float bitmapWidthScale = (float) rotate0BitmapSize.getWidth() / rotate0ImageSizeByExif.getWidth();
        float bitmapHeightScale = (float) rotate0BitmapSize.getHeight() / rotate0ImageSizeByExif.getHeight();
        return a3PointsHelper.getPointByOffset(rotate0OriginPoint, (int) (point.x * bitmapWidthScale), (int) (point.y * bitmapHeightScale));
    }

    /**
     * Returns the current bitmap width, not a converted point.
     */
    public float getTransformPointXp() {
        // 返回 绘图边界点的宽度
        return mBitmapWidth;
    }

    public float getTransformPointYp() {
        //返回 绘图边界点的高度
        return mBitmapHeight;
    }


    /**
     * 重置定位点参数：定位点List 为空时 填充 9个 初始点
     */
    public void resetPoint() {

        // Fills nine (0, 0) placeholders only when the frame is empty; an existing frame keeps its
        // points, and only the drag parameters are cleared.
        debugLog(TAG, "resetPoint: 执行 框选全图，重置坐标，此时 bWidth = " + mBitmapWidth + " bHeight = " + mBitmapHeight);

        if (mDrawRectPointList.isEmpty()) {
            for (int i = 0; i < 9; i++) {
                mDrawRectPointList.add(new ClonePoint(0, 0));
            }
        }

        // 重置拖动标志数据
        resetTouchParma();

        debugLog(TAG, "重置图片裁剪 矩形框定位点后，定位点信息为： " + getPointInfo());
    }


    /**
     * Takes eight points in bitmap-relative coordinates, shifts each by mOriginPoint into view
     * coordinates and writes them into copyPoints in the standard index order, adding point 8 as
     * the midpoint of the current cut-line ends.
     */
    private void setPoints(ClonePoint leftTopPoint, ClonePoint rightTopPoint, ClonePoint leftBottomPoint, ClonePoint rightBottomPoint,
                           ClonePoint topMidPoint, ClonePoint leftMidPoint, ClonePoint rightMidPoint, ClonePoint bottomMidPoint, List<ClonePoint> copyPoints, boolean isPostCropPointsListChangeResultCallback) {

        debugLog(TAG, "setPoints，此时 原点坐标为： " + mOriginPoint);

        // All eight use the current origin, so a rotated frame lands on the newly centred bitmap.
        final ClonePoint resultLeftTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, leftTopPoint.x, leftTopPoint.y);
        final ClonePoint resultRightTopPoint = a3PointsHelper.getPointByOffset(mOriginPoint, rightTopPoint.x, rightTopPoint.y);
        final ClonePoint resultLeftBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, leftBottomPoint.x, leftBottomPoint.y);
        final ClonePoint resultRightBottomPoint = a3PointsHelper.getPointByOffset(mOriginPoint, rightBottomPoint.x, rightBottomPoint.y);

        final ClonePoint resultTopMidPoint = a3PointsHelper.getPointByOffset(mOriginPoint, topMidPoint.x, topMidPoint.y);
        final ClonePoint resultLeftMidPoint = a3PointsHelper.getPointByOffset(mOriginPoint, leftMidPoint.x, leftMidPoint.y);
        final ClonePoint resultRightMidPoint = a3PointsHelper.getPointByOffset(mOriginPoint, rightMidPoint.x, rightMidPoint.y);
        final ClonePoint resultBottomMidPoint = a3PointsHelper.getPointByOffset(mOriginPoint, bottomMidPoint.x, bottomMidPoint.y);

        // copyPoints is cleared and refilled, so the list passed in is replaced in place.
        if (copyPoints != null) {
            copyPoints.clear();
            copyPoints.add(resultLeftTopPoint);
            copyPoints.add(resultTopMidPoint);
            copyPoints.add(resultRightTopPoint);
            copyPoints.add(resultLeftMidPoint);
            copyPoints.add(resultRightMidPoint);
            copyPoints.add(resultLeftBottomPoint);
            copyPoints.add(resultBottomMidPoint);
            copyPoints.add(resultRightBottomPoint);

            //中线的中点
            copyPoints.add(a3PointsHelper.calcMiddlePoint(copyPoints.get(mCutLineStartIndex), copyPoints.get(mCutLineEndIndex)));
        }

        // Passes false as the user-change flag, unlike the touch-up report.
        if (isPostCropPointsListChangeResultCallback) {
            if (imageCropViewEventChangeListener != null) {
                imageCropViewEventChangeListener.onCropRectPointListChangeResult(copyPoints, false);
            }
        }
    }

    /**
     * Returns the live list; callers that change it change what the view draws and drags.
     */
    public ArrayList<ClonePoint> getDrawRectPointList() {
        return mDrawRectPointList;
    }

    /**
     * 返回 全图框选时 对应 选框全图的 9个点位坐标信息
     */
    public ArrayList<ClonePoint> getFullRectPointList() {
        return mFullRectPointList;
    }

    /**
     * 返回 边缘识别结果 点位坐标信息
     */
    public ArrayList<ClonePoint> getEdgeRectPointList() {
        return mEdgeRectPointList;
    }

    /**
     * The angle is stored only when the edge frame has nine points; otherwise the old angle stays.
     */
    public void setEdgePointListRotate(int edgePointListRotate) {
        if (checkEdgeRecognitionListEffective()) {
            this.edgePointListRotate = edgePointListRotate;
        }
    }

    /**
     * 设置图片旋转角度，并记录上一次的旋转角度
     */
    public void setRotate(int rotate) {

        //记录上一次旋转角度
        this.mLastRotate = mRotate;

        // The cut-line indices below use the new angle; with the orientation flag true, 90 gives
        // the horizontal pair 3 and 4.
        this.mRotate = rotate;

        // 重设 中线 的起止定位点
        if (isVerticalLine()) {
            mCutLineStartIndex = 1;
            mCutLineEndIndex = 6;

        } else {
            mCutLineStartIndex = 3;
            mCutLineEndIndex = 4;
        }

    }

    /**
     * Advances the image by a quarter turn without reloading; mRotate and mDrawRotate are not
     * wrapped, so four calls give 360, which the checks treat by % 180 and % 360. The new angle
     * takes effect at the next initBitmap.
     */
    public void rotate90Degree() {
        mLastRotate = mRotate;
        mRotate += 90;
        // mDrawRotate counts turns since the last frame snapshot, so a full turn lets
        // changeEdgeRecognitionPointByRotate restore that snapshot instead of rotating again.
        mDrawRotate += 90;

        // 重设 中线 的起止定位点
        if (isVerticalLine()) {
            mCutLineStartIndex = 1;
            mCutLineEndIndex = 6;

        } else {
            mCutLineStartIndex = 3;
            mCutLineEndIndex = 4;
        }
    }


    /**
     * 将 4个顶点 及 中线定位点 转换为 9点，并将原图的坐标转换为 显示在 ImageCropView 上的 Bitmap 点位坐标
     */
    public void initPointsList(final List<ClonePoint> fourPoint, final List<ClonePoint> sevPoint, final List<ClonePoint> eightPoints, final List<ClonePoint> copyPoints) {

        // Expands four vertices and two cut-line points into nine source-image points in
        // tempPoints.
        a3PointsHelper.make4VertexTo9(fourPoint, sevPoint, tempPoints);

        // Conversion needs the source size, so it waits until initBitmap has read it; a zero width
        // leaves the target lists unchanged.
        if (imageSizeByExif.getWidth() != 0) {
            transformToBitmapSizePoint(eightPoints, copyPoints);
        }

        // The host always receives the edge frame, even when this call filled the full-image
        // lists.
        if (imageCropViewEventChangeListener != null) {
            imageCropViewEventChangeListener.onEdgePointListChangeResult(mEdgeRectPointList);
        }
    }


    /**
     * 将 tempPoints 中 原图坐标系下的点 转换为 Bitmap 上的坐标 存入 dataList，并按需复制到 initPointList
     */
    private void transformToBitmapSizePoint(List<ClonePoint> dataList, List<ClonePoint> initPointList) {
        // Fills dataList with converted clones, then, when asked, copies clones into initPointList
        // too, so the two lists never share point objects.
        try {
            dataList.clear();
            for (ClonePoint dataItem : tempPoints) {
                ClonePoint transPoint = transformPoint(dataItem);
                dataList.add((ClonePoint) transPoint.clone());
            }
            if (initPointList != null) {
                initPointList.clear();
                for (ClonePoint item : dataList) {
                    initPointList.add((ClonePoint) item.clone());
                }
            }
            // Emptied so the next initPointsList starts from a clean buffer.
            tempPoints.clear();
            debugLog(TAG, "更新了 边缘识别 结果后： 矩形框 定位点信息为： " + getPointInfo());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 旋转 90 / 270 度时 交换坐标点的 XY (以上一次的 Bitmap 尺寸为参考)
     */
    private ClonePoint changeXY(int originRotate, ClonePoint point) {
        // Works on a copy; the caller's point is left unchanged.
        ClonePoint tempPoint = new ClonePoint(point.x, point.y);
        float pace;
        // For quarter turns the scale is the new bitmap width over the previous bitmap height,
        // matching image scale between the two decodes; for half turns it is 1.
        if (Math.abs(originRotate - mRotate) % 180 != 0) {
            pace = (float) mBitmapWidth / lastBitmapSize.getHeight();
        } else {
            pace = 1.0F;
        }
        debugLog(TAG, "当前 originSize： " + lastBitmapSize.toString() + " | 传入坐标点的 = " + tempPoint + " 原点坐标的 = " + lastOrigin);
        debugLog(TAG, "changeXY : 本次交换 XY坐标 使用的 pace = " + pace);
        int rotateDiff = Math.abs(originRotate - mRotate);
        // For 90 the result is ((lastH − y)·pace, x·pace): with a previous height of 600 and pace
        // 1, (100, 50) becomes (550, 100).
        if (rotateDiff == 90) {
            float newX = tempPoint.x * pace;
            float newY = (lastBitmapSize.getHeight() - tempPoint.y) * pace;
            tempPoint.x = (int) newX;
            tempPoint.y = (int) newY;
            debugLog(TAG, "【90】changeXY: 交换XY 坐标结束 newX = " + newX + " | newY = " + newY
                    + "\n转换为整型后 tempX = " + tempPoint.x + " | tempY = " + tempPoint.y);
            return new ClonePoint(tempPoint.y, tempPoint.x);
        } else if (rotateDiff == 270) {
            // For 270 the result is (y·pace, (lastW − x)·pace): with a previous width of 800 and
            // pace 1, (100, 50) becomes (50, 700).
            float newX = (lastBitmapSize.getWidth() - tempPoint.x) * pace;
            float newY = tempPoint.y * pace;
            tempPoint.x = (int) newX;
            tempPoint.y = (int) newY;
            debugLog(TAG, "【270】changeXY: 交换XY 坐标结束 newX = " + newX + " | newY = " + newY
                    + "\n转换为整型后 tempX = " + tempPoint.x + " | tempY = " + tempPoint.y);
            return new ClonePoint(tempPoint.y, tempPoint.x);
        }
        // Any other difference only swaps x and y, unscaled.
        return new ClonePoint(tempPoint.y, tempPoint.x);
    }

    /**
     * 按当前旋转角度 转换 边缘识别结果 坐标，手动移动时 同时转换 绘制选框 坐标
     *
     * @param isManualMove 当前是否为 手动调整选框 类型
     */
    public void changeEdgeRecognitionPointByRotate(boolean isManualMove) {
        // Nothing is converted unless the edge frame has nine points.
        if (checkEdgeRecognitionListEffective()) {
            int originRotate = this.edgePointListRotate;
            // A step from 270 to 0 is treated as a 90 difference.
            if (originRotate == 270 && mRotate == 0) {
                originRotate = 90;
            }
            // At a full turn the upright backup of the edge frame is restored, avoiding rounding
            // drift from repeated conversions.
            if (mRotate % 360 == 0) {
                a3PointsHelper.copyRectPoint(mEdgeTempRectPointList, mEdgeRectPointList);
            } else {
                rectRotate(originRotate, mEdgeRectPointList);
            }
            // Only manual frames rotate with the image; the other modes copy the full or edge
            // frame afterwards.
            if (isManualMove) {
                if (mDrawRotate % 360 == 0) {
                    a3PointsHelper.copyRectPoint(mDrawTempRectPointList, mDrawRectPointList);
                } else {
                    rectRotate(originRotate, mDrawRectPointList);
                }
            }
            // Records the angle the edge frame now matches, so a later initBitmap at the same
            // angle skips conversion.
            setEdgePointListRotate(mRotate);
            if (imageCropViewEventChangeListener != null) {
                imageCropViewEventChangeListener.onEdgePointListChangeResult(mEdgeRectPointList);
            }
            return;
        }
        debugLog(TAG, "当前控件内 不存在 边缘识别结果List，不执行旋转操作");
    }

    /**
     * 按 originRotate 与 当前旋转角度 的差值 旋转 选框坐标List
     */
    private void rectRotate(int originRotate, List<ClonePoint> pointList) {
        // Turns view coordinates into bitmap-relative ones by negating the origin of the frame the
        // list was in: the rotation-0 origin while the edge list is at 0, otherwise the last
        // origin.
        ClonePoint offset;
        if (edgePointListRotate == 0) {
            offset = new ClonePoint(-rotate0OriginPoint.x, -rotate0OriginPoint.y);
        } else {
            offset = new ClonePoint(-lastOrigin.x, -lastOrigin.y);
        }
        ClonePoint leftTopPoint = new ClonePoint();
        ClonePoint rightTopPoint = new ClonePoint();
        ClonePoint leftBottomPoint = new ClonePoint();
        ClonePoint rightBottomPoint = new ClonePoint();
        ClonePoint topMidPoint = new ClonePoint();
        ClonePoint leftMidPoint = new ClonePoint();
        ClonePoint rightMidPoint = new ClonePoint();
        ClonePoint bottomMidPoint = new ClonePoint();
        // Quarter turns remap indices: new left-top from old left-bottom, right-top from old
        // left-top, left-bottom from old right-bottom, right-bottom from old right-top, with side
        // midpoints moving the same way.
        int rotateDiff = Math.abs(originRotate - mRotate);
        if (rotateDiff == 90 || rotateDiff == 270) {
            if (checkEdgeRecognitionListEffective()) {
                // Corners use the edge-frame reference size while midpoints use changeXY with the
                // last bitmap size.
                leftTopPoint = changeEdgeRecognitionXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(5)));
                rightTopPoint = changeEdgeRecognitionXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(0)));
                leftBottomPoint = changeEdgeRecognitionXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(7)));
                rightBottomPoint = changeEdgeRecognitionXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(2)));
                topMidPoint = changeXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(3)));
                leftMidPoint = changeXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(6)));
                rightMidPoint = changeXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(1)));
                bottomMidPoint = changeXY(originRotate, a3PointsHelper.getPointByOffset(offset, pointList.get(4)));
            }
        } else if (rotateDiff == 180) {
            if (checkEdgeRecognitionListEffective()) {
                // Half turns rotate each point about the centre of the upright bitmap and swap
                // opposite corners and opposite midpoints.
                ClonePoint bitmapCenter = new ClonePoint(rotate0BitmapSize.getWidth() / 2, rotate0BitmapSize.getHeight() / 2);
                debugLog(TAG, "changeEdgeRecognitionPointByRotate: 执行 180度 上下翻转, 当前Bitmap 的 中心点坐标为： " + bitmapCenter);
                leftTopPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(7)), bitmapCenter);
                rightTopPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(5)), bitmapCenter);
                leftBottomPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(2)), bitmapCenter);
                rightBottomPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(0)), bitmapCenter);
                topMidPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(6)), bitmapCenter);
                leftMidPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(4)), bitmapCenter);
                rightMidPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(3)), bitmapCenter);
                bottomMidPoint = a3PointsHelper.rotate180ByBitmapCenter(a3PointsHelper.getPointByOffset(offset, pointList.get(1)), bitmapCenter);
            }
        } else {
            if (checkEdgeRecognitionListEffective()) {
                // Any other difference keeps the points where they are, only removing the old
                // origin before setPoints adds the new one.
                leftTopPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(0));
                rightTopPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(2));
                leftBottomPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(5));
                rightBottomPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(7));
                topMidPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(1));
                leftMidPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(3));
                rightMidPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(4));
                bottomMidPoint = a3PointsHelper.getPointByOffset(offset, pointList.get(6));
            }
        }
        // Writes results back into the same list, with no callback.
        setPoints(leftTopPoint, rightTopPoint, leftBottomPoint, rightBottomPoint,
                topMidPoint, leftMidPoint, rightMidPoint, bottomMidPoint, pointList, false);
    }

    /**
     * 旋转 90 / 270 度时 交换 边缘识别顶点 的 XY (以边缘识别结果 参考坐标系的 Bitmap 尺寸为参考)
     */
    private ClonePoint changeEdgeRecognitionXY(int originRotate, ClonePoint point) {
        // Like changeXY, but reference sizes follow the edge list's angle: the upright bitmap size
        // while it is at 0, otherwise the last bitmap size.
        ClonePoint tempPoint = new ClonePoint(point.x, point.y);
        float pace;
        // Quarter-turn scale is the new width over the reference height; a height of 600 and a new
        // width of 450 give 0.75.
        if (Math.abs(originRotate - mRotate) % 180 != 0) {
            float bitmapWidth;
            int referHeight;
            if (edgePointListRotate == 0) {
                bitmapWidth = mBitmapWidth;
                referHeight = rotate0BitmapSize.getHeight();
            } else {
                bitmapWidth = mBitmapWidth;
                referHeight = lastBitmapSize.getHeight();
            }
            pace = bitmapWidth / referHeight;
        } else {
            pace = 1.0F;
        }
        // Size whose width and height are subtracted from during the flip below.
        Size edgePointReferSize;
        if (edgePointListRotate == 0) {
            edgePointReferSize = new Size(rotate0BitmapSize.getWidth(), rotate0BitmapSize.getHeight());
        } else {
            edgePointReferSize = new Size(lastBitmapSize.getWidth(), lastBitmapSize.getHeight());
        }
        debugLog(TAG, "changeEdgeRecognitionXY : 当前 edgePointReferSize： " + edgePointReferSize.toString()
                + "\n | 传入坐标点的 = " + tempPoint + " lastOrigin = " + lastOrigin
                + " lastBitmapSize = " + lastBitmapSize
                + "\n | 当前旋转角度 使用 的 bWidth = " + mBitmapWidth
                + " bHeight = " + mBitmapHeight + "\nrotate = " + mRotate + " edgePointListRotate = "
                + edgePointListRotate);
        debugLog(TAG, "changeEdgeRecognitionXY : 本次交换 XY坐标 使用的 pace = " + pace);
        int rotateDiff = Math.abs(originRotate - mRotate);
        // With reference height 600 and pace 0.75, (100, 50) at 90 becomes ((600 − 50)·0.75,
        // 100·0.75), stored as (412, 75) after truncation.
        if (rotateDiff == 90) {
            float newX = tempPoint.x * pace;
            float newY = (edgePointReferSize.getHeight() - tempPoint.y) * pace;
            tempPoint.x = (int) newX;
            tempPoint.y = (int) newY;
            debugLog(TAG, "【90】changeEdgeRecognitionXY : 交换XY 坐标结束 newX = " + newX
                    + " | newY = " + newY + "\n转换为整型后 tempX = " + tempPoint.x + " | tempY = " + tempPoint.y);
            return new ClonePoint(tempPoint.y, tempPoint.x);
        } else if (rotateDiff == 270) {
            // For 270 the x offset from the reference width is flipped instead of y.
            float newX = (edgePointReferSize.getWidth() - tempPoint.x) * pace;
            float newY = tempPoint.y * pace;
            tempPoint.x = (int) newX;
            tempPoint.y = (int) newY;
            debugLog(TAG, "【270】changeEdgeRecognitionXY: 交换XY 坐标结束 newX = " + newX
                    + " | newY = " + newY + "\n转换为整型后 tempX = " + tempPoint.x + " | tempY = " + tempPoint.y);
            return new ClonePoint(tempPoint.y, tempPoint.x);
        }
        // Any other difference only swaps x and y.
        return new ClonePoint(tempPoint.y, tempPoint.x);
    }

    /**
     * 备份 当前绘制选框坐标，并重置 绘制旋转角度
     */
    private void updateRectTempData() {
        // Takes the rotation reference: mDrawRotate returns to 0 and the current frame becomes the
        // snapshot that a full turn restores.
        mDrawRotate = 0;
        a3PointsHelper.copyRectPoint(mDrawRectPointList, mDrawTempRectPointList);
    }


    /**
     * 获取当前 图片旋转角度
     */
    public int getmRotate() {
        // Raw accumulated angle, possibly above 360 after repeated rotate90Degree calls.
        return mRotate;
    }


    /**
     * 辅助判断 中线 当前是否为 竖直状态
     *
     * @return true 竖直
     */
    public boolean isVerticalLine() {
        // Combines the stored orientation with the rotation: quarter turns flip it, so a vertical
        // line at 0 becomes horizontal at 90 and vertical again at 180.
        return isVerticalLine ? mRotate % 180 == 0 : mRotate % 180 != 0;
    }

    /**
     * 判断当前 边缘识别结果的数据是否有效
     */
    public boolean checkEdgeRecognitionListEffective() {

        // A valid edge frame has exactly nine points.
        return mEdgeRectPointList != null && mEdgeRectPointList.size() == 9;
    }


    /**
     * 获取 Bitmap 绘制时的 左上角原点坐标
     */
    public ClonePoint getOriginPoint() {
        // Returns the live origin, which initBitmap replaces on each load.
        return mOriginPoint;
    }

    /**
     * Listener for frame changes, edge-frame updates, load completion and manual moves; it may be
     * null.
     */
    public void setImageCropViewEventChangeListener(ImageCropViewEventChangeListener imageCropViewEventChangeListener) {
        this.imageCropViewEventChangeListener = imageCropViewEventChangeListener;
    }

    /**
     * False from the start of initBitmap until a frame with a bitmap has been drawn.
     */
    public boolean isProcessFinish() {
        return isProcessFinish;
    }

    /**
     * Lets a host reset the flag itself before a new check.
     */
    public void setProcessFinish(boolean isProcessFinish) {
        this.isProcessFinish = isProcessFinish;
    }

    /**
     * Numeric value of the current A3ImageCropType; any completed touch gesture sets it to manual
     * move.
     */
    public int getImageCropType() {
        return mImageCropType;
    }


    /**
     * Gates both onSizeChanged handling and the point rescaling inside initBitmap.
     */
    public boolean isNeedDealOnSizeChanged() {
        return isNeedDealOnSizeChanged;
    }

    /**
     * Takes effect for the next size change; a change already queued still runs.
     */
    public void setNeedDealOnSizeChanged(boolean needReCalculatePointList) {
        this.isNeedDealOnSizeChanged = needReCalculatePointList;
        Log.i(TAG, "setNeedReCalculatePointList: 执行了 参数更新 = " + needReCalculatePointList);
    }


    /**
     * Log helper listing all nine points when the frame is complete.
     */
    public String getPointInfo() {
        if (mDrawRectPointList != null && mDrawRectPointList.size() == 9) {
            return mDrawRectPointList.hashCode() + " 左上角(0) = " + mDrawRectPointList.get(0) + " 左上角(1) = " + mDrawRectPointList.get(1)
                    + " | 右上角(2) = " + mDrawRectPointList.get(2) + " | 右上角(3) = " + mDrawRectPointList.get(3) + " | 右上角(4) = " + mDrawRectPointList.get(4)
                    + "左下角(5) = " + mDrawRectPointList.get(5) + "左下角(6) = " + mDrawRectPointList.get(6) + " | 右下角(7) = "
                    + mDrawRectPointList.get(7) + " | 右下角(8) = " + mDrawRectPointList.get(8);
        } else {
            return "此时 points List为null，无法返回信息 points大小 = " + (mDrawRectPointList != null ? mDrawRectPointList.size() : "为null");
        }
    }

    /**
     * Log helper listing the four corners of the full-image frame.
     */
    public String getChooseFullRectPointListInfo() {
        if (mFullRectPointList != null && mFullRectPointList.size() == 9) {
            return "框选全图时 矩形框 定位点信息： 左上角(0) = " + mFullRectPointList.get(0) + " | 右上角(2) = " + mFullRectPointList.get(2)
                    + "\n左下角(5) = " + mFullRectPointList.get(5) + " | 右下角(7) = " + mFullRectPointList.get(7);
        } else {
            return "此时 chooseFullPointList List为null，无法返回信息 points大小 = " + (mFullRectPointList != null ? mFullRectPointList.size() : "为null");
        }
    }


    /**
     * Log helper for any nine-point list, showing its corners.
     */
    public String getPointInfoByInput(List<ClonePoint> pointList) {
        if (pointList != null && pointList.size() == 9) {
            return pointList.hashCode() + " | 左上角(0) = " + pointList.get(0)
                    + " | 右上角(2) = " + pointList.get(2) + "\n" +
                    "左下角(5) = " + pointList.get(5) + " | 右下角(7) = " + pointList.get(7);
        } else {
            return "传入的 points List为null，无法返回信息";
        }
    }



    /**
     * 输出Log 信息
     *
     * @param info
     */
    private void debugLog(String tag, String info) {
        // The tag argument is not passed on: every line goes out under TAG, prefixed with this
        // view's hash code to separate instances.
        PtLogUtils.v(TAG, this.hashCode() + " | " + info);
    }

    /**
     * 开发模式开关 (开启后 绘制各定位点的调试信息)
     */
    private boolean isIsOpenDevelopMode() {
        // Returns false, so every develop-mode branch (coloured dots, guide markers, extra log) is
        // skipped.
        return false;
    }
}
