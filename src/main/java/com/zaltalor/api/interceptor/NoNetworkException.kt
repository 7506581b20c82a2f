package com.zaltalor.api.interceptor

import java.net.ConnectException

//程序中检测无网络异常
class NoNetworkException(msg: String = "") : ConnectException(msg) {}
