package com.qualcomm.DirectOffice.DOSDK;

public final class R {
	private R() {
	}
}
