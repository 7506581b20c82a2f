package lld;

public class StatusMonitorMapping {

	///////////////////////////////////////////////////////////////////////////////////////
	// signal name macro
	///////////////////////////////////////////////////////////////////////////////////////
	
	
	// info
	///print///
	public static final String STATUS_I_PRINT_PRINTING = "STATUS_I_PRINT_PRINTING";
	public static final String STATUS_I_PRINT_CANCELING = "STATUS_I_PRINT_CANCELING";
	public static final String STATUS_I_PRINT_JOB_LOCKED = "STATUS_I_PRINT_JOB_LOCKED";
	public static final String STATUS_I_PRINT_READY = "STATUS_I_PRINT_READY";
	public static final String STATUS_I_PRINT_PROCESSING = "STATUS_I_PRINT_PROCESSING";
	public static final String STATUS_I_PRINT_PAUSING = "STATUS_I_PRINT_PAUSING";
	public static final String STATUS_I_PRINT_WARMING = "STATUS_I_PRINT_WARMING";
	public static final String STATUS_I_PRINT_INIT = "STATUS_I_PRINT_INIT";
	public static final String STATUS_I_PRINT_SLEEP = "STATUS_I_PRINT_SLEEP";
	public static final String STATUS_I_PRINT_WAITING = "STATUS_I_PRINT_WAITING";
	public static final String STATUS_I_PRINT_FLIP_OVER = "STATUS_I_PRINT_FLIP_OVER";
	public static final String STATUS_I_PRINT_ABORTING = "STATUS_I_PRINT_ABORTING";
	public static final String STATUS_I_PRINT_OPC_CALIBRATION = "STATUS_I_PRINT_OPC_CALIBRATION";
	public static final String STATUS_I_PRINT_ACR_CALIBRATION = "STATUS_I_PRINT_ACR_CALIBRATION";
	public static final String STATUS_I_PRINT_TONER_CONSUM_CALIBRATION = "STATUS_I_PRINT_TONER_CONSUM_CALIBRATION";
	public static final String STATUS_I_PRINT_PAPER_CHANGED = "STATUS_I_PRINT_PAPER_CHANGED";
	public static final String STATUS_I_PRINT_TRAY_NEED_CLOSE = "STATUS_I_PRINT_TRAY_NEED_CLOSE";
	public static final String STATUS_I_PRINT_INTERNAL_PAGE_CREATE_PDF = "STATUS_I_PRINT_INTERNAL_PAGE_CREATE_PDF";
	public static final String STATUS_I_PRINT_WIFI_HOTSPOT_SEARCHING = "STATUS_I_PRINT_WIFI_HOTSPOT_SEARCHING";
	public static final String STATUS_I_PRINT_PINCODEPRINT_FINISH = "STATUS_I_PRINT_PINCODEPRINT_FINISH";
	public static final String STATUS_I_PRINT_PINCODE_SAVING = "STATUS_I_PRINT_PINCODE_SAVING";
	public static final String STATUS_I_PRINT_PINCODE_SAVE_FINISH = "STATUS_I_PRINT_PINCODE_SAVE_FINISH";
	public static final String STATUS_I_PRINT_HOLDPRINT_STORAGE_FULL = "STATUS_I_PRINT_HOLDPRINT_STORAGE_FULL";
	public static final String STATUS_I_PRINT_HOLDPRINT_LIST_FULL = "STATUS_I_PRINT_HOLDPRINT_LIST_FULL";
	public static final String STATUS_I_PRINT_INK_LOAD_CARTRIDGE = "STATUS_I_PRINT_INK_LOAD_CARTRIDGE";
	public static final String STATUS_I_PRINT_INK_OPEN_FRONT_COVER = "STATUS_I_PRINT_INK_OPEN_FRONT_COVER";
	public static final String STATUS_I_PRINT_INK_CLOSE_CARTRIDGE_COVER = "STATUS_I_PRINT_INK_CLOSE_CARTRIDGE_COVER";
	public static final String STATUS_I_PRINT_INK_CLOSE_FRONT_COVER = "STATUS_I_PRINT_INK_CLOSE_FRONT_COVER";
	public static final String STATUS_I_PRINT_INK_CONTINUOUS = "STATUS_I_PRINT_INK_CONTINUOUS";
	public static final String STATUS_I_PRINT_INK_MAINTAIN = "STATUS_I_PRINT_INK_MAINTAIN";
	public static final String STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN = "STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN";
	public static final String STATUS_I_PRINT_FUSER_CLEANING = "STATUS_I_PRINT_FUSER_CLEANING";
	public static final String STATUS_I_PRINT_FE_STATUS_ON = "STATUS_I_PRINT_FE_STATUS_ON";
	public static final String STATUS_I_PRINT_HOLDPRINT_CONFIRM = "STATUS_I_PRINT_HOLDPRINT_CONFIRM";
	public static final String STATUS_I_PRINT_HOLDPRINT_FINISH = "STATUS_I_PRINT_HOLDPRINT_FINISH";
	public static final String STATUS_I_PRINT_IPS_PARSER_TIMEOUT = "STATUS_I_PRINT_IPS_PARSER_TIMEOUT";
	public static final String STATUS_I_PRINT_NOT_CLEAN_HAS_ERROR = "STATUS_I_PRINT_NOT_CLEAN_HAS_ERROR";
	public static final String STATUS_I_PRINT_NOT_CLEAN_IS_PRINTING = "STATUS_I_PRINT_NOT_CLEAN_IS_PRINTING";
	public static final String STATUS_I_PRINT_NOT_CLEAN_PAPER_MISMATCH = "STATUS_I_PRINT_NOT_CLEAN_PAPER_MISMATCH";
	public static final String STATUS_I_PRINT_UNSUPPORTED_DOCUMENT_FORMAT = "STATUS_I_PRINT_UNSUPPORTED_DOCUMENT_FORMAT";
	/**
	 * This value is a prefix of STATUS_I_PRINT_INK_LOAD_CARTRIDGE, so a prefix match on it also
	 * catches the cartridge signal. The four one-letter suffixes C, M, Y and K form a set; keep
	 * them together when adding or renaming.
	 */
	public static final String STATUS_I_PRINT_INK_LOAD_C = "STATUS_I_PRINT_INK_LOAD_C";
	public static final String STATUS_I_PRINT_INK_LOAD_M = "STATUS_I_PRINT_INK_LOAD_M";
	public static final String STATUS_I_PRINT_INK_LOAD_Y = "STATUS_I_PRINT_INK_LOAD_Y";
	public static final String STATUS_I_PRINT_INK_LOAD_K = "STATUS_I_PRINT_INK_LOAD_K";
	public static final String STATUS_I_PRINT_INK_EMPTY_COLOR = "STATUS_I_PRINT_INK_EMPTY_COLOR";
	public static final String STATUS_I_PRINT_EMMC_FORMATTING = "STATUS_I_PRINT_EMMC_FORMATTING";
	public static final String STATUS_I_PRINT_EMMC_NORMAL = "STATUS_I_PRINT_EMMC_NORMAL";
	public static final String STATUS_I_PRINT_TONER_EMPTY_COLOR = "STATUS_I_PRINT_TONER_EMPTY_COLOR";
	public static final String STATUS_I_PRINT_TONER_SUPPLYING = "STATUS_I_PRINT_TONER_SUPPLYING";
	public static final String STATUS_I_PRINT_SAMPLE_NOTIFY_PANEL_STOP_JOB = "STATUS_I_PRINT_SAMPLE_NOTIFY_PANEL_STOP_JOB";
	public static final String STATUS_I_PRINT_STORAGE_JOB_FULL_FAILED = "STATUS_I_PRINT_STORAGE_JOB_FULL_FAILED";
	public static final String STATUS_I_PRINT_STORAGE_JOB_STREAM_FAILED = "STATUS_I_PRINT_STORAGE_JOB_STREAM_FAILED";
	public static final String STATUS_I_PRINT_SAFETY_PRINT = "STATUS_I_PRINT_SAFETY_PRINT";
	public static final String STATUS_I_PRINT_SAVING = "STATUS_I_PRINT_SAVING";
	/**
	 * This value is a prefix of STATUS_I_PRINT_INK_REPLACE_CARTRIDGE_RUN, so a startsWith test for
	 * this one also matches that one. Compare whole strings.
	 */
	public static final String STATUS_I_PRINT_INK_REPLACE_CARTRIDGE = "STATUS_I_PRINT_INK_REPLACE_CARTRIDGE";
	
