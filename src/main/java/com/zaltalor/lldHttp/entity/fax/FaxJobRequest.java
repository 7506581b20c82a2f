/*
 * Binds the generic JobRequest to FaxJobSetting and adds no members of its own.
 */
package com.zaltalor.lldHttp.entity.fax;

import com.zaltalor.lldHttp.entity.common.JobRequest;

public class FaxJobRequest extends JobRequest<FaxJobSetting> {
}
