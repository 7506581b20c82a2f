/*
 * Holds one section of a function list, converted from the cloud FunctionWrapperBean. beanToModel
 * copies the header fields and maps each function entry to a FunctionModel. getFunctionType turns
 * the string type into an integer code, for example "banner" becomes 3. smartRecommendationModel
 * is not taken from the bean, so converted models keep its default of no message shown.
 */
package com.zaltalor.mobileprint.bean

import com.zaltalor.cloud.api.bean.FunctionWrapperBean

data class FunctionWrapperModel(
        val type: String,
        val sort: Int,
        val title: String? = "",
        val name: String = "",
        var functionModels: List<FunctionModel> = mutableListOf(),

        val smartRecommendationModel: SmartRecommendationModel = SmartRecommendationModel()
) {
    companion object {

        const val DEVICE_FUNCTION_TYPE = "deviceInfo"
        const val MAIN_FUNCTION_TYPE = "mainFunction"
        const val COMMON_FUNCTION_TYPE = "commonFunction"
        const val BANNER_FUNCTION_TYPE = "banner"
        const val TOOL_FUNCTION_TYPE = "toolFunction"

        const val NET_EXCEPTION_TYPE = "netExceptionType"
        const val NET_EXCEPTION = 10000

        const val DEVICE_FUNCTION = 0
        const val MAIN_FUNCTION = 1
        const val COMMON_FUNCTION = 2
        const val BANNER_FUNCTION = 3
        const val TOOL_FUNCTION = 4

        /**
         * Passes the ten entry fields by position, so their order must match the FunctionModel
         * constructor; an empty bean list gives an empty functionModels.
         */
        fun beanToModel(bean: FunctionWrapperBean): FunctionWrapperModel {
            val functionModelList = bean.functionModels.map {
                FunctionModel(it.label, it.image, it.routerPath, it.functionCode, it.agreementCode, it.needAgreement, it.needLogin, it.needDevice, it.showNewIcon, it.newIcon)
            }
            return FunctionWrapperModel(bean.type, bean.sort, bean.title,bean.name ,functionModelList)
        }
    }

    /**
     * Any type not in the table, including an empty string, maps to COMMON_FUNCTION, so
     * "toolFunction" gives 4 but "tools" gives 2.
     */
    fun getFunctionType(): Int {
        return when (type) {
            DEVICE_FUNCTION_TYPE -> DEVICE_FUNCTION
            MAIN_FUNCTION_TYPE -> MAIN_FUNCTION
            COMMON_FUNCTION_TYPE -> COMMON_FUNCTION
            BANNER_FUNCTION_TYPE -> BANNER_FUNCTION
            TOOL_FUNCTION_TYPE -> TOOL_FUNCTION
            NET_EXCEPTION_TYPE -> NET_EXCEPTION
            else -> COMMON_FUNCTION
        }
    }
}
