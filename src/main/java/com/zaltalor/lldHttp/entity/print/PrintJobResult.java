/*
 * Binds JobResult to PrintJobSetting for print results and adds no members.
 */
package com.zaltalor.lldHttp.entity.print;

import com.zaltalor.lldHttp.entity.common.JobResult;

public class PrintJobResult extends JobResult<PrintJobSetting> {
}
