package lld;

import com.example.model_common.R;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.device.net.SubErrorType;

import java.util.HashMap;

import utils.ResString;

/**
 * Holds static lookup tables only. The map below is built by an instance initializer inside an
 * anonymous HashMap subclass, so every entry is created once, when this class is first
 * initialized.
 */
public class StatusMonitorMapping {
    // Status keys of the 2621 model series mapped to their dynamic status records:
    // duplex and calibration-sensor paper jams, and FE fault codes.
    public static HashMap<String, DeviceDynamicStatus> e_model_series_2621 = new HashMap<String, DeviceDynamicStatus>() {{

        // Each ResString.getString call runs once, during that initialization, so the stored text
        // stays fixed afterwards. Every key repeats the name passed as the second constructor
        // argument, so keep the two identical when adding an entry. A put with an existing key
        // replaces the earlier record. Both duplex jams share the same status and resume text.
        put("STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", new DeviceDynamicStatus(0x3010403A, "STATUS_E_PRINT_JAM_NOT_FEED_DUPLEX_UINT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT", new DeviceDynamicStatus(0x3010405F, "STATUS_E_PRINT_JAM_RESIDUAL_DUPLEX_OUTPUT", ResString.getString(R.string.status_n_error_cp_paper_jam_duplex), ResString.getString(R.string.resume_n_error_cp_paper_jam_duplex_2621), ErrorType.error, SubErrorType.typeNone));

        // The four calibration-sensor residual jams share one status string and one resume string.
        // Only the key and the code differ between them.
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT", new DeviceDynamicStatus(0x30100062, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX", new DeviceDynamicStatus(0x30100063, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX", new DeviceDynamicStatus(0x30100064, "STATUS_E_PRINT_JAM_RESIDUAL_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX", new DeviceDynamicStatus(0x30100065, "STATUS_E_PRINT_JAM_RESIDUAL_CALIB_OUTPUT_DUPLEX", ResString.getString(R.string.status_e_print_jam_residual_calibrate_sensor), ResString.getString(R.string.resume_e_print_jam_unattain_output_sensor_duplex_unit), ErrorType.error, SubErrorType.typeNone));

        // Fault entries append their FE code to the shared status_n_status_sc text, for example
        // that text followed by " (FE 0142-01)". All of them use the same resume text, so this
        // suffix is the only part of the text that differs.
        put("STATUS_F_PRINT_FE0142_01", new DeviceDynamicStatus(0x4010009B, "STATUS_F_PRINT_FE0142_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0142-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0142_03", new DeviceDynamicStatus(0x4010009C, "STATUS_F_PRINT_FE0142_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0142-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0145_00", new DeviceDynamicStatus(0x4010009D, "STATUS_F_PRINT_FE0145_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0145-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0152_02", new DeviceDynamicStatus(0x4010009E, "STATUS_F_PRINT_FE0152_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0152-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_00", new DeviceDynamicStatus(0x4010009F, "STATUS_F_PRINT_FE0171_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0171-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0171_03", new DeviceDynamicStatus(0x40100100, "STATUS_F_PRINT_FE0171_03", ResString.getString(R.string.status_n_status_sc) + " (FE 0171-03)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0351_01", new DeviceDynamicStatus(0x40100101, "STATUS_F_PRINT_FE0351_01", ResString.getString(R.string.status_n_status_sc) + " (FE 0351-01)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0351_02", new DeviceDynamicStatus(0x40100102, "STATUS_F_PRINT_FE0351_02", ResString.getString(R.string.status_n_status_sc) + " (FE 0351-02)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0850_00", new DeviceDynamicStatus(0x40100105, "STATUS_F_PRINT_FE0850_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0850-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));
        put("STATUS_F_PRINT_FE0901_00", new DeviceDynamicStatus(0x4010010B, "STATUS_F_PRINT_FE0901_00", ResString.getString(R.string.status_n_status_sc) + " (FE 0901-00)", ResString.getString(R.string.resume_e_print_sc), ErrorType.error, SubErrorType.typeNone));


    }};
}
