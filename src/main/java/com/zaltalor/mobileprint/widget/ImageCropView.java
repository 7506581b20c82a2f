/*
 * Shows a downscaled copy of an image file and lets the user drag an eight-point quadrilateral
 * crop frame over it, then maps that frame back to pixels of the original image. Each layout pass
 * queues a message whose handler calls initBitmap. initBitmap decodes, rotates and mirrors the
 * image on an io thread. Then, on the handler's thread, it places the bitmap, rescales the frame
 * for a changed view size, carries the frame and any edge-recognition result into the new rotation
 * and mirror state, and stores the "last" size and origin that the next load reads as its previous
 * frame. onDraw renders the image, the mask and the frame, and onTouchEvent moves a corner or a
 * whole edge under geometric checks. The points list, origin, bWidth/bHeight and the rotate and
 * mirror markers are shared by all these steps, and changes are reported through the optional
 * ImageCropViewEventChangeListener.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.zaltalor.mobileprint.widget.crop.CropPointScaleHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every point in points, edgeRecognitionPointList and chooseFullPointList is in view pixels with
 * the view's top-left as (0,0). The bitmap is drawn with its top-left at origin, so subtracting
 * origin gives bitmap-relative coordinates, which is the form the rotation and mirror helpers work
 * in.
 */
public class ImageCropView extends View {

    private static final String TAG = ImageCropView.class.getSimpleName();

    /**
     * Reference frame for the unrotated image: the exif size, the compressed bitmap size and the
     * bitmap origin, either from a load with rotate == 0 or as supplied by setRotate0Info.
     * transformPoint maps original-image coordinates through these, and edge-list rotations
     * starting from 0° use them as their old frame. They stay null until one of those two sources
     * fills them.
     */
    private Size rotate0ImageSizeByExif = null;
    /**
     * Recomputed for the new target box in reCalculatePointListByOnSizeChanged after the view size
     * changes; its centre is the pivot for 180° rotations of both the frame and the edge result.
     */
    private Size rotate0BitmapSize = null;
    /**
     * Rescaled together with the points when the view size changes, so it keeps matching where an
     * unrotated load would sit on screen.
     */
    private ClonePoint rotate0OriginPoint = null;

    /**
     * 图片的放大镜放大比例
     */
    private static final float GLASS_RATE_OF_MAGNIFICATION = 1.5f;

    /**
     * onMeasure writes width and height from the measure specs, and onLayout overwrites them with
     * the laid-out size when that size is non-zero. initBitmap refuses to run while either is 0.
     */
    private int width = 0;//view的宽
    private int height = 0;
    /**
     * Size of the compressed, rotated and mirrored bitmap, set on the handler thread in
     * initBitmap. isOverScreen, the clamping and both full-frame checks measure against origin
     * plus these values.
     */
    private int bWidth = 0;//bitmap的宽
    private int bHeight = 0;
    /**
     * Crop-line colour, used for the frame lines, the outer corner circles and the bitmap draw
     * itself. drawLine ignores the FILL style, so the stroke width set in init gives the line
     * thickness.
     */
    private Paint paint;
    /**
     * Inner corner circle. It is drawn 2dp smaller than the outer circle, so only a ring of the
     * line colour shows around it.
     */
    private Paint dPaint;
    /**
     * Fills everything outside the bitmap in the colour from viewBgColorResId.
     */
    private Paint bgPaint;
    /**
     * Paints the action-bar strip at the top of the cache; it is transparent by default.
     */
    private Paint toolbarBgPaint;
    /**
     * Bitmap filtering smooths the mid-point icons, which are drawn through a rotation matrix.
     */
    private Paint rectPointPaint;

    /**
     * 是否需要 开启放大镜
     */
    private boolean isNeedOpenGlass;
    /**
     * drawMagnifyingGlass switches this paint's style and xfermode while drawing and resets the
     * xfermode to null afterwards, so each frame starts from the same paint state.
     */
    private Paint glassPaint;

    /**
     * 边的中点定位点 图标
     */
    private Bitmap horizontalPointBitmap;
    /**
     * Both mid-point icons are decoded on first need and then kept. A prior
     * setLimitPointLength(true) may already have loaded the half-size versions, and the null
     * checks in initBitmap then keep those.
     */
    private Bitmap verticalPointBitmap;
    /**
     * A width of 0 means no bitmap has been initialised yet, and
     * setOriginalEdgeRecognitionPointsList relies on that to defer its conversion. tranOriginPoint
     * scales from bitmap pixels up to this size.
     */
    private Size imageSizeByExif = new Size(0, 0);//原始图片大小，根据Exif信息中获取宽高
    /**
     * Replaced only in the observer callbacks of initBitmap and refreshBitmapAndShow; onDraw draws
     * nothing while it is null.
     */
    private Bitmap bitmap;//裁剪矫正的bitmap
    private String path;//图片地址
    /**
     * Replaced with a new object by initBitmap and, in the full-frame state, by onDraw.
     */
    private ClonePoint origin = new ClonePoint(0, 0);//裁剪矫正的图片相对于屏幕的位置
    /**
     * lastBitmapSize, lastOrigin and lastImageCropViewSize are stored at the end of each
     * initBitmap and read by the next one as the previous frame. Rescaling compares against them,
     * and changePointByRotate, changeXY and the non-0° edge path translate and rotate out of them.
     */
    private Size lastBitmapSize = new Size(0, 0);//上一次 Bitmap尺寸
    private ClonePoint lastOrigin = new ClonePoint(0, 0);//上一次 Bitmap原点坐标
    private Size lastImageCropViewSize = new Size(0, 0);//上一次View的尺寸
    /**
     * @ 当前 图片加载的旋转角度(default = 0)
     */
    private int rotate = 0;
    /**
     * @ 当前ImageCropView上绘制的矩形框点集(List) 所依赖的原始Bitmap的角度(default = 0)
     */
    private int pointListRotate = 0;
    /**
     * @ 当前编辑的边缘识别结果 点集(List) 所依赖的原始Bitmap的角度(default = 0)
     */
    private int edgePointListRotate = 0;
    /**
     * 边缘识别结果 的上一个角度
     */
    private int lastEdgePointListRotate = 0;
    /**
     * ImageCropView的上一个角度
     */
    private int lastRotate = 0;
    /**
     * 标识当前裁剪结果 是【框选全图】状态还是【非框选全图】状态,默认开启
     */
    private boolean isNeedResetOrigin = true;

    /**
     * 是否允许 水平反射翻转(左右镜像操作),初识状态为 false
     */
    private boolean isHorizontalMirror;

    /**
     * 是否允许 垂直反射翻转(上下镜像操作),初识状态为 false
     */
    private boolean isVerticalMirror;

    /**
     * 历史上一次 水平镜像操作 类型
     * @note : = 0 代表 初始状态; = 1 代表 关闭水平镜像翻转; = 2 代表 打开水平镜像翻转
     */
    private int lastIsHorizontalMirrorType = ImageCropView.MIRROR_TYPE_INIT;

    /**
     * 历史上一次 垂直镜像操作 类型
     * @note : = 0 代表 初始状态; = 1 代表 关闭垂直镜像翻转; = 2 代表 打开垂直镜像翻转
     */
    private int lastIsVerticalMirrorType = ImageCropView.MIRROR_TYPE_INIT;

    /**
     * 标识 Bitmap 无镜像状态 的常量
     * 默认初始化状态下就是 Bitmap 无镜像状态
     */
    public static final int MIRROR_TYPE_INIT = 0;

    /**
     * 标识 Bitmap 关闭水平/垂直镜像翻转 功能的常量
     */
    public static final int MIRROR_TYPE_CLOSE = 1;

    /**
     * 标识 Bitmap 已开启相应 水平镜像 or 垂直镜像 功能的常量
     */
    public static final int MIRROR_TYPE_OPEN = 2;

    /**
     * @ 图片裁剪框 矩形定位点全集
     * 0、2、5、7 为四个顶点定位点 - 左上<0>、右上<2>、左下<5>、右下<7>
     * 1、3、4、6 为四个边的中点定位点 - 上中点<1>、左中点<3>、右中点<4>、下中点<6>
     */
    private final List<ClonePoint> points = new ArrayList<>(8);

    /**
     * @property 暂时存放 外部传入的 边缘识别结果 点集
     * @note : Bitmap 尚未初始化时 先缓存至该列表，在 initBitmap() 流程中 再转换为 Bitmap 上的坐标
     */
    private final List<ClonePoint> tempPoints = new ArrayList<>(8);

    /**
     * @ 以 View 左上角为原点的 图片边缘识别定位点集
     */
    private final List<ClonePoint> edgeRecognitionPointList = new ArrayList<>(8);

    /**
     * @ 标识框选全图时 所有矩形框定位点
     */
    private List<ClonePoint> chooseFullPointList = new ArrayList<>(8);

    /**
     * move前的 Point List
     */
    private List<ClonePoint> beforeMovePointList = new ArrayList<>(8);

    /**
     * Bitmap(rotate = 0) 左上角原点 的 缩放值计算帮助Helper
     */
    private CropPointScaleHelper rotate0OriginPointScaleHelper = new CropPointScaleHelper("Bitmap(rotate = 0)-左上角坐标原点");

    /**
     * 当前裁剪框的 缩放值计算帮助Helper
     */
    private CropPointScaleHelper pointListScaleHelper = new CropPointScaleHelper("当前裁剪框");

    /**
     * 边缘识别结果的 缩放值计算帮助Helper
     */
    private CropPointScaleHelper edgeRecognitionPointListScaleHelper = new CropPointScaleHelper("边缘识别结果");

    /**
     * docWidth 代表 裁剪框 角点的 宽度px，压缩 Bitmap 时会从控件尺寸中扣除
     */
    private final int docWidth = ConvertUtils.dp2px(14);//图标宽度

    /**
     * 最小可裁剪的距离px
     */
    private int minLimitPointLength = ConvertUtils.dp2px(50);
    /**
     * Base unit for nudging the mid-point icons off the frame line in
     * drawMiddlePointBitmapWithOffset and getRemoveMutation.
     */
    private final int rectLineWidth = ConvertUtils.dp2px(2);//连接框的宽

    /**
     * The magnifier disc is drawn twice this value wide and samples a square of side 2 * (this /
     * 1.5), which gives the 1.5x zoom. The same value places the disc above the finger in
     * calculateGlassDrawPoint.
     */
    int circleGlassRingDiameterLength = ConvertUtils.dp2px(56);    //放大镜尺寸
    /**
     * Shared path for the mask shapes. It is reset at the start of onDraw and between its two
     * uses, so shapes never carry over from one frame to the next.
     */
    private final Path drawPath = new Path();
    /**
     * Slope and intercept of the two side lines that meet the dragged edge. startK/startB pass
     * through the edge's start corner and endK/endB through its end corner. touchLineBefore
     * captures them on ACTION_DOWN and touchLine reads them on every ACTION_MOVE. A vertical side
     * is stored as K = 0 with B = its corner's y.
     */
    private double startK = 0;
    private double startB = 0;
    private double endK = 0;
    private double endB = 0;

    /**
     * 设置 中间点到两侧角点 距离占比
     */
    private double selectCenterPerpendicularLineRatio = 0;

    /**
     * 当前选择的 图片裁剪框 定位点
     */
    private ClonePoint currentSelectPoint;

    /**
     * 是否刷新了 当前选择的 图片裁剪框 定位点
     */
    private boolean isRefreshRectPoint;

    /**
     * 当前选择的 图片裁剪框 定位点 的 标识（索引）
     * default = - 1
     */
    private int currentSelectPointIndex = -1;
    /**
     * 用户按下的 屏幕位置
     */
    private int downX, downY;

    /**
     * Optional; every notification site checks it for null first.
     */
    private ImageCropViewEventChangeListener imageCropViewEventChangeListener;

    /**
     * 判断 用户按下的触点与最临近的 图片裁剪定位点 的距离，当距离不大于 100px时，即判断选中该定位点
     */
    private static final float MOVE_CROP_RECT_POINT_MAX_DISTANCE = 100;

    /**
     * 是否开启开发者模式
     */
    private static final boolean IS_OPEN_DEVELOP_MODE = false;

    /**
     * 是否在移动 图片裁剪框 定位点时 开启合法移动检查机制
     */
    private static final boolean IS_OPEN_MOVE_LEGAL_CHECK = false;

    /**
     * 是否在页面上边栏 绘制 背景
     */
    private static final boolean IS_COVER_DRAW_IN_TOOLBAR_TITTLE = true;

    /**
     * 绘制 缓存Bitmap 的画笔
     */
    private Paint cachePaint;

    /**
     * Off-screen ARGB image of the whole view. onDraw fills it with the bitmap, the mask and the
     * frame lines, then copies it to the canvas. The magnifier samples this image, so it shows the
     * frame lines but not the corner circles or mid-point icons, which are drawn straight onto the
     * canvas afterwards.
     */
    private Bitmap viewCanvasCacheBitmap;
    private Canvas viewCanvasCacheBitmapCanvas;

    /**
     * 是否开启开发者模式
     * @return boolean
     */
    private boolean isIsOpenDevelopMode() {
        // Returns the constant, so the develop-mode colouring and markers in onDraw and
        // drawMiddlePointBitmapWithOffset are off.
        return IS_OPEN_DEVELOP_MODE;
    }

    /**
     * 判定两点坐标 是否相同时 允许的误差范围
     */
    private static final int JUDGMENT_IS_NOT_NEED_CROP_RANGE = 2;

    /**
     * Inclusive bounds, in whole degrees, for each corner angle checked by
     * calculateRectAngleAndCheckCanMove.
     */
    private static final long RECT_MIN_ANGLE = 30;

    private static final long RECT_MAX_ANGLE = 150;

    /**
     * onLayout queues this message and the handler answers it with initBitmap. Removing pending
     * copies before queuing a new one collapses several layout passes into one load.
     */
    private static final int MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED = 0x01;
    /**
     * Pixel height taken from the theme's actionBarSize. A touch that starts at y in [0,
     * actionBarHeight] may still select a point but is not consumed, and onDraw paints this strip
     * with toolbarBgPaint.
     */
    private int actionBarHeight;

