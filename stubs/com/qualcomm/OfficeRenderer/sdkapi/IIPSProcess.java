// Stand-in for the office renderer SDK API's IIPSProcess: the interface of a render job.
package com.qualcomm.OfficeRenderer.sdkapi;

public interface IIPSProcess {
    void setCallbackHandler(ICallbackHandler cbHandler);

    void setSettings(IPSSettings settings);

    IPSSettings getSettings();

    int startJob();

    void cancelJob();
}
