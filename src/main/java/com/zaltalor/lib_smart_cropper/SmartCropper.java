/*
 * Java entry points to a native image library. Most public wrappers first resolve the model files
 * they need through SmartUtils, which copies or verifies each file on disk and yields its path or
 * an empty string. The wrapper then forwards those paths, together with the caller's image paths,
 * to a private native method. Corner sets given to the tilt-correction methods must hold four
 * points ordered left-top, right-top, right-bottom, left-bottom. The library is loaded when the
 * class initialises, before any native method can run.
 */
package com.zaltalor.lib_smart_cropper;

import android.content.Context;

public class SmartCropper {

    static {
        // Runs once, at class initialisation. If the library cannot be loaded, the class fails to
        // initialise and none of its methods are usable.
        System.loadLibrary("smart_cropper");
    }


    public static int[][] DetectImgEdge(Context context, String imgPath) {
        // Each of these four getter calls copies or MD5-checks one model file, so every detection
        // call does four rounds of disk work before the native step.
        String targetParamPath = SmartUtils.getTargetParamPath(context);
        String targetBinPath = SmartUtils.getTargetBinPath(context);
        String edgeParamPath = SmartUtils.getEdgeParamPath(context);
        String edgeBinPath = SmartUtils.getEdgeBinPath(context);
        // A zero-filled 4-by-2 array is passed to native code and returned unchanged. The caller
        // gets whatever the native side writes into it; if nothing is written, four (0, 0) points
        // come back.
        int[][] out_points = new int[4][2];
        nativeDetectImgEdge(out_points, imgPath, targetParamPath, targetBinPath, edgeParamPath, edgeBinPath);
        return out_points;
    }

    private static native void nativeDetectImgEdge(int[][] out_points, String imgpath, String to_param, String to_bin, String eo_param, String eo_bin);


    /**
     * These two natives are public and are called directly, with no model paths resolved on the
     * Java side.
     */
    public static native int nativeCalTargetPoint2(int[][] out_points, String imgpath);

    public static native int nativeCalEdgeImg2(String imgpath);


    public static int CorrectImgTilt(String imgpath, String outPath, int[][] inputPoints, int out_width) {
        // Only the outer length is checked. The inner [x, y] length and the point order named in
        // the message are left to the caller.
        if (inputPoints.length != 4) {
            throw new IllegalArgumentException("The length of inputPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom");
        }
        return nativeCorrectImgTilt(imgpath, outPath, inputPoints, out_width);
    }

    private static native int nativeCorrectImgTilt(String imgpath, String outPath, int[][] inputPoints, int out_width);

    //证件类模型

    public static int[][] DetectIDCardEdge(Context context, String imgPath, String resultPath) {
        // Same flow as DetectImgEdge, but it resolves the ID card model set instead of the general
        // one and also forwards resultPath.
        String targetParamPath = SmartUtils.getIDCardTargetParamPath(context);
        String targetBinPath = SmartUtils.getIDCardTargetBinPath(context);
        String edgeParamPath = SmartUtils.getIDCardEdgeParamPath(context);
        String edgeBinPath = SmartUtils.getIDCardEdgeBinPath(context);
        int[][] out_points = new int[4][2];
        nativeDetectIDCardEdge(out_points, imgPath, targetParamPath, targetBinPath, edgeParamPath, edgeBinPath, resultPath);
        return out_points;
    }

    private static native void nativeDetectIDCardEdge(int[][] out_points, String imgpath, String to_param, String to_bin, String eo_param, String eo_bin, String resultPath);


    public static void CorrectIDCardTilt(Context context, String imgpath, String out_path, int[][] inputPoints, String result_path) {
        if (inputPoints.length != 4) {
            throw new IllegalArgumentException("The length of inputPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom");
        }
        // Only the ID card edge pair is resolved and passed here; this call gets no target model
        // and returns nothing to the caller.
        String edge_param = SmartUtils.getIDCardEdgeParamPath(context);
        String edge_bin = SmartUtils.getIDCardEdgeBinPath(context);

        nativeCorrectIDCardTilt(imgpath, out_path, inputPoints, edge_param, edge_bin, result_path);
    }

