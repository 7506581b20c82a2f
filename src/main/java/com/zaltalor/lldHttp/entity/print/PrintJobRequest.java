/*
 * Fixes the generic JobRequest to PrintJobSetting for print requests and adds no members.
 */
package com.zaltalor.lldHttp.entity.print;

import com.zaltalor.lldHttp.entity.common.JobRequest;

public class PrintJobRequest extends JobRequest<PrintJobSetting> {
}
