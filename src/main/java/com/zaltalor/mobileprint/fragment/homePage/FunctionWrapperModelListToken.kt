/*
 * Captures List<FunctionWrapperModel> as a Gson Type, so parsed elements get that class.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.google.gson.reflect.TypeToken
import com.zaltalor.mobileprint.bean.FunctionWrapperModel

class FunctionWrapperModelListToken : TypeToken<List<FunctionWrapperModel>>()
