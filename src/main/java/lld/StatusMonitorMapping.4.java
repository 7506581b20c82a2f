package lld;

/**
 * String constants that name scanner, storage, network, panel and print fault status codes.
 */
public class StatusMonitorMapping {

    /**
     * Every value here is a string literal equal to its own field name, so a constant and its text
     * can be swapped for each other. Renaming a field without changing its literal, or the
     * reverse, breaks that match for anything that stores or parses the text. As static final
     * literals these are compile-time constants, so Java copies them into any class that reads
     * them. A changed value reaches callers only after those callers are recompiled.
     */
    public static final String STATUS_E_SCAN_DF1_COVER_OPEN = "STATUS_E_SCAN_DF1_COVER_OPEN";

    /**
     * The jam codes pair TAIL or HEAD with NOT_REACH plus a location (SCAN, EXIT or ADJ), and
     * REMAIN with a location. Each pairing is a separate string.
     */
    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_SCAN = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_EXIT = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_ADJ = "STATUS_E_SCAN_PAPER_JAM_TAIL_NOT_REACH_ADJ";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_SCAN = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_EXIT = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_ADJ = "STATUS_E_SCAN_PAPER_JAM_HEAD_NOT_REACH_ADJ";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_SCAN = "STATUS_E_SCAN_PAPER_JAM_REMAIN_SCAN";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_EXIT = "STATUS_E_SCAN_PAPER_JAM_REMAIN_EXIT";

    public static final String STATUS_E_SCAN_PAPER_JAM_LEAVE_ADJ_TIMEOUT = "STATUS_E_SCAN_PAPER_JAM_LEAVE_ADJ_TIMEOUT";

    public static final String STATUS_E_SCAN_PAPER_JAM_REMAIN_ADJ = "STATUS_E_SCAN_PAPER_JAM_REMAIN_ADJ";

    public static final String STATUS_E_SCAN_SCANNER_RESPOND_TIMEOUT = "STATUS_E_SCAN_SCANNER_RESPOND_TIMEOUT";

    public static final String STATUS_E_SCAN_MEMORY_LOW = "STATUS_E_SCAN_MEMORY_LOW";

    /**
     * This has the same prefix as the _23 to _26 constants declared further down. Keep all five
     * suffixes distinct.
     */
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_27 = "STATUS_E_SCAN_COMMUNICATION_ERR_27";

    public static final String STATUS_E_SCAN_NET_NO_RESPONSE = "STATUS_E_SCAN_NET_NO_RESPONSE";

    public static final String STATUS_E_SCAN_USB_NO_RESPONSE = "STATUS_E_SCAN_USB_NO_RESPONSE";

    /**
     * This scan-to-file group has a double space before the equals sign on several lines. That
     * does not change any value. The literals have no padding.
     */
    public static final String STATUS_E_SCAN_TO_FILE_PASSWORD_WRONG  = "STATUS_E_SCAN_TO_FILE_PASSWORD_WRONG";

    public static final String STATUS_E_SCAN_TO_FILE_PC_NO_RESPONSE  = "STATUS_E_SCAN_TO_FILE_PC_NO_RESPONSE";

    public static final String STATUS_E_SCAN_TO_FILE_ABORTED = "STATUS_E_SCAN_TO_FILE_ABORTED";

    public static final String STATUS_E_SCAN_TO_FILE_SEND_FAILED  = "STATUS_E_SCAN_TO_FILE_SEND_FAILED";

    public static final String STATUS_E_SCAN_TO_FILE_SERVER_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_SERVER_OVERSIZE";

    public static final String STATUS_E_SCAN_TO_FILE_UDISK_SPACE_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_UDISK_SPACE_OVERSIZE";

    public static final String STATUS_E_SCAN_TO_FILE_UDISK_ABORTED  = "STATUS_E_SCAN_TO_FILE_UDISK_ABORTED";

