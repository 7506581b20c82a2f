package com.qualcomm.OfficeRenderer.ips;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run mode of an IPS job, shared between the caller and the native run: 0 ready, 1 running, 2 pages
 * rendered, 4 cancelled, 5 single file or failure.
 */
public class IPSRunMode extends AtomicInteger {
}
