/*
 * A Gson type token for deserialising a WXAppletDocumentDataBean.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import com.google.gson.reflect.TypeToken
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean

class WxAppletDocumentType : TypeToken<WXAppletDocumentDataBean>()