    public static final String STATUS_E_SCAN_TO_FILE_VOLUME_LOW  = "STATUS_E_SCAN_TO_FILE_VOLUME_LOW";

    public static final String STATUS_E_SCAN_TO_FILE_FILE_OVERSIZE  = "STATUS_E_SCAN_TO_FILE_FILE_OVERSIZE";

    /**
     * The SMB group shares the STATUS_E_SCAN_SMB_ prefix. Its server-oversize code is a separate
     * string from the scan-to-file server-oversize code above.
     */
    public static final String STATUS_E_SCAN_SMB_SERVER_OVERSIZE = "STATUS_E_SCAN_SMB_SERVER_OVERSIZE";

    public static final String STATUS_E_SCAN_SMB_NET_DISCONN = "STATUS_E_SCAN_SMB_NET_DISCONN";

    public static final String STATUS_E_SCAN_SMB_USER_PASS = "STATUS_E_SCAN_SMB_USER_PASS";

    public static final String STATUS_E_SCAN_SMB_DIR = "STATUS_E_SCAN_SMB_DIR";

    public static final String STATUS_E_SCAN_SMB_EPORT = "STATUS_E_SCAN_SMB_EPORT";

    public static final String STATUS_E_SCAN_SMB_HOSTNAME = "STATUS_E_SCAN_SMB_HOSTNAME";

    public static final String STATUS_E_SCAN_SMB_IPADDR = "STATUS_E_SCAN_SMB_IPADDR";

    public static final String STATUS_E_SCAN_SMB_SENDFAIL = "STATUS_E_SCAN_SMB_SENDFAIL";

    public static final String STATUS_E_SCAN_SMB_SERVER_DISCONN = "STATUS_E_SCAN_SMB_SERVER_DISCONN";

    /**
     * The EML group uses an E before each cause, as in EFROM or ETO. The memory-low entry at the
     * end does not, so it differs in form from the general scan memory-low code.
     */
    public static final String STATUS_E_SCAN_EML_EFROM = "STATUS_E_SCAN_EML_EFROM";

    public static final String STATUS_E_SCAN_EML_ECONN = "STATUS_E_SCAN_EML_ECONN";

    public static final String STATUS_E_SCAN_EML_EPASS = "STATUS_E_SCAN_EML_EPASS";

    public static final String STATUS_E_SCAN_EML_ESERVER = "STATUS_E_SCAN_EML_ESERVER";

    public static final String STATUS_E_SCAN_EML_ELIMIT = "STATUS_E_SCAN_EML_ELIMIT";

    public static final String STATUS_E_SCAN_EML_EATT_TOO_BIG = "STATUS_E_SCAN_EML_EATT_TOO_BIG";

    public static final String STATUS_E_SCAN_EML_EATT_ACCESS = "STATUS_E_SCAN_EML_EATT_ACCESS";

    public static final String STATUS_E_SCAN_EML_ESYS = "STATUS_E_SCAN_EML_ESYS";

    public static final String STATUS_E_SCAN_EML_EUSER = "STATUS_E_SCAN_EML_EUSER";

    public static final String STATUS_E_SCAN_EML_ETO = "STATUS_E_SCAN_EML_ETO";

    public static final String STATUS_E_SCAN_EML_ETRAN = "STATUS_E_SCAN_EML_ETRAN";

    public static final String STATUS_E_SCAN_EML_MEM_LOW = "STATUS_E_SCAN_EML_MEM_LOW";

    /**
     * The FTP group, like EML and SMB, has its own ECONN, EPASS, ESERVER, ESYS, ETRAN and EUSER.
     * Those names repeat across groups but the values differ by the group segment.
     */
    public static final String STATUS_E_SCAN_FTP_EADRR = "STATUS_E_SCAN_FTP_EADRR";

    public static final String STATUS_E_SCAN_FTP_ECONN = "STATUS_E_SCAN_FTP_ECONN";

