// Stand-in for the office renderer SDK API's IInputStream: a source the renderer reads a document
// from.
package com.qualcomm.OfficeRenderer.sdkapi;

public interface IInputStream {
    /** Reads up to length bytes into buffer; returns the count read, or -1 at the end. */
    int read(byte[] buffer, int length);
}