	///copy///
	public static final String STATUS_I_COPY_PUT_PAPER_TO_ADF = "STATUS_I_COPY_PUT_PAPER_TO_ADF";
	public static final String STATUS_I_COPY_SCAN_AREA_UNSUPPORT = "STATUS_I_COPY_SCAN_AREA_UNSUPPORT";
	public static final String STATUS_I_COPY_SAMPLE_CONFIRM = "STATUS_I_COPY_SAMPLE_CONFIRM";
	public static final String STATUS_I_COPY_NO_RESOURCE = "STATUS_I_COPY_NO_RESOURCE";
	public static final String STATUS_I_COPY_NEXT_ORIGINAL_CONFIRM = "STATUS_I_COPY_NEXT_ORIGINAL_CONFIRM";
	public static final String STATUS_I_COPY_SAMPLE_FINISH = "STATUS_I_COPY_SAMPLE_FINISH";
	public static final String STATUS_I_COPY_SAFETY_COPY = "STATUS_I_COPY_SAFETY_COPY";
	public static final String STATUS_I_COPY_PROCESSING = "STATUS_I_COPY_PROCESSING";

	///scan///
	public static final String STATUS_I_SCAN_IDLE = "STATUS_I_SCAN_IDLE";
	public static final String STATUS_I_SCAN_INIT = "STATUS_I_SCAN_INIT";
	public static final String STATUS_I_SCAN_SLEEP = "STATUS_I_SCAN_SLEEP";
	public static final String STATUS_I_SCAN_RUNNING = "STATUS_I_SCAN_RUNNING";
	public static final String STATUS_I_SCAN_LOCKED = "STATUS_I_SCAN_LOCKED";
	public static final String STATUS_I_SCAN_FINISHED = "STATUS_I_SCAN_FINISHED";
	public static final String STATUS_I_SCAN_CANCELING = "STATUS_I_SCAN_CANCELING";
	/**
	 * This value spells TOFILE as one word, while the signals below use TO_FILE. Each value
	 * matches its own name, so use the spelling exactly as written.
	 */
	public static final String STATUS_I_SCAN_TOFILE_SENDING = "STATUS_I_SCAN_TOFILE_SENDING";

