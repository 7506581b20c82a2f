/*
 * Holds app-wide static values that other classes read and write directly: request codes, extra
 * key names, short identifier strings, colour values, scan and crop switches, and a current fax
 * history entry. Nothing here synchronises access.
 */
package sharepresenter;

import db.FaxHistory;

import java.util.HashMap;

@Deprecated
public class ShareCommon {
    /**
     * The request codes differ, so activity and permission results can be told apart.
     */
    public static final int REQ_CAPTURE = 12;
    public static final int REQUEST_CAMERA = 3002;
    public static final int REQUEST_STORAGE = 3003;
    /**
     * A plain HashMap, so writes from several threads need outside coordination.
     */
    public static HashMap<String, Integer> debugChoices = new HashMap<>();
    public static boolean isDebug = false;
    public static boolean needScan = true;
    public static String fileList = "fileList";
    public static String type = "type";
    public static String name = "name";
    public static String fileType = "fileType";
    public static String fileTypeScan = "JPEG";
    public static int et_red;
    public static int et_green;
    public static int et_black;
    public static int et_yellow;
    /**
     * volatile makes a write from one thread visible to readers on others.
     */
    public static volatile String deviceName = "";
    public static String ServiceUuid = "1A50";
    public static String GattService="1A51";
    public static String Characteristic="1A52";
    public static String Characteristic1="1A54";
    public static String Characteristic2="1A53";
    public static String ForiegnServiceUuid = "1AB1";
    public static String ForiegnPrimaryServiceUuid = "1AB2";
    public static String ForiegnReadWriteCharacter = "1AB3";
    public static String ForiegnStatusUuid = "1AC2";
    public static String ForiegnAdvertiseUuid = "1AC1";
    public static String scanType = "1";
    public static String scanResult = "";
    public static String isfb="fb";
    public static FaxHistory faxHistory = null;

    /**
     * A final boolean constant is inlined into code that uses it, so changing it requires
     * recompiling those callers.
     */
    public static final boolean IS_OPEN_CROP_TEST = false;
    public static boolean IS_OPEN_ID_CARD_COPY_CROP_FUNCTION = true;
    public static int model_type_4020 = 0;
    public static String  fileNameImg = "";
    public static boolean isNeedShare = false;
    public static boolean isOpenScanPreviewActivity = false;

}
