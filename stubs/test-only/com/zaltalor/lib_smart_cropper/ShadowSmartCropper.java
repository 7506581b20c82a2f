/*
 * Calls that take an image path read it with ImageIO, and those that return a code give -3 when
 * the path is null or unreadable. Calls that write an image give -1 when it cannot be written: a
 * .webp path gets PNG data and any other name except .png gets JPEG. Edge detection and the
 * filters share one luma grey conversion and Otsu threshold. Enhance-sharpen and debackground are
 * filter modes 1 and 5, and the ID-card tilt call keeps the quadrilateral's own width. The
 * point-reporting calls fill the arrays the caller passes in, and model initialisation and release
 * only return 0.
 */
package com.zaltalor.lib_smart_cropper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Test stand-in for the native smart_cropper library (document edge detection, tilt correction,
 * image filters and the A3 seam detection; not available on the host). It works on the image files
 * with plain pixel scans: the document is the region brighter than the Otsu threshold of the
 * picture, its corners are that region's extreme points, correction is a perspective warp of the
 * quadrilateral to a rectangle, and the A3 seam is the brightest column nearest the middle. The model
 * file paths are accepted and not read. Points are ordered leftTop, rightTop, rightBottom, leftBottom.
 */
@Implements(className = "com.zaltalor.lib_smart_cropper.SmartCropper")
public class ShadowSmartCropper {

    @Implementation
    protected static void __staticInitializer__() {
        // The native library is not loaded: this class takes its place.
    }

    @Implementation
    protected static void nativeDetectImgEdge(int[][] out_points, String imgpath, String to_param, String to_bin,
                                              String eo_param, String eo_bin) {
        detect(out_points, imgpath);
    }

    @Implementation
    protected static void nativeDetectIDCardEdge(int[][] out_points, String imgpath, String to_param, String to_bin,
                                                 String eo_param, String eo_bin, String resultPath) {
        detect(out_points, imgpath);
    }

    @Implementation
    protected static int nativeCalEdgeImg2(String imgpath) {
        return read(imgpath) == null ? -3 : 0;
    }

    @Implementation
    protected static int nativeCalTargetPoint2(int[][] out_points, String imgpath) {
        return detect(out_points, imgpath) ? 0 : -3;
    }

    @Implementation
    protected static int nativeCorrectImgTilt(String imgpath, String outPath, int[][] inputPoints, int out_width) {
        return correct(imgpath, outPath, inputPoints, out_width);
    }

    @Implementation
    protected static void nativeCorrectIDCardTilt(String imgpath, String outpath, int[][] inputPoints,
                                                  String edge_param, String edge_bin, String resultPath) {
        correct(imgpath, outpath, inputPoints, 0);
    }

    @Implementation
    protected static int nativeFilterImgByMode(String imageInputPath, String imageOutPath, int filterMode,
                                               String param, String edge_bin, String resultPath) {
        return filter(imageInputPath, imageOutPath, filterMode);
    }

    @Implementation
    protected static int nativeFilterImgEnhanceSharpen(String srcImgPath, String outpath, String targetParamPath,
                                                       String targetBinPath, String edgeParamPath,
                                                       String edgeParamBinPath, String modelClassifyParamPath,
                                                       String modelClassifyBinPath) {
        return filter(srcImgPath, outpath, 1);
    }

    @Implementation
    protected static int nativeImgDebackground(String inputPath, String outPath, String param, String bin,
                                               String resultPath) {
        return filter(inputPath, outPath, 5);
    }

    /** The seam between the two pages (the fold): of the brightest columns in the middle third, the one nearest the centre. */
    @Implementation
    protected static int nativeImgCutLineDetect(int[][] out_points, String imgpath, String param, String bin,
                                                String resultPath) {
        BufferedImage img = read(imgpath);
        if (img == null) return -3;
        int w = img.getWidth(), h = img.getHeight();
        int[] g = grey(img);
        long[] sums = new long[w];
        long max = -1;
        for (int x = w / 3; x < w - w / 3; x++) {
            for (int y = 0; y < h; y++) sums[x] += g[y * w + x];
            max = Math.max(max, sums[x]);
        }
        // A white gutter is many equally bright columns (within a grey level a row): the fold is the one nearest the centre.
        int best = w / 2;
        int bestDistance = Integer.MAX_VALUE;
        for (int x = w / 3; x < w - w / 3; x++) {
            if (sums[x] >= max - h && Math.abs(x - w / 2) < bestDistance) {
                bestDistance = Math.abs(x - w / 2);
                best = x;
            }
        }
        out_points[0][0] = best;
        out_points[0][1] = 0;
        out_points[1][0] = best;
        out_points[1][1] = h - 1;
        return 0;
    }

