/*
 * Copies bundled model files, each a .param and .bin pair, into local files and hands out their
 * local paths. Each public getter builds a destination path in the temp file directory and calls
 * getModelFilePath. That method copies the source in, or checks an existing copy against the
 * source by MD5 through compareModelFileMD5. The two methods call each other until the copy
 * matches or a step fails. Getters return the destination path on success and an empty string on
 * failure, so callers must check for empty before loading.
 */
package com.zaltalor.lib_smart_cropper;

import android.content.Context;

import com.example.model_common.BuildConfigUtil;
import com.example.model_common.file.FileUtilCompat;
import com.example.model_common.file.InnerFileDirUtil;
import com.example.model_common.file.ResourcesFilesManager;
import com.zaltalor.baselib.utils.PtLogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SmartUtils {
    private static final String TAG = "SmartUtils";

    /**
     * Relative source paths. With isChina they are opened as asset names; otherwise they are
     * resolved under the inner files directory.
     */
    public static final String TARGET_PARAM_FILE = "models/target_model.param";
    public static final String TARGET_BIN_FILE = "models/target_model.bin";

    public static final String EDGE_PARAM_FILE = "models/edge_model.param";
    public static final String EDGE_BIN_FILE = "models/edge_model.bin";

    public static final String MODEL_CLASSIFY_PARAM_FILE = "models/model_classify.param";
    public static final String MODEL_CLASSIFY_BIN_FILE = "models/model_classify.bin";


    /**
     * Quantized and half-precision variants. They are copied the same way as the plain models,
     * only to different destination names.
     */
    public static final String TARGET_INT_8_PARAM_FILE = "models/target_model_int8.param";
    public static final String TARGET_INT_8_BIN_FILE = "models/target_model_int8.bin";
    public static final String EDGE_MODEL_OPT_FP_16_PARAM_FILE = "models/edge_model_opt_fp16.param";
    public static final String EDGE_BIN_MODEL_OPT_FP_16_FILE = "models/edge_model_opt_fp16.bin";

    public static final String IDCARD_TARGET_PARAM_FILE = "models/idcard_target_model.param";
    public static final String IDCARD_TARGET_BIN_FILE = "models/idcard_target_model.bin";

    public static final String IDCARD_EDGE_PARAM_FILE = "models/idcard_edge_model.param";
    public static final String IDCARD_EDGE_BIN_FILE = "models/idcard_edge_model.bin";

    /**
     * Same source paths as MODEL_CLASSIFY_PARAM_FILE and MODEL_CLASSIFY_BIN_FILE. The img-process
     * getters still write a separate destination copy.
     */
    public static final String IMGPROCESS_MODEL_CLASSIFY_PARAM_FILE = "models/model_classify.param";
    public static final String IMGPROCESS_MODEL_CLASSIFY_BIN_FILE = "models/model_classify.bin";

    // 获取裁边框 paperCut_model.param(bin)
    public static final String PAPER_CUT_MODEL_CLASSIFY_PARAM_FILE = "models/paperCut_model.param";
    public static final String PAPER_CUT_MODEL_CLASSIFY_BIN_FILE = "models/paperCut_model.bin";

    /**
     * 检查模型MD5是否一致
     */
    private static Boolean compareModelFileMD5(Context context, String outFilePath, String assetsFile) {
        // Returns true when the destination's MD5 equals the source's. On a mismatch it deletes
        // the destination and falls back into getModelFilePath, which recopies it. Any exception,
        // such as a missing source, gives false.
        InputStream fis = null;
        InputStream fosTemp = null;
        try {
            // The source is chosen the same way as in getModelFilePath, so the hash is taken over
            // exactly the bytes that would be copied.
            if (BuildConfigUtil.INSTANCE.isChina()) {
                fis = context.getAssets().open(assetsFile);
            } else {
                fis = new FileInputStream(InnerFileDirUtil.INSTANCE.getInnerFilesPath() + File.separator + assetsFile);
            }
            File assetsFileTemp = new File(outFilePath);
            fosTemp = new FileInputStream(assetsFileTemp);

            // Both streams are read to produce hashes. For example, a destination left over from
            // an older model gives a different hash and takes the delete-and-recopy branch.
            String newMd5 = FileUtilCompat.INSTANCE.calculateMD5(fis);
            String oldMd5 = FileUtilCompat.INSTANCE.calculateMD5(fosTemp);
            fis.close();
            fosTemp.close();
            if (newMd5.equals(oldMd5)) {
                return true;
            } else {
                // Deleting first makes the recursive call see a missing file and copy afresh,
                // rather than comparing the same stale file again.
                assetsFileTemp.delete();
                return getModelFilePath(context, outFilePath, assetsFile);
            }
        } catch (Exception e) {
            return false;
        } finally {
            // On the success path the streams were already closed; closing again has no effect.
            // These calls matter when an exception skipped the explicit closes.
            closeQuietly(fis);
            closeQuietly(fosTemp);
        }

    }

    /**
     * Ensures outFilePath holds a copy of assetsFile and returns whether it does. An existing
     * non-empty file is verified by MD5. An empty file is deleted and recopied. A missing file is
     * created and filled from the source.
     */
    public static boolean getModelFilePath(Context context, String outFilePath, String assetsFile) {

        // 找到私有目录
        File DirWptFile = new File(outFilePath);

        if (DirWptFile.exists()) {

            // A zero-length file can be a copy that was interrupted. It is not hashed; it is
            // discarded and the call recurses into the copy branch.
            if (DirWptFile.length() > 0) {
                return compareModelFileMD5(context, outFilePath, assetsFile);
            } else {
                DirWptFile.delete();
                return getModelFilePath(context, outFilePath, assetsFile);
            }

        } else {

            FileOutputStream fos = null;
            InputStream fis = null;
            try {
                // The destination's parent directory must already exist. If it does not, file
                // creation throws and the generic catch returns false.
                DirWptFile.createNewFile();
                fos = new FileOutputStream(DirWptFile);
                // Opening the source after the destination stream means a missing source leaves an
                // empty destination file behind. The next call deletes it through the zero-length
                // branch.
                if (BuildConfigUtil.INSTANCE.isChina()) {
                    fis = context.getAssets().open(assetsFile);
                } else {
                    fis = new FileInputStream(InnerFileDirUtil.INSTANCE.getInnerFilesPath() + File.separator + assetsFile);
                }

                int len;
                // Copies in 8192-byte chunks. For example, a 20000-byte model is read as 8192,
                // 8192 and 3616 bytes, and the loop ends when read returns -1.
                byte[] bufToRead = new byte[8 * 1024];
                while ((len = fis.read(bufToRead)) > 0) {
                    fos.write(bufToRead, 0, len);
                }
                fos.flush();
                // Forces the written bytes to storage before success is reported, so the returned
                // path points at a complete file.
                fos.getFD().sync();
                fos.close();
                fis.close();
                return true;
            } catch (FileNotFoundException e) {
                // A missing source file while resources count as installed is final, and gives
                // false.
                if (ResourcesFilesManager.INSTANCE.isInstall()) {
                    return false;
                } else {
                    // When resources are not installed yet, installSync is run once synchronously.
                    // On success the whole lookup is retried; on failure the call gives false.
                    if (ResourcesFilesManager.INSTANCE.installSync(context)) {
                        return getModelFilePath(context, outFilePath, assetsFile);
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                // Covers every other failure, such as an IOException from creating, reading or
                // syncing. It is logged and reported as false.
                PtLogUtils.e(TAG, "私有目录和沙盒目录写入模型文件失败");
                return false;
            } finally {
                closeQuietly(fos);
                closeQuietly(fis);
            }
        }


    }

    /**
     * Closes c if it is not null and swallows any IOException. A failed close therefore cannot
     * replace the result or exception already on its way out.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The file name is appended to getTempFileDirPath with no separator added. The directory
     * string must already end in one for the file to land inside the directory.
     */
    public static String getModelClassifyParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "model_classify.param";
        boolean valid = getModelFilePath(context, DirPath, MODEL_CLASSIFY_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    /**
     * Same pattern as the param getter. The .bin and .param of a pair are copied and checked
     * independently, so one can succeed while the other returns empty.
     */
    public static String getModelClassifyBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "model_classify.bin";
        boolean valid = getModelFilePath(context, DirPath, MODEL_CLASSIFY_BIN_FILE);

        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }


    /**
     * The target model pair. Each call re-hashes both files even when the copy is already current.
     */
    public static String getTargetParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "target_model.param";
        boolean valid = getModelFilePath(context, DirPath, TARGET_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getTargetBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "target_model.bin";
        boolean valid = getModelFilePath(context, DirPath, TARGET_BIN_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    /**
     * The edge model pair. It follows the same copy-or-verify path and the same empty-string
     * result on failure.
     */
    public static String getEdgeParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "edge_model.param";
        boolean valid = getModelFilePath(context, DirPath, EDGE_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getEdgeBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "edge_model.bin";
        boolean valid = getModelFilePath(context, DirPath, EDGE_BIN_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    //证件相关模型

    public static String getIDCardTargetParamPath(Context context) {
        // ID-card target model. Its destination names are distinct from the general target model,
        // so both sets can exist side by side.
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "idcard_target_model.param";
        boolean valid = getModelFilePath(context, DirPath, IDCARD_TARGET_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getIDCardTargetBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "idcard_target_model.bin";
        boolean valid = getModelFilePath(context, DirPath, IDCARD_TARGET_BIN_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    /**
     * ID-card edge model. It has its own destination files and is otherwise handled like the
     * general edge model.
     */
    public static String getIDCardEdgeParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "idcard_edge_model.param";
        boolean valid = getModelFilePath(context, DirPath, IDCARD_EDGE_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getIDCardEdgeBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "idcard_edge_model.bin";
        boolean valid = getModelFilePath(context, DirPath, IDCARD_EDGE_BIN_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getImgProcessParamPath(Context context) {
        // Copies the same source as getModelClassifyParamPath under a different destination name,
        // so the same bytes are stored twice.
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "imgprocess_model_classify.param";
        boolean valid = getModelFilePath(context, DirPath, IMGPROCESS_MODEL_CLASSIFY_PARAM_FILE);

        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getImgProcessBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "imgprocess_model_classify.bin";
        boolean valid = getModelFilePath(context, DirPath, IMGPROCESS_MODEL_CLASSIFY_BIN_FILE);

        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    // 裁边框模型，获取具体路径
    public static String getPaperCutParamPath(Context context) {
        // Paper-cut model, whose source constants are declared with the model path list above.
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "paperCut_model.param";
        boolean valid = getModelFilePath(context, DirPath, PAPER_CUT_MODEL_CLASSIFY_PARAM_FILE);

        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getPaperCutBinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "paperCut_model.bin";
        boolean valid = getModelFilePath(context, DirPath, PAPER_CUT_MODEL_CLASSIFY_BIN_FILE);

        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }



    /**
     * Int8 target variant. It is copied to its own destination, independent of the plain target
     * model files.
     */
    public static String getTargetInt8ParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "target_model_int8.param";
        boolean valid = getModelFilePath(context, DirPath, TARGET_INT_8_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getTargetInt8BinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "target_model_int8.bin";
        boolean valid = getModelFilePath(context, DirPath, TARGET_INT_8_BIN_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    /**
     * FP16 edge variant. Its bin getter below uses EDGE_BIN_MODEL_OPT_FP_16_FILE as the matching
     * source.
     */
    public static String getEdgeModelOptFp16ParamPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "edge_model_opt_fp16.param";
        boolean valid = getModelFilePath(context, DirPath, EDGE_MODEL_OPT_FP_16_PARAM_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }

    public static String getEdgeModelOptFp16BinPath(Context context) {
        String DirPath = FileUtilCompat.INSTANCE.getTempFileDirPath() + "edge_model_opt_fp16.bin";
        boolean valid = getModelFilePath(context, DirPath, EDGE_BIN_MODEL_OPT_FP_16_FILE);
        if (valid) {
            return DirPath;
        } else {
            return "";
        }
    }


}