	public static final String STATUS_I_SCAN_NEXT_PAGE_WAITING = "STATUS_I_SCAN_NEXT_PAGE_WAITING";
	public static final String STATUS_I_SCAN_TO_FILE_UDISK_SAVING = "STATUS_I_SCAN_TO_FILE_UDISK_SAVING";
	public static final String STATUS_I_SCAN_TO_FILE_SENT = "STATUS_I_SCAN_TO_FILE_SENT";
	public static final String STATUS_I_SCAN_SAFETY_SCAN = "STATUS_I_SCAN_SAFETY_SCAN";
	public static final String STATUS_I_SCAN_PROCESSING = "STATUS_I_SCAN_PROCESSING";
	public static final String STATUS_I_SCAN_PUT_NEXT_SIDE_CONFIRM_ADF = "STATUS_I_SCAN_PUT_NEXT_SIDE_CONFIRM_ADF";
	public static final String STATUS_I_SCAN_PAPER_SIZE_UNSUPPORT_MIXED_SCAN = "STATUS_I_SCAN_PAPER_SIZE_UNSUPPORT_MIXED_SCAN";
	public static final String STATUS_I_SCAN_PAPER_SIZE_OVER_AREA = "STATUS_I_SCAN_PAPER_SIZE_OVER_AREA";
	public static final String STATUS_I_SCAN_PUT_PAPER_TO_ADF = "STATUS_I_SCAN_PUT_PAPER_TO_ADF";
	public static final String STATUS_I_SCAN_NO_RESOURCE = "STATUS_I_SCAN_NO_RESOURCE";
	/**
	 * Each destination has exactly one SUCCESS and one CANCEL signal. A new destination should add
	 * both to keep the pairs complete.
	 */
	public static final String STATUS_I_SCAN_OUT_TO_FTP_SUCCESS = "STATUS_I_SCAN_OUT_TO_FTP_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_FTP_CANCEL = "STATUS_I_SCAN_OUT_TO_FTP_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_EML_SUCCESS = "STATUS_I_SCAN_OUT_TO_EML_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_EML_CANCEL = "STATUS_I_SCAN_OUT_TO_EML_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_WSD_SUCCESS = "STATUS_I_SCAN_OUT_TO_WSD_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_WSD_CANCEL = "STATUS_I_SCAN_OUT_TO_WSD_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_UDISK_SUCCESS = "STATUS_I_SCAN_OUT_TO_UDISK_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_UDISK_CANCEL = "STATUS_I_SCAN_OUT_TO_UDISK_CANCEL";
	public static final String STATUS_I_SCAN_OUT_TO_AIRSCAN_SUCCESS = "STATUS_I_SCAN_OUT_TO_AIRSCAN_SUCCESS";
	public static final String STATUS_I_SCAN_OUT_TO_AIRSCAN_CANCEL = "STATUS_I_SCAN_OUT_TO_AIRSCAN_CANCEL";
	
