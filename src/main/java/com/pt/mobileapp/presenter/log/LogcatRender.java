package com.pt.mobileapp.presenter.log;

/**
 * The welcome screen's log output; the screen keeps a reference but logs through PrintLogCat.
 */
public class LogcatRender {
}
