/*
 * Binds JobResult to ScanJobSetting for scan results and adds no members.
 */
package com.zaltalor.lldHttp.entity.scan;

import com.zaltalor.lldHttp.entity.common.JobResult;

public class ScanJobResult extends JobResult<ScanJobSetting> {
}
