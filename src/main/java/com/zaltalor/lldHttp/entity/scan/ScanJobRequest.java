/*
 * Fixes the generic JobRequest to ScanJobSetting for scan requests and adds no members.
 */
package com.zaltalor.lldHttp.entity.scan;

import com.zaltalor.lldHttp.entity.common.JobRequest;

public class ScanJobRequest extends JobRequest<ScanJobSetting> {
}
