/*
 * Captures the MistakesPayloadBean type so Gson can deserialize JSON into that bean.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.google.gson.reflect.TypeToken
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesPayloadBean

class MistakesPayloadTypeToken: TypeToken<MistakesPayloadBean>()