    public static final String STATUS_E_SCAN_FTP_EFILE_ACCESS = "STATUS_E_SCAN_FTP_EFILE_ACCESS";

    public static final String STATUS_E_SCAN_FTP_EPASS = "STATUS_E_SCAN_FTP_EPASS";

    public static final String STATUS_E_SCAN_FTP_EPORT = "STATUS_E_SCAN_FTP_EPORT";

    public static final String STATUS_E_SCAN_FTP_ESERVER = "STATUS_E_SCAN_FTP_ESERVER";

    public static final String STATUS_E_SCAN_FTP_ESERVPATH = "STATUS_E_SCAN_FTP_ESERVPATH";

    public static final String STATUS_E_SCAN_FTP_ESYS = "STATUS_E_SCAN_FTP_ESYS";

    public static final String STATUS_E_SCAN_FTP_ETRAN = "STATUS_E_SCAN_FTP_ETRAN";

    public static final String STATUS_E_SCAN_FTP_EUSER = "STATUS_E_SCAN_FTP_EUSER";

    /**
     * The WSD entries keep their short suffixes exactly as written, such as QIOERR and LOWMEM.
     */
    public static final String STATUS_E_SCAN_WSD_FILE = "STATUS_E_SCAN_WSD_FILE";

    public static final String STATUS_E_SCAN_WSD_COMM = "STATUS_E_SCAN_WSD_COMM";

    public static final String STATUS_E_SCAN_WSD_LOWMEM = "STATUS_E_SCAN_WSD_LOWMEM";

    public static final String STATUS_E_SCAN_WSD_QIOERR = "STATUS_E_SCAN_WSD_QIOERR";

    /**
     * The two mispick codes differ only in the FRONT or BACK suffix. The flatbed cover code that
     * follows is distinct from the DF1 cover code at the top.
     */
    public static final String STATUS_E_SCAN_PAPER_MISPICK_ADF_FRONT = "STATUS_E_SCAN_PAPER_MISPICK_ADF_FRONT";

    public static final String STATUS_E_SCAN_PAPER_MISPICK_ADF_BACK = "STATUS_E_SCAN_PAPER_MISPICK_ADF_BACK";

    public static final String STATUS_E_SCAN_FB_COVER_OPEN = "STATUS_E_SCAN_FB_COVER_OPEN";

    /**
     * The storage codes come in parallel sets for the hard disk and the inner store: capacity
     * full, failure and mistake format. A new medium would need one string for each state.
     */
    public static final String STATUS_E_STORAGE_HARDDISK_CAPACITY_FULL= "STATUS_E_STORAGE_HARDDISK_CAPACITY_FULL";

    public static final String STATUS_E_STORAGE_HARDDISK_FAILURE= "STATUS_E_STORAGE_HARDDISK_FAILURE";

    public static final String STATUS_E_STORAGE_HARDDISK_MISTAKE_FORMAT= "STATUS_E_STORAGE_HARDDISK_MISTAKE_FORMAT";

    public static final String STATUS_E_STORAGE_INNER_CAPACITY_FULL= "STATUS_E_STORAGE_INNER_CAPACITY_FULL";

    public static final String STATUS_E_STORAGE_INNER_FAILURE= "STATUS_E_STORAGE_INNER_FAILURE";

    public static final String STATUS_E_STORAGE_INNER_MISTAKE_FORMAT= "STATUS_E_STORAGE_INNER_MISTAKE_FORMAT";

    public static final String STATUS_E_STORAGE_UDISK_CAPACITY_FULL= "STATUS_E_STORAGE_UDISK_CAPACITY_FULL";

    /**
     * These two start with STATUS_E_USB_ rather than STATUS_E_STORAGE_, unlike the U-disk capacity
     * code above them. Grouping by the STATUS_E_STORAGE_ prefix leaves them out.
     */
    public static final String STATUS_E_USB_UDISK_FAILURE= "STATUS_E_USB_UDISK_FAILURE";

