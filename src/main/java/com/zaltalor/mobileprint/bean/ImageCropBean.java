/*
 * Holds the per-image state of a crop-and-edit screen and carries it between Android components as
 * a Parcelable. That state covers source and output paths, rotation, mirror flags, filter type,
 * crop type, crop and edge-recognition points, and the sizes and origins used to map points
 * between coordinate spaces. The rotation and mirror helpers change the flags in place, and
 * getFinPath and getPictureSplicingFinPath read those flags, cropType and imageFilterType to
 * choose which stored path to hand on. Point lists are checked by size (8 for crop and rotated
 * edge lists, 4 for raw edge recognition) before conversion, and getCropRectPointsByExifSize
 * rescales the 8-point crop list from basis-bitmap space to EXIF image space. The Parcel
 * constructor and writeToParcel must read and write fields in the same order, and Conversion
 * builds one bean per path with its list position as index.
 */
package com.zaltalor.mobileprint.bean;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片裁剪界面 - 传递数据的 相关字段使用实体类
 */
public class ImageCropBean implements Parcelable, Cloneable {
    /**
     * Log tag used by setPathAndParseFileName and the rotation helpers.
     */
    private static final String TAG = "ImageCropBean";

    /**
     * 边缘识别失败
     */
    public static final int CROP_TYPE_EDGE_RECOGNITION_FAILURE = -1;
    /**
     * 选择（用户选择），即手动选择全图区域，或者选择无作用（无拖动四个角点）
     */
    public static final int CROP_TYPE_CHOOSE_FULL = 0;
    /**
     * 自动边缘识别
     */
    public static final int CROP_TYPE_EDG_RECOGNITION = 1;
    /**
     * 手动移动顶点选择
     */
    public static final int CROP_TYPE_MANUAL_MOVE = 2;


    /**
     * Position of this image within its batch; Conversion sets it to the list position, and
     * getFragmentId adds it to the path hash.
     */
    private int index;
    /**
     * （必传）传递过来的图片路径
     */
    private String path;
    /**
     * （如果有经过处理，就会有此路径）
     */
    private String finalEffectPath;

    /**
     * 裁剪处理过的图片路径
     */
    private String croppedPath;

    /**
     * 当前裁剪使用的原图路径文件路径
     */
    private String lastCropUseSrcPath;

    /**
     * 输出的裁剪图片路径
     */
    private String lastCropOutputDstPath;

    /**
     * rotate90CW and rotate90AntiCW keep this in 0..359, but setRotate stores any value, so code
     * that needs a normalised angle reads it through getRotateByDeal.
     */
    private int rotate;    // 当前旋转角度：如：当前旋转角度为 180°，则 rotate = 180
    /**
     * Angle that the pointList coordinates belong to; in this class it is only stored, parceled
     * and printed, never used in a calculation.
     */
    private int pointListRotate;// pointList 对应的旋转角度
    /**
     * Angle that edgeRecognitionList belongs to; like pointListRotate it is only stored, parceled
     * and printed here.
     */
    private int edgePointListRotate;// 边框识别旋转
    /**
     * Both mirror flags feed isOpenMirror, getFinPath and the branch chosen in rotate90CWAuto.
     */
    private boolean isHorizontalMirror; // 是否水平镜像
    private boolean isVerticalMirror; // 是否垂直镜像
    /**
     * Both last-mirror types are ints set together through setMirrorInfo; this class only stores,
     * parcels and prints them.
     */
    private int lastIsHorizontalMirrorType; // 上一次水平镜像类型
    private int lastIsVerticalMirrorType; // 上一次垂直镜像类型
    /**
     * 0 means no filter: checkExistColorProcessInfo, clearColorProcessInfo and getFinPath all test
     * against 0.
     */
    private int imageFilterType = 0;//滤镜处理类型
    /**
     * Only CROP_TYPE_CHOOSE_FULL is compared against in this class; any other value, including the
     * failure code -1, makes getFinPath and getPictureSplicingFinPath treat the image as
     * processed.
     */
    private int cropType = CROP_TYPE_CHOOSE_FULL;//裁剪类型，默认选择全图
    /**
     * 裁剪点位信息，需要注意本 app 中统一按 0,0 点为起始点原则
     */
    private List<ClonePoint> pointList;
    /**
     * Declared as ArrayList to match what createTypedArrayList returns when unparceling;
     * checkLastCropPointListEffective accepts it only with exactly 8 points.
     */
    private ArrayList<ClonePoint> lastCropPointList;

    /**
     * 边缘识别点列表，需要注意 app 涉及边缘识别优先按 0,0 点为起始点原则
     */
    private List<ClonePoint> originalEdgeRecognitionList;
    /**
     * 旋转角度下的边缘识别点列表
     */
    private List<ClonePoint> edgeRecognitionList;

    /**
     * 要处理的图片文件名称（不包含后缀）。如 Photos_2023010211345500 (sd卡图片为 aaa,bbb)
     */
    protected String fileNameNotSuffix;
    /**
     * 当前图片文件名称的 后缀。如 jpg
     */
    protected String suffixName;

    /**
     * 获取的 exif 产生未经过旋转的图片尺寸
     */
    private Size rotate0ImageSizeByExif = new Size(0, 0);

    /**
     * 产生的未经过旋转的图片 bitmap 尺寸
     */
    private Size rotate0BitmapSize = new Size(0, 0);

    /**
     * 经过旋转后，计算出来的 bitmap 最终 0,0 原点
     */
    private ClonePoint rotate0OriginPoint = new ClonePoint(0, 0);

    /**
     * 在某一尺寸的情况下，计算了 pointList 点位图片原点坐标，该坐标用于使得点位数据无论在何种尺寸下，
     * 或者设置了任何偏移等情况下，依然可以通过 该坐标的信息进行点位的准确的算的
     */
    private ClonePoint pointListBasisOriginPoint = new ClonePoint(0, 0);

