/*
 * Reuses JobRequest unchanged, fixing its setting type to JobSetting.
 */
package com.zaltalor.lldHttp.entity.device;

import com.zaltalor.lldHttp.entity.common.JobRequest;
import com.zaltalor.lldHttp.entity.common.JobSetting;

public class DeviceStatusRequest extends JobRequest<JobSetting> {
}