	/**
	 * ADF paper presence comes first, then the ADF board states. These are separate signals from
	 * the scan job states above.
	 */
	public static final String STATUS_I_SCAN_ADF_PAPER_PRESENT = "STATUS_I_SCAN_ADF_PAPER_PRESENT";
	public static final String STATUS_I_SCAN_ADF_PAPER_REMOVED = "STATUS_I_SCAN_ADF_PAPER_REMOVED";
	public static final String STATUS_I_SCAN_ADF_BOARD_IDLE = "STATUS_I_SCAN_ADF_BOARD_IDLE";
	public static final String STATUS_I_SCAN_ADF_BOARD_INITING = "STATUS_I_SCAN_ADF_BOARD_INITING";
	public static final String STATUS_I_SCAN_ADF_BOARD_WORKING = "STATUS_I_SCAN_ADF_BOARD_WORKING";
	public static final String STATUS_I_SCAN_ADF_BOARD_WARNING = "STATUS_I_SCAN_ADF_BOARD_WARNING";
	public static final String STATUS_I_SCAN_ADF_BOARD_ERR = "STATUS_I_SCAN_ADF_BOARD_ERR";
	public static final String STATUS_I_SCAN_ADF_BOARD_WAIT_INIT = "STATUS_I_SCAN_ADF_BOARD_WAIT_INIT";
	
	///lld///
	public static final String STATUS_I_POWERMGR_WAKEUP = "STATUS_I_POWERMGR_WAKEUP";
	/**
	 * SLEEP is a prefix of SLEEPING, and WAKEUP and WAKINGUP differ by a few letters. They are
	 * distinct signals with distinct values. The tab before "=" is only whitespace and does not
	 * touch the value.
	 */
	public static final String STATUS_I_POWERMGR_SLEEP	 = "STATUS_I_POWERMGR_SLEEP";
	public static final String STATUS_I_POWERMGR_IDLE	 = "STATUS_I_POWERMGR_IDLE";
	public static final String STATUS_I_POWERMGR_STATUS_UPDATE = "STATUS_I_POWERMGR_STATUS_UPDATE";
	public static final String STATUS_I_POWERMGR_POWEROFF = "STATUS_I_POWERMGR_POWEROFF";
	public static final String STATUS_I_POWERMGR_WAKINGUP = "STATUS_I_POWERMGR_WAKINGUP";
	public static final String STATUS_I_POWERMGR_SLEEPING = "STATUS_I_POWERMGR_SLEEPING";
	public static final String STATUS_I_USB_UDISK_INSERT = "STATUS_I_USB_UDISK_INSERT";
	public static final String STATUS_I_USB_UDISK_EXTRACT = "STATUS_I_USB_UDISK_EXTRACT";
	
	///storage///
	public static final String STATUS_I_STORAGE_IDLE = "STATUS_I_STORAGE_IDLE";
	
	///framework///  
	public static final String STATUS_I_FRAMEWORK_JOB_INFO_UPDATE = "STATUS_I_FRAMEWORK_JOB_INFO_UPDATE";
	/**
	 * START and FINISH come as a pair for printing inside a job.
	 */
	public static final String STATUS_I_FRAMEWORK_PRINTING_IN_JOB_FINISH = "STATUS_I_FRAMEWORK_PRINTING_IN_JOB_FINISH";
	public static final String STATUS_I_FRAMEWORK_REQUEST_NEXT_PAGE = "STATUS_I_FRAMEWORK_REQUEST_NEXT_PAGE";
	public static final String STATUS_I_FRAMEWORK_PRINTING_IN_JOB_START = "STATUS_I_FRAMEWORK_PRINTING_IN_JOB_START";
	public static final String STATUS_I_FRAMEWORK_RESUME_FAILED = "STATUS_I_FRAMEWORK_RESUME_FAILED";
	/**
	 * STATUS_I_FRAMEWORK_RESUME is a prefix of STATUS_I_FRAMEWORK_RESUME_FAILED. Only an exact
	 * comparison tells success from failure.
	 */
	public static final String STATUS_I_FRAMEWORK_RESUME = "STATUS_I_FRAMEWORK_RESUME";
	public static final String STATUS_I_FRAMEWORK_SUSPEND = "STATUS_I_FRAMEWORK_SUSPEND";
	