    /**
     * @ 上一次加载的图片地址
     */
    private String lastLoadPath;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(TAG, "ImageCropView: 我被实例化了：  " + hashCode());
        // Instance field initialisers such as handler, rectPointColorArray and viewBgColorResId
        // have already run at this point, so init can read viewBgColorResId.
        init(context);
    }

    private void init(Context context) {
        // Resolved once at construction; a later theme change does not update it.
        actionBarHeight = getActionBarHeight(context);
        paint = new Paint();
        paint.setColor(Utils.getApp().getResources().getColor(R.color.crop_rect_line_color));
        paint.setStrokeWidth(ConvertUtils.dp2px(2));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        dPaint = new Paint();
        dPaint.setColor(Utils.getApp().getResources().getColor(R.color.white));
        dPaint.setAntiAlias(true);
        dPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Utils.getApp().getResources().getColor(viewBgColorResId));

        toolbarBgPaint = new Paint();
        toolbarBgPaint.setAntiAlias(true);
        toolbarBgPaint.setColor(Utils.getApp().getResources().getColor(R.color.transparent));

        rectPointPaint = new Paint();
        rectPointPaint.setAntiAlias(true);
        rectPointPaint.setFilterBitmap(true);

        //放大镜
        glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke style draws only the magnifier's ring. drawMagnifyingGlass switches to
        // FILL_AND_STROKE for the disc used as the clipping mask and then switches back.
        glassPaint.setStyle(Paint.Style.STROKE);
        glassPaint.setColor(Utils.getApp().getResources().getColor(R.color.image_crop_view_glass_ring_bg));
        glassPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        glassPaint.setAntiAlias(true);
        glassPaint.setFilterBitmap(true);
        glassPaint.setDither(true);

        cachePaint = new Paint();
        cachePaint.setAntiAlias(true);
    }

    /**
     * Only records the path. Decoding happens when initBitmap next runs, which onLayout queues on
     * every layout pass while isNeedDealOnSizeChanged is true.
     */
    public void setImageAndInit(String path){
        debugLog(TAG,"执行了 setImageAndInit() 方法，传入的图片路径： " + path);
        Log.i(TAG, "setImageAndInit() ---> width = " + width + "\t" + "height = " + height);
        this.path = path;
    }

    /**
     * Decodes the new path with the current rotate and mirror flags and swaps the displayed
     * bitmap. Points, origin, bWidth/bHeight and the "last" snapshot stay as they are.
     */
    public void refreshImage(String path){
        debugLog(TAG,"执行了 refreshImage() 方法，传入的图片路径： " + path);
        //刷新图片
        this.path = path;
        refreshBitmapAndShow();
    }


    //获取偏移后的坐标
    public ClonePoint getPointByOffset(ClonePoint originPoint, int xOffset, int yOffset) {
        // Copies first, so the shared origin or point passed in is never moved; both overloads
        // return a new point offset by the given amounts.
        ClonePoint newPoint = new ClonePoint(originPoint.x, originPoint.y);
        newPoint.offset(xOffset, yOffset);
        return newPoint;
    }

    public ClonePoint getPointByOffset(ClonePoint originPoint, ClonePoint offsetPoint) {
        ClonePoint newPoint = new ClonePoint(originPoint.x, originPoint.y);
        newPoint.offset(offsetPoint.x, offsetPoint.y);
        return newPoint;
    }

    /**
     * 通过上下文 获取 actionbar 的高度
     *
     * @param context : 上下文
     * @return int
     */
    private int  getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme has no actionBarSize. Then only a touch at exactly y = 0 counts
        // as inside the strip.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public void initBitmap() {
        // Sizes come from onMeasure and onLayout. Before those run there is no target box to
        // decode into, so the call returns without loading.
        if (width == 0 || height == 0) {
            debugLog(TAG,"initBitmap: 当前 控件还没绘制完成，不满足initBitmap条件，此时 bitmap是否为null = " + (bitmap == null) +
                    " | 控件 宽度 = " + width +  " 高度 = " + height);
            return;
        }
        // The lambda runs on an io thread. It only decodes there and hands every write to view
        // fields to a runnable posted on handler. The emitter is signalled from inside that
        // runnable, so onSuccess runs only after the posted block has finished updating state.
        Single.create((SingleEmitter<Bitmap> emitter) -> {
            // An empty or null path emits an error. onError only logs it, and the old bitmap stays
            // on screen.
            if (!TextUtils.isEmpty(path)) {
                debugLog(TAG,"----------------initBitmap: 满足 initBitmap() 条件，执行 Bitmap 创建及压缩流程，\n" +
                        " | 本次加载的图片 的旋转角度 rotate： " + rotate + " | originRotate: " + lastRotate + "\n" +
                        " | 本次加载的图片 是否水平镜像翻转 isHorizontalMirror： " + isHorizontalMirror + " | " +
                        "是否垂直镜像翻转 isVerticalMirror: " + isVerticalMirror + "\n" +
                        " | 本次加载 时的 控件view 宽度 = " + width + " ｜ 高度 = " + height + "\n" +
                        " | 本次加载的图片为： " + path + "\n " +
                        "该控件上一次加载的图片为： " + lastLoadPath);

                // Creates the cache at the current view size the first time. Afterwards it is only
                // cleared, so it keeps the size it was first created with.
                handler.post(() -> {
                    if (viewCanvasCacheBitmap == null) {
                        viewCanvasCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        viewCanvasCacheBitmapCanvas = new Canvas(viewCanvasCacheBitmap);
                    } else {
                        // 清空 绘图缓存
                        Log.i(TAG, "initBitmap: Bitmap 发生变化，清屏 绘图缓存");
                        viewCanvasCacheBitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    }
                });

                // Target box for compression: the view minus one corner-circle diameter and the
                // padding, so circles drawn on the bitmap edges stay inside the view. Example at
                // 3x density: a width of 1080 with docWidth 42 and no padding gives 1038.
                int targetWidth = width - docWidth - getPaddingLeft() - getPaddingRight();
                int targetHeight = height - docWidth - getPaddingTop() - getPaddingBottom();

                debugLog(TAG,"所加载的图片文件 压缩Bitmap 时的 目标宽度 = :" + targetWidth + " ｜ 目标高度 = " + targetHeight + " docWidth = " + docWidth + " paddingLeft = " + getPaddingLeft() + " getPaddingRight = " + getPaddingRight() + " getPaddingTop = " + getPaddingTop() + " getPaddingBottom = " + getPaddingBottom());

                // RGB_565 stores two bytes per pixel instead of four. bWidth/bHeight are read from
                // the bitmap after this call and the mirror step, so they describe the image as it
                // is displayed.
                Bitmap originBitmap = BitmapUtils.compressBitmapFormPathAndRotate(path, targetWidth, targetHeight, rotate, Bitmap.Config.RGB_565);
                // 执行镜像翻转 操作
                long mirrorStartTime = System.currentTimeMillis();
                Bitmap mirrorBitmap = BitmapUtils.toMirror(originBitmap, isHorizontalMirror(), isVerticalMirror());
                Log.i(TAG, "initBitmap: 镜像翻转操作 耗时 = " + (System.currentTimeMillis() - mirrorStartTime));
                // View state below is updated on the main thread, where onDraw and touch read it.
                handler.post(() -> {
                // Runs on the handler's looper. Any failure in the block is passed to
                // emitter.onError rather than escaping the posted runnable.
                try {
                bWidth = mirrorBitmap.getWidth();
                bHeight = mirrorBitmap.getHeight();
                // Centres the bitmap in both directions, then shifts it down by 20dp. Example at
                // 3x density: view 1080x1920 and bitmap 1038x1384 give ((1080-1038)/2,
                // (1920-1384)/2 + 60) = (21, 328).
                origin = new ClonePoint((width - bWidth) / 2, (height - bHeight) / 2 + ConvertUtils.dp2px(20));

                // Original image size for the current rotation; tranOriginPoint scales cropped
                // points up to it.
                imageSizeByExif = BitmapUtils.getBitmapSizeByExif(path, rotate);
                debugLog(TAG, "Bitmap压缩后在ImageView控件上显示时的 左上角原点 = " + origin);
                debugLog(TAG, "Bitmap 压缩前 原始大小 width = " + imageSizeByExif.getWidth() + " ｜ height = " + imageSizeByExif.getHeight());
                debugLog(TAG, "Bitmap 压缩后 大小 width = " + bWidth + " ｜ height = " + bHeight);
                debugLog(TAG,"initBitmap 完成，此时 矩形框定位点信息： " + getPointInfo());
                // Must run before lastBitmapSize, lastOrigin and lastImageCropViewSize are
                // overwritten below, because it compares the new bitmap and view size against
                // them.
                reCalculatePointListByOnSizeChanged(targetWidth, targetHeight);
                if (rotate == 0) {
                    // The unrotated reference frame is captured only while those fields are unset
                    // or lastLoadPath is still null. Later 0° loads log the kept values instead of
                    // replacing them.
                    if ((rotate0BitmapSize == null && rotate0OriginPoint == null && rotate0ImageSizeByExif == null) || lastLoadPath == null) {
                        rotate0ImageSizeByExif = new Size(imageSizeByExif.getWidth(), imageSizeByExif.getHeight());
                        rotate0BitmapSize = new Size(bWidth, bHeight);
                        rotate0OriginPoint = new ClonePoint(origin.x, origin.y);

                        debugLog(TAG, "initBitmap: 【首次以 rotate = 0 加载Bitmap】,记录 Bitmap 的 宽高信息 = " + rotate0BitmapSize +
                                " | 左上角原点坐标 = " + rotate0OriginPoint + " | 原始Exif获取宽高信息 = " + rotate0ImageSizeByExif);
                    } else {
                        debugLog(TAG, "initBitmap: 当前 Bitmap 的 宽高信息 = " + rotate0BitmapSize +
                                " | 左上角原点坐标 = " + rotate0OriginPoint + " | 原始Exif获取宽高信息 = " + rotate0ImageSizeByExif);
                    }
                } else {
                    debugLog(TAG, "initBitmap: 【首次以 rotate = 0 加载Bitmap】 当前 rotate 不等于0，不执行逻辑");
                }

                if (verticalPointBitmap == null) {
                    verticalPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_image_crop_rect_vertical_point);
                }

                if (horizontalPointBitmap == null) {
                    horizontalPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_image_crop_rect_horizontal_point);
                }

                // Edge corners queued by setOriginalEdgeRecognitionPointsList before a bitmap
                // existed take priority. Converting them replaces both points and
                // edgeRecognitionPointList, and no separate rotation or mirror step runs for this
                // load.
                if (tempPoints.size() != 0){
                    debugLog(TAG,"此时存在 边缘识别结果 坐标List，则将边缘识别结果设置给 图片裁剪的矩形框坐标List 集合");
                    transformEdgeRecognitionPointToBitmapSizePoint();
                } else {
                    // An existing frame is carried into the new state. It is rotated first if it
                    // was built for another angle, then the edge result is rotated the same way,
                    // and finally both are mirrored by changePointMirror.
                    if (points.size() != 0) {
                        debugLog(TAG, "执行 changePointByRotate，对 图片裁剪的 矩形框进行旋转操作 【前】 此时 本次需要进行旋转的角度 rotate = " + rotate + " 上一次旋转的角度为 originRotate = " + lastRotate +
                                " | 当前 图片裁剪的 矩形框坐标List 的 旋转角度为 pointListRotate = " + pointListRotate +
                                "\n | 当前 边缘识别结果 的 矩形框坐标List 的 旋转角度为 edgePointListRotate = " + edgePointListRotate +
                                "\n 此时 图片裁剪矩形框： " + getPointInfo());
                        if (pointListRotate != rotate) {
                            changePointByRotate();
                        } else {
                            debugLog(TAG, "当前 图片裁剪的 矩形框坐标List 的 旋转角度 已与 ImageCropView 的旋转角度 一致，不需要转换坐标");
                        }

                        // 执行 边缘识别结果 的坐标点 旋转操作
                        if (checkEdgeRecognitionListEffective()){
                            if (edgePointListRotate != rotate){
                                changeEdgeRecognitionPointByRotate(true);
                            } else {
                                debugLog(TAG, "当前 边缘识别 矩形框坐标List 的 旋转角度 已与 ImageCropView 的旋转角度 一致，不需要转换坐标");
                            }
                        }
                        // Runs on every reload that has a frame, rotated or not. It applies only
                        // the mirror changes not yet recorded by the last call.
                        changePointMirror();
                    } else {//绘制矩形框选定位点初始状态
                        debugLog(TAG,"控件第一次初始化Bitmap完毕，重置裁剪定位点，使其框选全图");
                        // First load: the frame covers the whole bitmap. Passing false keeps
                        // resetPoint from notifying the listener.
                        resetPoint(false);
                        //每次setImage后更新记录
                        lastLoadPath = path;
                    }
                }
                // Snapshot of this load's frame, which the next initBitmap reads as its previous
                // frame. lastOrigin is updated in place with set, so an object handed in through
                // setLastOrigin is modified here.
                lastOrigin.set(origin.x, origin.y);
                lastBitmapSize = new Size(bWidth, bHeight);
                lastImageCropViewSize = new Size(width, height);
                // Full-bitmap frame at the new origin, used later by
                // checkCurrentRectIsMatchFullPoint.
                calculateChooseFullRectPointList();
                debugLog(TAG, getChooseFullRectPointListInfo());
                // Emitted only after all points and markers are final for this load.
                emitter.onSuccess(mirrorBitmap);
                } catch (Throwable t) {
                    emitter.onError(t);
                }
                });
            } else {
                Log.i(TAG,"initBitmap: 输入的path 为null，无法执行初始化流程----");
                emitter.onError(new Exception());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bmp) {
                        // The bitmap field changes only here, after the posted block has already
                        // moved origin and points to fit it.
                        bitmap = bmp;
                        invalidate();
                        if (imageCropViewEventChangeListener != null)
                            imageCropViewEventChangeListener.onInitFinish(rotate0ImageSizeByExif, rotate0BitmapSize, rotate0OriginPoint);
                        debugLog(TAG,"创建Bitmap完毕，通知view进行刷新绘制");

                    }

                    @Override
                    public void onError(Throwable e) {
                        debugLog(TAG,"initBitmap出现异常： " + e.getMessage());
                    }
                });


    }

    public void refreshBitmapAndShow() {
        // Uses the same compression and mirror steps as initBitmap, but has no zero-size guard and
        // converts no points. Points, origin and bWidth/bHeight are not recomputed, so the frame
        // stays where it was on screen.
        Single.create((SingleEmitter<Bitmap> emitter) -> {
            try {
                int targetWidth = width - docWidth - getPaddingLeft() - getPaddingRight();
                int targetHeight = height - docWidth - getPaddingTop() - getPaddingBottom();

                debugLog(TAG,"refreshBitmapAndShow： 所刷新的图片文件(" + path + ") 压缩Bitmap 时的 目标宽度 = :" + targetWidth + " ｜ 目标高度 = " + targetHeight + " docWidth = " + docWidth + " paddingLeft = " + getPaddingLeft() + " getPaddingRight = " + getPaddingRight() + " getPaddingTop = " + getPaddingTop() + " getPaddingBottom = " + getPaddingBottom());
                Bitmap refreshBitmap = BitmapUtils.compressBitmapFormPathAndRotate(path, targetWidth, targetHeight, rotate, Bitmap.Config.RGB_565);
                // 执行镜像翻转 操作
                refreshBitmap = BitmapUtils.toMirror(refreshBitmap, isHorizontalMirror(), isVerticalMirror());
                emitter.onSuccess(refreshBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "refreshBitmapAndShow: 刷新Bitmap展示 出现异常： " + e.getMessage());
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bmp) {
                        bitmap = bmp;
                        invalidate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Scans all eight points by Euclidean distance. On a tie the lower index wins, because only a
     * strictly smaller distance replaces the best so far. If the nearest point is more than 100
     * raw pixels (not dp) away, -1 is returned. With an empty list the best distance stays -1 and
     * index 0 comes back. Example: a touch 80px from point 7 and 90px from point 4 selects 7.
     */
    public int getNearestCropRectPointByUserInputPoint(ClonePoint userInputPoint) {
        double minDistance = -1;
        int resultIndex = 0;
        for (int index = 0; index < points.size(); index++) {
            double newDistance = calculateLineLength(userInputPoint, points.get(index));
            if (minDistance < 0) {
                minDistance = newDistance;
                resultIndex = index;
            } else {
                if (newDistance < minDistance) {
                    minDistance = newDistance;
                    resultIndex = index;
                }
            }
        }
        return minDistance > MOVE_CROP_RECT_POINT_MAX_DISTANCE ? -1 : resultIndex;
    }

    /**
     * Takes the spec sizes whatever their mode. width and height therefore hold the parent's
     * offered bounds until onLayout replaces them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "onMeasure() ---> widthMeasureSpec = " + widthMeasureSpec + "\t" + "heightMeasureSpec = " + heightMeasureSpec);

        // 使用 MeasureSpec 中的尺寸 作为控件宽高
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        Log.i(TAG, "onMeasure() ---> width = " + width + "\t" + "height = " + height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.i(TAG, "onLayout: 正在执行 onLayout() | changed = " + changed + " | left = " + left + " top = " + top + " right = " + right + " bottom = " + bottom);
        Log.i(TAG, "onLayout() ---> changed = " + changed + "\t" + "left = " + left + "\t" + "top = " + top + "\t" + "right = " + right + "\t" + "bottom = " + bottom);
        // Runs after every layout pass, changed or not. While isNeedDealOnSizeChanged is true, it
        // stores a non-zero laid-out size and queues one initBitmap, so each layout is followed by
        // a reload and the frame rescale inside it.
        int newWidth = right - left;
        int newHeight = bottom - top;
        Log.i(TAG, "onLayout() ---> changed = " + changed + "\t" + "right - left = " + newWidth + "\t" + "bottom - top = " + newHeight);

        // 当前控件 不处于可交互状态时，不进行 尺寸变换 后续的 相关逻辑
        if (isNeedDealOnSizeChanged()) {

            if (newWidth != 0 && newHeight != 0) {
                width = newWidth;
                height = newHeight;

            }

            // Dropping a pending message means several quick layout passes lead to a single load
            // using the latest width and height. The Size carried in the message is only logged.
            if (handler.hasMessages(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED)) {
                // 移除 过早执行的 初始化Bitmap流程 - 使用最新的 控件尺寸值来执行该流程
                handler.removeMessages(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED);
                Log.i(TAG, "onLayout(): 当前Handler中已存在 初始化Bitmap流程 事件，将其移除 使用最新 控件尺寸执行初始化流程");
            }

            // Queued with no delay, so initBitmap runs after the current layout completes rather
            // than inside it.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED, new Size(newWidth, newHeight)), 0);

        } else {
            Log.i(TAG, "执行了 onLayout() 方法，但是当前控件不处于可交互状态，【不处理】执行 onSizeChanged回调 中的 业务逻辑");
        }

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.i(TAG, "正在执行 onConfigurationChanged() | newConfig = " + newConfig.toString());


    }

    /**
     * 控件尺寸发生变化后，重新计算 图片裁剪框 定位点列表集合，使其保持在正确的裁剪框位置上
     */
    private void reCalculatePointListByOnSizeChanged(int bitmapMaxWidth, int bitmapMaxHeight) {
        // Keeps the frame on the same part of the image after the view changes size. Nothing
        // happens on the first load (no previous view size) or when the size is unchanged.
        // Otherwise the frame, the edge result and the unrotated origin are rescaled from the
        // previous bitmap size and origin to the new ones. The unrotated bitmap size is then
        // recomputed for the new target box, bitmapMaxWidth by bitmapMaxHeight, at rotate 0.
        Size newBitmapSize = new Size(bWidth, bHeight);
        int newWidth = newBitmapSize.getWidth();
        int newHeight = newBitmapSize.getHeight();
        int lastWidth = lastBitmapSize.getWidth();
        int lastHeight = lastBitmapSize.getHeight();
        debugLog(TAG, "reCalculatePointListByOnSizeChanged: 检测当前控件 是否发生过 大小尺寸变化，当前 是否需要执行 = " + isNeedDealOnSizeChanged() +
                " 基本信息:" + "\n 新 Bitmap的 宽度 = " + newWidth + "  高度 = " + newHeight + " ｜ 旧Bitmap的 宽度 = " + lastWidth + " 高度 = " + lastHeight +
                "\n新 控件View 宽度 = " + width + " 高度 = " + height + " | 旧 控件View 宽度 = " + lastImageCropViewSize.getWidth() + " 高度 = " + lastImageCropViewSize.getHeight() +
                "\n绘制Bitmap的 【新】 左上角原点 = " + origin + " | 【旧】左上角原点 = " + lastOrigin +
                "\n旧的 rotate0OriginPoint = " + (rotate0OriginPoint != null ? rotate0OriginPoint.toSimpleString() : "为null") + " | 旧的 rotate0BitmapSize = " + (rotate0BitmapSize != null ? rotate0BitmapSize.toString() : "为null"));

        if (isNeedDealOnSizeChanged()) {
            if (lastImageCropViewSize.getWidth() == 0 || lastImageCropViewSize.getHeight() == 0) {
                debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【未发生】过 大小尺寸变化,不执行 流程 ： 本次为控件View 的第一次创建与加载，不需要重新计算");
                return;
            }
            // 新的控件View的宽高 与 上一次View的宽高值相同
            if (this.width == lastImageCropViewSize.getWidth() && this.height == lastImageCropViewSize.getHeight()) {
                debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【未发生】过 大小尺寸变化,不执行 流程 ： 新 控件View尺寸 与 上一次 控件View尺寸一致");
                return;
            }
            debugLog(TAG, "reCalculatePointListByOnSizeChanged: 当前控件 【发生】过 大小尺寸变化,执行 裁剪框坐标点List 重新计算 流程");

            // 执行 矩形裁剪框 和 边缘识别结果的 定位点缩放 运算
            pointListScaleHelper.scalePointListByBitmapSize(points, newBitmapSize, lastBitmapSize, origin, lastOrigin);
            edgeRecognitionPointListScaleHelper.scalePointListByBitmapSize(edgeRecognitionPointList, newBitmapSize, lastBitmapSize, origin, lastOrigin);
            rotate0OriginPoint = rotate0OriginPointScaleHelper.scalePointByBitmapSize(rotate0OriginPoint, newBitmapSize, lastBitmapSize, origin, lastOrigin);
            Log.i(TAG, "reCalculatePointListByOnSizeChanged: 重新计算出的 rotate0OriginPoint = " + rotate0OriginPoint.toSimpleString());

            // 执行 使用角度为rotate = 0 的Bitmap尺寸 重新计算
            long calculateRotate0BitmapSizeStartTime = System.currentTimeMillis();
            // Only the dimensions of a 0° compression into the new box are needed here, for later
            // conversions through the unrotated frame.
            rotate0BitmapSize = BitmapUtils.calculateCompressBitmapFinalSize(path, bitmapMaxWidth, bitmapMaxHeight, 0);
            Log.i(TAG, "reCalculatePointListByOnSizeChanged: 重新计算出的 使用 rotate = 0 角度 的 Bitmap大小 = " + rotate0BitmapSize + " | 耗时 = " + (System.currentTimeMillis() - calculateRotate0BitmapSizeStartTime) + "ms");

            // 通知外部 重新计算后的结果
            if (imageCropViewEventChangeListener != null) {
                imageCropViewEventChangeListener.onReCalculatePointListByOnSizeChanged(points, edgeRecognitionPointList, rotate0BitmapSize, rotate0OriginPoint);
            }
        } else {
            debugLog(TAG, "reCalculatePointListByOnSizeChanged: 本次不执行 重新计算 ｜ isNeedReCalculatePointList = " + isNeedDealOnSizeChanged());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // isNeedTouch sets both the return value and whether the parent may intercept. The parent
        // keeps its own gestures whenever the event is not consumed.
        boolean isNeedTouch = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) event.getX();
                downY = (int) event.getY();

                // A touch inside the action-bar strip (0 to actionBarHeight inclusive) can still
                // select a point, but ACTION_DOWN then reports it unconsumed.
                boolean isTouchOutOfActionBar = downY < 0 || downY > actionBarHeight;

                // 判定 当前触摸点 最接近的 定位点
                currentSelectPointIndex = getNearestCropRectPointByUserInputPoint(new ClonePoint(downX, downY));
                if (currentSelectPointIndex >= 0) {
                    // Once a point is grabbed, onDraw stops snapping corners 2, 5 and 7 to the
                    // bitmap edges. ACTION_UP decides whether to turn snapping back on.
                    isNeedResetOrigin = false;
                    Log.w(TAG, "onTouchEvent-ACTION_DOWN : 当前用户触摸的坐标位置为 ：(" + downX + ", " + downY + ") ｜ 与触摸位置最接近的 图片裁剪 矩形框 定位点 的index下标为： " + currentSelectPointIndex);
                    // Only edge mid-points need setup. touchLineBefore gets the dragged mid-point,
                    // the opposite mid-point, the edge's start and end corners, and for each
                    // corner the far corner of its side; for mid-point 1 the sides are 0-5 and
                    // 2-7.
                    switch (currentSelectPointIndex) {
                        case 1:
                            touchLineBefore(currentSelectPointIndex, points.get(1),
                                    points.get(6), points.get(0), points.get(2),
                                    points.get(5), points.get(7));
                            break;
                        case 3:
                            touchLineBefore(currentSelectPointIndex, points.get(3),
                                    points.get(4), points.get(5), points.get(0),
                                    points.get(7), points.get(2));
                            break;
                        case 4:
                            touchLineBefore(currentSelectPointIndex, points.get(4),
                                    points.get(3), points.get(2), points.get(7),
                                    points.get(0), points.get(5));
                            break;
                        case 6:
                            touchLineBefore(currentSelectPointIndex, points.get(6),
                                    points.get(1), points.get(7), points.get(5),
                                    points.get(2), points.get(0));
                            break;
                        default:
                            break;
                    }
                    isNeedTouch = isTouchOutOfActionBar;
                } else {
                    debugLog(TAG, "onTouchEvent-ACTION_DOWN : 当前用户触摸的坐标位置为 ：(" + downX + ", " + downY + ") ｜ 没有找到 与触摸位置最接近的 图片裁剪 矩形框 定位点，不消费本次事件");
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // MOVE is consumed only when DOWN picked a point.
                isNeedTouch = currentSelectPointIndex >= 0;
                if (!isAttachedToWindow() || points.size() <= 0) {
                    break;
                }
                currentSelectPoint = points.get(currentSelectPointIndex);

                // Absolute touch position, not a delta from downX/downY, so a grabbed point jumps
                // to the finger.
                ClonePoint newCurrentSelectPoint = new ClonePoint((int) event.getX(),
                        (int) event.getY());

                newCurrentSelectPoint.x = (int) event.getX();
                newCurrentSelectPoint.y = (int) event.getY();

                Log.i(TAG, "onTouchEvent-ACTION_MOVE: 用户当前触摸位置 getX() = " + event.getX() + " | getY() = " + event.getY() +
                        " | 用户按下屏幕位置 downX = " + downX + " | downY = " + downY +
                        " | 当前选中的点为(index = " + currentSelectPointIndex + ") = " + currentSelectPoint.toSimpleString() + " | 最终 newCurrentSelectPoint.x = " + newCurrentSelectPoint.x + " | newCurrentSelectPoint.y = " + newCurrentSelectPoint.y);

                // Clamps the target into the bitmap rectangle in place before any other check, so
                // neither a corner nor an edge can leave the image.
                checkIsOverScreenAndCorrection("newCurrentSelectPoint", newCurrentSelectPoint);

                isRefreshRectPoint = false;
                // 根据当前触摸点 是属于那个 定位点 进行 单独分发逻辑执行
                switch (currentSelectPointIndex) {
                    // A corner move passes the mid-points of the two sides that meet the corner,
                    // its two neighbouring corners and the opposite corner. touchCorner tests the
                    // target against lines through those corners and, on success, updates the two
                    // mid-points.
                    case 0:
                        isRefreshRectPoint = touchCorner(currentSelectPointIndex, points.get(1), points.get(3),
                                points.get(2), points.get(5), points.get(7), newCurrentSelectPoint);
                        break;
                    // An edge move passes, in order: the dragged mid-point, the opposite
                    // mid-point, the edge's start and end corners, the mid-points of the two
                    // adjacent sides, the far corners of those sides, and newCurrentSelectPoint.
                    // touchLine overwrites newCurrentSelectPoint with the edge's new mid-point.
                    case 1:
                        isRefreshRectPoint = touchLine(currentSelectPointIndex, points.get(1),
                                points.get(6), points.get(0), points.get(2),
                                points.get(3), points.get(4), points.get(5),
                                points.get(7), newCurrentSelectPoint);
                        break;
                    case 2:
                        isRefreshRectPoint = touchCorner(currentSelectPointIndex, points.get(1), points.get(4),
                                points.get(0), points.get(7), points.get(5), newCurrentSelectPoint);
                        break;
                    case 3:
                        isRefreshRectPoint = touchLine(currentSelectPointIndex,
                                points.get(3), points.get(4), points.get(5), points.get(0),
                                points.get(6), points.get(1), points.get(7), points.get(2),
                                newCurrentSelectPoint);
                        break;
                    case 4:
                        isRefreshRectPoint = touchLine(currentSelectPointIndex, points.get(4),
                                points.get(3), points.get(2), points.get(7), points.get(1),
                                points.get(6), points.get(0), points.get(5),
                                newCurrentSelectPoint);
                        break;
                    case 5:
                        isRefreshRectPoint = touchCorner(currentSelectPointIndex, points.get(3),
                                points.get(6), points.get(0), points.get(7), points.get(2),
                                newCurrentSelectPoint);
                        break;
                    case 6:
                        isRefreshRectPoint = touchLine(currentSelectPointIndex, points.get(6),
                                points.get(1), points.get(7), points.get(5), points.get(4),
                                points.get(3), points.get(2), points.get(0),
                                newCurrentSelectPoint);
                        break;
                    case 7:
                        isRefreshRectPoint = touchCorner(currentSelectPointIndex, points.get(4),
                                points.get(6), points.get(2), points.get(5), points.get(0),
                                newCurrentSelectPoint);
                        break;
                    default:
                        break;
                }

                // 如果当前 是对点进行的 移动裁剪点操作，则设定并刷新 当前点 的坐标位置
                if (isRefreshRectPoint) {
                    // Applies the result to the grabbed point itself. For an edge drag
                    // newCurrentSelectPoint now holds the recomputed mid-point; for a corner it
                    // holds the clamped touch position.
                    currentSelectPoint.x = newCurrentSelectPoint.x;
                    currentSelectPoint.y = newCurrentSelectPoint.y;
                }

                // 只有当 触摸点为 四个角点时 才可能显示放大镜
                if (currentSelectPointIndex == 0 || currentSelectPointIndex == 2
                        || currentSelectPointIndex == 5 || currentSelectPointIndex == 7) {
                    //判断是否移动成功
                    if (isRefreshRectPoint){
                        isNeedOpenGlass = true;
                    } else {
                        //判断是否越界
                        if (isOverScreen(newCurrentSelectPoint)){
                            isNeedOpenGlass = true;
                        }
                    }
                } else {
                    // Edge drags never show the magnifier.
                    isNeedOpenGlass = false;
                }

                // Kept only for the log on later moves; the move logic works from absolute
                // positions.
                downX = (int) event.getX();
                downY = (int) event.getY();

                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Ends the drag. It clears the selection and the magnifier and reports the frame
                // as a user change even when nothing moved. Corner snapping is re-enabled only if
                // the four corners sit exactly on the bitmap corners.
                currentSelectPointIndex = -1;
                isRefreshRectPoint = false;
                isNeedOpenGlass = false;
                if (imageCropViewEventChangeListener != null) {
                    imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, true);
                }
                //依据移动后是否存在4条边都与原始图片边框重合，来标识 是否为框选全图
                isNeedResetOrigin = CheckIsMatchFullAfterMove();
                invalidate();
                isNeedTouch = true;
                break;
            }
            default:
                isNeedTouch = true;
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(isNeedTouch);
        return isNeedTouch;
    }

    /**
     * 判定之后是否出现了 四个边均与原始图片边框重合的情况
     * 用于判断 用户触摸点移动后，当前裁剪框 是否被标识为 框选全图
     *
     * @return boolean
     */
    private boolean CheckIsMatchFullAfterMove() {
        // Tests exact pixel equality of the four corners with origin and with origin plus
        // bWidth/bHeight. Unlike checkCurrentRectIsMatchFullPoint, there is no 2px tolerance. A
        // true result makes onDraw re-anchor the frame to the bitmap on the following draws.
        if (points.size() > 0) {
            if (origin.x == points.get(0).x && origin.y == points.get(0).y
                    && origin.x + bWidth == points.get(2).x && origin.y == points.get(2).y
                    && origin.x == points.get(5).x && origin.y + bHeight == points.get(5).y
                    && origin.x + bWidth == points.get(7).x && origin.y + bHeight == points.get(7).y) {
                return true;
            }
        }
        return false;
    }

    private void saveBeforeMovePointList(){
        try {
            long startTime = System.currentTimeMillis();
            Log.i(TAG, "saveBeforeMovePointList: 开始 执行 坐标点【缓存】---");
            if (points.size() == 8){
                beforeMovePointList = new ArrayList<>(8);
                for (ClonePoint clonePoint : points) {
                    beforeMovePointList.add((ClonePoint)clonePoint.clone());
                }
            }
            Log.i(TAG, "saveBeforeMovePointList: 完成 执行 坐标点【缓存】，耗时： " + (System.currentTimeMillis() - startTime) + " ms");
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
    }

    private void restoreBeforeMovePointList(){
        try {
            long startTime = System.currentTimeMillis();
            Log.i(TAG, "restoreBeforeMovePointList: 开始 执行 坐标点 【还原】---");
            if (beforeMovePointList != null && beforeMovePointList.size() == 8){
                points.clear();
                for (ClonePoint clonePoint : beforeMovePointList) {
                    points.add((ClonePoint) clonePoint.clone());
                }
            }
            Log.i(TAG, "restoreBeforeMovePointList: 完成 执行 坐标点 【还原】，耗时： " + (System.currentTimeMillis() - startTime) + " ms");
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
    }

    private boolean checkNewestMoveRectPointListIsLegal(){
        boolean isDuringAngleIsLegal = calculateRectAngleAndCheckCanMove();


        return isDuringAngleIsLegal;
    }

    private boolean calculateRectAngleAndCheckCanMove(){
        // 四个角的 夹角逻辑检查
        ClonePoint leftTop = points.get(0);
        ClonePoint rightTop = points.get(2);
        ClonePoint leftBottom = points.get(5);
        ClonePoint rightBottom = points.get(7);
        long leftTopAngle = calculateThreePointAngle(leftTop, rightTop, leftBottom);
        long rightTopAngle = calculateThreePointAngle(rightTop, leftTop, rightBottom);
        long leftBottomAngle = calculateThreePointAngle(leftBottom, leftTop, rightBottom);
        long rightBottomAngle = calculateThreePointAngle(rightBottom, rightTop, leftBottom);
        boolean isLeftTopAngleLegal = leftTopAngle >= RECT_MIN_ANGLE && leftTopAngle <= RECT_MAX_ANGLE;
        boolean isRightTopAngleLegal = rightTopAngle >= RECT_MIN_ANGLE && rightTopAngle <= RECT_MAX_ANGLE;
        boolean isLeftBottomAngleLegal = leftBottomAngle >= RECT_MIN_ANGLE && leftBottomAngle <= RECT_MAX_ANGLE;
        boolean isRightBottomAngleLegal = rightBottomAngle >= RECT_MIN_ANGLE && rightBottomAngle <= RECT_MAX_ANGLE;

        Log.i("calculateAngle", "calculateAngle: 计算出 左上角-夹角BAC 角度为 = " + leftTopAngle  + " | 是否合法(30 >= angle <= 150) = " + isLeftTopAngleLegal +
                "\n右上角-夹角ABD 角度为 = " + rightTopAngle + " | 是否合法(30 >= angle <= 150) = " + isRightTopAngleLegal +
                "\n右上角-夹角ACD 角度为 = " + leftBottomAngle + " | 是否合法(30 >= angle <= 150) = " + isLeftBottomAngleLegal +
                "\n右上角-夹角BDC 角度为 = " + rightBottomAngle + " | 是否合法(30 >= angle <= 150) = " + isRightBottomAngleLegal);
        return isLeftTopAngleLegal && isRightTopAngleLegal && isLeftBottomAngleLegal && isRightBottomAngleLegal;
    }

    // 计算 以A为顶点 AB 与 AC 的夹角，单位角度
    private long calculateThreePointAngle(ClonePoint pointA, ClonePoint pointB, ClonePoint pointC){
        // Applies the law of cosines at vertex A, rounded to whole degrees in 0..180. Example:
        // A(0,0), B(3,0), C(0,4) gives (9 + 16 - 25) / 24 = 0 and acos 0 = 90. If AB or AC is zero
        // the quotient is NaN, and Math.round(NaN) is 0, so a degenerate angle comes back as 0.
        double lengthAB = calculateLineLength(pointA, pointB);
        double lengthAC = calculateLineLength(pointA, pointC);
        double lengthBC = calculateLineLength(pointB, pointC);

        double angleA_radian = Math.acos((Math.pow(lengthAB, 2) + Math.pow(lengthAC, 2) - Math.pow(lengthBC, 2)) / (2 * lengthAB * lengthAC));
        double angleA_siny = Math.round(angleA_radian * 180 / Math.PI);

        return (long) angleA_siny;
    }

    // 计算 以A为顶点的夹角，范围 0 ~ 360度
    private long calculateThreePointAngleWith360(ClonePoint AVector, ClonePoint BVector, ClonePoint eMapVector){
        // Extends the 0..180 angle to 0..360 using the sign of the cross product of the ClonePoint
        // values built from (A, B) and (A, C). A positive product keeps the angle; zero or
        // negative returns 360 minus it. Example: 90 with a negative product gives 270.
        long angleA_siny = calculateThreePointAngle(AVector, BVector, eMapVector);

        ClonePoint ABVector = new ClonePoint(AVector, BVector);
        ClonePoint ACVector = new ClonePoint(AVector, eMapVector);

        // 向量叉积法 - 叉积为正时 直接返回夹角，否则返回 360 - 夹角
        int crossProduct = calculateThreePointCrossProduct(ABVector, ACVector);

        if (crossProduct > 0){
            return angleA_siny;
        } else {
            return 360 - angleA_siny;
        }
    }

    /**
     * z component of the 2-D cross product. In y-down screen coordinates, a positive value means
     * the second vector lies clockwise of the first on screen. Example: (1,0) x (0,1) = 1.
     */
    private int calculateThreePointCrossProduct(ClonePoint ABVector, ClonePoint ACVector) {
        // 两向量的叉积
        return ABVector.x * ACVector.y - ABVector.y * ACVector.x;
    }

    private double calculateLineLength(ClonePoint a, ClonePoint b){
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * 计算图片裁剪框的 矩形面积
     * @return double
     */
    private double calculateRectSize(){
        ClonePoint leftTop = points.get(0);
        ClonePoint rightTop = points.get(2);
        ClonePoint leftBottom = points.get(5);
        ClonePoint rightBottom = points.get(7);

        double AB = calculateLineLength(leftTop, rightTop);
        double BD = calculateLineLength(rightTop, rightBottom);
        double DC = calculateLineLength(rightBottom, leftBottom);
        double CA = calculateLineLength(leftBottom, leftTop);
        double p = (AB + BD + DC + CA) / 2;

        double S = Math.sqrt((p - AB) * (p - BD) * (p - DC) * (p - CA));


        double BitmapArea = bWidth * bHeight;
        double smallerSide = bWidth > bHeight ? bHeight : bWidth;
        double areaRatio = S / BitmapArea * 100;

        Log.i(TAG, "calculateRectSize: 图片Bitmap面积 = " + BitmapArea + " width = " + bWidth + " bHeight = " + bHeight + " | 最小边 = " + smallerSide +
                "\n当前图片裁剪框的矩形面积为： " + S +
                " | Bitmap面积 = " + BitmapArea  +" 面积占比 = " + areaRatio + " %" +
                "\nAB边-长度 = " + AB + " | BD边-长度 = " + BD + " | DC边-长度 = " + DC + " | CA边-长度 = " + CA +
                "\nAB边-占比 = " + (AB / smallerSide) + " % " +
                "| BD边-占比 = " + (BD / smallerSide) + " % " +
                "| DC边-占比 = " + (DC / smallerSide) + " % " +
                "| CA边-占比 = " + (CA / smallerSide) + " %");

        return S;
    }

    /**
     * Accepts a new corner position only if three tests pass. The target must lie on the corner's
     * own side of the diagonal through its two neighbours. It must not cross either side that
     * meets at the opposite corner. It must stay at least minLimitPointLength from all three other
     * corners. On success it moves the mid-points of the corner's two sides and returns true, and
     * the caller then moves the corner itself.
     */
    private boolean touchCorner(int cornerIndex, ClonePoint lineCorner, ClonePoint lineCorner2, ClonePoint lineCorner3,
                                ClonePoint lineCorner4, ClonePoint lineCorner5, ClonePoint newSelectCorner) {

        if (isOverScreen(newSelectCorner)){
            return false;
        }

        // pointAndLine is true on one side of a directed line. With the argument orders used at
        // the four call sites, corners 0 and 5 expect true and corners 2 and 7 expect false.
        // Example for corner 0 with 2 = (100,0), 5 = (0,100) and target (10,10): (0-100)*10 +
        // (0-100)*10 + 100*100 = 8000 > 0, so it passes.
        boolean isSelectIsTopLeftOfRect = cornerIndex == 0 || cornerIndex == 5;

        if (pointAndLine(lineCorner3, lineCorner4, newSelectCorner) != isSelectIsTopLeftOfRect) {
            return false;
        }

        if (pointAndLine(lineCorner5, lineCorner4, newSelectCorner) != isSelectIsTopLeftOfRect) {
            return false;
        }

        // This test is inverted: the result must differ from the flag. For corner 0 with 7 =
        // (100,100), 2 = (100,0) and target (10,10): (100-0)*10 + 0*10 + 100*0 - 100*100 = -9000,
        // which is false, as required.
        if (pointAndLine(lineCorner5, lineCorner3, newSelectCorner) == isSelectIsTopLeftOfRect) {
            return false;
        }

        // 判断是否 低于最小裁剪长度
        if (pointLen(newSelectCorner, lineCorner3) < minLimitPointLength) {
            return false;
        }

        if (pointLen(newSelectCorner, lineCorner4) < minLimitPointLength) {
            return false;
        }

        if (pointLen(newSelectCorner, lineCorner5) < minLimitPointLength) {
            return false;
        }

        //根据拖动的角点 来设置相邻两边的中点位置
        lineCorner.x = (lineCorner3.x + newSelectCorner.x) / 2;
        // Each mid-point is the integer half of the neighbouring corner and the new corner.
        // Example: (100,0) and (11,9) give (55,4).
        lineCorner.y = (lineCorner3.y + newSelectCorner.y) / 2;

        lineCorner2.x = (lineCorner4.x + newSelectCorner.x) / 2;
        lineCorner2.y = (lineCorner4.y + newSelectCorner.y) / 2;

        return true;
    }

    /**
     * Clears the side lines and the tilt ratio; resetPoint calls it when the frame is rebuilt.
     */
    private void resetTouchParma() {
        startK = 0;
        startB = 0;
        endK = 0;
        endB = 0;
        selectCenterPerpendicularLineRatio = 0;
    }

    /**
     * Prepares an edge drag on ACTION_DOWN. It stores the line through each end corner of the
     * dragged edge and the far corner of the same side: start is lineCenter3-lineCenter5, end is
     * lineCenter4-lineCenter6. It also stores the tilt ratio of the line between the dragged and
     * opposite mid-points. touchLine multiplies that ratio by a projected drag length to get how
     * far the edge moves along its axis.
     */
    private void touchLineBefore(int lineIndex, ClonePoint lineCenter,ClonePoint lineCenter2, ClonePoint lineCenter3,
                                 ClonePoint lineCenter4, ClonePoint lineCenter5, ClonePoint lineCenter6) {
        // 选中边起始点 与其对称点 所在直线的 斜率与截距
        if (lineCenter3.x - lineCenter5.x != 0) {
            // Slope in y per x; the float factor keeps the division from truncating to an integer.
            // Example: (0,0) and (10,400) give K = 40 and B = 0.
            startK = (lineCenter3.y - lineCenter5.y) * 1.0f
                    / (lineCenter3.x - lineCenter5.x);
            startB = lineCenter3.y - startK * lineCenter3.x;
        } else {
            startK = 0;
            startB = lineCenter3.y;
        }

        // 选中边结束点 与其对称点 所在直线的 斜率与截距
        if (lineCenter4.x - lineCenter6.x != 0) {
            endK = (lineCenter4.y - lineCenter6.y) * 1.0f
                    / (lineCenter4.x - lineCenter6.x);
            endB = lineCenter4.y - endK * lineCenter4.x;
        } else {
            endK = 0;
            endB = lineCenter4.y;
        }

        /**
         * 判断 拖动中点的移动值 是X轴还是Y轴
         */
        int passXPointOffset = lineIndex == 1 || lineIndex == 6 ? Math.abs(lineCenter.y - lineCenter2.y) : Math.abs(lineCenter.x - lineCenter2.x);

        // For top and bottom edges the numerator is the y difference, for left and right the x
        // difference. Divided by the midline length, the ratio is 1 for an axis-aligned frame and
        // drops as the frame tilts. Example: mid-points (500,100) and (520,900) give 800 / 800.25
        // ≈ 0.9997.
        double guideLineLen = pointLen(lineCenter, lineCenter2);

        selectCenterPerpendicularLineRatio = passXPointOffset / guideLineLen;

        /**
         * debug - 选中的连线信息输出
         */
        String debugInfo = "touchLineBefore: 传入的连线中点(index = " + lineIndex + ") = " + lineCenter.toSimpleString() + " | ";
        // These labels feed only the debug log below.
        String selectLineRelationDesc;
        String axisDesc;
        String guideLineRelationDesc;
        String pointIndexDesc;
        switch (lineIndex){
            case 1:
                selectLineRelationDesc = "AC";
                guideLineRelationDesc = "BD";
                pointIndexDesc = "1-6";
                axisDesc = "Y轴";
                break;
            case 6:
                selectLineRelationDesc = "DB";
                guideLineRelationDesc = "CA";
                pointIndexDesc = "6-1";
                axisDesc = "Y轴";
                break;
            case 3:
                selectLineRelationDesc = "CD";
                guideLineRelationDesc = "AB";
                pointIndexDesc = "3-4";
                axisDesc = "X轴";
                break;
            case 4:
                selectLineRelationDesc = "BA";
                guideLineRelationDesc = "DC";
                pointIndexDesc = "4-3";
                axisDesc = "X轴";
                break;
            default:
                selectLineRelationDesc = "";
                axisDesc = "";
                guideLineRelationDesc = "";
                pointIndexDesc = "";
                break;
        }

        debugLog(TAG,debugInfo + "直线① " + selectLineRelationDesc + " k = " + startK + " | b = " + startB + " | selectLineStartPoint = " + lineCenter3.toSimpleString() + " | lineStartSymmetryPoint = " + lineCenter5.toSimpleString());
        debugLog(TAG,debugInfo + "直线② " + guideLineRelationDesc + " k = " + endK + " | b = " + endB + " | selectLineEndPoint = " + lineCenter4.toSimpleString() + " | lineEndSymmetryPoint = " + lineCenter6.toSimpleString());
        debugLog(TAG,debugInfo + "直线③ " + pointIndexDesc + " 起始 和结束 两点坐标 的" + axisDesc + " 坐标 差值的绝对值 = " + passXPointOffset + " | 直线长度 = " + guideLineLen + " | 其比值为 = " + selectCenterPerpendicularLineRatio);

    }

    /**
     * 拖动边的中点时，沿两侧参考线 平移该边
     *
     * @return 是否更新了定位点
     */
    private boolean touchLine(int indexOfPointList, ClonePoint event, ClonePoint leftTop, ClonePoint leftBottom,
                              ClonePoint rightTop, ClonePoint rightBottom, ClonePoint pointList4,
                              ClonePoint pointList5, ClonePoint pointList6, ClonePoint pointList7) {
        String debugInfo = "touchLine: 选中的连线中点(index = " + indexOfPointList + ") = " + event.toSimpleString() + " | ";
        ClonePoint tempPoint1 = new ClonePoint();
        ClonePoint tempPoint2 = new ClonePoint();

        // Distance from the opposite mid-point to the foot of the perpendicular dropped from the
        // touch onto the midline, i.e. how far along the midline the finger is from the fixed
        // edge.
        double guideLen = pointLen(getCrossPoint(indexOfPointList, event, leftTop, pointList7),leftTop);

        // Converted to a distance along the axis the edge moves on, using the ratio stored by
        // touchLineBefore.
        double currentSelectPerpendicularLineLen = selectCenterPerpendicularLineRatio * guideLen;

        switch (indexOfPointList){
            case 1:
                // Top edge: the new start corner's y is the opposite mid-point's y minus that
                // distance, shifted by the old offset between the dragged mid-point and the
                // corner, so a tilted edge keeps its tilt. Example: opposite mid y 900, distance
                // 700, mid y 200 and corner y 190 give 900 - 700 - 10 = 190.
                tempPoint1.y = (int) (leftTop.y - currentSelectPerpendicularLineLen - (event.y - leftBottom.y));
                // x is read off the stored side line at the corner's current y. A K of 0 keeps the
                // current x.
                if (startK != 0){
                    tempPoint1.x = (int) ((leftBottom.y - startB) / startK);
                } else {
                    tempPoint1.x = leftBottom.x;
                }
                tempPoint2.y  = (int) (leftTop.y - currentSelectPerpendicularLineLen - (event.y - rightTop.y));
                if (endK != 0){
                    tempPoint2.x = (int) ((rightTop.y - endB) / endK);
                } else {
                    tempPoint2.x = rightTop.x;
                }
                break;
            case 6:
                // Bottom edge: the same as the top case with the distance added.
                tempPoint1.y = (int) (leftTop.y + currentSelectPerpendicularLineLen - (event.y - leftBottom.y));
                if (startK != 0){
                    tempPoint1.x = (int) ((leftBottom.y - startB) / startK);
                } else {
                    tempPoint1.x = leftBottom.x;
                }
                tempPoint2.y  = (int) (leftTop.y + currentSelectPerpendicularLineLen - (event.y - rightTop.y));
                if (endK != 0){
                    tempPoint2.x = (int) ((rightTop.y - endB) / endK);
                } else {
                    tempPoint2.x = rightTop.x;
                }
                break;
            case 3:
                // Left and right edges work the same way on the x axis. y is evaluated on the
                // stored side lines at the corners' current x.
                tempPoint1.x = (int) (leftTop.x - currentSelectPerpendicularLineLen - (event.x - leftBottom.x));
                tempPoint1.y = (int) (startK * leftBottom.x + startB);
                tempPoint2.x = (int) (leftTop.x - currentSelectPerpendicularLineLen - (event.x - rightTop.x));
                tempPoint2.y = (int) (rightTop.x * endK + endB);
                break;
            case 4:
                tempPoint1.x = (int) (leftTop.x + currentSelectPerpendicularLineLen - (event.x - leftBottom.x));
                tempPoint1.y = (int) (startK * leftBottom.x + startB);
                tempPoint2.x = (int) (leftTop.x + currentSelectPerpendicularLineLen - (event.x - rightTop.x));
                tempPoint2.y = (int) (rightTop.x * endK + endB);
                break;
            default:
                break;
        }

        // Both new corners must stay convex: each interior angle, measured with
        // calculateThreePointAngleWith360, must be below 180. Otherwise nothing changes and false
        // is returned.
        long tempPoint1Angle = calculateThreePointAngleWith360(tempPoint1, tempPoint2, pointList5);
        long tempPoint2Angle = calculateThreePointAngleWith360(tempPoint2, pointList6, tempPoint1);

        if (tempPoint1Angle < 180 && tempPoint2Angle < 180){
            // Clamps both new corners into the bitmap; the returned flags are only logged.
            boolean isNewSelectLineStartPointOverScreen = checkIsOverScreenAndCorrection("newSelectLineStartPoint", tempPoint1);
            boolean isNewSelectLineEndPointOverScreen = checkIsOverScreenAndCorrection("newSelectLineEndPoint", tempPoint2);

            boolean isRefreshSelectLineStartPoint = true;
            boolean isRefreshSelectLineEndPoint = true;

            String notRefreshStartPointReason = "";
            String notRefreshEndPointReason = "";

            // 判定改变后的 起始点的坐标 与 对边角点 的距离
            if (pointLen(tempPoint1, pointList5) < minLimitPointLength){
                // Each new corner must stay minLimitPointLength from the far corner of its side. A
                // corner that fails keeps its old position while the other corner may still move.
                isRefreshSelectLineStartPoint = false;
                notRefreshStartPointReason = "选中的连线的起始、结束坐标距离小于 最小限制距离 minLimitPointLength";
            }

            // 判定改变后的 结束点的坐标 与 对边角点 的距离
            if (pointLen(tempPoint2, pointList6) < minLimitPointLength){
                isRefreshSelectLineEndPoint = false;
                notRefreshEndPointReason = "选中的连线的起始、结束坐标距离小于 最小限制距离 minLimitPointLength";
            }

            // 判定改变后的 起始点 与 结束点 的距离 小于 最小允许距离*2
            if (pointLen(tempPoint1, tempPoint2) < (minLimitPointLength * 2)
                    && !isRefreshSelectLineStartPoint
                    && !isRefreshSelectLineEndPoint){
                // The move is dropped entirely only when both corners fail and the two new corners
                // are also closer than twice the minimum.
                debugInfo += "当前 newSelectLineStartPoint = " + tempPoint1.toSimpleString() + " | newSelectLineEndPoint = " + tempPoint2.toSimpleString() + " | 其两点距离已小于 最小允许距离，不执行更新操作" + " ｜ isRefreshSelectLineStartPoint = " + isRefreshSelectLineStartPoint + " ｜ isRefreshSelectLineEndPoint = " + isRefreshSelectLineEndPoint;
                debugLog(TAG, debugInfo);
                return false;
            }

            if (isRefreshSelectLineStartPoint){
                leftBottom.x = tempPoint1.x;
                leftBottom.y = tempPoint1.y;
            }

            if (isRefreshSelectLineEndPoint){
                rightTop.x = tempPoint2.x;
                rightTop.y = tempPoint2.y;
            }

            // Recomputes the dragged mid-point, which is written into the caller's
            // newCurrentSelectPoint, and the mid-points of both adjacent sides from whichever
            // corners moved.
            pointList7.x = (leftBottom.x + rightTop.x) / 2;
            pointList7.y = (leftBottom.y + rightTop.y) / 2;

            rightBottom.x = (leftBottom.x + pointList5.x) / 2;
            rightBottom.y = (leftBottom.y + pointList5.y) / 2;

            pointList4.x = (rightTop.x + pointList6.x) / 2;
            pointList4.y = (rightTop.y + pointList6.y) / 2;

            debugInfo += "当前 newSelectLineStartPoint = " + tempPoint1.toSimpleString() + " | newSelectLineEndPoint = " + tempPoint2.toSimpleString();
            debugInfo += "isNewSelectLineStartPointOverScreen = " + isNewSelectLineStartPointOverScreen + " | isNewSelectLineEndPointOverScreen = " + isNewSelectLineEndPointOverScreen;
            debugInfo += "最终 isRefreshSelectLineStartPoint = " + isRefreshSelectLineStartPoint + (isRefreshSelectLineStartPoint ? "" : (" | 原因： " +notRefreshStartPointReason));
            debugInfo += "\n | isRefreshSelectLineEndPoint = " + isRefreshSelectLineEndPoint + (isRefreshSelectLineEndPoint ? "" : (" | 原因： " + notRefreshEndPointReason));

            debugLog(TAG, debugInfo);

            return true;
        } else {
            // 当两者中其中一个角的夹角大于180时，不执行刷新操作
            debugInfo += "当前 tempPoint1 = " + tempPoint1.toSimpleString() + " | tempPoint2 = " + tempPoint2.toSimpleString() + " | tempPoint1Angle = " + tempPoint1Angle + " | tempPoint2Angle = " + tempPoint2Angle +" | 其两点 的 夹角 大于180°，不执行更新操作";
            debugLog(TAG, debugInfo);

            return false;
        }


    }

    /**
     * Returns the foot of the perpendicular from pointList4 onto the line through event and
     * leftTop: t = ((P - E) · v) / |v|², giving E + t·v, truncated to ints. Example: E (0,0),
     * leftTop (10,0) and P (4,7) give t = 0.4 and (4,0). A vertical line, including two coinciding
     * points, takes the direct branch, which also avoids dividing by zero.
     */
    private ClonePoint getCrossPoint(int indexOfPointList, ClonePoint event, ClonePoint leftTop, ClonePoint pointList4){
        ClonePoint tempPoint = new ClonePoint();
        if (event.x - leftTop.x == 0){
            // 垂直的情况
            tempPoint.x = leftTop.x;
            tempPoint.y = pointList4.y;
        } else {
            // pointList4 到 直线(event, leftTop) 的 垂足
            int vx = event.x - leftTop.x;
            int vy = event.y - leftTop.y;
            double scaleAB = (double) ((pointList4.x - event.x) * vx + (pointList4.y - event.y) * vy) / (vx * vx + vy *vy);
            tempPoint.x = (int)(event.x + vx * scaleAB);
            tempPoint.y = (int)(event.y + vy * scaleAB);
        }

        return tempPoint;
    }

    /**
     * Uses strict comparisons, so points on the bitmap border count as inside.
     */
    private boolean isOverScreen(ClonePoint newPoint){
        return newPoint.y < origin.y || newPoint.y > origin.y + bHeight ||
                newPoint.x < origin.x || newPoint.x > origin.x + bWidth;
    }

    /**
     * Moves the point in place onto the nearest bitmap edge on each axis and returns whether
     * either axis was clamped. Example: with origin (21,328) and a bitmap 1038 wide, x = 1100
     * becomes 1059.
     */
    private boolean checkIsOverScreenAndCorrection(String pointTag, ClonePoint currentSelectPoint){
        ClonePoint bottomRightBitmapPoint = new ClonePoint(origin.x + bWidth, origin.y + bHeight);
        boolean isNewSelectLineStartPointOverX = false;
        boolean isNewSelectLineStartPointOverY = false;
        /**
         * 判断坐标点 是否已经越过 Bitmap 的左右边界，越界时 修正至边界上
         */
        if (currentSelectPoint.x < origin.x) {
            currentSelectPoint.x = origin.x;
            isNewSelectLineStartPointOverX = true;
        } else {
            if (currentSelectPoint.x > origin.x + bWidth) {
                currentSelectPoint.x = origin.x + bWidth;
                isNewSelectLineStartPointOverX = true;
            }
        }
        /**
         * 同理 判断 上下边界
         */
        if (currentSelectPoint.y < origin.y) {
            currentSelectPoint.y = origin.y;
            isNewSelectLineStartPointOverY = true;
        } else {
            if (currentSelectPoint.y > origin.y + bHeight) {
                currentSelectPoint.y = origin.y + bHeight;
                isNewSelectLineStartPointOverY = true;
            }
        }
        return isNewSelectLineStartPointOverX || isNewSelectLineStartPointOverY;
    }

    /**
     * Sign test of p against the line through p0 and p1, evaluating the line equation at p.
     * Example: p0 (0,0), p1 (10,0) and p (5,5) give 10*5 = 50 > 0, true, which on screen is below
     * a left-to-right line.
     */
    private boolean pointAndLine(ClonePoint p0, ClonePoint p1, ClonePoint p) {
        return (p0.y - p1.y) * p.x + (p1.x - p0.x) * p.y
                + p0.x * p1.y - p1.x * p0.y > 0;
    }

    /**
     * Same distance as calculateLineLength, with the squares computed in int before the square
     * root.
     */
    private double pointLen(ClonePoint p1, ClonePoint p2) {
        return Math.sqrt((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y)
                * (p1.y - p2.y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each frame is built in the cache: it is cleared, then the bitmap, mask and frame lines
        // are drawn, then it is copied to the canvas. Corner circles, mid-point icons and the
        // magnifier go on top directly, so the magnifier's source image does not contain them.
        if (viewCanvasCacheBitmap == null) {
            viewCanvasCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            viewCanvasCacheBitmapCanvas = new Canvas(viewCanvasCacheBitmap);
        }
        viewCanvasCacheBitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawPath.reset();
        //画bitmap
        if (bitmap == null) {
            Log.i(TAG, "onDraw: Bitmap 为空，对整个控件 绘制 背景色-------------");
            // No bitmap yet: this method draws nothing, so only the view's own background shows.
            return;
        }

        // The drawing below indexes points 0..7, so it needs exactly eight of them.
        if (points == null || points.size() != 8) {
            debugLog(TAG,"*********绘制过程中 pointList 被重置(null)或 数量不等于8，执行 清空 画布 流程");
            viewCanvasCacheBitmapCanvas.drawColor(getResources().getColor(R.color.transparent));
            canvas.drawColor(getResources().getColor(R.color.transparent));
            return;
        }

        //更新bitmap的位置，重置定位点
        if (isNeedResetOrigin) {
            // Full-frame state: the bitmap is anchored at point 0, and corners 2, 5 and 7 are
            // replaced with new objects at the bitmap's other corners, so the frame stays equal to
            // the image.
            origin = new ClonePoint(points.get(0).x, points.get(0).y);

            final ClonePoint newCornerTopRight = new ClonePoint(origin.x + bWidth, origin.y);
            ClonePoint newCornerBottomLeft = new ClonePoint(origin.x, origin.y + bHeight);
            ClonePoint newCornerBottomRight = new ClonePoint(origin.x + bWidth, origin.y + bHeight);

            points.set(2, newCornerTopRight);
            points.set(5, newCornerBottomLeft);
            points.set(7, newCornerBottomRight);
        }

        viewCanvasCacheBitmapCanvas.drawBitmap(bitmap, origin.x, origin.y, paint);

        ClonePoint topLeftBitmapPoint = getPointByOffset(origin, new ClonePoint(0, 0));
        ClonePoint topRightBitmapPoint = getPointByOffset(origin, new ClonePoint(bWidth, 0));
        ClonePoint bottomLeftBitmapPoint = getPointByOffset(origin, new ClonePoint(0, bHeight));
        ClonePoint bottomRightBitmapPoint = getPointByOffset(origin, new ClonePoint(bWidth, bHeight));

        int bitmapDisplayTop = Math.min(topLeftBitmapPoint.y, topRightBitmapPoint.y);
        int bitmapDisplayBottom = Math.max(bottomLeftBitmapPoint.y, bottomRightBitmapPoint.y);

        // The action-bar strip is painted on its own with toolbarBgPaint.
        drawPath.addRect(0, 0, width, actionBarHeight, Path.Direction.CW);
        drawPath.close();
        viewCanvasCacheBitmapCanvas.drawPath(drawPath, toolbarBgPaint);
        drawPath.reset();

        // Mask bands above and below the bitmap span the full width. The left and right bands are
        // added next, and all of them are filled together with bgPaint.
        drawPath.addRect(0, actionBarHeight, width, origin.y, Path.Direction.CW);
        drawPath.addRect(0, origin.y + bHeight, width, height, Path.Direction.CW);

        // Bitmap 上边两角不在同一水平线时
        if (topLeftBitmapPoint.y != topRightBitmapPoint.y) {
            if (topLeftBitmapPoint.y < topRightBitmapPoint.y) {
                drawPath.moveTo(topLeftBitmapPoint.x, topLeftBitmapPoint.y);
                drawPath.lineTo(topRightBitmapPoint.x, topRightBitmapPoint.y);
                drawPath.lineTo(width, topRightBitmapPoint.y);
                drawPath.lineTo(width, topLeftBitmapPoint.y);

            } else {
                drawPath.moveTo(0, topRightBitmapPoint.y);
                drawPath.lineTo(topRightBitmapPoint.x, topRightBitmapPoint.y);
                drawPath.lineTo(topLeftBitmapPoint.x, topLeftBitmapPoint.y);
                drawPath.lineTo(0, topLeftBitmapPoint.y);
            }
            drawPath.close();
        }

        // Bitmap 下边两角不在同一水平线时
        if (bottomLeftBitmapPoint.y != bottomRightBitmapPoint.y) {
            if (bottomLeftBitmapPoint.y > bottomRightBitmapPoint.y) {
                drawPath.moveTo(bottomLeftBitmapPoint.x, bottomLeftBitmapPoint.y);
                drawPath.lineTo(bottomRightBitmapPoint.x, bottomRightBitmapPoint.y);
                drawPath.lineTo(width, bottomRightBitmapPoint.y);
                drawPath.lineTo(width, bottomLeftBitmapPoint.y);

            } else {
                drawPath.moveTo(0, bottomLeftBitmapPoint.y);
                drawPath.lineTo(bottomLeftBitmapPoint.x, bottomLeftBitmapPoint.y);
                drawPath.lineTo(bottomRightBitmapPoint.x, bottomRightBitmapPoint.y);
                drawPath.lineTo(0, bottomRightBitmapPoint.y);
            }
            drawPath.close();
        }

        // Bitmap 左侧区域
        drawPath.moveTo(0, topLeftBitmapPoint.y);
        drawPath.lineTo(topLeftBitmapPoint.x, topLeftBitmapPoint.y);
        drawPath.lineTo(bottomLeftBitmapPoint.x, bottomLeftBitmapPoint.y);
        drawPath.lineTo(0, bottomLeftBitmapPoint.y);
        drawPath.close();

        // Bitmap 右侧区域
        drawPath.moveTo(topRightBitmapPoint.x, topRightBitmapPoint.y);
        drawPath.lineTo(width, topRightBitmapPoint.y);
        drawPath.lineTo(width, bottomRightBitmapPoint.y);
        drawPath.lineTo(bottomRightBitmapPoint.x, bottomRightBitmapPoint.y);
        drawPath.close();

        viewCanvasCacheBitmapCanvas.drawPath(drawPath, bgPaint);

        ClonePoint cornerTopLeft = points.get(0);
        ClonePoint cornerTopRight = points.get(2);
        ClonePoint cornerBottomLeft = points.get(5);
        ClonePoint cornerBottomRight = points.get(7);


        // The horizontal lines extend 1dp past each corner so their ends overlap the vertical
        // lines.
        float otherOffset = ConvertUtils.dp2px(1);

        //上边线
        viewCanvasCacheBitmapCanvas.drawLine(cornerTopLeft.x - otherOffset, cornerTopLeft.y, cornerTopRight.x + otherOffset,
                cornerTopRight.y, paint);
        //左边线
        viewCanvasCacheBitmapCanvas.drawLine(cornerTopLeft.x, cornerTopLeft.y, cornerBottomLeft.x, cornerBottomLeft.y, paint);
        //下边线
        viewCanvasCacheBitmapCanvas.drawLine(cornerBottomLeft.x - otherOffset, cornerBottomLeft.y,
                cornerBottomRight.x + otherOffset, cornerBottomRight.y, paint);
        //右边线
        viewCanvasCacheBitmapCanvas.drawLine(cornerTopRight.x, cornerTopRight.y, cornerBottomRight.x, cornerBottomRight.y, paint);

        // The cache is complete here; it is also the image the magnifier samples.
        canvas.drawBitmap(viewCanvasCacheBitmap, 0 , 0, cachePaint);


        if (!isNeedOpenGlass) {
            // With the magnifier closed, this copies a square of the cache around the last
            // selected point back onto the same spot of the canvas.
            cancelDrawMagnifyingGlass(canvas, viewCanvasCacheBitmap);
        }

        for (int index = 0; index < points.size(); index++) {
            ClonePoint clonePoint = points.get(index);
            //判断是否为四个角点
            if (index == 0 || index == 2 || index == 5 || index == 7) {
                //绘制外部圆圈
                canvas.drawCircle(clonePoint.x, clonePoint.y, docWidth / 2.0f, paint);
                if (isIsOpenDevelopMode()) {
                    dPaint.setColor(Utils.getApp().getResources().getColor(rectPointColorArray[index]));
                }
                //绘制内部圆圈
                canvas.drawCircle(clonePoint.x, clonePoint.y , docWidth / 2.0f - ConvertUtils.dp2px(2), dPaint);
            }

            //判断是否为边的定位点
            if (index == 1 || index == 3 || index == 4 || index == 6) {
                // Mid-point icons are rotated to follow their edge and nudged off the line.
                drawMiddlePointBitmapWithOffset(canvas, clonePoint, calculateMiddlePointRotateAngle(canvas, index), index);

                if (isIsOpenDevelopMode()) {
                    dPaint.setColor(Utils.getApp().getResources().getColor(rectPointColorArray[index]));
                    canvas.drawCircle(clonePoint.x, clonePoint.y, docWidth / 8.0f, dPaint);
                }
            }

        }

        if (isNeedOpenGlass) {
            // Drawn last, so the magnifier covers the frame and the icons.
            drawMagnifyingGlass(canvas, viewCanvasCacheBitmap);
        }
    }

    /**
     * 绘制 放大镜
     * @param canvas Canvas
     */
    private void drawMagnifyingGlass(Canvas canvas, Bitmap screenshotsBitmap) {

        // Needs a point grabbed during a drag; otherwise nothing is drawn.
        if (currentSelectPoint == null) {
            return;
        }

        int moveCornerPointX = currentSelectPoint.x;
        int moveCornerPointY = currentSelectPoint.y;
        ClonePoint calculateGlassDrawPoint = calculateGlassDrawPoint();
        int glassDrawPointX = calculateGlassDrawPoint.x;
        int glassDrawPointY = calculateGlassDrawPoint.y;

        // Half-side of the sampled square. Example at 3x density: 56dp = 168px and 168 / 1.5 =
        // 112, so a 224px square around the corner is drawn into a 336px disc, a 1.5x zoom.
        int radianMinLength = (int) (circleGlassRingDiameterLength / GLASS_RATE_OF_MAGNIFICATION);
        Rect srcRect = new Rect(moveCornerPointX - radianMinLength , moveCornerPointY - radianMinLength , moveCornerPointX + radianMinLength, moveCornerPointY + radianMinLength);
        Rect dstRect = new Rect(glassDrawPointX, glassDrawPointY, glassDrawPointX + circleGlassRingDiameterLength * 2, glassDrawPointY + circleGlassRingDiameterLength * 2);

        if (isNeedOpenGlass){
            if (screenshotsBitmap == null)
                return;
            // A separate layer makes SRC_IN below keep image pixels only where the disc was just
            // drawn in this layer, without touching the rest of the canvas.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

            RectF ovalRect = new RectF(dstRect);
            glassPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // 画出圆形区域
            canvas.drawOval(new RectF(dstRect), glassPaint);
            // 仅在圆形区域内 绘制图片内容
            glassPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // 绘制 图片 内容
            canvas.drawBitmap(screenshotsBitmap, srcRect, dstRect, glassPaint);
            // 画笔改为 STROKE 属性
            glassPaint.setStyle(Paint.Style.STROKE);
            // 复原xfermode，画笔原来的模式（SRC_OVER）
            glassPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // 绘制边框
            canvas.drawOval(ovalRect, glassPaint);

            glassPaint.setXfermode(null);

            // Composites the finished disc onto the canvas.
            canvas.restoreToCount(sc);

        } else {
            canvas.drawBitmap(screenshotsBitmap, srcRect, new Rect(srcRect), glassPaint);
        }
    }

    /**
     * Places the magnifier's top-left corner. Normally the disc is centred on the point
     * horizontally, with its bottom 31dp above the point. If it does not fit above, it goes to the
     * top of the screen on the side away from the point. Example at 3x: point y 600 gives glassTop
     * = 600 - 93 - 168 = 339, above the threshold -84 + 93 = 9, so y = 171 and the 336px disc ends
     * at 507.
     */
    private ClonePoint calculateGlassDrawPoint() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int guideOffSet = ConvertUtils.dp2px(2);
        int guideOffSet1 = ConvertUtils.dp2px(31);
        int glassTop = currentSelectPoint.y - guideOffSet1 - circleGlassRingDiameterLength;
        int glassDrawPointX;
        int glassDrawPointY = guideOffSet;
        // 放大镜在 选中点上方 放不下时，放在屏幕顶部的 左侧或右侧
        if (glassTop < -circleGlassRingDiameterLength / 2 + guideOffSet1){
            // A point in the left half of the bitmap sends the magnifier to the right screen edge;
            // otherwise it goes to x = 0.
            if (currentSelectPoint.x < origin.x + bWidth / 2){
                glassDrawPointX = screenWidth - circleGlassRingDiameterLength * 2 - guideOffSet;
            } else {
                glassDrawPointX = 0;
            }
        } else {
            glassDrawPointX = currentSelectPoint.x - circleGlassRingDiameterLength;
            glassDrawPointY = glassTop - circleGlassRingDiameterLength;
        }
        debugLog(TAG, "calculateGlassDrawPoint: 最终【放大镜】的左上角 坐标 x = " + glassDrawPointX + " | y = " + glassDrawPointY);
        return new ClonePoint(glassDrawPointX, glassDrawPointY);
    }

    /**
     * 放大镜关闭时 绘制选中点附近区域
     */
    private void cancelDrawMagnifyingGlass(Canvas canvas, Bitmap screenshotsBitmap){

        if (currentSelectPoint == null) {
            return;
        }

        if (isNeedOpenGlass){
            return;
        }

        int moveCornerPointX = currentSelectPoint.x;
        int moveCornerPointY = currentSelectPoint.y;
        ClonePoint calculateGlassDrawPoint = calculateGlassDrawPoint();
        int glassDrawPointX = calculateGlassDrawPoint.x;
        int glassDrawPointY = calculateGlassDrawPoint.y;

        int radianMinLength = (int) (circleGlassRingDiameterLength / GLASS_RATE_OF_MAGNIFICATION);
        // Same square as the magnifier's source, but shifted 20dp up and drawn into an identical
        // rectangle, so pixels are copied without scaling.
        Rect srcRect = new Rect(moveCornerPointX - radianMinLength , moveCornerPointY - radianMinLength - ConvertUtils.dp2px(20), moveCornerPointX + radianMinLength, moveCornerPointY + radianMinLength - ConvertUtils.dp2px(20));

        canvas.drawBitmap(screenshotsBitmap, srcRect, new Rect(srcRect), glassPaint);
    }

    /**
     * 计算 边的中点定位点 图标 的旋转角度
     */
    private long calculateMiddlePointRotateAngle(Canvas canvas, int index) {
        // Returns the rotation in degrees for the icon on the given edge: the angle between the
        // edge, from its first to its second corner, and an axis-parallel reference through the
        // first corner. An edge sloping the other way gets 360 minus that angle. Example: top edge
        // (0,0)-(100,10) gives about 6, and (0,10)-(100,0) gives 354.
        List<ClonePoint> pointArray = points;
        ClonePoint leftTopPoint = pointArray.get(0);
        ClonePoint rightTopPoint = pointArray.get(2);
        ClonePoint leftBottomPoint = pointArray.get(5);
        ClonePoint rightBottomPoint = pointArray.get(7);

        ClonePoint firstPoint, secondePoint, thirdPoint;

        boolean isShouldReverseUserSelectTopPointAngle;
        // 上/下边 垂直的情况
        boolean isShouldReverseUserSelectLeftPointAngle = false;
        // 左/右边 水平的情况
        boolean isShouldReverseUserSelectSidePointAngle = false;

        // Each edge picks its first corner and an axis-parallel third point: horizontal from it
        // for the top and bottom edges, vertical for the left and right.
        if (index == 1) {
            thirdPoint = new ClonePoint(rightTopPoint.x, leftTopPoint.y);
            isShouldReverseUserSelectTopPointAngle = (leftTopPoint.y > rightTopPoint.y && leftTopPoint.x < rightTopPoint.x) ||
                    (leftTopPoint.x > rightTopPoint.x && leftTopPoint.y < rightTopPoint.y);
            isShouldReverseUserSelectLeftPointAngle = leftTopPoint.x == rightTopPoint.x;
            firstPoint = leftTopPoint;
            secondePoint = rightTopPoint;
        } else if (index == 3) {
            thirdPoint = new ClonePoint(leftBottomPoint.x, leftTopPoint.y);
            isShouldReverseUserSelectTopPointAngle = (leftBottomPoint.x > leftTopPoint.x && leftBottomPoint.y > leftTopPoint.y) ||
                    (leftBottomPoint.y < leftTopPoint.y && leftBottomPoint.x < leftTopPoint.x);
            isShouldReverseUserSelectSidePointAngle = leftBottomPoint.y == leftTopPoint.y;
            firstPoint = leftBottomPoint;
            secondePoint = leftTopPoint;
        } else if (index == 4) {
            thirdPoint = new ClonePoint(rightTopPoint.x, rightBottomPoint.y);
            isShouldReverseUserSelectTopPointAngle = (rightTopPoint.x < rightBottomPoint.x && rightTopPoint.y < rightBottomPoint.y) ||
                    (rightTopPoint.y > rightBottomPoint.y && rightTopPoint.x > rightBottomPoint.x);
            isShouldReverseUserSelectSidePointAngle = rightTopPoint.y == rightBottomPoint.y;
            firstPoint = rightTopPoint;
            secondePoint = rightBottomPoint;
        } else {
            thirdPoint = new ClonePoint(leftBottomPoint.x, rightBottomPoint.y);
            isShouldReverseUserSelectTopPointAngle = (rightBottomPoint.y < leftBottomPoint.y && rightBottomPoint.x > leftBottomPoint.x) ||
                    (rightBottomPoint.x < leftBottomPoint.x && rightBottomPoint.y > leftBottomPoint.y);
            isShouldReverseUserSelectLeftPointAngle = rightBottomPoint.x == leftBottomPoint.x;
            firstPoint = rightBottomPoint;
            secondePoint = leftBottomPoint;
        }

        long guideAngle = calculateThreePointAngle(firstPoint, secondePoint, thirdPoint);

        guideAngle = isShouldReverseUserSelectTopPointAngle ? 360 - guideAngle : guideAngle;
        // An edge perpendicular to its reference puts the third point on top of the first, which
        // calculateThreePointAngle returns as 0; that case is mapped to 90.
        guideAngle = (isShouldReverseUserSelectLeftPointAngle || isShouldReverseUserSelectSidePointAngle) && guideAngle == 0 ? 90 : guideAngle;

        isIsOpenDevelopMode();
        return guideAngle;
    }

    /**
     * Draws one mid-point icon centred on its point and rotated by the given angle. It is nudged
     * by up to rectLineWidth, split between x and y by the edge's angle to a reference line toward
     * the view border, with signs chosen by which way the edge runs. Example for a flat top edge:
     * angle 0, x nudge 0 and y nudge -rectLineWidth (-6px at 3x), so the icon sits one line width
     * higher.
     */
    private void drawMiddlePointBitmapWithOffset(Canvas canvas, ClonePoint selectPoint, long selectPointGuideAngle, int indexOfPointList) {
        int rectLineWidth = this.rectLineWidth;
        // Left and right edges use the horizontal icon; top and bottom edges use the vertical one.
        Bitmap offsetBitmap = indexOfPointList == 3 || indexOfPointList == 4 ? horizontalPointBitmap : verticalPointBitmap;

        ClonePoint tempLeftTop = points.get(0);
        ClonePoint tempRightTop = points.get(2);
        ClonePoint tempLeftBottom = points.get(5);
        ClonePoint tempRightBottom = points.get(7);

        int bitmapWidth = offsetBitmap.getWidth();
        int bitmapHeight = offsetBitmap.getHeight();

        // 获取 中点定位点 的起始绘制坐标
        int bitmapDrawStartX = selectPoint.x - (bitmapWidth / 2);
        int bitmapDrawStartY = selectPoint.y - (bitmapHeight / 2);

        // 辅助点，用于计算 边与水平/垂直参照线 的夹角
        ClonePoint pointThird;
        long guideAngle;
        int bitmapExtraOffsetX;
        int bitmapExtraOffsetY;
        int removeMutation;
        String positionDesc;

        if (indexOfPointList == 1) {
            // The reference line runs from the edge's first corner to the view's right border.
            pointThird = new ClonePoint(this.width, tempLeftTop.y);
            guideAngle = calculateThreePointAngle(tempLeftTop, tempRightTop, pointThird);
            // The angle, scaled against 90, becomes a share of rectLineWidth on one axis; the rest
            // goes to the other axis.
            bitmapExtraOffsetX = (int) ((float) rectLineWidth * guideAngle / 90.0f);
            int restOffset = rectLineWidth - Math.abs(bitmapExtraOffsetX);
            removeMutation = getRemoveMutation(rectLineWidth, guideAngle);
            if (tempLeftTop.x <= tempRightTop.x && tempLeftTop.y <= tempRightTop.y) {
                bitmapExtraOffsetY = -restOffset;
                positionDesc = "A 点在 B 点 的 【左上方】";
            } else if (tempLeftTop.x <= tempRightTop.x && tempLeftTop.y > tempRightTop.y) {
                bitmapExtraOffsetX = -bitmapExtraOffsetX;
                bitmapExtraOffsetY = -restOffset;
                positionDesc = "A 点在 B 点 的 【左下方】";
            } else if (tempLeftTop.x > tempRightTop.x && tempLeftTop.y <= tempRightTop.y) {
                bitmapExtraOffsetY = -restOffset;
                positionDesc = "A 点在 B 点 的 【右上方】";
            } else {
                bitmapExtraOffsetX = -bitmapExtraOffsetX + removeMutation;
                bitmapExtraOffsetY = -restOffset;
                positionDesc = "A 点在 B 点 的 【右下方】";
            }
        } else if (indexOfPointList == 3) {
            pointThird = new ClonePoint(tempLeftTop.x, this.height);
            guideAngle = calculateThreePointAngle(tempLeftTop, tempLeftBottom, pointThird);
            bitmapExtraOffsetY = (int) ((float) rectLineWidth * guideAngle / 90.0f);
            int restOffset = rectLineWidth - Math.abs(bitmapExtraOffsetY);
            removeMutation = getRemoveMutation(rectLineWidth, guideAngle);
            if (tempLeftTop.x <= tempLeftBottom.x && tempLeftTop.y <= tempLeftBottom.y) {
                bitmapExtraOffsetX = -restOffset;
                positionDesc = "A 点在 C 点 的 【左上方】";
            } else if (tempLeftTop.x <= tempLeftBottom.x && tempLeftTop.y > tempLeftBottom.y) {
                bitmapExtraOffsetX = -restOffset;
                bitmapExtraOffsetY -= removeMutation;
                positionDesc = "A 点在 C 点 的 【左下方】";
            } else if (tempLeftTop.x > tempLeftBottom.x && tempLeftTop.y <= tempLeftBottom.y) {
                bitmapExtraOffsetX = -restOffset;
                bitmapExtraOffsetY = -bitmapExtraOffsetY;
                positionDesc = "A 点在 C 点 的 【右上方】";
            } else {
                bitmapExtraOffsetX = -restOffset;
                bitmapExtraOffsetY = -bitmapExtraOffsetY;
                positionDesc = "A 点在 C 点 的 【右下方 】";
            }
        } else if (indexOfPointList == 4) {
            pointThird = new ClonePoint(tempRightTop.x, this.height);
            guideAngle = calculateThreePointAngle(tempRightTop, tempRightBottom, pointThird);
            bitmapExtraOffsetY = (int) ((float) rectLineWidth * guideAngle / 90.0f);
            bitmapExtraOffsetX = rectLineWidth - Math.abs(bitmapExtraOffsetY);
            removeMutation = getRemoveMutation(rectLineWidth, guideAngle);
            if (tempRightTop.x <= tempRightBottom.x && tempRightTop.y <= tempRightBottom.y) {
                bitmapExtraOffsetY = -bitmapExtraOffsetY;
                positionDesc = "B 点在 D 点 的 【左上方】";
            } else if (tempRightTop.x <= tempRightBottom.x && tempRightTop.y > tempRightBottom.y) {
                bitmapExtraOffsetY = -bitmapExtraOffsetY + removeMutation;
                positionDesc = "B 点在 D 点 的 【左下方】";
            } else {
                positionDesc = tempRightTop.x > tempRightBottom.x && tempRightTop.y <= tempRightBottom.y
                        ? "B 点在 D 点 的 【右上方】"
                        : "B 点在 D 点 的 【右下方】";
            }
        } else {
            pointThird = new ClonePoint(0, tempRightBottom.y);
            guideAngle = calculateThreePointAngle(tempRightBottom, tempLeftBottom, pointThird);
            bitmapExtraOffsetX = (int) ((float) rectLineWidth * guideAngle / 90.0f);
            bitmapExtraOffsetY = rectLineWidth - Math.abs(bitmapExtraOffsetX);
            removeMutation = getRemoveMutation(rectLineWidth, guideAngle);
            if (tempRightBottom.x <= tempLeftBottom.x && tempRightBottom.y <= tempLeftBottom.y) {
                bitmapExtraOffsetX -= removeMutation;
                positionDesc = "D 点在 C 点 的 【左上方】";
            } else if (tempRightBottom.x <= tempLeftBottom.x && tempRightBottom.y > tempLeftBottom.y) {
                bitmapExtraOffsetX = -bitmapExtraOffsetX;
                positionDesc = "D 点在 C 点 的 【左下方】";
            } else if (tempRightBottom.x > tempLeftBottom.x && tempRightBottom.y <= tempLeftBottom.y) {
                positionDesc = "D 点在 C 点 的 【右上方】";
            } else {
                bitmapExtraOffsetX = -bitmapExtraOffsetX;
                positionDesc = "D 点在 C 点 的 【右下方】";
            }
        }

        float drawX = bitmapDrawStartX + bitmapExtraOffsetX;
        float drawY = bitmapDrawStartY + bitmapExtraOffsetY;

        Matrix matrix = new Matrix();
        // Rotates about the icon's centre first and then moves it into place, so the rotation does
        // not shift the icon.
        matrix.preRotate(selectPointGuideAngle, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
        matrix.postTranslate(drawX, drawY);

        //绘制中点图片
        canvas.drawBitmap(offsetBitmap, matrix, rectPointPaint);

        if (isIsOpenDevelopMode()){
            Log.i(TAG, "drawMiddlePointBitmap: " + positionDesc + " | guideAngle = " + guideAngle + " | 最终使用的 xOffset = " + bitmapExtraOffsetX + " | yOffset = " + bitmapExtraOffsetY + " | removeMutation = " + removeMutation);
            canvas.drawCircle(drawX, drawY, this.rectLineWidth / 2.0f, dPaint);
            canvas.drawCircle(pointThird.x, pointThird.y, docWidth / 2.0f, paint);
            canvas.drawCircle(pointThird.x, pointThird.y, docWidth / 2.0f - ConvertUtils.dp2px(2), bgPaint);
        }
    }

    private void drawMiddlePointBitmap(Canvas canvas, ClonePoint selectPoint, long selectPointGuideAngle, int indexOfPointList) {
        Bitmap offsetBitmap = indexOfPointList == 3 || indexOfPointList == 4 ? horizontalPointBitmap : verticalPointBitmap;
        int bitmapWidth = offsetBitmap.getWidth();
        int bitmapHeight = offsetBitmap.getHeight();
        int bitmapDrawStartX = selectPoint.x - bitmapWidth / 2;
        int bitmapDrawStartY = selectPoint.y - bitmapHeight / 2;
        Matrix matrix = new Matrix();
        matrix.preRotate(selectPointGuideAngle, bitmapWidth / 2.0f, bitmapHeight / 2.0f);
        matrix.postTranslate(bitmapDrawStartX, bitmapDrawStartY);
        canvas.drawBitmap(offsetBitmap, matrix, rectPointPaint);
    }

    /**
     * Computes ((int)(w * (angle - 90) / 90)) * 4, with the cast applied before the multiply.
     * Example: w 6 and angle 120 give 2 * 4 = 8; angle 60 gives -8.
     */
    private int getRemoveMutation(int rectLineWidth, long selectPointGuideAngle){
        return (int) ((float) rectLineWidth * (selectPointGuideAngle - 90) / 90.0f) * 4;
    }

    /**
     * Maps a point in original-image pixels of the unrotated image into view coordinates through
     * the unrotated reference frame. Example: exif 4000x3000, bitmap 1000x750 and origin (40,300)
     * scale (2000,1500) by 0.25 to (500,375), which lands at (540,675). All three rotate0 fields
     * must be set.
     */
    private ClonePoint transformPoint(ClonePoint point){

        float paceX = rotate0BitmapSize.getWidth() * 1f / rotate0ImageSizeByExif.getWidth();
        float paceY = rotate0BitmapSize.getHeight() * 1f / rotate0ImageSizeByExif.getHeight();

        return getPointByOffset(rotate0OriginPoint, (int) (point.x * paceX), (int) (point.y * paceY));
    }

    /**
     * Sets the frame to the whole bitmap at the current origin and turns on onDraw's corner
     * snapping. On an empty list, placeholders are added first so there are eight entries before
     * setPoints rebuilds them. needRedraw only controls the listener notification; no redraw is
     * requested here.
     */
    public void resetPoint(boolean needRedraw) {
        //重置点的位置，框选全图
        isNeedResetOrigin = true;
        debugLog(TAG,"resetPoint: 执行 框选全图，重置坐标，此时 bWidth = " + bWidth + " bHeight = " + bHeight);


        if (points.size() == 0) {
            for (int index = 0; index < 8; index++) {
                points.add(new ClonePoint(0, 0));
            }
        }

        resetTouchParma();
        setPoints(new ClonePoint(0, 0),
                new ClonePoint(bWidth, 0),
                new ClonePoint(0, bHeight),
                new ClonePoint(bWidth, bHeight), needRedraw);

        debugLog(TAG,"重置图片裁剪 矩形框定位点后，定位点信息为： " + getPointInfo());
    }

    /**
     * Takes corners relative to the bitmap, offsets each by origin and rebuilds points with fresh
     * objects. References to old elements, such as currentSelectPoint, are then no longer in the
     * list.
     */
    private void setPoints(ClonePoint cornerTopLeft, ClonePoint cornerTopRight, ClonePoint cornerBottomLeft,
                           ClonePoint cornerBottomRight, boolean isSetPoints) {
        debugLog(TAG, "setPoints，此时 原点坐标为： " + origin);
        ClonePoint newCornerTopLeft = getPointByOffset(origin, cornerTopLeft.x, cornerTopLeft.y);
        ClonePoint newCornerTopRight = getPointByOffset(origin, cornerTopRight.x, cornerTopRight.y);
        ClonePoint newCornerBottomLeft = getPointByOffset(origin, cornerBottomLeft.x, cornerBottomLeft.y);
        ClonePoint newCornerBottomRight = getPointByOffset(origin, cornerBottomRight.x, cornerBottomRight.y);
        this.calculateMiddlePointByVertexPoint(points, newCornerTopLeft, newCornerTopRight, newCornerBottomLeft, newCornerBottomRight);

        if (isSetPoints){
            if (imageCropViewEventChangeListener != null) {
                imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, false);
            }
        }

    }


    /**
     * 根据四个顶点 计算上下左右中点，并按 0~7 的顺序填充点集
     * @param pointListIsNull 需要填充的点集，会先被清空
     * @param cornerLeftTop 绘制矩形 左上角点
     * @param cornerRightTop 绘制矩形 右上角点
     * @param cornerLeftBottom 绘制矩形 左下角点
     * @param cornerRightBottom 绘制矩形 右下角点
     */
    private List<ClonePoint> calculateMiddlePointByVertexPoint(List<ClonePoint> pointListIsNull, ClonePoint cornerLeftTop, ClonePoint cornerRightTop, ClonePoint cornerLeftBottom, ClonePoint cornerRightBottom) {
        // Clears the target list and refills it in the 0..7 order used everywhere: TL, top mid,
        // TR, left mid, right mid, BL, bottom mid, BR. The corner objects are inserted as given;
        // the mid-points are new, halved by integer division, e.g. (3,5) and (6,8) give (4,6).
        // Returns the same list, or null for a null list.
        if (pointListIsNull == null){
            return null;
        }
        pointListIsNull.clear();
        ClonePoint lineTopMiddle = calcMiddlePoint(cornerLeftTop, cornerRightTop);
        ClonePoint lineLeftMiddle = calcMiddlePoint(cornerLeftTop, cornerLeftBottom);
        ClonePoint lineRightMiddle = calcMiddlePoint(cornerRightTop, cornerRightBottom);
        ClonePoint lineBottomMiddle = calcMiddlePoint(cornerLeftBottom, cornerRightBottom);

        pointListIsNull.add(cornerLeftTop);
        pointListIsNull.add(lineTopMiddle);
        pointListIsNull.add(cornerRightTop);
        pointListIsNull.add(lineLeftMiddle);
        pointListIsNull.add(lineRightMiddle);
        pointListIsNull.add(cornerLeftBottom);
        pointListIsNull.add(lineBottomMiddle);
        pointListIsNull.add(cornerRightBottom);

        return pointListIsNull;
    }

    /**
     * Rebuilds the full-bitmap reference frame as a new list at the current origin;
     * checkCurrentRectIsMatchFullPoint compares against it.
     */
    private void calculateChooseFullRectPointList(){
        chooseFullPointList = new ArrayList<>(8);

        ClonePoint newCornerTopLeft = getPointByOffset(origin, new ClonePoint(0, 0));
        ClonePoint newCornerTopRight = getPointByOffset(origin, new ClonePoint(bWidth, 0));
        ClonePoint newCornerBottomLeft = getPointByOffset(origin, new ClonePoint(0, bHeight));
        ClonePoint newCornerBottomRight = getPointByOffset(origin, new ClonePoint(bWidth, bHeight));

        ClonePoint lineTopMiddle = calcMiddlePoint(newCornerTopLeft, newCornerTopRight);
        ClonePoint lineLeftMiddle = calcMiddlePoint(newCornerTopLeft, newCornerBottomLeft);
        ClonePoint lineRightMiddle = calcMiddlePoint(newCornerTopRight, newCornerBottomRight);
        ClonePoint lineBottomMiddle = calcMiddlePoint(newCornerBottomLeft, newCornerBottomRight);

        chooseFullPointList.add(newCornerTopLeft);
        chooseFullPointList.add(lineTopMiddle);
        chooseFullPointList.add(newCornerTopRight);
        chooseFullPointList.add(lineLeftMiddle);
        chooseFullPointList.add(lineRightMiddle);
        chooseFullPointList.add(newCornerBottomLeft);
        chooseFullPointList.add(lineBottomMiddle);
        chooseFullPointList.add(newCornerBottomRight);
    }

    private void setPoint(int index, ClonePoint point) {
        points.get(index).set(point.x, point.y);
    }

    /**
     * Integer halves, truncating toward zero.
     */
    private ClonePoint calcMiddlePoint(ClonePoint p1, ClonePoint p2) {
        return new ClonePoint((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    /**
     * 将 控件上的坐标 转换为 原图尺寸上的坐标
     * @param point
     * @return
     */
    private ClonePoint tranOriginPoint(ClonePoint point) {
        // Inverse of transformPoint for the current frame: subtract origin, scale by exif size
        // over bitmap size, and pull values on or past the far edge back to size - 1. The compound
        // *= truncates the float product into the int field. Example: origin (40,300), bitmap
        // 1000x750 and exif 4000x3000 turn (1040,1050) into (1000,750), then (4000,3000), clamped
        // to (3999,2999).
        ClonePoint ret = new ClonePoint(point.x, point.y);
        ret.x -= origin.x;
        ret.y -= origin.y;
        float xRate = imageSizeByExif.getWidth() * 1.0f / bWidth;
        float yRate = imageSizeByExif.getHeight() * 1.0f / bHeight;
        ret.x *= xRate;
        ret.y *= yRate;
        if (ret.x >= imageSizeByExif.getWidth()) {
            ret.x = imageSizeByExif.getWidth() - 1;
        }
        if (ret.y >= imageSizeByExif.getHeight()) {
            ret.y = imageSizeByExif.getHeight() - 1;
        }
        return ret;
    }

    /**
     * 将选择的4点还原到原图尺寸并返回
     *
     * @return
     */
    public ArrayList<ClonePoint> getCropRectPointsByExifSize() {
        // Returns the four corners in original-image pixels in the order TL, TR, BR, BL, clockwise
        // unlike the 0..7 list, or null if the frame is incomplete.
        if (points == null || points.size() != 8) {
            return null;
        }
        // 按照 左上角、右上角、右下角、左下角 的顺序 添加矩形各个顶点
        ArrayList<ClonePoint> ret = new ArrayList<>(4);
        ret.add(tranOriginPoint(points.get(0)));//左上
        ret.add(tranOriginPoint(points.get(2)));//右上
        ret.add(tranOriginPoint(points.get(7)));//右下
        ret.add(tranOriginPoint(points.get(5)));//左下
        return ret;
    }

    /**
     * get当前裁剪矩形 PointList
     * @return 返回数组Point集合
     */
    public List<ClonePoint> getPoints() {
        // Live list; callers see and can change the frame directly.
        return points;
    }

    /**
     *  返回目标边缘识别矩形框定位点坐标集合
     * @return : List<ClonePoint> 坐标点集合
     */
    public List<ClonePoint> getEdgeRecognitionPointList() {
        // Returns a new list holding the same point objects, or null unless the edge result is
        // complete.
        if (edgeRecognitionPointList != null && edgeRecognitionPointList.size() == 8){
            List<ClonePoint> pointList = new ArrayList<>(8);
            pointList.addAll(edgeRecognitionPointList);
            return pointList;
        }
        return null;
    }

    /**
     * setEdgeRecognitionPointList()
     * @property : 以 Bitmap左上角原点 为基准，计算出 边缘识别结果 在控件上的坐标
     * @param topLeftPoint  ： 识别结果-左上角点 坐标
     * @param topRightPoint ： 识别结果-右上角点 坐标
     * @param bottomLeftPoint ： 识别结果-左下角点 坐标
     * @param bottomRightPoint ： 识别结果-右下角点 坐标
     */
    private void setEdgeRecognitionPointList(ClonePoint topLeftPoint, ClonePoint topRightPoint, ClonePoint bottomLeftPoint, ClonePoint bottomRightPoint) {
        // Corners arrive relative to the bitmap. Offsetting them by the current origin and
        // rebuilding the mid-points gives view coordinates in the 0..7 layout.
        if (edgeRecognitionPointList != null) {
            edgeRecognitionPointList.clear();

            debugLog(TAG,"setEdgeRecognitionPointList： 使用的左上角原点坐标 = " + origin + " ｜ 当前旋转角度 = " + rotate + " 传入的 左上角 = " + topLeftPoint + " | 右上角 = " + topRightPoint + " | 左下角 = " + bottomLeftPoint + " | 左下角 = " + bottomRightPoint);

            ClonePoint newCornerTopLeft = getPointByOffset(origin, topLeftPoint.x, topLeftPoint.y);
            ClonePoint newCornerTopRight = getPointByOffset(origin, topRightPoint.x, topRightPoint.y);
            ClonePoint newCornerBottomLeft = getPointByOffset(origin, bottomLeftPoint.x, bottomLeftPoint.y);
            ClonePoint newCornerBottomRight = getPointByOffset(origin, bottomRightPoint.x, bottomRightPoint.y);

            this.calculateMiddlePointByVertexPoint(edgeRecognitionPointList, newCornerTopLeft, newCornerTopRight, newCornerBottomLeft, newCornerBottomRight);

            Log.i(TAG, "setEdgeRecognitionPointList: 【更新完成】 以Bitmap在 ImageCropView控件上 显示位置的左上角 为原点， 计算出边缘识别结果 成功 = " + getPointInfoByInput(edgeRecognitionPointList) + " | checkEdgeRecognitionListEffective = " + checkEdgeRecognitionListEffective());
        }
    }

    /**
     * 更新 边缘识别结果 点集集合
     * @param newPointList 外部传入的 边缘识别结果 点集集合
     */
    public void updateEdgeRecognitionPointList(List<ClonePoint> newPointList) {
        // Deep-copies a complete 8-point edge result; other input leaves the stored list
        // unchanged. In both cases onDraw's corner snapping is switched off.
        isNeedResetOrigin = false;
        if (newPointList != null && newPointList.size() == 8) {
            edgeRecognitionPointList.clear();
            try {
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(0).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(1).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(2).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(3).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(4).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(5).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(6).clone());
                edgeRecognitionPointList.add((ClonePoint) newPointList.get(7).clone());
            } catch (CloneNotSupportedException e){
                e.printStackTrace();
            }
            debugLog(TAG,"【外部更新】边缘识别 结果 后，定位点信息为： " + getPointInfoByInput(edgeRecognitionPointList));
        } else {
            debugLog(TAG,"【外部更新】边缘识别 结果 失败，传入的定位点为null");
        }
    }

    public int getPointListRotate() {
        return pointListRotate;
    }

    public void setPointListRotate(int pointListRotate) {
        this.pointListRotate = pointListRotate;
    }

    public int getEdgePointListRotate() {
        return edgePointListRotate;
    }

    /**
     * Records the angle only while a full edge result exists, moving the previous value into
     * lastEdgePointListRotate for the rotate-finish callback.
     */
    public void setEdgePointListRotate(int edgePointListRotate) {
        // 当边缘识别结果List 存在时，再执行对应的 赋值标识操作
        if (checkEdgeRecognitionListEffective()){
            this.lastEdgePointListRotate = this.edgePointListRotate;
            this.edgePointListRotate = edgePointListRotate;
        }
    }

    /**
     * Keeps the previous angle in lastRotate for the next initBitmap's conversion. Calling this
     * twice before a load leaves lastRotate at the first new value.
     */
    public void setRotate(int rotate) {
        this.lastRotate = this.rotate;
        this.rotate = rotate;
    }

    public boolean isHorizontalMirror() {
        return isHorizontalMirror;
    }

    public void setHorizontalMirror(boolean horizontalMirror) {
        isHorizontalMirror = horizontalMirror;
    }

    public boolean isVerticalMirror() {
        return isVerticalMirror;
    }

    public void setVerticalMirror(boolean verticalMirror) {
        isVerticalMirror = verticalMirror;
    }

    public int getLastIsHorizontalMirrorType() {
        return lastIsHorizontalMirrorType;
    }

    public void setLastIsHorizontalMirrorType(int lastIsHorizontalMirrorType) {
        this.lastIsHorizontalMirrorType = lastIsHorizontalMirrorType;
    }

    public int getLastIsVerticalMirrorType() {
        return lastIsVerticalMirrorType;
    }

    public void setLastIsVerticalMirrorType(int lastIsVerticalMirrorType) {
        this.lastIsVerticalMirrorType = lastIsVerticalMirrorType;
    }

    /**
     * 设定 Bitmap 是否位于镜像状态，以及 上一次镜像的 类型，供给 镜像结果计算 使用
     * @param isHorizontalMirror 是否执行 水平镜像翻转 操作
     * @param isVerticalMirror 是否执行 垂直镜像翻转 操作
     * @param lastIsHorizontalMirrorType 上一次 水平镜像 状态类型
     * @param lastIsVerticalMirrorType 上一次垂直 镜像 状态类型
     */
    public void setMirrorInfo(boolean isHorizontalMirror, boolean isVerticalMirror, int lastIsHorizontalMirrorType, int lastIsVerticalMirrorType) {
        // Only stores the flags and types; the bitmap and points change at the next load, through
        // changePointMirror.
        setHorizontalMirror(isHorizontalMirror);
        setVerticalMirror(isVerticalMirror);
        setLastIsHorizontalMirrorType(lastIsHorizontalMirrorType);
        setLastIsVerticalMirrorType(lastIsVerticalMirrorType);
    }

    /**
     * 判断是否需要针对 当前所存储的矩形裁剪点集 进行 水平反射翻转
     * @return 是否应该 进行水平反射翻转 操作
     */
    private boolean checkNeedDoHorizontalMirror() {
        // A frame never mirrored needs a flip exactly when the flag is on. Otherwise it needs one
        // when the recorded state differs from the flag. Example: last OPEN with the flag false
        // gives true, a flip back; last CLOSE with the flag false gives false.
        if (getLastIsHorizontalMirrorType() == MIRROR_TYPE_INIT){
            return isHorizontalMirror();
        } else {
            return (getLastIsHorizontalMirrorType() == MIRROR_TYPE_OPEN) != isHorizontalMirror();
        }
    }

    /**
     * 判断是否需要针对 当前所存储的矩形裁剪点集 进行 垂直反射翻转
     * @return : 是否应该 进行垂直反射翻转 操作
     */
    private boolean checkNeedDoVerticalMirror() {
        if (getLastIsVerticalMirrorType() == MIRROR_TYPE_INIT){
            return isVerticalMirror();
        } else {
            return (getLastIsVerticalMirrorType() == MIRROR_TYPE_OPEN) != isVerticalMirror();
        }
    }

    /**
     * Accepts edge-recognition corners in original-image pixels of the unrotated image, in the
     * order TL, TR, BL, BR, and builds an 8-point set in tempPoints. The set is converted at once
     * if a bitmap is loaded, otherwise at the next initBitmap. The listener is told about points
     * in both cases, even before a deferred conversion has run.
     */
    public void setOriginalEdgeRecognitionPointsList(List<ClonePoint> originalEdgePointList) {
        isNeedResetOrigin = false;

        // Snapping is switched off before this size check, so a list of the wrong size still
        // changes that state.
        if (originalEdgePointList == null || originalEdgePointList.size() != 4){
            return;
        }

        ClonePoint cornerTopLeft = originalEdgePointList.get(0);
        ClonePoint cornerTopRight = originalEdgePointList.get(1);
        ClonePoint cornerBottomLeft = originalEdgePointList.get(2);
        ClonePoint cornerBottomRight = originalEdgePointList.get(3);

        tempPoints.clear();
        // 设置 矩阵裁剪框坐标点
        ClonePoint MiddleTopPoint = calcMiddlePoint(cornerTopLeft,cornerTopRight);
        ClonePoint MiddleLeftPoint = calcMiddlePoint(cornerTopLeft,cornerBottomLeft);
        ClonePoint MiddleRightPoint = calcMiddlePoint(cornerTopRight,cornerBottomRight);
        ClonePoint MiddleBottomPoint = calcMiddlePoint(cornerBottomLeft,cornerBottomRight);
        tempPoints.add(cornerTopLeft);
        tempPoints.add(MiddleTopPoint);
        tempPoints.add(cornerTopRight);
        tempPoints.add(MiddleLeftPoint);
        tempPoints.add(MiddleRightPoint);
        tempPoints.add(cornerBottomLeft);
        tempPoints.add(MiddleBottomPoint);
        tempPoints.add(cornerBottomRight);

        //只有当前Bitmap的相关基本信息已初始化完成时，才执行 边缘识别坐标位置 的 转换流程
        if (imageSizeByExif.getWidth() != 0){
            transformEdgeRecognitionPointToBitmapSizePoint();
        }

        if (imageCropViewEventChangeListener != null) {
            imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, false);
        }
    }

    /**
     * Replaces both the edge result and the frame with the converted pending edge. Each point is
     * mapped through the unrotated frame, rotated to the current angle if needed, mirrored by the
     * current flags at the current origin, and copied into points as independent objects.
     * tempPoints is emptied so the next initBitmap does not convert it again.
     */
    private void transformEdgeRecognitionPointToBitmapSizePoint() {
        try {
            points.clear();
            edgeRecognitionPointList.clear();
            for (ClonePoint clonePoint : tempPoints) {
                ClonePoint needSetPoint = transformPoint(clonePoint);
                this.edgeRecognitionPointList.add((ClonePoint) needSetPoint.clone());
            }
            if (rotate != 0){
                // 当前 ImageCropView 的 旋转角度不为0度时，对转换后的 边缘识别结果List 进行旋转
                Log.i(TAG, "transformEdgeRecognitionPointToBitmapSizePoint: 如果当前 ImageCropView 的 旋转角度不为0度，转换后的 边缘识别结果List = " + getPointInfoByInput(edgeRecognitionPointList));
                // Passes false because these points came straight from the unrotated frame and no
                // mirror has been applied to them yet.
                changeEdgeRecognitionPointByRotate(false);
            }
            debugLog(TAG,"transformEdgeRecognitionPointToBitmapSizePoint: 当前 水平镜像翻转 功能是否开启 = " + isHorizontalMirror() + " | 当前 垂直镜像翻转 功能是否开启 = " + isVerticalMirror());
            mirrorPointList("transformEdgeRecognitionPointToBitmapSizePoint", edgeRecognitionPointList, origin, new Size(bWidth, bHeight), isHorizontalMirror(), isVerticalMirror());
            for (ClonePoint clonePoint : edgeRecognitionPointList) {
                this.points.add((ClonePoint) clonePoint.clone());
            }
            tempPoints.clear();
            debugLog(TAG,"更新了 边缘识别 结果后： 矩形框 定位点信息为： " + getPointInfo());
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
    }

    /**
     * Deep-copies a complete 8-point frame; other input leaves points unchanged. No redraw is
     * requested.
     */
    public void updatePoints(List<ClonePoint> newPointList, boolean needNotifyListener) {
        if (newPointList != null && newPointList.size() == 8) {
            points.clear();
            try {
                points.add((ClonePoint) newPointList.get(0).clone());
                points.add((ClonePoint) newPointList.get(1).clone());
                points.add((ClonePoint) newPointList.get(2).clone());
                points.add((ClonePoint) newPointList.get(3).clone());
                points.add((ClonePoint) newPointList.get(4).clone());
                points.add((ClonePoint) newPointList.get(5).clone());
                points.add((ClonePoint) newPointList.get(6).clone());
                points.add((ClonePoint) newPointList.get(7).clone());
                if (needNotifyListener){
                    if (imageCropViewEventChangeListener != null){
                        imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, false);

                    }
                }
            } catch (CloneNotSupportedException e){
                e.printStackTrace();
            }

            debugLog(TAG,"updatePoints：【外部更新】图片裁剪 矩形框 后，定位点信息为： " + getPointInfo());
        } else {
            debugLog(TAG,"updatePoints：【外部更新】图片裁剪 矩形框 失败，传入的定位点为null");
        }
    }

    /**
     * 判定当前点集数据是否处于 框选全图状态
     * @return 是否处于框选全图状态 boolean
     */
    public boolean checkCurrentRectIsMatchFullPoint() {
        // Missing data counts as a full-frame match. Otherwise each of the four corners must be
        // within 2px per axis of the bitmap's corners; for example (42,330) against (41,328)
        // passes.
        if (chooseFullPointList == null || chooseFullPointList.size() != 8){
            return true;
        }

        if (points == null || points.size() != 8){
            return true;
        }

        ClonePoint chooseLeftTopPoint = chooseFullPointList.get(0);
        ClonePoint chooseLeftRightPoint = chooseFullPointList.get(2);
        ClonePoint chooseLeftBottomPoint = chooseFullPointList.get(5);
        ClonePoint chooseRightBottomPoint = chooseFullPointList.get(7);

        ClonePoint leftTopPoint = points.get(0);
        ClonePoint leftRightPoint = points.get(2);
        ClonePoint leftBottomPoint = points.get(5);
        ClonePoint rightBottomPoint = points.get(7);

        debugLog(TAG,"isNotNeedImageCrop: 即将判断 是否 【不需要】 进行图片裁剪，此时 框选全图坐标 =  \n" + getChooseFullRectPointListInfo() + " \n | 当前矩形框坐标 = " + getPointInfo() + "\n");

        return isSamePointInRange(leftTopPoint, chooseLeftTopPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(leftRightPoint, chooseLeftRightPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(leftBottomPoint, chooseLeftBottomPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(rightBottomPoint, chooseRightBottomPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE);
    }

    /**
     * 逐个判定 当前图片裁剪框定位点 是否与 边缘识别结果 在规定范围内【2】 相同
     * @return 是否 完全相同
     */
    public boolean checkCurrentRectIsMatchEdgeRecognition() {
        // Same tolerance test against the edge result; an absent edge result counts as a match.
        if (edgeRecognitionPointList == null || edgeRecognitionPointList.size() != 8){
            return true;
        }

        if (points == null || points.size() != 8){
            return true;
        }

        ClonePoint chooseLeftTopPoint = edgeRecognitionPointList.get(0);
        ClonePoint chooseLeftRightPoint = edgeRecognitionPointList.get(2);
        ClonePoint chooseLeftBottomPoint = edgeRecognitionPointList.get(5);
        ClonePoint chooseRightBottomPoint = edgeRecognitionPointList.get(7);

        ClonePoint leftTopPoint = points.get(0);
        ClonePoint leftRightPoint = points.get(2);
        ClonePoint leftBottomPoint = points.get(5);
        ClonePoint rightBottomPoint = points.get(7);

        debugLog(TAG, "checkCurrentRectIsMatchEdgeRecognition: 即将判断 当前的 图片裁剪 矩形框 的坐标 是否 与 边缘识别 时的坐标【完全一致】，此时 边缘识别结果 坐标 =  \n" + getPointInfoByInput(edgeRecognitionPointList) + " \n | 当前矩形框坐标 = " + getPointInfo() + "\n");

        return isSamePointInRange(leftTopPoint, chooseLeftTopPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(leftRightPoint, chooseLeftRightPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(leftBottomPoint, chooseLeftBottomPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE) &&
                isSamePointInRange(rightBottomPoint, chooseRightBottomPoint, JUDGMENT_IS_NOT_NEED_CROP_RANGE);
    }

    /**
     * 判定两点之间的 坐标是否相邻，或者完全重合
     * @param selectPoint : 用于判定的选中点
     * @param standardPoint : 判定的 标准点
     * @param judgmentIsNotNeedCropRange : 允许的 误差范围
     * @return 是否相邻
     */
    private boolean isSamePointInRange(ClonePoint selectPoint, ClonePoint standardPoint, int judgmentIsNotNeedCropRange) {
        // Inclusive tolerance per axis, so the allowed region is a square, not a circle.
        return Math.abs(selectPoint.x - standardPoint.x) <= judgmentIsNotNeedCropRange
                && Math.abs(selectPoint.y - standardPoint.y) <= judgmentIsNotNeedCropRange;
    }

    /**
     * 改变边缘识别区域 List 在不同旋转角度 坐标系中的 坐标值
     */
    public void changeEdgeRecognitionPointByRotate(boolean needMirrorMerge) {
        // Rewrites the edge result for the current angle. Points are taken relative to the frame
        // they were built in: the unrotated frame when edgePointListRotate is 0, otherwise the
        // last load. They are rotated with changeEdgeRecognitionXY for 90 and 270 steps, or
        // reflected through the unrotated bitmap's centre for 180, then placed at the current
        // origin. The new angle is recorded and the listener told.
        if (checkEdgeRecognitionListEffective()) {
            ClonePoint offsetPoint;
            if (edgePointListRotate == 0){
                offsetPoint = new ClonePoint(-rotate0OriginPoint.x , -rotate0OriginPoint.y);
            } else {
                offsetPoint = new ClonePoint(-lastOrigin.x , -lastOrigin.y);
            }
            debugLog(TAG,"changeEdgeRecognitionPointByRotate: 在对 边缘识别 结果进行 旋转【前】，其对应角度 的原点坐标(偏移复原):" + offsetPoint + " ｜ 参照的 原点坐标为： " + rotate0OriginPoint + " ｜ edgePointListRotate = " + edgePointListRotate + " 边缘识别List = " + getPointInfoByInput(edgeRecognitionPointList));
            ClonePoint newCornerTopLeft = new ClonePoint();
            ClonePoint newCornerTopRight = new ClonePoint();
            ClonePoint newCornerBottomLeft = new ClonePoint();
            ClonePoint newCornerBottomRight = new ClonePoint();

            int actualRotateDegrees = edgePointListRotate;
            // A step from 270 to 0 is a single 90° step, so it is treated as coming from 90.
            if (edgePointListRotate == 270 && rotate == 0){
                actualRotateDegrees = 90;
            }

            debugLog(TAG,"changeEdgeRecognitionPointByRotate: 当前 水平镜像翻转 功能是否开启 = " + isHorizontalMirror() + " | 当前 垂直镜像翻转 功能是否开启 = " + isVerticalMirror() + " | 是否需要执行还原 = " + needMirrorMerge);

            // With needMirrorMerge, mirrorPointList is applied in the old frame both before the
            // rotation and after it.
            if (needMirrorMerge){
                if (edgePointListRotate == 0){
                    mirrorPointList("changeEdgeRecognitionPointByRotate-旋转前-0度", edgeRecognitionPointList, rotate0OriginPoint, rotate0BitmapSize, isHorizontalMirror(), isVerticalMirror());
                } else {
                    mirrorPointList("changeEdgeRecognitionPointByRotate-旋转前-非0度", edgeRecognitionPointList, lastOrigin, lastBitmapSize, isHorizontalMirror(), isVerticalMirror());
                }
            }
            // Differences of 90 and 270 share the same corner shift; the direction comes from the
            // formulas in changeEdgeRecognitionXY.
            switch (Math.abs(actualRotateDegrees - rotate)) {
                case 90:
                case 270:
                    if (checkEdgeRecognitionListEffective()){
                        // For a quarter turn the corner roles shift: new TL comes from old BL, TR
                        // from old TL, BL from old BR, and BR from old TR.
                        newCornerTopLeft = changeEdgeRecognitionXY(actualRotateDegrees, getPointByOffset(offsetPoint, edgeRecognitionPointList.get(5)));
                        newCornerTopRight = changeEdgeRecognitionXY(actualRotateDegrees, getPointByOffset(offsetPoint, edgeRecognitionPointList.get(0)));
                        newCornerBottomLeft = changeEdgeRecognitionXY(actualRotateDegrees, getPointByOffset(offsetPoint, edgeRecognitionPointList.get(7)));
                        newCornerBottomRight = changeEdgeRecognitionXY(actualRotateDegrees, getPointByOffset(offsetPoint, edgeRecognitionPointList.get(2)));
                    }
                    break;
                case 180:
                    if (checkEdgeRecognitionListEffective()){
                        ClonePoint origin_rotate0 = new ClonePoint(rotate0BitmapSize.getWidth() / 2, rotate0BitmapSize.getHeight() / 2);
                        debugLog(TAG,"changeEdgeRecognitionPointByRotate: 执行 180度 上下翻转, 当前Bitmap 的 中心点坐标为： " + origin_rotate0);
                        // For 180°, each corner comes from the diagonally opposite one.
                        newCornerTopLeft = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, edgeRecognitionPointList.get(7)), origin_rotate0);
                        newCornerTopRight = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, edgeRecognitionPointList.get(5)), origin_rotate0);
                        newCornerBottomLeft = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, edgeRecognitionPointList.get(2)), origin_rotate0);
                        newCornerBottomRight = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, edgeRecognitionPointList.get(0)), origin_rotate0);
                    }
                    break;
                default:
                    if (checkEdgeRecognitionListEffective()){
                        // Any other difference, such as 0, only translates the points back to
                        // bitmap-relative coordinates.
                        newCornerTopLeft = getPointByOffset(offsetPoint, edgeRecognitionPointList.get(0));
                        newCornerTopRight = getPointByOffset(offsetPoint, edgeRecognitionPointList.get(2));
                        newCornerBottomLeft = getPointByOffset(offsetPoint, edgeRecognitionPointList.get(5));
                        newCornerBottomRight = getPointByOffset(offsetPoint, edgeRecognitionPointList.get(7));
                    }
                    break;
            }

            // 根据新的 四个顶点，构建填充边缘识别结果的 中间定位点
            setEdgeRecognitionPointList(newCornerTopLeft, newCornerTopRight, newCornerBottomLeft, newCornerBottomRight);

            if (needMirrorMerge){
                if (edgePointListRotate == 0){
                    mirrorPointList("changeEdgeRecognitionPointByRotate-旋转后-0度", edgeRecognitionPointList, rotate0OriginPoint, rotate0BitmapSize, isHorizontalMirror(), isVerticalMirror());
                } else {
                    mirrorPointList("changeEdgeRecognitionPointByRotate-旋转后-非0度", edgeRecognitionPointList, lastOrigin, lastBitmapSize, isHorizontalMirror(), isVerticalMirror());
                }
            }

            // Records the new angle; the callbacks below then carry both the new and the previous
            // angle.
            setEdgePointListRotate(rotate);
            if (imageCropViewEventChangeListener != null){
                imageCropViewEventChangeListener.onEdgePointListChangeResult(edgeRecognitionPointList);
                imageCropViewEventChangeListener.onEdgeRecognitionPointListRotateFinish(edgePointListRotate, lastEdgePointListRotate);
            }
        } else {
            debugLog(TAG,"当前控件内 不存在 边缘识别结果List，不执行旋转操作");
        }
    }

    /**
     * Rotates one bitmap-relative point. On a quarter-turn step the scale is the new bitmap width
     * over the old frame's height, since that old height becomes the new width. For 90: (x, y)
     * becomes ((H - y)·s, x·s). For 270: it becomes (y·s, (W - x)·s). Other steps only swap x and
     * y. Example: old frame 1000x750 and bWidth 600 give s = 0.8, and (100,50) becomes (560,80)
     * for 90.
     */
    private ClonePoint changeEdgeRecognitionXY(int originRotate, ClonePoint edgePoint) {
        ClonePoint selectEdgePoint = new ClonePoint(edgePoint.x, edgePoint.y);
        float scale = 1;
        Size edgePointReferSize;
        if (Math.abs(originRotate - rotate) % 180 != 0) {
            if (edgePointListRotate == 0){
                scale = (bWidth * 1.0f) / rotate0BitmapSize.getHeight();
            } else {
                scale = (bWidth * 1.0f) / lastBitmapSize.getHeight();
            }
        }
        if (edgePointListRotate == 0){
            edgePointReferSize = new Size(rotate0BitmapSize.getWidth(), rotate0BitmapSize.getHeight());
        } else {
            edgePointReferSize = new Size(lastBitmapSize.getWidth(), lastBitmapSize.getHeight());
        }

        debugLog(TAG,"changeEdgeRecognitionXY : 当前 edgePointReferSize： " + edgePointReferSize.toString() + "\n" + " | 传入坐标点的 = " + selectEdgePoint + " lastOrigin = " + lastOrigin + " lastBitmapSize = " + lastBitmapSize + "\n | 当前旋转角度 使用 的 bWidth = " + bWidth + " bHeight = " + bHeight + "\nrotate = " + rotate + " edgePointListRotate = " + edgePointListRotate);
        debugLog(TAG,  "changeEdgeRecognitionXY : 本次交换 XY坐标 使用的 pace = " + scale);
        float newX;
        float newY;
        switch (Math.abs(originRotate - rotate)) {
            case 90:
                newX = selectEdgePoint.x * scale;
                newY = (edgePointReferSize.getHeight() - selectEdgePoint.y) * scale;
                selectEdgePoint.x = (int) newX;
                selectEdgePoint.y = (int) newY;
                debugLog(TAG,"【90】changeEdgeRecognitionXY : 交换XY 坐标结束 newX = " + newX + " | newY = " + newY + "\n转换为整型后 tempX = " + selectEdgePoint.x + " | tempY = " + selectEdgePoint.y);
                return new ClonePoint(selectEdgePoint.y, selectEdgePoint.x);
            case 270:
                newX = (edgePointReferSize.getWidth() - selectEdgePoint.x) * scale;
                newY = selectEdgePoint.y * scale;
                selectEdgePoint.x = (int) newX;
                selectEdgePoint.y = (int) newY;
                debugLog(TAG,"【270】changeEdgeRecognitionXY: 交换XY 坐标结束 newX = " + newX + " | newY = " + newY + "\n转换为整型后 tempX = " + selectEdgePoint.x + " | tempY = " + selectEdgePoint.y);
                return new ClonePoint(selectEdgePoint.y, selectEdgePoint.x);
            default:
                return new ClonePoint(selectEdgePoint.y, selectEdgePoint.x);
        }
    }

    /**
     * 当前裁剪框 点位需要旋转时
     */
    private void changePointByRotate() {

        // Rotates the frame for the current angle out of the last load's frame, lastOrigin and
        // lastBitmapSize. mirrorPointList runs before and after the rotation with the current
        // origin and size. The angle is then recorded and the listener told.
        ClonePoint offsetPoint = new ClonePoint(-lastOrigin.x, -lastOrigin.y);
        debugLog(TAG,"changePointByRotate: 裁剪框使用的 偏移offset 坐标为： " + offsetPoint.toSimpleString());
        ClonePoint newCornerTopLeft, newCornerBottomLeft, newCornerTopRight, newCornerBottomRight;
        int tempLastRotate = lastRotate;
        // 上一次角度为 270度 且当前角度为 0度 时，实际相隔 90度
        if (lastRotate == 270 && rotate == 0){
            // A step from 270 to 0 is a single 90° step.
            tempLastRotate = 90;
        }

        debugLog(TAG,"changePointByRotate: 当前 水平镜像翻转 功能是否开启 = " + isHorizontalMirror() + " | 当前 垂直镜像翻转 功能是否开启 = " + isVerticalMirror());
        mirrorPointList("changePointByRotate-旋转前", points, origin, new Size(bWidth, bHeight), isHorizontalMirror(), isVerticalMirror());

        switch (Math.abs(tempLastRotate - rotate)) {
            case 90:
            case 270:
                // Same corner-role shift as for the edge result: new TL from old BL, and so on.
                newCornerTopLeft = changeXY(tempLastRotate, getPointByOffset(offsetPoint, points.get(5)));

                newCornerTopRight = changeXY(tempLastRotate, getPointByOffset(offsetPoint, points.get(0)));

                newCornerBottomLeft = changeXY(tempLastRotate, getPointByOffset(offsetPoint, points.get(7)));

                newCornerBottomRight = changeXY(tempLastRotate, getPointByOffset(offsetPoint, points.get(2)));

                break;
            case 180:
                // The pivot is the centre of the unrotated bitmap, in bitmap-relative coordinates.
                ClonePoint origin_rotate0 = new ClonePoint(rotate0BitmapSize.getWidth() / 2, rotate0BitmapSize.getHeight() / 2);
                debugLog(TAG,"changePointByRotate: 当前 0度Bitmap 的 中心点坐标为： " + origin_rotate0);
                newCornerTopLeft = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, points.get(7)), origin_rotate0);
                newCornerTopRight = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, points.get(5)), origin_rotate0);
                newCornerBottomLeft = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, points.get(2)), origin_rotate0);
                newCornerBottomRight = rotate180ByBitmapCenter(getPointByOffset(offsetPoint, points.get(0)), origin_rotate0);
                break;
            default:
                newCornerTopLeft = getPointByOffset(offsetPoint, points.get(0));
                newCornerTopRight = getPointByOffset(offsetPoint, points.get(2));
                newCornerBottomLeft = getPointByOffset(offsetPoint, points.get(5));
                newCornerBottomRight = getPointByOffset(offsetPoint, points.get(7));

                break;
        }

        // Offsets the corners back by the new origin and rebuilds points.
        setPoints(newCornerTopLeft, newCornerTopRight, newCornerBottomLeft, newCornerBottomRight, false);

        mirrorPointList("changePointByRotate-旋转后", points, origin, new Size(bWidth, bHeight), isHorizontalMirror(), isVerticalMirror());

        if (imageCropViewEventChangeListener != null) {
            imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, false);
        }

        debugLog(TAG,"changePointByRotate： 改变 图片裁剪 矩形框定位点List 的旋转角度 后/// 此时要旋转的角度 rotate = " + rotate + " 上一次旋转的角度为 originRotate = " + lastRotate + "\n 当前 pointList的旋转角度 pointListRotate = " + pointListRotate + " 后 图片裁剪 矩形框的 定位点信息： " + getPointInfo());

        setPointListRotate(rotate);
        if (imageCropViewEventChangeListener != null){
            imageCropViewEventChangeListener.onPointListRotateFinish(pointListRotate, lastRotate);
        }
    }

    /***
     * 只针对每次固定90度的旋转交换xy坐标
     */
    private ClonePoint changeXY(int originRotate, ClonePoint originPoint) {
        // Same formulas as changeEdgeRecognitionXY, always with lastBitmapSize as the old frame.
        ClonePoint selectPoint = new ClonePoint(originPoint.x, originPoint.y);

        float scale = 1;
        if (Math.abs(originRotate - rotate) % 180 != 0) {
            scale = (bWidth * 1.0f) / lastBitmapSize.getHeight();
        }
        debugLog(TAG,"当前 originSize： " + lastBitmapSize.toString() + " | " + "传入坐标点的 = " + selectPoint + " 原点坐标的 = " + lastOrigin);
        debugLog(TAG, "changeXY : 本次交换 XY坐标 使用的 pace = " + scale);
        float newX;
        float newY;
        switch (Math.abs(originRotate - rotate)) {
            case 90:
                newX = selectPoint.x * scale;
                newY = (lastBitmapSize.getHeight() - selectPoint.y) * scale;
                selectPoint.x = (int) newX;
                selectPoint.y = (int) newY;
                debugLog(TAG,"【90】changeXY: 交换XY 坐标结束 newX = " + newX + " | newY = " + newY + "\n转换为整型后 tempX = " + selectPoint.x + " | tempY = " + selectPoint.y);
                return new ClonePoint(selectPoint.y, selectPoint.x);
            case 270:
                newX = (lastBitmapSize.getWidth() - selectPoint.x) * scale;
                newY = selectPoint.y * scale;
                selectPoint.x = (int) newX;
                selectPoint.y = (int) newY;
                debugLog(TAG,"【270】changeXY: 交换XY 坐标结束 newX = " + newX + " | newY = " + newY + "\n转换为整型后 tempX = " + selectPoint.x + " | tempY = " + selectPoint.y);
                return new ClonePoint(selectPoint.y, selectPoint.x);
            default:
                return new ClonePoint(selectPoint.y, selectPoint.x);
        }
    }

    /**
     * Point reflection through the centre: 2c - p. Example: centre (500,375) and point (100,50)
     * give (900,700).
     */
    private ClonePoint rotate180ByBitmapCenter(ClonePoint point, ClonePoint bitmapCenterPoint) {
        ClonePoint newPoint = new ClonePoint(bitmapCenterPoint.x + ((point.x - bitmapCenterPoint.x)*-1), bitmapCenterPoint.y + ((point.y - bitmapCenterPoint.y)*-1));
        debugLog(TAG,"rotate180ByBitmapCenter: 传入的坐标为： " + point + " 沿  Bitmap中心点 旋转 180度 = " + newPoint);
        return newPoint;
    }

    /**
     * mirrorPointList(String, List<ClonePoint>, ClonePoint, Size, boolean, boolean)
     * @property : 基于 base点坐标 的偏移，计算 水平镜像 和 垂直镜像 之后的 坐标点List集合
     *
     * @param tag : 日志标识
     * @param originPointList : 元坐标点List
     * @param base : 基准参照点(Bitmap左上角原点)
     * @param originBitmapSize : 所依赖的 Bitmap尺寸
     * @param isHorizontalMirror : 是否 执行左右镜像反向交换
     * @param isVerticalMirror : 是否 执行上下镜像反向交换
     *
     * @return List<ClonePoint>
     */
    private List<ClonePoint> mirrorPointList(String tag, List<ClonePoint> originPointList, ClonePoint base, Size originBitmapSize, boolean isHorizontalMirror, boolean isVerticalMirror) {
        // Mirrors a list inside the frame given by base and originBitmapSize. It subtracts base,
        // reflects x to width - x and/or y to height - y, adds base back, and rebuilds the same
        // list in 0..7 order. Corner roles swap so TL stays top-left: a horizontal flip builds new
        // TL from old TR. Example: width 1000 turns old TR (900,100) into new TL (100,100). With
        // both flags false nothing changes, and the list must hold eight points.
        debugLog(TAG,"mirrorPointList -【" + tag + "】: " + "本次 是否需要 执行 【水平镜像翻转】 操作 = " + isHorizontalMirror + " | 是否需要 执行 【垂直镜像翻转】 操作 = " + isVerticalMirror + "\n本次执行裁剪坐标List 所依赖的Bitmap尺寸 = " + originBitmapSize + " | 依赖的Bitmap的左上角坐标原点 = " + base);
        if (isHorizontalMirror || isVerticalMirror){
            // 依赖坐标系 面板的长宽
            int panelWidth = originBitmapSize.getWidth();
            int panelHeight = originBitmapSize.getHeight();

            ClonePoint originPoint = new ClonePoint(-base.x, -base.y);
            ClonePoint leftTop = getPointByOffset(originPoint, originPointList.get(0));
            ClonePoint rightTop = getPointByOffset(originPoint, originPointList.get(2));
            ClonePoint leftBottom = getPointByOffset(originPoint, originPointList.get(5));
            ClonePoint rightBottom = getPointByOffset(originPoint, originPointList.get(7));

            ClonePoint leftTopPoint;
            ClonePoint rightTopPoint;
            ClonePoint leftBottomPoint;
            ClonePoint rightBottomPoint;

            String type;

            if (isHorizontalMirror && !isVerticalMirror){
                leftTopPoint = getHorizontalMirrorPoint(rightTop, panelWidth);
                rightTopPoint = getHorizontalMirrorPoint(leftTop, panelWidth);
                leftBottomPoint = getHorizontalMirrorPoint(rightBottom, panelWidth);
                rightBottomPoint = getHorizontalMirrorPoint(leftBottom, panelWidth);

                type = "水平 镜像翻转";
            } else if (isVerticalMirror && !isHorizontalMirror){
                leftTopPoint = getVerticalMirrorPoint(leftBottom, panelHeight);
                rightTopPoint = getVerticalMirrorPoint(rightBottom, panelHeight);
                leftBottomPoint = getVerticalMirrorPoint(leftTop, panelHeight);
                rightBottomPoint = getVerticalMirrorPoint(rightTop, panelHeight);

                type = "垂直 镜像翻转";
            } else {
                leftTopPoint = getHorizontalWithVerticalMirrorPoint(rightBottom, panelWidth, panelHeight);
                rightTopPoint = getHorizontalWithVerticalMirrorPoint(leftBottom, panelWidth, panelHeight);
                leftBottomPoint = getHorizontalWithVerticalMirrorPoint(rightTop, panelWidth, panelHeight);
                rightBottomPoint = getHorizontalWithVerticalMirrorPoint(leftTop, panelWidth, panelHeight);

                type = "水平&垂直 镜像翻转";
            }
            leftTopPoint = getPointByOffset(base, leftTopPoint);
            rightTopPoint = getPointByOffset(base, rightTopPoint);
            leftBottomPoint = getPointByOffset(base, leftBottomPoint);
            rightBottomPoint = getPointByOffset(base, rightBottomPoint);

            debugLog(TAG,"mirrorPointList -【" + tag + "】: " + "执行【" + type + "】操作后,裁剪框坐标List =  左上角(0) = " + leftTopPoint + " | 右上角(2) = " + rightTopPoint + " | 左下角(5) = " + leftBottomPoint + " | 右下角(7) = " + rightBottomPoint);
            return calculateMiddlePointByVertexPoint(originPointList, leftTopPoint, rightTopPoint, leftBottomPoint, rightBottomPoint);
        }
        debugLog(TAG,"mirrorPointList -【" + tag + "】: " + "本次 没有开启 水平镜像翻转 和 垂直镜像翻转 功能，无需执行");
        return originPointList;
    }

    /**
     * changePointMirror()
     * 根据 当前镜像状态 与 上一次镜像状态类型，对 矩形裁剪框List 和 边缘识别结果List 执行镜像翻转，并更新 上一次镜像状态类型
     */
    private void changePointMirror() {

        // Applies only the flips needed to move the stored points from their recorded mirror state
        // to the current flags. It then records the new state for each flipped axis and notifies
        // the listener every time.
        boolean isHorizontalMirrorRefresh = checkNeedDoHorizontalMirror();
        boolean isVerticalMirrorRefresh = checkNeedDoVerticalMirror();

        debugLog(TAG,"changePointMirror: 当前的 水平镜像翻转状态 = " + isHorizontalMirror() + " | 上一次执行的 水平镜像翻转状态类型 = " + lastIsHorizontalMirrorType + "\n垂直镜像翻转状态 = " + isVerticalMirror() + " | 上一次执行的 垂直镜像翻转状态类型 = " + lastIsVerticalMirrorType + "\n最终本次 是否需要对 裁剪矩形框List 执行 【水平镜像翻转】 操作 = " + isHorizontalMirrorRefresh + " | 是否需要对 裁剪矩形框List 执行 【垂直镜像翻转】 操作 = " + isVerticalMirrorRefresh);

        // 执行 矩形裁剪框List 的镜像翻转
        mirrorPointList("changePointMirror-当前裁剪框坐标", points, origin, new Size(bWidth, bHeight), isHorizontalMirrorRefresh, isVerticalMirrorRefresh);
        if (checkEdgeRecognitionListEffective()){
            // 执行 边缘识别结果List 的镜像翻转
            if (edgePointListRotate == 0){
                // The edge result is mirrored in the frame it was last built in: the unrotated
                // frame when its angle is 0, otherwise the last load.
                mirrorPointList("changePointMirror-边缘识别坐标-0度", edgeRecognitionPointList, rotate0OriginPoint, rotate0BitmapSize, isHorizontalMirrorRefresh, isVerticalMirrorRefresh);
            } else {
                mirrorPointList("changePointMirror-边缘识别坐标-非0度", edgeRecognitionPointList, lastOrigin, lastBitmapSize, isHorizontalMirrorRefresh, isVerticalMirrorRefresh);
            }
        }  else {
            Log.i(TAG, "changePointMirror: 当前控件内不存在 边缘识别结果，不执行 边缘识别结果List 的 镜像翻转操作");
        }

        if (!isHorizontalMirrorRefresh && !isVerticalMirrorRefresh ){
            Log.i(TAG, "changePointMirror: 本次 【无需】对 矩形裁剪框坐标List 和 边缘识别结果List 执行 镜像翻转操作");
        } else {
            if (isHorizontalMirrorRefresh && !isVerticalMirrorRefresh ){
                setLastIsHorizontalMirrorType(isHorizontalMirror() ? MIRROR_TYPE_OPEN : MIRROR_TYPE_CLOSE);
                Log.i(TAG, "changePointMirror: 本次对 矩形裁剪框坐标List 和 边缘识别结果List 执行了" + "水平 镜像翻转" + " 类型的 操作");
            } else if (isVerticalMirrorRefresh && !isHorizontalMirrorRefresh){
                setLastIsVerticalMirrorType(isVerticalMirror() ? MIRROR_TYPE_OPEN : MIRROR_TYPE_CLOSE);
                Log.i(TAG, "changePointMirror: 本次对 矩形裁剪框坐标List 和 边缘识别结果List 执行了" + "垂直 镜像翻转" + " 类型的 操作");
            } else {
                setLastIsHorizontalMirrorType(isHorizontalMirror() ? MIRROR_TYPE_OPEN : MIRROR_TYPE_CLOSE);
                setLastIsVerticalMirrorType(isVerticalMirror() ? MIRROR_TYPE_OPEN : MIRROR_TYPE_CLOSE);
                Log.i(TAG, "changePointMirror: 本次对 矩形裁剪框坐标List 和 边缘识别结果List 执行了" + "水平&垂直 镜像翻转" + " 类型的 操作");
            }
        }

        if (imageCropViewEventChangeListener != null){
            imageCropViewEventChangeListener.onCropRectPointListChangeResult(points, false);
            imageCropViewEventChangeListener.onEdgePointListChangeResult(edgeRecognitionPointList);
            imageCropViewEventChangeListener.onPointListMirrorFinish(isHorizontalMirror(), isVerticalMirror(), getLastIsHorizontalMirrorType(), getLastIsVerticalMirrorType());
        }
    }

    /**
     * Reflection uses width - x rather than width - 1 - x, so the bitmap's right edge at width
     * maps to 0 and back.
     */
    private ClonePoint getHorizontalMirrorPoint(ClonePoint selectPoint, int width){
        ClonePoint newSelectPoint = new ClonePoint();
        newSelectPoint.x = width - selectPoint.x;
        newSelectPoint.y = selectPoint.y;
        return newSelectPoint;
    }

    private ClonePoint getVerticalMirrorPoint(ClonePoint selectPoint, int height){
        ClonePoint newSelectPoint = new ClonePoint();
        newSelectPoint.x = selectPoint.x;
        newSelectPoint.y = height - selectPoint.y;
        return newSelectPoint;
    }

    private ClonePoint getHorizontalWithVerticalMirrorPoint(ClonePoint selectPoint, int width, int height){
        ClonePoint newSelectPoint = new ClonePoint();
        newSelectPoint.x = width - selectPoint.x;
        newSelectPoint.y = height - selectPoint.y;
        return newSelectPoint;
    }

    /**
     * An edge result counts as present only when all eight points are there.
     */
    public boolean checkEdgeRecognitionListEffective(){
        return edgeRecognitionPointList != null && edgeRecognitionPointList.size() == 8;
    }

    public int getViewWidth() {
        return width;
    }

    public int getViewHeight() {
        return height;
    }

    public int getBitmapWidth(){
        return bWidth;
    }

    public int getBitmapHeight() {
        return bHeight;
    }

    /**
     * Returns the current object. initBitmap and onDraw replace it, so a held reference can go
     * stale.
     */
    public ClonePoint getOrigin(){
        return origin;
    }

    public ClonePoint getLastOrigin() {
        return lastOrigin;
    }

    /**
     * Stores the caller's object itself; the next initBitmap writes into it with set.
     */
    public void setLastOrigin(ClonePoint lastOrigin) {
        this.lastOrigin = lastOrigin;
        Log.i(TAG, "setLastOrigin: 进行设置 lastOrigin = " + lastOrigin);
    }

    public Size getLastBitmapSize() {
        return lastBitmapSize;
    }

    /**
     * The next initBitmap reads this as the previous bitmap size for rescaling and quarter-turn
     * conversions.
     */
    public void setLastBitmapSize(Size lastBitmapSize) {
        this.lastBitmapSize = lastBitmapSize;
        Log.i(TAG, "setLastBitmapSize: 进行设置 lastBitmapSize = " + lastBitmapSize);
    }

    public Size getLastImageCropViewSize() {
        return lastImageCropViewSize;
    }

    /**
     * The next initBitmap reads this to decide whether the view size changed; a width or height of
     * 0 skips rescaling.
     */
    public void setLastImageCropViewSize(Size lastImageCropViewSize) {
        this.lastImageCropViewSize = lastImageCropViewSize;
        Log.i(TAG, "setLastImageCropViewSize: 进行设置 lastImageCropViewSize = " + lastImageCropViewSize);
    }

    /**
     * viewBgColorResId : 当前view背景色 资源id
     */
    int viewBgColorResId = R.color.black;

    /**
     * 对ImageCropView的背景色进行设置
     * @param colorResId 背景色 Resource Id
     */
    public void setViewBgColorResId(int colorResId) {
        // Takes effect on the next draw; no redraw is requested here.
        this.viewBgColorResId = colorResId;
        if (bgPaint != null){
            bgPaint.setColor(Utils.getApp().getResources().getColor(colorResId));
        }
    }

    /**
     * rectPointColorArray ：开发者模式下 各定位点的颜色
     */
    int rectPointColorArray[];

    {
        // Develop-mode colour for each point index 0..7.
        rectPointColorArray = new int[] {
                R.color.white, R.color.teal_200, R.color.text_blue86, R.color.teal_200,
                R.color.teal_200, R.color.text_9d, R.color.teal_200, R.color.purple_200

        };
    }

    /**
     * 处理 MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED : 延迟执行 Bitmap 初始化流程
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        // Bound to the looper of the thread that constructs the view. initBitmap's posted blocks
        // and the layout-triggered reloads run there.
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED:
                    // The Size is only logged; initBitmap reads the current width and height
                    // itself.
                    Size lastTimeViewSize = (Size) msg.obj;
                    Log.i(TAG, "MSG_START_INIT_BITMAP_IN_VIEW_SIZE_CHANGED: 开始执行 initBitmap " + "流程 | 最终使用的 控件尺寸为： " + lastTimeViewSize);
                    initBitmap();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * true lowers the minimum frame length to 25dp and loads the half-size icons, but only while
     * no icons are loaded. To change the icons it must come before the first initBitmap. false
     * changes nothing.
     */
    public void setLimitPointLength(Boolean isHalf) {
        if (isHalf){
            minLimitPointLength = ConvertUtils.dp2px(25);

            if (verticalPointBitmap == null) {
                verticalPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_image_crop_rect_vertical_point_half);
            }

            if (horizontalPointBitmap == null) {
                horizontalPointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_image_crop_rect_horizontal_point_half);
            }
        }
    }

    /**
     * setRotate0Info(Size, Size, ClonePoint) : 外部传入 以 rotate = 0° 加载时的 相关信息
     * @param rotate0ImageSizeByExif 以 rotate = 0° 角度时，图片原始的 Size()相关信息,依赖于 Exif相关信息
     * @param rotate0BitmapSize 以 rotate = 0° 角度进行 Bitmap压缩时，Bitmap本体的Size()相关信息
     * @param rotate0OriginPoint 以 rotate = 0° 角度进行 Bitmap压缩时，左上角原点坐标
     */
    public void setRotate0Info(Size rotate0ImageSizeByExif, Size rotate0BitmapSize, ClonePoint rotate0OriginPoint) {
        // Copies each value only when it is non-zero, or for the origin when isAllZero() is false,
        // so existing values survive empty input.
        try {
            if (rotate0ImageSizeByExif.getWidth() != 0 && rotate0ImageSizeByExif.getHeight() != 0){
                this.rotate0ImageSizeByExif = new Size(rotate0ImageSizeByExif.getWidth(), rotate0ImageSizeByExif.getHeight());
            }

            if (rotate0BitmapSize.getWidth() != 0 && rotate0BitmapSize.getHeight() != 0){
                this.rotate0BitmapSize = new Size(rotate0BitmapSize.getWidth(), rotate0BitmapSize.getHeight());
            }

            if (!rotate0OriginPoint.isAllZero()){
                this.rotate0OriginPoint = (ClonePoint) rotate0OriginPoint.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void setImageCropViewEventChangeListener(ImageCropViewEventChangeListener imageCropViewEventChangeListener) {
        this.imageCropViewEventChangeListener = imageCropViewEventChangeListener;
    }

    /**
     * Gates both the reload queued by onLayout and the frame rescale in
     * reCalculatePointListByOnSizeChanged; the default is true.
     */
    public boolean isNeedDealOnSizeChanged() {
        return isNeedDealOnSizeChanged;
    }

    public void setNeedDealOnSizeChanged(boolean isNeedDealOnSizeChanged) {
        this.isNeedDealOnSizeChanged = isNeedDealOnSizeChanged;
        Log.i(TAG, "setNeedReCalculatePointList: 执行了 参数更新 = " + isNeedDealOnSizeChanged);
    }

    /**
     * 是否处理 控件尺寸变化
     */
    private boolean isNeedDealOnSizeChanged = true;

    public String getPointInfo() {
        if (points != null && points.size() == 8) {
            return points.hashCode() + " 左上角(0) = " + String.valueOf(points.get(0))
                    + " | 右上角(2) = " + String.valueOf(points.get(2)) + "\n左下角(5) = "
                    + String.valueOf(points.get(5)) + " | 右下角(7) = "
                    + String.valueOf(points.get(7));
        }
        return "此时 points List为null，无法返回信息 points大小 = " + (points != null ? (Object) Integer.valueOf(points.size()) : "为null");
    }

    public String getChooseFullRectPointListInfo() {
        if (chooseFullPointList != null && chooseFullPointList.size() == 8) {
            return "框选全图时 矩形框 定位点信息： 左上角(0) = "
                    + String.valueOf(chooseFullPointList.get(0)) + " | 右上角(2) = "
                    + String.valueOf(chooseFullPointList.get(2)) + "\n左下角(5) = "
                    + String.valueOf(chooseFullPointList.get(5)) + " | 右下角(7) = "
                    + String.valueOf(chooseFullPointList.get(7));
        }
        return "此时 chooseFullPointList List为null，无法返回信息 points大小 = " + (chooseFullPointList != null ? (Object) Integer.valueOf(chooseFullPointList.size()) : "为null");
    }

    public String getPointInfoByInput(List<ClonePoint> pointList) {
        if (pointList != null && pointList.size() == 8) {
            return pointList.hashCode() + " | 左上角(0) = " + String.valueOf(pointList.get(0))
                    + " | 右上角(2) = " + String.valueOf(pointList.get(2)) + "\n左下角(5) = "
                    + String.valueOf(pointList.get(5)) + " | 右下角(7) = " + String.valueOf(pointList.get(7));
        }
        return "传入的 points List为null，无法返回信息";
    }

    public String getInitInfo() {
        return "Bitmap 压缩后 大小 width = " + bWidth + " ｜ height = " + bHeight;
    }

    /**
     * Verbose log through PtLogUtils under TAG, prefixed with this instance's hash code.
     */
    private void debugLog(String tag, String message) {
        PtLogUtils.v(TAG, hashCode() + " | " + message);
    }


    /**
     * ImageCropViewEventChangeListener : 对外提供 裁剪页面 监听事件
     */
    public interface ImageCropViewEventChangeListener {

        /**
         * Bitmap 初始化完成时，传出 rotate = 0° 时的 相关信息
         *
         * @param rotate0ImageSizeByExif 以 rotate = 0° 角度时，图片原始的 Size()相关信息,依赖于 Exif相关信息
         * @param rotate0BitmapSize 以 rotate = 0° 角度进行 Bitmap压缩时，Bitmap本体的Size()相关信息
         * @param rotate0LeftTopPoint 以 rotate = 0° 角度进行 Bitmap压缩时，左上角原点坐标
         */
        void onInitFinish(Size rotate0ImageSizeByExif, Size rotate0BitmapSize, ClonePoint rotate0LeftTopPoint);

        /**
         * 裁剪框矩形定位点 变化 后的 点集坐标
         * @param newClonePointList 新的 裁剪矩形框 定位点集合
         * @param isUserChange 是否为 用户拖动 引起的变化
         */
        void onCropRectPointListChangeResult(List<ClonePoint> newClonePointList, boolean isUserChange);

        /**
         * 边缘识别结果 点集坐标 变化
         * @param newEdgePointList 新的 边缘识别结果 定位点集合
         */
        void onEdgePointListChangeResult(List<ClonePoint> newEdgePointList);

        /**
         * 裁剪框 点集 旋转完成
         * @param newPointListRotate 新 Point List的旋转角度
         * @param lastPointListRotate 上一次 ImageCropView 的旋转角度
         */
        void onPointListRotateFinish(int newPointListRotate, int lastPointListRotate);

        /**
         * 边缘识别结果 点集 旋转完成
         *
         * @param newEdgeRecognitionPointListRotate 新 边缘识别结果的旋转角度
         * @param lastEdgeRecognitionPointListRotate 上一次 边缘识别旋转角度
         */
        void onEdgeRecognitionPointListRotateFinish(int newEdgeRecognitionPointListRotate, int lastEdgeRecognitionPointListRotate);

        /**
         * 裁剪框 点集 镜像翻转 完成
         *
         * @param currentIsHorizontalMirror 当前 是否水平镜像
         * @param currentIsVerticalMirror 当前 是否垂直镜像
         * @param lastIsHorizontalMirror 水平镜像 状态类型
         * @param lastIsVerticalMirror 垂直镜像 状态类型
         */
        void onPointListMirrorFinish(boolean currentIsHorizontalMirror, boolean currentIsVerticalMirror, int lastIsHorizontalMirror, int lastIsVerticalMirror);

        /**
         * 控件尺寸变化后 重新计算出的 点集与 Bitmap 信息
         * @param newPointList 新的 裁剪框List-定位点集合
         * @param newEdgePointList 新的 边缘识别结果List-定位点集合
         * @param newBitmapSize 新的 rotate = 0 时的 Bitmap Size 信息
         * @param newOriginPoint 新的 rotate = 0 时的 Bitmap左上角原点 位置
         */
        void onReCalculatePointListByOnSizeChanged(List<ClonePoint> newPointList, List<ClonePoint> newEdgePointList, Size newBitmapSize, ClonePoint newOriginPoint);
    }
}