    private static native void nativeCorrectIDCardTilt(String imgpath, String outpath, int[][] inputPoints, String edge_param, String edge_bin, String resultPath);


    public static int FilterImgByMode(Context context, String imageInputPath, String imageOutPath, int filterMode, String result_path) {

        // The image-process pair has the same source asset as the classify model but lives in its
        // own temp copy; filterMode is forwarded without any check.
        String edge_param = SmartUtils.getImgProcessParamPath(context);
        String edge_bin = SmartUtils.getImgProcessBinPath(context);

        return nativeFilterImgByMode(imageInputPath, imageOutPath, filterMode, edge_param, edge_bin, result_path);
    }

    private static native int nativeFilterImgByMode(String imageInputPath, String imageOutPath,  int filterMode, String param, String edge_bin, String resultPath);


    /**
     * This public wrapper shares its name with the private native below; its five-argument call
     * resolves to the native overload by parameter list. It adds the paper-cut model paths and
     * fills the caller-supplied out_points; it allocates nothing.
     */
    public static int nativeImgCutLineDetect(Context context, int[][] out_points, String imgPath, String resultPath) {
        String paperCutParamPath = SmartUtils.getPaperCutParamPath(context);
        String paperCutBinPath = SmartUtils.getPaperCutBinPath(context);
        return nativeImgCutLineDetect(out_points, imgPath, paperCutParamPath, paperCutBinPath, resultPath);
    }

    // 获取裁边框 paperCut_model.param(bin)
    private static native int nativeImgCutLineDetect(int[][] out_points, String imgpath, String param, String bin, String
            resultPath);

    /**
     * Pure pass-through: no model files are resolved, and the arrays and sizes go to native code
     * exactly as given.
     */
    public static int nativeImgOriginImgPosition(int resize_w, int resize_h, int[][] srcCoord, int[][] new_point, int[][] ori_box, String outputPath) {
        return nativeImgOriImgPosition(resize_w, resize_h, srcCoord, new_point, ori_box, outputPath);
    }

    private static native int nativeImgOriImgPosition(int resize_w, int resize_h, int[][] srcCoord, int[][] new_point, int[][] ori_box, String outputPath);


    public static int FilterImgEnhanceSharpen(Context context, String srcImgPath, String outpath) {
        // Resolves six files (the target, edge and classify pairs), each copied or checked on this
        // call. Any pair that fails reaches native code as an empty string.
        return nativeFilterImgEnhanceSharpen(srcImgPath, outpath,
                SmartUtils.getTargetParamPath(context),
                SmartUtils.getTargetBinPath(context),
                SmartUtils.getEdgeParamPath(context),
                SmartUtils.getEdgeBinPath(context),
                SmartUtils.getModelClassifyParamPath(context),
                SmartUtils.getModelClassifyBinPath(context)
                );

    }
    private static native int nativeFilterImgEnhanceSharpen(String srcImgPath, String outpath, String targetParamPath, String targetBinPath, String edgeParamPath, String edgeParamBinPath, String modelClassifyParamPath, String modelClassifyBinPath);


    // 获取提取背景模型 model_classify.param(bin)
    public static int ImgDebackground(Context context, String inputPath, String outPath, String resultPath) {
        // Needs only the classify model pair, resolved fresh on every call.
        return nativeImgDebackground(inputPath, outPath,
                SmartUtils.getModelClassifyParamPath(context),
                SmartUtils.getModelClassifyBinPath(context),
                resultPath
        );
    }

    // 获取提取背景模型 model_classify.param(bin)
    private static native int nativeImgDebackground(String inputPath, String outPath, String param, String bin, String resultPath);


    /**
     * Unlike the wrappers above, these take model paths the caller must supply, for example from
     * SmartUtils.
     */
    public static native int nativeModelIntial(String to_param, String to_bin, String eo_param, String eo_bin);
    public static native int nativeModelRelease();

}
