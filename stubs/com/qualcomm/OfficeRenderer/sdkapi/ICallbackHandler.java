// Stand-in for the office renderer SDK API's ICallbackHandler: receives a render job's reports.
package com.qualcomm.OfficeRenderer.sdkapi;

public interface ICallbackHandler {
    void processCallback(CallbackDescriptor cbd);
}
