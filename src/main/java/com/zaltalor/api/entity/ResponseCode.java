package com.zaltalor.api.entity;

/**
 * http response code 常量定义
 */
public @interface ResponseCode {

  //http状态码
  int OK = 200;
  int BAD_REQUEST = 400;
  int UNAUTHORIZED = 401;
  int FORBIDDEN = 403;
  int NOT_FOUND = 404;
  int REQUEST_TIMEOUT = 408;
  int INTERNAL_SERVER_ERROR = 500;
  int BAD_GATEWAY = 502;
  int SERVICE_UNAVAILABLE = 503;
  int GATEWAY_TIMEOUT = 504;

  /**
   * Business codes share the int space with HTTP codes. The negative common code can never equal
   * an HTTP status.
   */
  int ERROR_COMMON_CODE = -10000;
  int MAX_SESSION_LIMIT_EXCEEDED_UNBIND = 5001;
  int MAX_SESSION_LIMIT_EXCEEDED_BIND = 5002;
  //验证码
  int VERIFICATION_CODE_ERROR = 1103;//验证码错误
  int SMS_SEND_ERROR = 1113;//短信发送失败
  int VERIFICATION_CODE_TOO_MANY_TIMES = 1110;//频繁获取验证码 或 超过限制次数,请稍候重试
  int VERIFICATION_CODE_EXPIRE = 1115;//验证码已过期
  int CREATE_ORDER_FAILED = 1117;//下单失败
  int ORDER_EXISTING = 1118;//订单已存在
  int LOG_OUT = 2004;//登出
}