    /**
     * Maps the points found in the cropped picture (resize_w x resize_h) back into the source picture
     * through the crop quadrilateral srcCoord (bilinear over its four corners).
     */
    @Implementation
    protected static int nativeImgOriImgPosition(int resize_w, int resize_h, int[][] srcCoord, int[][] new_point,
                                                 int[][] ori_box, String outputPath) {
        for (int i = 0; i < new_point.length && i < ori_box.length; i++) {
            double s = resize_w == 0 ? 0 : (double) new_point[i][0] / resize_w;
            double t = resize_h == 0 ? 0 : (double) new_point[i][1] / resize_h;
            for (int k = 0; k < 2; k++) {
                ori_box[i][k] = (int) Math.round((1 - s) * (1 - t) * srcCoord[0][k] + s * (1 - t) * srcCoord[1][k]
                        + s * t * srcCoord[2][k] + (1 - s) * t * srcCoord[3][k]);
            }
        }
        return 0;
    }

    @Implementation
    protected static int nativeModelIntial(String to_param, String to_bin, String eo_param, String eo_bin) {
        return 0;
    }

    @Implementation
    protected static int nativeModelRelease() {
        return 0;
    }

    private static BufferedImage read(String path) {
        try {
            return path == null ? null : ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean write(BufferedImage img, String path) {
        String name = path.toLowerCase(Locale.ROOT);
        String format = name.endsWith(".png") ? "png" : name.endsWith(".webp") ? "png" : "jpg";
        try {
            File out = new File(path);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            return ImageIO.write(img, format, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static int[] grey(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] rgb = img.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < rgb.length; i++) rgb[i] = luma(rgb[i]);
        return rgb;
    }

    private static int luma(int c) {
        return (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
    }

    private static int otsu(int[] g) {
        int[] hist = new int[256];
        for (int v : g) hist[v]++;
        long total = g.length, sumAll = 0;
        for (int i = 0; i < 256; i++) sumAll += (long) i * hist[i];
        long wB = 0, sumB = 0;
        double bestVar = -1;
        int best = 128;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            if (wB == 0) continue;
            long wF = total - wB;
            if (wF == 0) break;
            sumB += (long) t * hist[t];
            double mB = (double) sumB / wB, mF = (double) (sumAll - sumB) / wF;
            double var = (double) wB * wF * (mB - mF) * (mB - mF);
            if (var > bestVar) {
                bestVar = var;
                best = t;
            }
        }
        return best;
    }

    /** Corners of the bright region; the whole picture when nothing stands out. */
    private static boolean detect(int[][] out, String path) {
        BufferedImage img = read(path);
        if (img == null) return false;
        int w = img.getWidth(), h = img.getHeight();
        int[] g = grey(img);
        int t = otsu(g);
        int[][] c = {{0, 0}, {w - 1, 0}, {w - 1, h - 1}, {0, h - 1}};
        int lt = Integer.MAX_VALUE, rt = Integer.MIN_VALUE, rb = Integer.MIN_VALUE, lb = Integer.MIN_VALUE;
        boolean found = false;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (g[y * w + x] <= t) continue;
                found = true;
                if (x + y < lt) { lt = x + y; c[0] = new int[]{x, y}; }
                if (x - y > rt) { rt = x - y; c[1] = new int[]{x, y}; }
                if (x + y > rb) { rb = x + y; c[2] = new int[]{x, y}; }
                if (y - x > lb) { lb = y - x; c[3] = new int[]{x, y}; }
            }
        }
        if (!found) c = new int[][]{{0, 0}, {w - 1, 0}, {w - 1, h - 1}, {0, h - 1}};
        for (int i = 0; i < 4; i++) {
            out[i][0] = c[i][0];
            out[i][1] = c[i][1];
        }
        return true;
    }

    /** Warps the quadrilateral p (leftTop, rightTop, rightBottom, leftBottom) onto an upright rectangle. */
    private static int correct(String in, String outPath, int[][] p, int outWidth) {
        BufferedImage src = read(in);
        if (src == null) return -3;
        double top = dist(p[0], p[1]), bottom = dist(p[3], p[2]), left = dist(p[0], p[3]), right = dist(p[1], p[2]);
        int w = (int) Math.max(1, Math.round(Math.max(top, bottom)));
        int h = (int) Math.max(1, Math.round(Math.max(left, right)));
        if (outWidth > 0) {
            h = Math.max(1, (int) Math.round((double) h * outWidth / w));
            w = outWidth;
        }
        double[] m = homography(w, h, p);
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double d = m[6] * x + m[7] * y + 1;
                int sx = (int) Math.round((m[0] * x + m[1] * y + m[2]) / d);
                int sy = (int) Math.round((m[3] * x + m[4] * y + m[5]) / d);
                sx = Math.min(Math.max(sx, 0), src.getWidth() - 1);
                sy = Math.min(Math.max(sy, 0), src.getHeight() - 1);
                dst.setRGB(x, y, src.getRGB(sx, sy));
            }
        }
        return write(dst, outPath) ? 0 : -1;
    }

    private static double dist(int[] a, int[] b) {
        return Math.hypot(a[0] - b[0], a[1] - b[1]);
    }

    /** The projective map from the w x h rectangle's corners to the four points (8 unknowns, solved). */
    private static double[] homography(int w, int h, int[][] p) {
        double[][] from = {{0, 0}, {w - 1, 0}, {w - 1, h - 1}, {0, h - 1}};
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[i][0], y = from[i][1], u = p[i][0], v = p[i][1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -u * x, -u * y, u};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -v * x, -v * y, v};
        }
        for (int col = 0; col < 8; col++) {
            int piv = col;
            for (int r = col + 1; r < 8; r++) if (Math.abs(a[r][col]) > Math.abs(a[piv][col])) piv = r;
            double[] tmp = a[col];
            a[col] = a[piv];
            a[piv] = tmp;
            if (Math.abs(a[col][col]) < 1e-12) return new double[]{1, 0, 0, 0, 1, 0, 0, 0};
            for (int r = 0; r < 8; r++) {
                if (r == col) continue;
                double f = a[r][col] / a[col][col];
                for (int k = col; k < 9; k++) a[r][k] -= f * a[col][k];
            }
        }
        double[] m = new double[8];
        for (int i = 0; i < 8; i++) m[i] = a[i][8] / a[i][i];
        return m;
    }

    /** 1 enhance and sharpen, 2 grey, 3 black and white, 4 ink saving, 5 background removed. */
    private static int filter(String in, String out, int mode) {
        BufferedImage src = read(in);
        if (src == null) return -3;
        int w = src.getWidth(), h = src.getHeight();
        int[] g = grey(src);
        int t = otsu(g);
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getRGB(x, y), v = g[y * w + x], r;
                switch (mode) {
                    case 1: {
                        int s = 5 * v - at(g, w, h, x - 1, y) - at(g, w, h, x + 1, y)
                                - at(g, w, h, x, y - 1) - at(g, w, h, x, y + 1);
                        int d = clamp(s) - v;
                        r = rgb(clamp(((c >> 16) & 255) + d), clamp(((c >> 8) & 255) + d), clamp((c & 255) + d));
                        break;
                    }
                    case 2: r = rgb(v, v, v); break;
                    case 3: r = v > t ? 0xFFFFFF : 0; break;
                    case 4: { int k = v > t ? 255 : clamp(v + (255 - v) / 2); r = rgb(k, k, k); break; }
                    case 5: r = v > t ? 0xFFFFFF : c & 0xFFFFFF; break;
                    default: r = c & 0xFFFFFF;
                }
                dst.setRGB(x, y, r);
            }
        }
        return write(dst, out) ? 0 : -1;
    }

    private static int at(int[] g, int w, int h, int x, int y) {
        return g[Math.min(Math.max(y, 0), h - 1) * w + Math.min(Math.max(x, 0), w - 1)];
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    private static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