    public static final String STATUS_E_USB_UDISK_MISTAKE_FORMAT= "STATUS_E_USB_UDISK_MISTAKE_FORMAT";

    /**
     * These are the first names with the STATUS_F_ prefix. All print entries below use it too,
     * while the scanner and storage entries use STATUS_E_.
     */
    public static final String STATUS_F_NET_WIFI_FATAL_ERROR = "STATUS_F_NET_WIFI_FATAL_ERROR";
    public static final String STATUS_F_PANEL_COMMUNICATION_ERROR = "STATUS_F_PANEL_COMMUNICATION_ERROR";

    /**
     * These four share the STATUS_E_SCAN_COMMUNICATION_ERR_ prefix with the _27 constant declared
     * earlier in the class. Each suffix is a separate value, so matching by prefix would catch all
     * five.
     */
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_23 = "STATUS_E_SCAN_COMMUNICATION_ERR_23";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_24 = "STATUS_E_SCAN_COMMUNICATION_ERR_24";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_25 = "STATUS_E_SCAN_COMMUNICATION_ERR_25";
    public static final String STATUS_E_SCAN_COMMUNICATION_ERR_26 = "STATUS_E_SCAN_COMMUNICATION_ERR_26";

    /**
     * These two are named by part and fault, while the entries that follow are named by code
     * segments. Both forms are plain strings of the same kind.
     */
    public static final String STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR = "STATUS_F_PRINT_BK_PHOTORECEPTOR_MOTOR_ERROR";
    public static final String STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR = "STATUS_F_PRINT_BLACKDEVELOP_MOTOR_ERROR";