	///fwupdate///
	public static final String STATUS_I_FWUPDATE_RESULT = "STATUS_I_FWUPDATE_RESULT";
	public static final String STATUS_I_FWUPDATE_CONFIRM_UPGRADE = "STATUS_I_FWUPDATE_CONFIRM_UPGRADE";
	public static final String STATUS_I_FWUPDATE_DOWNLOADING_PACKAGE = "STATUS_I_FWUPDATE_DOWNLOADING_PACKAGE";
	public static final String STATUS_I_FWUPDATE_WAIT_FOR_PACKAGE = "STATUS_I_FWUPDATE_WAIT_FOR_PACKAGE";
	public static final String STATUS_I_FWUPDATE_PACKAGE_UPGRADING = "STATUS_I_FWUPDATE_PACKAGE_UPGRADING";
	public static final String STATUS_I_FWUPDATE_ENGINE_UPGRADING = "STATUS_I_FWUPDATE_ENGINE_UPGRADING";
	
	///network///
	public static final String STATUS_I_NET_WIFI_WPS_SUCCESS = "STATUS_I_NET_WIFI_WPS_SUCCESS";
	public static final String STATUS_I_NET_WIFI_WPS_OVERLAP = "STATUS_I_NET_WIFI_WPS_OVERLAP";
	public static final String STATUS_I_NET_WIFI_WPS_CANCEL = "STATUS_I_NET_WIFI_WPS_CANCEL";
	public static final String STATUS_I_NET_WIFI_WPS_PBC = "STATUS_I_NET_WIFI_WPS_PBC";
	public static final String STATUS_I_NET_WIFI_WPS_PIN = "STATUS_I_NET_WIFI_WPS_PIN";
	public static final String STATUS_I_NET_WIFI_WPS_FAIL = "STATUS_I_NET_WIFI_WPS_FAIL";
	public static final String STATUS_I_NET_WIFI_WPS_TIMEOUT = "STATUS_I_NET_WIFI_WPS_TIMEOUT";
	public static final String STATUS_I_NET_WIFI_WFD_CONNECT_REQUEST = "STATUS_I_NET_WIFI_WFD_CONNECT_REQUEST";
	public static final String STATUS_I_NET_WIFI_WFD_RADAR_FREQ = "STATUS_I_NET_WIFI_WFD_RADAR_FREQ";
	public static final String STATUS_I_NET_WIFI_CONNECT_SUCCESS = "STATUS_I_NET_WIFI_CONNECT_SUCCESS";
	public static final String STATUS_I_NET_WIFI_STA_CONNECTING = "STATUS_I_NET_WIFI_STA_CONNECTING";
	public static final String STATUS_I_NET_SMTP_TEST_SUCCESS = "STATUS_I_NET_SMTP_TEST_SUCCESS";
	
	public static final String STATUS_I_NET_AIRPRINT_IDENTIFY_ACTION = "STATUS_I_NET_AIRPRINT_IDENTIFY_ACTION";
	
	/**
	 * This signal sits with the network group, but its module segment is PANEL, not NET.
	 */
	public static final String STATUS_I_PANEL_UPGRADE_START = "STATUS_I_PANEL_UPGRADE_START";

	
	// warning
	public static final String STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR = "STATUS_W_PRINT_BAROMETRIC_SENSOR_ERROR";
	public static final String STATUS_W_PRINT_COLOR_CALIBRATION = "STATUS_W_PRINT_COLOR_CALIBRATION";
	public static final String STATUS_W_PRINT_COLOR_REGISTRATION = "STATUS_W_PRINT_COLOR_REGISTRATION";
    public static final String STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR = "STATUS_W_PRINT_COLOR_CORRECTION_AMOUNT_ERROR";
	public static final String STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR = "STATUS_W_PRINT_COLOR_PATTERN_TEST_ERROR";
	public static final String STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_M = "STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_M";
	public static final String STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_C = "STATUS_W_PRINT_CO_SENSOR_DETECT_ERROR_C";
	public static final String STATUS_W_PRINT_BACK_CTD_SENSOR_ADJUST = "STATUS_W_PRINT_BACK_CTD_SENSOR_ADJUST";
	public static final String STATUS_W_PRINT_BACK_CTD_SENSOR_DETECT = "STATUS_W_PRINT_BACK_CTD_SENSOR_DETECT";
	public static final String STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC = "STATUS_W_PRINT_ABNORMAL_2ND_TRANSFER_ATVC";
	public static final String STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1 = "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY1";
	public static final String STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2 = "STATUS_W_PRINT_BOTTOM_ERROR_OPTIONAL_TRAY2";
	/**
	 * Unlike the other warnings it has no PRINT segment; its module segment is HARDDISK.
	 */
	public static final String STATUS_W_HARDDISK_HEALTH = "STATUS_W_HARDDISK_HEALTH";
	
}