    /**
     * 在某一尺寸的情况下，计算了 pointList 点位图片原点坐标，该 尺寸用于使得点位数据无论在何种尺寸下，
     * 或者设置了任何偏移等情况下，依然可以通过 该尺寸的信息进行点位的准确的算的
     */
    private Size pointListBasisBitmapSize = new Size(0, 0);

    /**
     * 处于 pointListBasisBitmapSize 的图片尺寸进入到算法运算时的尺寸
     */
    private Size pointListBasisViewSize = new Size(0, 0);

    /**
     * Leaves every field at its default: null paths and lists, rotate 0, cropType
     * CROP_TYPE_CHOOSE_FULL, and 0x0 sizes and (0,0) points that checkRotate0InfoEffective reads
     * as unset.
     */
    public ImageCropBean() {

    }

    /**
     * cropType stays CROP_TYPE_CHOOSE_FULL; this is the form Conversion uses for each path.
     */
    public ImageCropBean(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public ImageCropBean(int index, String path, int cropType) {
        this.index = index;
        this.path = path;
        this.cropType = cropType;
    }

    /**
     * The edge list reference is stored as given, not copied, so later changes the caller makes
     * show up here; setOriginalEdgeRecognitionListWithClone makes an independent copy instead.
     */
    public ImageCropBean(int index, String path, int cropType, List<ClonePoint> originalEdgeRecognitionList) {
        this.index = index;
        this.path = path;
        this.cropType = cropType;
        this.originalEdgeRecognitionList = originalEdgeRecognitionList;
    }


    /**
     * A finalEffectPath given here is returned by getFinPath only once a filter, rotation, mirror
     * or non-full crop is also set.
     */
    public ImageCropBean(int index, String path, String finalEffectPath, int cropType, List<ClonePoint> originalEdgeRecognitionList) {
        this.index = index;
        this.path = path;
        this.finalEffectPath = finalEffectPath;
        this.cropType = cropType;
        this.originalEdgeRecognitionList = originalEdgeRecognitionList;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later read. A null list written by writeTypedList comes
     * back as null from createTypedArrayList.
     */
    protected ImageCropBean(Parcel in) {
        index = in.readInt();
        path = in.readString();
        fileNameNotSuffix = in.readString();
        suffixName = in.readString();
        finalEffectPath = in.readString();
        croppedPath = in.readString();
        lastCropUseSrcPath = in.readString();
        lastCropOutputDstPath = in.readString();
        rotate = in.readInt();
        pointListRotate = in.readInt();
        edgePointListRotate = in.readInt();
        isHorizontalMirror = in.readByte() != 0;
        isVerticalMirror = in.readByte() != 0;
        lastIsHorizontalMirrorType = in.readInt();
        lastIsVerticalMirrorType = in.readInt();
        imageFilterType = in.readInt();
        cropType = in.readInt();
        pointList = in.createTypedArrayList(ClonePoint.CREATOR);
        lastCropPointList = in.createTypedArrayList(ClonePoint.CREATOR);
        originalEdgeRecognitionList = in.createTypedArrayList(ClonePoint.CREATOR);
        edgeRecognitionList = in.createTypedArrayList(ClonePoint.CREATOR);
        rotate0ImageSizeByExif = in.readSize();
        rotate0BitmapSize = in.readSize();
        rotate0OriginPoint = in.readParcelable(ClonePoint.class.getClassLoader());
        pointListBasisOriginPoint = in.readParcelable(ClonePoint.class.getClassLoader());
        pointListBasisBitmapSize = in.readSize();
        pointListBasisViewSize = in.readSize();
    }

    /**
     * index stays 0 and cropType stays CROP_TYPE_CHOOSE_FULL.
     */
    public ImageCropBean(String path) {
        this.path = path;
    }

    /**
     * Parcelable factory the framework uses to rebuild single beans and arrays of beans from a
     * Parcel.
     */
    public static final Creator<ImageCropBean> CREATOR = new Creator<ImageCropBean>() {
        @Override
        public ImageCropBean createFromParcel(Parcel in) {
            return new ImageCropBean(in);
        }

        @Override
        public ImageCropBean[] newArray(int size) {
            return new ImageCropBean[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    /**
     * 设置源文件路径
     */
    public ImageCropBean setPath(String path) {
        // Returns this so calls can be chained; unlike setPathAndParseFileName it leaves
        // fileNameNotSuffix and suffixName untouched.
        this.path = path;
        return this;
    }

    /**
     * @desc：设置路径，同时进行名称和后缀的获取
     */
    public void setPathAndParseFileName(String path) {
        setPath(path);
        // path must be non-null, because the File constructor rejects null.
        File file = new File(path);
        // When the file does not exist, the name and suffix keep whatever values they had before,
        // possibly from an earlier path.
        if (file.exists()) {
            parseSuffixInfo(file.getName());
        }
        Log.i(TAG, "setPathAndParseFileName: 设置路径结束，此时 path = " + path + " | suffixName = " + suffixName + " | fileNameNotSuffix = " + fileNameNotSuffix);
    }

    /**
     * 获取源文件名称（非路径、非后缀名），即 文件的名称
     */
    public String getFileNameNotSuffix() {
        return fileNameNotSuffix;
    }

    public void setFileNameNotSuffix(String fileNameNotSuffix) {
        this.fileNameNotSuffix = fileNameNotSuffix;
    }

    /**
     * 获取后缀名
     */
    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    /**
     * 获取旋转角度（未对 360 取余）
     */
    public int getRotate() {
        return rotate;
    }

    /**
     * 获取需要的旋转角度，处理后的角度
     */
    public int getRotateByDeal() {
        // Java's remainder keeps the sign: 450 becomes 90, but a negative rotate such as -90 stays
        // -90.
        return rotate % 360;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * 顺时针旋转90度
     */
    public void rotate90CW() {
        int rotate90;
        //进行90度旋转
        rotate90 = (getRotate() + 90) % 360;
        Log.i(TAG, "rotate90: 当前角度为 ： " + getRotate() + " 顺时针旋转90度后： " + rotate90);
        // Example: from 270, (270 + 90) % 360 = 0, so repeated calls cycle through 0, 90, 180,
        // 270.
        setRotate(rotate90);
    }

    /**
     * 逆时针旋转90度
     */
    public void rotate90AntiCW() {
        int rotate90;
        //进行逆时针90度旋转
        rotate90 = (getRotate() + 270) % 360;
        Log.i(TAG, "rotate90AntiCW: 当前角度为 ： " + getRotate() + " 逆时针旋转90度后： " + rotate90);
        // Adding 270 instead of subtracting 90 keeps a non-negative start non-negative: 0 becomes
        // 270, and 90 becomes 0.
        setRotate(rotate90);
    }

    /**
     * 顺时针旋转90度，但附加判断翻转情况
     */
    public void rotate90CWAuto() {
        //需要判断 水平、垂直是否有开启状态，根据 镜像等情况 实现 90 度角的旋转
        if (isHorizontalMirror() && !isVerticalMirror()) {
            //仅水平镜像开启，等效为顺时针旋转90度 + 垂直镜像
            rotate90CW();
            // Toggling both flags when only horizontal was on leaves only vertical on, so the net
            // change is a 90° clockwise turn with the single mirror moved to the other axis.
            doHorizontalMirror();
            doVerticalMirror();
            Log.i(TAG, "rotate90CWAuto: 水平镜像【开启】 + 90度 = 等效为 顺时针旋转90度 + 垂直镜像 操作");
        } else if (isVerticalMirror() && !isHorizontalMirror()) {
            //仅垂直镜像开启，等效为顺时针旋转90度 + 水平镜像
            rotate90CW();
            // The same swap the other way: vertical-only becomes horizontal-only after the two
            // toggles.
            doVerticalMirror();
            doHorizontalMirror();
            Log.i(TAG, "rotate90CWAuto: 垂直镜像【开启】 + 90度 = 等效为 顺时针旋转90度 + 水平镜像 操作");
        } else if (isHorizontalMirror() && isVerticalMirror()) {
            //水平、垂直镜像同时开启，等效为顺时针旋转90度
            rotate90CW();
            // With both flags on, and in the last branch with both off, the flags stay as they are
            // and only the angle changes.
            Log.i(TAG, "rotate90CWAuto: 水平镜像【开启】 + 垂直镜像【开启】 + 90度 = 等效为 顺时针旋转90度 操作");
        } else {
            //水平、垂直镜像未开启
            rotate90CW();
            Log.i(TAG, "rotate90CWAuto:  90度 = 等效为 顺时针旋转90度 操作");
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

    public void setEdgePointListRotate(int edgePointListRotate) {
        this.edgePointListRotate = edgePointListRotate;
    }

    public boolean isHorizontalMirror() {
        return isHorizontalMirror;
    }

    public void setHorizontalMirror(boolean horizontalMirror) {
        isHorizontalMirror = horizontalMirror;
    }

    public void doHorizontalMirror() {
        // Inverts the current flag, so two calls cancel out.
        setHorizontalMirror(!isHorizontalMirror());
    }

    public boolean isVerticalMirror() {
        return isVerticalMirror;
    }

    public void setVerticalMirror(boolean verticalMirror) {
        isVerticalMirror = verticalMirror;
    }

    public void doVerticalMirror() {
        setVerticalMirror(!isVerticalMirror());
    }

    /**
     * @desc：镜像模式是否启用
     */
    public boolean isOpenMirror() {
        // True if either axis is mirrored; getFinPath counts this as processing.
        return isVerticalMirror() || isHorizontalMirror();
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
     * 获取点位的基础点，该值是某一尺寸的情况下，计算了 pointList 点位图片原点坐标
     */
    public ClonePoint getPointListBasisOriginPoint() {
        return pointListBasisOriginPoint;
    }

    /**
     * 设置点位的基础点，该值是某一尺寸的情况下，计算了 pointList 点位图片原点坐标
     */
    public void setPointListBasisOriginPoint(ClonePoint pointListBasisOriginPoint) {
        this.pointListBasisOriginPoint = pointListBasisOriginPoint;
    }

    /**
     * 设置点位的基础点（clone 后保存），该值是某一尺寸的情况下，计算了 pointList 点位图片原点坐标
     */
    public void setPointListBasisOriginPointWithClone(ClonePoint pointListBasisOriginPoint) {
        try {
            // A null argument throws NullPointerException, and a clone failure is rethrown as a
            // RuntimeException, whereas the list setters only print it.
            this.pointListBasisOriginPoint = (ClonePoint) pointListBasisOriginPoint.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取点位的基础尺寸，该值用于，进入算法，并产生某一尺寸的情况下，pointList、pointListBasisOriginPoint点位信息
     * 该信息与 pointListBasisOriginPoint 一起，使得点位数据无论在何种尺寸下，
     * 或者设置了任何偏移等情况下，依然可以通过该尺寸的信息进行点位的准确的算的
     */
    public Size getPointListBasisBitmapSize() {
        return pointListBasisBitmapSize;
    }

    /**
     * Stored as given; getCropRectPointsByExifSize divides by its width and height, so both must
     * be non-zero before that call.
     */
    public void setPointListBasisBitmapSize(Size pointListBasisBitmapSize) {
        this.pointListBasisBitmapSize = pointListBasisBitmapSize;
    }

    public Size getPointListBasisViewSize() {
        return pointListBasisViewSize;
    }

    /**
     * Only stored, parceled and printed in this class.
     */
    public void setPointListBasisViewSize(Size pointListBasisViewSize) {
        this.pointListBasisViewSize = pointListBasisViewSize;
    }

    public List<ClonePoint> getPointList() {
        return pointList;
    }

    /**
     * 获取裁剪框 exif 尺寸下的相对位置
     * 根据旋转角度，获取适应旋转后的 exif尺寸的裁剪框（左上、右上、左下、右下）
     */
    public ArrayList<ClonePoint> getCropRectPointsByExifSize() {
        // Requires the 8-point layout; a null list or any other size gives null rather than an
        // empty list.
        if (getPointList() != null && getPointList().size() == 8) {
            ArrayList<ClonePoint> resRectPoints = new ArrayList<>(4);

            int width;
            int height;

            // At 90 or 270 degrees the EXIF width and height swap: a 4000x3000 image rotated 90
            // gives a 3000x4000 target. A negative angle such as -90 also swaps, since -90 % 180
            // is -90, not 0.
            width = getRotateByDeal() % 180 == 0 ? getRotate0ImageSizeByExif().getWidth() : getRotate0ImageSizeByExif().getHeight();
            height = getRotateByDeal() % 180 == 0 ? getRotate0ImageSizeByExif().getHeight() : getRotate0ImageSizeByExif().getWidth();

            Size exifSize = new Size(width, height);

            // Corners are taken from indices 0, 2, 7 and 5 and returned as top-left, top-right,
            // bottom-left, bottom-right. Each is rescaled from pointListBasisBitmapSize to the
            // EXIF size, relative to pointListBasisOriginPoint.
            resRectPoints.add(tranOriginPoint(getPointList().get(0), getPointListBasisOriginPoint(), exifSize, getPointListBasisBitmapSize()));
            resRectPoints.add(tranOriginPoint(getPointList().get(2), getPointListBasisOriginPoint(), exifSize, getPointListBasisBitmapSize()));
            resRectPoints.add(tranOriginPoint(getPointList().get(7), getPointListBasisOriginPoint(), exifSize, getPointListBasisBitmapSize()));
            resRectPoints.add(tranOriginPoint(getPointList().get(5), getPointListBasisOriginPoint(), exifSize, getPointListBasisBitmapSize()));

            return resRectPoints;
        } else {
            return null;
        }
    }

    /**
     * 设置裁剪坐标点
     *
     * @Deprecated 尽量使用 setPointListWithClone
     */
    @Deprecated
    public void setPointList(List<ClonePoint> pointList) {
        // Keeps the caller's list reference, so edits on either side are seen by both.
        this.pointList = pointList;
    }

    /**
     * 设置裁剪坐标点，同时使用 clone 进行复制
     */
    public void setPointListWithClone(List<ClonePoint> pointList) {
        // A null list throws NullPointerException. Each point is cloned so the caller's later
        // edits don't reach this bean; a point whose clone fails is printed and skipped, so the
        // stored list can end up shorter than the input and fail the size-8 checks.
        this.pointList = new ArrayList<>(pointList.size());
        for (ClonePoint entity : pointList) {
            try {
                this.pointList.add((ClonePoint) entity.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<ClonePoint> getLastCropPointList() {
        return lastCropPointList;
    }

    /**
     * 设置上一次裁剪的点位信息
     */
    public void setLastCropPointList(ArrayList<ClonePoint> lastCropPointList) {
        this.lastCropPointList = lastCropPointList;
    }

    public void setLastCropPointListWithClone(List<ClonePoint> lastCropPointList) {
        // Same per-point copy as setPointListWithClone, with the same skip on clone failure.
        this.lastCropPointList = new ArrayList<>(lastCropPointList.size());
        for (ClonePoint entity : lastCropPointList) {
            try {
                this.lastCropPointList.add((ClonePoint) entity.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取原始边缘识别的坐标点
     * 返回的结果是基于 所用于边缘识别的图片尺寸的坐标。
     * 使用时，应根据当前显示的 图片尺寸进行相应的坐标变换。
     */
    public List<ClonePoint> getOriginalEdgeRecognitionList() {
        return originalEdgeRecognitionList;
    }

    /**
     * 设置 原始边缘识别的坐标点
     * 返回的结果是基于 所用于边缘识别的图片尺寸的坐标。
     * 使用时，应根据当前显示的 图片尺寸进行相应的坐标变换。
     *
     * @Deprecated
     */
    @Deprecated
    public void setOriginalEdgeRecognitionList(List<ClonePoint> edgeRecognitionList) {
        this.originalEdgeRecognitionList = edgeRecognitionList;
    }

    /**
     * 设置 原始边缘识别的坐标点（clone 后保存）
     * 返回的结果是基于 所用于边缘识别的图片尺寸的坐标。
     * 使用时，应根据当前显示的 图片尺寸进行相应的坐标变换。
     */
    public void setOriginalEdgeRecognitionListWithClone(List<ClonePoint> edgeRecognitionList) {
        // Copies each point; checkOriginalEdgeRecognitionListEffective then expects exactly 4.
        this.originalEdgeRecognitionList = new ArrayList<>(edgeRecognitionList.size());
        for (ClonePoint entity : edgeRecognitionList) {
            try {
                this.originalEdgeRecognitionList.add((ClonePoint) entity.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取 旋转角度下的 边缘识别的坐标点
     * edgePointListRotate 是 edgeRecognitionList 所对应的旋转角度
     */
    public List<ClonePoint> getEdgeRecognitionList() {
        return edgeRecognitionList;
    }

    /**
     * 设置 旋转角度下的 边缘识别的坐标点
     * edgePointListRotate 是 edgeRecognitionList 所对应的旋转角度
     *
     * @Deprecated
     */
    @Deprecated
    public void setEdgeRecognitionList(List<ClonePoint> edgeRecognitionList) {
        this.edgeRecognitionList = edgeRecognitionList;
    }

    /**
     * 设置 旋转角度下的 边缘识别的坐标点（clone 后保存）
     */
    public void setEdgeRecognitionListWithClone(List<ClonePoint> edgeRecognitionList) {
        // Copies each point; checkEdgeRecognitionListEffective expects 8 points here, unlike the
        // 4-point original list.
        this.edgeRecognitionList = new ArrayList<>(edgeRecognitionList.size());
        for (ClonePoint entity : edgeRecognitionList) {
            try {
                this.edgeRecognitionList.add((ClonePoint) entity.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    public int getImageFilterType() {
        return imageFilterType;
    }

    public void setImageFilterType(int imageFilterType) {
        this.imageFilterType = imageFilterType;
    }

    public int getCropType() {
        return cropType;
    }

    /**
     * 设置裁剪类型
     *
     * @use 会根据设置的类型 决定 getFinPath 返回的路径
     */
    public void setCropType(int cropType) {
        this.cropType = cropType;
    }

    public String getFinalEffectPath() {
        return finalEffectPath;
    }

    /**
     * 当图片经过处理之后，其实际保存的路径。
     */
    public void setFinalEffectPath(String finalEffectPath) {
        this.finalEffectPath = finalEffectPath;
    }


    public String getCroppedPath() {
        return croppedPath;
    }

    public void setCroppedPath(String croppedPath) {
        this.croppedPath = croppedPath;
    }

    public String getLastCropUseSrcPath() {
        return lastCropUseSrcPath;
    }

    public void setLastCropUseSrcPath(String lastCropUseSrcPath) {
        this.lastCropUseSrcPath = lastCropUseSrcPath;
    }

    public String getLastCropOutputDstPath() {
        return lastCropOutputDstPath;
    }

    public void setLastCropOutputDstPath(String lastCropOutputDstPath) {
        this.lastCropOutputDstPath = lastCropOutputDstPath;
    }

    /**
     * 获取的 exif 产生未经过旋转的图片尺寸
     */
    public Size getRotate0ImageSizeByExif() {
        return rotate0ImageSizeByExif;
    }

    /**
     * 设置的 exif 产生未经过旋转的图片尺寸
     */
    public void setRotate0ImageSizeByExif(Size rotate0ImageSizeByExif) {
        this.rotate0ImageSizeByExif = rotate0ImageSizeByExif;
    }

    /**
     * 获取产生的未经过旋转的图片 bitmap 尺寸
     */
    public Size getRotate0BitmapSize() {
        return rotate0BitmapSize;
    }

    /**
     * 设置 产生的未经过旋转的图片 bitmap 尺寸
     */
    public void setRotate0BitmapSize(Size rotate0BitmapSize) {
        this.rotate0BitmapSize = rotate0BitmapSize;
    }

    /**
     * 获取 经过旋转后，计算出来的 bitmap 最终 0,0 坐标点
     */
    public ClonePoint getRotate0OriginPoint() {
        return rotate0OriginPoint;
    }

    /**
     * 设置 经过旋转后，计算出来的 bitmap 最终 0,0 坐标点
     */
    public void setRotate0OriginPoint(ClonePoint rotate0OriginPoint) {
        this.rotate0OriginPoint = rotate0OriginPoint;
    }

    /**
     * 设置旋转0时各种信息，仅保存非零的有效值
     */
    public void setRotate0Info(Size rotate0ImageSizeByExif, Size rotate0BitmapSize, ClonePoint rotate0OriginPoint) {
        try {
            // Each of the three values is saved only when non-zero, so passing 0x0 or (0,0) for
            // one of them keeps its previous value instead of clearing it; resetState is what
            // zeroes them. Null arguments throw NullPointerException, which this try does not
            // catch.
            if (rotate0ImageSizeByExif.getWidth() != 0 && rotate0ImageSizeByExif.getHeight() != 0) {
                this.rotate0ImageSizeByExif = new Size(rotate0ImageSizeByExif.getWidth(), rotate0ImageSizeByExif.getHeight());
            }

            if (rotate0BitmapSize.getWidth() != 0 && rotate0BitmapSize.getHeight() != 0) {
                this.rotate0BitmapSize = new Size(rotate0BitmapSize.getWidth(), rotate0BitmapSize.getHeight());
            }

            if (!rotate0OriginPoint.isAllZero()) {
                // Cloned so the bean does not share the caller's point object.
                this.rotate0OriginPoint = (ClonePoint) rotate0OriginPoint.clone();
            }
        } catch (CloneNotSupportedException e) {
            // Only a clone failure of the origin point lands here; the two sizes set before it
            // stay set.
            e.printStackTrace();
        }
    }

    /**
     * 设置镜像值
     */
    public void setMirrorInfo(boolean horizontalMirror, boolean verticalMirror, int lastHorizontalMirror, int lastVerticalMirror) {
        // Sets all four mirror fields in one call, so a saved mirror state can be restored
        // together.
        setHorizontalMirror(horizontalMirror);
        setVerticalMirror(verticalMirror);
        setLastIsHorizontalMirrorType(lastHorizontalMirror);
        setLastIsVerticalMirrorType(lastVerticalMirror);
    }

    /**
     * 检测记录 0 角度时的各相关信息是否有效
     */
    public boolean checkRotate0InfoEffective() {
        // All six numbers must be non-zero; a default-constructed or reset bean returns false
        // until setRotate0Info has supplied non-zero values for all three.
        return rotate0ImageSizeByExif.getWidth() != 0 && rotate0ImageSizeByExif.getHeight() != 0
                && rotate0BitmapSize.getWidth() != 0 && rotate0BitmapSize.getHeight() != 0
                && !rotate0OriginPoint.isAllZero();
    }

    /**
     * 获取pointList坐标点，即点位，如果 pointList为null或所含坐标点数不为8，则返回归零的无效坐标
     */
    public int[][] getPointListToIntArray() {
        // Accepts exactly 8 points; anything else returns four zero corners rather than null, so
        // callers that must tell a missing list from a real zero quad check
        // checkPointListEffective first.
        if (null != pointList && pointList.size() == 8) {
            return pointsList8ToInt(pointList);
        } else {
            return new int[4][2]; // 默认的零值二维数组
        }
    }

    /**
     * 获取边缘识别点
     */
    public int[][] getOriginalEdgeRecognitionListToIntArray() {
        // The 4-point list is in grid order (0 and 1 on top, 2 and 3 below) and comes back in loop
        // order: top-left, top-right, bottom-right, bottom-left.
        if (null != originalEdgeRecognitionList && originalEdgeRecognitionList.size() == 4) {
            return pointsList4ToInt(originalEdgeRecognitionList);
        } else {
            return new int[4][2]; // 默认的零值二维数组
        }
    }

    /**
     * 获取边缘识别点
     */
    public Point[] getOriginalEdgeRecognitionListToPointArray() {
        // Unlike the int version, an invalid list yields an array holding four nulls, not zero
        // points.
        Point[] endList = new Point[4];
        if (originalEdgeRecognitionList != null && originalEdgeRecognitionList.size() == 4) {
            endList[0] = new Point(originalEdgeRecognitionList.get(0).x, originalEdgeRecognitionList.get(0).y);
            endList[1] = new Point(originalEdgeRecognitionList.get(1).x, originalEdgeRecognitionList.get(1).y);
            // Taking index 3 before 2 turns the grid order into a closed loop, the same as
            // pointsList4ToInt.
            endList[2] = new Point(originalEdgeRecognitionList.get(3).x, originalEdgeRecognitionList.get(3).y);
            endList[3] = new Point(originalEdgeRecognitionList.get(2).x, originalEdgeRecognitionList.get(2).y);
        }
        return endList;
    }

    /**
     * 用于获取图片的有效路径：未经任何处理时为原图，否则优先使用 finalEffectPath
     */
    public String getFinPath() {
        //未启用滤镜、未旋转、未镜像且为全图时，直接使用原图

        if (getImageFilterType() != 0 || getRotateByDeal() != 0
                || isOpenMirror() || getCropType() != CROP_TYPE_CHOOSE_FULL) {
            // Processed state alone is not enough: with a null or empty finalEffectPath it falls
            // through to path. Likewise a rotate of 360 gives getRotateByDeal 0, so with no
            // filter, mirror or crop the original path is returned even when finalEffectPath is
            // set.
            if (!TextUtils.isEmpty(finalEffectPath)) {
                return finalEffectPath;
            }
        }

        return path;
    }


    /**
     * 获取图片拼接所需的使用的 最终的 图片路径
     * 如果没有经过剪裁，则引用 path 地址，否则使用 croppedPath
     */
    public String getPictureSplicingFinPath() {
        // Only a non-full crop type with a non-empty croppedPath picks the cropped file; filter,
        // rotation and mirror play no part here, unlike in getFinPath.
        if (getCropType() != CROP_TYPE_CHOOSE_FULL && !TextUtils.isEmpty(croppedPath)) {
            return croppedPath;
        }
        return path;
    }

    /**
     * 检测 原始的边缘识别点 originalEdgeRecognitionList 是否有效
     */
    public boolean checkOriginalEdgeRecognitionListEffective() {
        return null != originalEdgeRecognitionList && originalEdgeRecognitionList.size() == 4;
    }

    /**
     * 检测边缘识别点 edgeRecognitionList 是否有效
     */
    public boolean checkEdgeRecognitionListEffective() {
        // The rotated edge list uses the 8-point layout, unlike the 4-point original list.
        return null != edgeRecognitionList && edgeRecognitionList.size() == 8;
    }

    /**
     * 检测最新的结果 pointList 是否有效
     */
    public boolean checkPointListEffective() {
        return null != pointList && pointList.size() == 8;
    }

    /**
     * 检测上一次裁剪点位信息是否有效
     */
    public boolean checkLastCropPointListEffective() {
        return null != lastCropPointList && lastCropPointList.size() == 8;
    }

    /**
     * 是否存在颜色处理信息
     */
    public boolean checkExistColorProcessInfo() {
        // 0 is the no-filter value, as in getFinPath.
        return imageFilterType != 0;
    }

    /**
     * 清除颜色处理相关信息（滤镜类型）
     */
    public void clearColorProcessInfo() {
        this.imageFilterType = 0;
    }

    /**
     * 解析名称之类的信息
     */
    public void parseSuffixInfo(String name) {
        //1.设置 名称、后缀
        setSuffixName(getSuffixName(name));
        // setPathAndParseFileName passes File.getName(), so no directory parts reach these helpers
        // from that path.
        setFileNameNotSuffix(getFileNameNoSuffix(name));
    }

    /**
     * 获取文件名的后缀（不需要 .，直接是后缀）如 img aa.img 返回img
     */
    private String getSuffixName(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Splits at the last dot: "scan.page.jpg" gives "jpg". A name with no dot or ending in
            // a dot, such as "photo.", gives "", and a null or empty name also gives "".
            int dot = filePath.lastIndexOf('.');
            if ((dot > -1) && (dot < (filePath.length() - 1))) {
                return filePath.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 获取无后缀的文件名（如 图片 img aa.img 返回aa；如 文件夹  aaa返回aaa；）
     */
    private String getFileNameNoSuffix(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Cuts before the last dot: "scan.page.jpg" gives "scan.page", "photo." gives "photo",
            // and ".jpg" gives "". A name with no dot comes back whole, and null comes back as
            // null.
            int dot = filePath.lastIndexOf('.');
            if ((dot > -1) && (dot < (filePath.length()))) {
                return filePath.substring(0, dot);
            }
        }
        return filePath;
    }

    /**
     * Clears processing state but keeps index, path, fileNameNotSuffix, suffixName, croppedPath,
     * both mirror flags and types, and the three pointListBasis values.
     */
    public void resetState() {
        finalEffectPath = null;
        lastCropUseSrcPath = null;
        lastCropOutputDstPath = null;
        rotate = 0;
        pointListRotate = 0;
        edgePointListRotate = 0;
        imageFilterType = 0;
        cropType = CROP_TYPE_CHOOSE_FULL;
        pointList = null;
        lastCropPointList = null;
        originalEdgeRecognitionList = null;
        edgeRecognitionList = null;
        //将 各种实体归零
        rotate0ImageSizeByExif = new Size(0, 0);
        rotate0BitmapSize = new Size(0, 0);
        rotate0OriginPoint = new ClonePoint(0, 0);
    }


    /**
     * 集合点转int数组，并闭环
     *
     * @param pointsList 要转为点四边形的4个点位，顺序为
     *                   0/1
     *                   2/3
     */
    private int[][] pointsList4ToInt(List<ClonePoint> pointsList) {
        // Example: points (0,0), (10,0), (0,5), (10,5) become rows (0,0), (10,0), (10,5), (0,5),
        // so drawing rows in order traces the outline. The list needs at least 4 points.
        int[][] rect = new int[4][2];
        //使用 起始  左上、右上、右下、左下 进行闭环的四边形绘制
        rect[0][0] = pointsList.get(0).x;
        rect[0][1] = pointsList.get(0).y;

        rect[1][0] = pointsList.get(1).x;
        rect[1][1] = pointsList.get(1).y;

        rect[2][0] = pointsList.get(3).x;
        rect[2][1] = pointsList.get(3).y;

        rect[3][0] = pointsList.get(2).x;
        rect[3][1] = pointsList.get(2).y;
        return rect;
    }

    /**
     * @param pointsList 8个点位（包含四角与四边的中间点），提取其中的四个角点：
     *                   0 左上角、2 右上角、5 右下角、7 左下角
     */
    private int[][] pointsList8ToInt(List<ClonePoint> pointsList) {
        // Rows come out in loop order from indices 0, 2, 5 and 7; indices 1, 3, 4 and 6 are
        // ignored. The list needs at least 8 points.
        int[][] rect = new int[4][2];
// 左上角
        rect[0][0] = pointsList.get(0).x;
        rect[0][1] = pointsList.get(0).y;
// 右上角
        rect[1][0] = pointsList.get(2).x;
        rect[1][1] = pointsList.get(2).y;
// 右下角
        rect[2][0] = pointsList.get(5).x;
        rect[2][1] = pointsList.get(5).y;

// 左下角
        rect[3][0] = pointsList.get(7).x;
        rect[3][1] = pointsList.get(7).y;
        return rect;
    }

    /**
     * 将int数组的 4个点转为 Point 集合
     */
    private List<Point> pointsIntToList(int[][] pointsInt) {
        // Keeps row order; the array needs at least 4 rows of 2 values.
        List<Point> rectPointList = new ArrayList<>(4);
        rectPointList.add(new Point(pointsInt[0][0], pointsInt[0][1]));
        rectPointList.add(new Point(pointsInt[1][0], pointsInt[1][1]));
        rectPointList.add(new Point(pointsInt[2][0], pointsInt[2][1]));
        rectPointList.add(new Point(pointsInt[3][0], pointsInt[3][1]));
        return rectPointList;
    }


    /**
     * 进行坐标转换
     *
     * @param originalEntity    原始 待转换的坐标
     * @param pointListOriginal 待转换 pointList 对应的原点
     * @param boundsSize        要转化为的尺寸
     * @param pointListSize     待转换 pointList 对应的原点尺寸
     */
    private ClonePoint tranOriginPoint(ClonePoint originalEntity, ClonePoint pointListOriginal, Size boundsSize, Size pointListSize) {
        // Works on a copy so the stored point is left unchanged.
        ClonePoint resultEntity = new ClonePoint(originalEntity.x, originalEntity.y);
        resultEntity.x = resultEntity.x - pointListOriginal.x;
        resultEntity.y = resultEntity.y - pointListOriginal.y;
        // Example: point (150, 250), origin (50, 50), basis 400x600, target 800x1200 gives offset
        // (100, 200), scales 2.0 and 2.0, and result (200, 400). The int cast truncates toward
        // zero.
        float scaleX = boundsSize.getWidth() * 1.0f / pointListSize.getWidth();
        float scaleY = boundsSize.getHeight() * 1.0f / pointListSize.getHeight();
        resultEntity.x = (int) (resultEntity.x * scaleX);
        resultEntity.y = (int) (resultEntity.y * scaleY);

        // Only the far edges are clamped: an x of 800 in an 800-wide target becomes 799. Results
        // below zero are left as they are.
        if (resultEntity.x >= boundsSize.getWidth()) {
            resultEntity.x = boundsSize.getWidth() - 1;
        }
        if (resultEntity.y >= boundsSize.getHeight()) {
            resultEntity.y = boundsSize.getHeight() - 1;
        }
        return resultEntity;
    }

    @Override
    public ImageCropBean clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the lists, Size objects and
            // ClonePoint objects with this bean; replace them rather than edit them in place if
            // the two must stay independent.
            return (ImageCropBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getFragmentId() {
        // path must be non-null. Beans with the same path differ by index: indices 0 and 1 give
        // hash and hash + 1.
        return getPath().hashCode() + getIndex();
    }

    /**
     * @desc：获取镜像信息
     */
    public String getMirrorInfo() {
        // Maps the four flag combinations to a readable label for logs.
        if (!isHorizontalMirror() && !isVerticalMirror()) {
            return "水平、垂直-【未开启】";
        } else if (isHorizontalMirror() && !isVerticalMirror()) {
            return "水平镜像-开启";
        } else if (isVerticalMirror() && !isHorizontalMirror()) {
            return "垂直镜像-开启";
        } else {
            return "水平、垂直-开启";
        }
    }

    /**
     * @desc：获取 点位相对应的信息，默认长度为 8 的 点位位置
     */
    public String getPointsInfoString(List<ClonePoint> pointsList) {
        // Only the 8-point layout is formatted; null or any other size returns a fixed message.
        if (pointsList == null || pointsList.size() != 8) {
            return "当前 pointsList 为null或长度不为8，无法获取其信息";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pointsList.size(); i++) {
            // Only indices 0 to 3 get a label; entries 4 to 7 are appended without one, and
            // entries follow each other with no separator.
            switch (i) {
                case 0:
                    sb.append("左上角 ");
                    break;
                case 1:
                    sb.append("右上角 ");
                    break;
                case 2:
                    sb.append("左下角 ");
                    break;
                case 3:
                    sb.append("右下角 ");
                    break;
            }
            ClonePoint clonePoint = pointsList.get(i);
            // A null entry prints a placeholder instead of throwing.
            if (clonePoint != null) {
                sb.append(clonePoint.toString());
            } else {
                sb.append("Point = 为null");
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // The crop lists go through getPointsInfoString, so a wrong size prints a message; the
        // edge lists use the default list text.
        return "ImageCropBean{" +
                "index=" + index +
                ", path='" + path + '\'' +
                ", fileNameNotSuffix='" + fileNameNotSuffix + '\'' +
                ", suffixName='" + suffixName + '\'' +
                ", finalEffectPath='" + finalEffectPath + '\'' +
                ", croppedPath='" + croppedPath + '\'' +
                ", lastCropOutputDstPath='" + lastCropOutputDstPath + '\'' +
                ", lastCropUseSrcPath='" + lastCropUseSrcPath + '\'' +
                ", rotate=" + rotate +
                ", pointListRotate=" + pointListRotate +
                ", edgePointListRotate=" + edgePointListRotate +
                ", isHorizontalMirror=" + isHorizontalMirror +
                ", isVerticalMirror=" + isVerticalMirror +
                ", lastIsHorizontalMirrorType=" + lastIsHorizontalMirrorType +
                ", lastIsVerticalMirrorType=" + lastIsVerticalMirrorType +
                ", imageFilterType=" + imageFilterType +
                ", cropType=" + cropType +
                ", pointList=" + getPointsInfoString(pointList) +
                ", lastCropPointList=" + getPointsInfoString(lastCropPointList) +
                ", originalEdgeRecognitionList=" + originalEdgeRecognitionList +
                ", edgeRecognitionList=" + edgeRecognitionList +
                ", rotate0 相关信息是否有效=" + checkRotate0InfoEffective() +
                ", rotate0ImageSizeByExif=" + rotate0ImageSizeByExif +
                ", rotate0BitmapSize=" + rotate0BitmapSize +
                ", rotate0OriginPoint=" + rotate0OriginPoint +
                ", pointListBasisOriginPoint=" + pointListBasisOriginPoint +
                ", pointListBasisBitmapSize=" + pointListBasisBitmapSize +
                ", pointListBasisViewSize=" + pointListBasisViewSize +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because the parceled fields hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field for field.
        dest.writeInt(index);
        dest.writeString(path);
        dest.writeString(fileNameNotSuffix);
        dest.writeString(suffixName);
        dest.writeString(finalEffectPath);
        dest.writeString(croppedPath);
        dest.writeString(lastCropUseSrcPath);
        dest.writeString(lastCropOutputDstPath);
        dest.writeInt(rotate);
        dest.writeInt(pointListRotate);
        dest.writeInt(edgePointListRotate);
        // Booleans are written as byte 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte((byte) (isHorizontalMirror ? 1 : 0));
        dest.writeByte((byte) (isVerticalMirror ? 1 : 0));
        dest.writeInt(lastIsHorizontalMirrorType);
        dest.writeInt(lastIsVerticalMirrorType);
        dest.writeInt(imageFilterType);
        dest.writeInt(cropType);
        dest.writeTypedList(pointList);
        dest.writeTypedList(lastCropPointList);
        dest.writeTypedList(originalEdgeRecognitionList);
        dest.writeTypedList(edgeRecognitionList);
        dest.writeSize(rotate0ImageSizeByExif);
        dest.writeSize(rotate0BitmapSize);
        // flags are passed on to ClonePoint's own writeToParcel.
        dest.writeParcelable(rotate0OriginPoint, flags);
        dest.writeParcelable(pointListBasisOriginPoint, flags);
        dest.writeSize(pointListBasisBitmapSize);
        dest.writeSize(pointListBasisViewSize);
    }


    /**
     * 一些路径转换 bean，或转换 bean 其他的方法等
     */
    public static class Conversion {
        /**
         * 将传递的图片地址数组，转换为  @link ImageCropBean 集合
         */
        public static ArrayList<ImageCropBean> photoFilePathArrayToImageCropBeanList(String[] imagePathArray) {
            // A null or empty array returns null, not an empty list.
            if (imagePathArray == null || imagePathArray.length == 0) {
                return null;
            }

            ArrayList<String> imagePathList = new ArrayList<>(imagePathArray.length);
            // Copies the elements into a list and delegates, so both entry points share the same
            // indexing.
            Collections.addAll(imagePathList, imagePathArray);

            return photoFilePathListToImageCropBeanList(imagePathList);
        }

        /**
         * 将传递的图片地址集合，转换为  @link ImageCropBean 集合
         */
        public static ArrayList<ImageCropBean> photoFilePathListToImageCropBeanList(List<String> imagePathList) {
            // A null or empty list returns null, not an empty list.
            if (imagePathList == null || imagePathList.size() <= 0) {
                return null;
            }

            ArrayList<ImageCropBean> cropBeanList = new ArrayList<>(imagePathList.size());

            for (int i = 0; i < imagePathList.size(); i++) {
                String imagePath = imagePathList.get(i);
                // index is the list position; null entries are not filtered out and become beans
                // with a null path.
                cropBeanList.add(new ImageCropBean(i, imagePath));
            }
            return cropBeanList;
        }
    }
}
