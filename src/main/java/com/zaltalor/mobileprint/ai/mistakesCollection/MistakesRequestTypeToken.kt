/*
 * Subclassing TypeToken keeps the MistakesRequestBean type available to Gson at runtime.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection

import com.google.gson.reflect.TypeToken
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean

class MistakesRequestTypeToken: TypeToken<MistakesRequestBean>() {
}
