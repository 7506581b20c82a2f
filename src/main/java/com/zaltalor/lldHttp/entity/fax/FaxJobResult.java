/*
 * Fixes JobResult's type parameter to FaxJobSetting and declares nothing further.
 */
package com.zaltalor.lldHttp.entity.fax;

import com.zaltalor.lldHttp.entity.common.JobResult;

public class FaxJobResult extends JobResult<FaxJobSetting> {
}
