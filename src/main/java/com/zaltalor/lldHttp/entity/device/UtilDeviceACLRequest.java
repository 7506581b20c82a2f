/*
 * Pairs a JobTarget with an AclCommand, the two parts of an ACL job request, each kept through a
 * plain getter and setter.
 */
package com.zaltalor.lldHttp.entity.device;

import com.zaltalor.lldHttp.entity.common.AclCommand;
import com.zaltalor.lldHttp.entity.common.JobTarget;

public class UtilDeviceACLRequest {
    /**
     * Both fields start as null, and nothing here checks that either one is set before the object
     * is used.
     */
    private JobTarget             job_target;
    private AclCommand command;

    @SuppressWarnings("unused")
    public JobTarget getJob_target() {
        return job_target;
    }

    @SuppressWarnings("unused")
    public void setJob_target(JobTarget job_target) {
        this.job_target = job_target;
    }

    @SuppressWarnings("unused")
    public AclCommand getCommand() {
        return command;
    }

    @SuppressWarnings("unused")
    public void setCommand(AclCommand command) {
        this.command = command;
    }
}