    /**
     * From here on, names carry code-like segments such as 3B, 2B, 5A, C5 or E1, and the letters
     * are part of the value. The list is not sorted, and Java does not stop two fields from
     * holding the same text. Search for the full literal before adding one, so that no code maps
     * to two constants.
     */
    public static final String STATUS_F_PRINT_A_3B_3 = "STATUS_F_PRINT_A_3B_3";
    public static final String STATUS_F_PRINT_A_3B_2 = "STATUS_F_PRINT_A_3B_2";
    public static final String STATUS_F_PRINT_A_3B_9 = "STATUS_F_PRINT_A_3B_9";
    public static final String STATUS_F_PRINT_A_3B_7 = "STATUS_F_PRINT_A_3B_7";
    public static final String STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR = "STATUS_F_PRINT_1TB_COMPRESS_MOTOR_ERROR";
	public static final String STATUS_F_PRINT_A_37_26 = "STATUS_F_PRINT_A_37_26";
	public static final String STATUS_F_PRINT_B_1_7 = "STATUS_F_PRINT_B_1_7";
	public static final String STATUS_F_PRINT_B_1_8 = "STATUS_F_PRINT_B_1_8";
	public static final String STATUS_F_PRINT_B_22_56 = "STATUS_F_PRINT_B_22_56";
	public static final String STATUS_F_PRINT_B_11_52 = "STATUS_F_PRINT_B_11_52";
	public static final String STATUS_F_PRINT_B_22_55 = "STATUS_F_PRINT_B_22_55";
	public static final String STATUS_F_PRINT_B_21_52 = "STATUS_F_PRINT_B_21_52";
	public static final String STATUS_F_PRINT_B_21_53 = "STATUS_F_PRINT_B_21_53";
	public static final String STATUS_F_PRINT_B_23_57 = "STATUS_F_PRINT_B_23_57";
	public static final String STATUS_F_PRINT_B_21_55 = "STATUS_F_PRINT_B_21_55";
	public static final String STATUS_F_PRINT_B_11_41 = "STATUS_F_PRINT_B_11_41";
	public static final String STATUS_F_PRINT_B_25_59 = "STATUS_F_PRINT_B_25_59";
	public static final String STATUS_F_PRINT_B_23_50 = "STATUS_F_PRINT_B_23_50";
	public static final String STATUS_F_PRINT_B_11_97 = "STATUS_F_PRINT_B_11_97";
	public static final String STATUS_F_PRINT_B_25_56 = "STATUS_F_PRINT_B_25_56";
	public static final String STATUS_F_PRINT_B_25_58 = "STATUS_F_PRINT_B_25_58";
	public static final String STATUS_F_PRINT_A_38_25 = "STATUS_F_PRINT_A_38_25";
	public static final String STATUS_F_PRINT_B_22_4 = "STATUS_F_PRINT_B_22_4";
	public static final String STATUS_F_PRINT_B_1_6 = "STATUS_F_PRINT_B_1_6";
	public static final String STATUS_F_PRINT_B_21_54 = "STATUS_F_PRINT_B_21_54";
	public static final String STATUS_F_PRINT_B_25_57 = "STATUS_F_PRINT_B_25_57";
	public static final String STATUS_F_PRINT_A_38_26 = "STATUS_F_PRINT_A_38_26";
	public static final String STATUS_F_PRINT_B_22_54 = "STATUS_F_PRINT_B_22_54";
	public static final String STATUS_F_PRINT_A_31_2 = "STATUS_F_PRINT_A_31_2";
	public static final String STATUS_F_PRINT_A_34_25 = "STATUS_F_PRINT_A_34_25";
	public static final String STATUS_F_PRINT_B_21_56 = "STATUS_F_PRINT_B_21_56";
	public static final String STATUS_F_PRINT_B_23_55 = "STATUS_F_PRINT_B_23_55";
	public static final String STATUS_F_PRINT_B_11_5 = "STATUS_F_PRINT_B_11_5";
	public static final String STATUS_F_PRINT_B_11_95 = "STATUS_F_PRINT_B_11_95";
	public static final String STATUS_F_PRINT_A_38_22 = "STATUS_F_PRINT_A_38_22";
	public static final String STATUS_F_PRINT_B_11_96 = "STATUS_F_PRINT_B_11_96";
	public static final String STATUS_F_PRINT_B_11_9 = "STATUS_F_PRINT_B_11_9";
	public static final String STATUS_F_PRINT_B_11_43 = "STATUS_F_PRINT_B_11_43";
	public static final String STATUS_F_PRINT_B_11_12 = "STATUS_F_PRINT_B_11_12";
	public static final String STATUS_F_PRINT_B_11_3 = "STATUS_F_PRINT_B_11_3";
	public static final String STATUS_F_PRINT_B_11_84 = "STATUS_F_PRINT_B_11_84";
	public static final String STATUS_F_PRINT_B_22_53 = "STATUS_F_PRINT_B_22_53";
	public static final String STATUS_F_PRINT_B_11_6 = "STATUS_F_PRINT_B_11_6";
	public static final String STATUS_F_PRINT_B_25_52 = "STATUS_F_PRINT_B_25_52";
	public static final String STATUS_F_PRINT_B_11_C5 = "STATUS_F_PRINT_B_11_C5";
	public static final String STATUS_F_PRINT_B_24_11 = "STATUS_F_PRINT_B_24_11";
	public static final String STATUS_F_PRINT_B_11_40 = "STATUS_F_PRINT_B_11_40";
	public static final String STATUS_F_PRINT_A_37_36 = "STATUS_F_PRINT_A_37_36";
	public static final String STATUS_F_PRINT_B_11_31 = "STATUS_F_PRINT_B_11_31";
	public static final String STATUS_F_PRINT_A_39_25 = "STATUS_F_PRINT_A_39_25";
	public static final String STATUS_F_PRINT_B_11_15 = "STATUS_F_PRINT_B_11_15";
	public static final String STATUS_F_PRINT_B_25_54 = "STATUS_F_PRINT_B_25_54";
	public static final String STATUS_F_PRINT_B_11_45 = "STATUS_F_PRINT_B_11_45";
	public static final String STATUS_F_PRINT_B_11_2 = "STATUS_F_PRINT_B_11_2";
	public static final String STATUS_F_PRINT_B_25_55 = "STATUS_F_PRINT_B_25_55";
	public static final String STATUS_F_PRINT_B_11_32 = "STATUS_F_PRINT_B_11_32";
	public static final String STATUS_F_PRINT_B_25_53 = "STATUS_F_PRINT_B_25_53";
	public static final String STATUS_F_PRINT_A_37_32 = "STATUS_F_PRINT_A_37_32";
	public static final String STATUS_F_PRINT_B_11_25 = "STATUS_F_PRINT_B_11_25";
	public static final String STATUS_F_PRINT_B_24_12 = "STATUS_F_PRINT_B_24_12";
	public static final String STATUS_F_PRINT_A_39_2B = "STATUS_F_PRINT_A_39_2B";
	public static final String STATUS_F_PRINT_B_11_42 = "STATUS_F_PRINT_B_11_42";
	public static final String STATUS_F_PRINT_B_1_9 = "STATUS_F_PRINT_B_1_9";
	public static final String STATUS_F_PRINT_B_25_5B = "STATUS_F_PRINT_B_25_5B";
	public static final String STATUS_F_PRINT_B_11_4 = "STATUS_F_PRINT_B_11_4";
	public static final String STATUS_F_PRINT_A_37_37 = "STATUS_F_PRINT_A_37_37";
	public static final String STATUS_F_PRINT_B_25_51 = "STATUS_F_PRINT_B_25_51";
	public static final String STATUS_F_PRINT_A_37_38 = "STATUS_F_PRINT_A_37_38";
	public static final String STATUS_F_PRINT_B_11_27 = "STATUS_F_PRINT_B_11_27";
	public static final String STATUS_F_PRINT_B_25_5A = "STATUS_F_PRINT_B_25_5A";
	public static final String STATUS_F_PRINT_B_11_E1 = "STATUS_F_PRINT_B_11_E1";
	public static final String STATUS_F_PRINT_B_11_14 = "STATUS_F_PRINT_B_11_14";
	public static final String STATUS_F_PRINT_B_11_24 = "STATUS_F_PRINT_B_11_24";
	public static final String STATUS_F_PRINT_B_24_14 = "STATUS_F_PRINT_B_24_14";
	public static final String STATUS_F_PRINT_B_24_13 = "STATUS_F_PRINT_B_24_13";
	public static final String STATUS_F_PRINT_B_11_E2 = "STATUS_F_PRINT_B_11_E2";
	public static final String STATUS_F_PRINT_A_37_25 = "STATUS_F_PRINT_A_37_25";
	public static final String STATUS_F_PRINT_B_13_1 = "STATUS_F_PRINT_B_13_1";
	public static final String STATUS_F_PRINT_B_11_13 = "STATUS_F_PRINT_B_11_13";
	public static final String STATUS_F_PRINT_B_11_46 = "STATUS_F_PRINT_B_11_46";
	public static final String STATUS_F_PRINT_B_11_A2 = "STATUS_F_PRINT_B_11_A2";
	public static final String STATUS_F_PRINT_A_37_22 = "STATUS_F_PRINT_A_37_22";
	public static final String STATUS_F_PRINT_B_11_30 = "STATUS_F_PRINT_B_11_30";
	public static final String STATUS_F_PRINT_A_39_26 = "STATUS_F_PRINT_A_39_26";
	public static final String STATUS_F_PRINT_B_11_44 = "STATUS_F_PRINT_B_11_44";
	public static final String STATUS_F_PRINT_B_11_A1 = "STATUS_F_PRINT_B_11_A1";
	public static final String STATUS_F_PRINT_A_39_22 = "STATUS_F_PRINT_A_39_22";
	public static final String STATUS_F_PRINT_B_11_56 = "STATUS_F_PRINT_B_11_56";

}
