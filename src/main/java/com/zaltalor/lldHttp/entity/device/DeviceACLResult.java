package com.zaltalor.lldHttp.entity.device;

/**
 * Reply to an ACL command: "success" or another result, and the printer's response.
 */
public class DeviceACLResult {
    private String result;
    private AclResponse response;

    public String getResult() {
        return result;
    }

    public AclResponse getResponse() {
        return response;
    }
}
