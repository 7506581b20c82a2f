/*
 * Turns the raw status codes a printer reports into display-ready DeviceDynamicStatus entries,
 * choosing lookup tables by model series and by the device's scan hardware.
 * getStatusMonitorDialogTips reads the series and scan capability from the printer, then either
 * hands the list to a per-series handler or runs a generic loop. That loop looks each code up in a
 * base table and falls back to a function-specific table. Both paths call getNewDynamicStatus to
 * fill "%s" placeholders from the code's param. The companion fields record which table families
 * the latest call used, so they must be read right after that call. The debug methods take a
 * series string with a function suffix instead of a printer object.
 */
package lld

import android.util.Log

import bean.PrintBonjour
import bean.PrintSettingTransformer

import com.example.model_common.R
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.PrinterCapabilityConstants
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.lldHttp.entity.device.net.SubErrorType

import unnamed.PaperSizeHelper

import utils.ResString

/**
 * Every member lives in the companion object, so the class is used statically and the series
 * fields below are shared by all callers.
 */
class StatusMonitorManagerNew {
    companion object {
        const val TAG = "StatusMonitorManagerNew"
        /**
         * These tokens serve two roles: as values of the derived functionType, and as suffixes
         * that the debug methods match and strip case-insensitively. "mfp" is only ever stripped
         * and is never produced as a function type.
         */
        private const val FUNCTION_TYPE_FB = "fb"
        private const val FUNCTION_TYPE_SFP = "sfp"
        private const val FUNCTION_TYPE_MFP = "mfp"
        private const val FUNCTION_TYPE_ADF = "adf"
        /**
         * Holds the primary table family the latest getStatusMonitorDialogTips call resolved, or
         * "" after its reset. The next call overwrites it.
         */
        public var firstExceptionSeries : String? = null
        /**
         * Holds the secondary family consulted after the primary one: a function-specific table,
         * or 7125 for 2621 and 6224. It stays "" for series that use a single table.
         */
        public var exceptionSeries : String? = null
        /**
         * Written only by getDebugExceptionSeries and returned by it. It never touches the two
         * non-debug fields.
         */
        public var debugFirstExceptionSeries : String? = null
        public var debugExceptionSeries : String? = null

        /**
         * Returns an empty list when printer is null or its series matches no branch. Codes
         * missing from the chosen tables are dropped rather than reported.
         */
        fun getStatusMonitorDialogTips(
            printer: PrintBonjour?,status:List<UtilDeviceStatusResult.Status>): List<DeviceDynamicStatus> {
            // The reset comes before the null check, so a null printer or an unmatched series
            // leaves "" instead of the previous printer's values.
            firstExceptionSeries=""
            exceptionSeries=""
            if (printer == null) return emptyList()
            // This is null when the capability or its device_info is missing; null equals no
            // constant, so such a printer gets an empty result.
            val modelSeries: String? = printer.printerDeviceCapability?.device_info?.model_series
            // The function type comes only from scan hardware. No scan_capability gives "sfp",
            // scan with an adf gives "adf", and scan without one gives "fb". For example, a
            // flatbed-only scanner yields "fb", which every series except 2023 treats like "adf"
            // through its MFP table.
            val functionType: String =
                if (printer.printerDeviceCapability?.scan_capability == null) {
                    FUNCTION_TYPE_SFP
                } else if (printer.printerDeviceCapability?.scan_capability?.adf != null) {
                    FUNCTION_TYPE_ADF
                } else {
                    FUNCTION_TYPE_FB
                }

            val result = ArrayList<DeviceDynamicStatus>()

            // Series with dedicated handlers set the series fields and then return at once,
            // skipping the generic loop below.
            if (modelSeries==PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125){
                firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
                result.addAll(handleStatus7125(status))
                return result
            }
            if (modelSeries==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621){
                firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621
                // handleStatus2621 falls back to the 7125 table for codes it does not map, so 7125
                // is recorded as the secondary family.
                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
                result.addAll(handleStatus2621(status))
                return result
            }
            if (modelSeries==PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224){
                firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224
                // This mirrors the 2621 case, because handleStatus6224 also falls back to the 7125
                // table.
                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
                result.addAll(handleStatus6224(status))
                return result
            }
            if (modelSeries== PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A){
                // 2122A is recorded under the 2013C family because handleStatus2122A merges the
                // 2013C base table with its SFP or MFP table.
                firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C
                when (functionType) {

                    FUNCTION_TYPE_SFP -> {
                        exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_SFP

                    }

                    else -> {
                        exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_MFP

                    }
                }
                // The function type is passed on so that the handler can choose between the SFP
                // and MFP tables.
                result.addAll(handleStatus2122A(status,functionType))
                return result
            }
            if (modelSeries== PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas){
                firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas
                result.addAll(handleStatusKanas(status))
                return result
            }
            // This branch sets neither field, so both stay "" after the call, even though
            // handleStatus2142a reads the 2142a and 7125 tables.
            if (modelSeries== PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142a){
                result.addAll(handleStatus2142a(status))
                return result
            }
            // In the generic path each code is resolved on its own, in the device's order. The
            // series fields are assigned inside the loop, so an empty status list leaves them ""
            // even for a matched series.
            status.forEachIndexed { i, itemCode ->
                val code = itemCode.name
                // This local shadows the status parameter. Inside the lambda, "status" means the
                // looked-up entry, not the input list.
                var status: DeviceDynamicStatus? = null
                var jumpNext = false
                var needReplace = false
                // A null or unlisted series lands in the else branch on every iteration, so
                // nothing is added.
                when (modelSeries) {
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2133 -> {
                        firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103
                        when (functionType) {
                            FUNCTION_TYPE_SFP -> {
                                // The base 5103 table is consulted first. The SFP table is used
                                // only when the base table has no entry for the code, so on a
                                // shared key the base entry wins.
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103_SFP
                                // 首先通过MODEL_SERIES_TYPE_5103获取到值，如果他返回为null，直接使用5103SFP/MFP
                                status = StatusMonitorMapping.e_model_series_5103[code] ?: StatusMonitorMapping.e_model_series_5103_sfp[code]
                            }

                            else -> {
                                // Every non-SFP function type, "fb" as well as "adf", uses the MFP
                                // table here.
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103_MFP
                                // 首先通过MODEL_SERIES_TYPE_5103获取到值，如果他返回为null，直接使用5103SFP/MFP
                                status = StatusMonitorMapping.e_model_series_5103[code] ?: StatusMonitorMapping.e_model_series_5103_mfp[code]
                            }
                        }
                    }

                    // These four series share the 2013C tables and are all recorded under the
                    // 2013C family.
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122,PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A -> {
                        firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_SFP
                                // 首先通过MODEL_SERIES_TYPE_2013C获取到值，如果他返回为null，直接使用2013CSFP/MFP
                                status = StatusMonitorMapping.e_model_series_2013c[code] ?: StatusMonitorMapping.e_model_series_2013c_sfp[code]

                            }

                            else -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_MFP
                                // 首先通过MODEL_SERIES_TYPE_2013C获取到值，如果他返回为null，直接使用2013CSFP/MFP
                                status = StatusMonitorMapping.e_model_series_2013c[code] ?: StatusMonitorMapping.e_model_series_2013c_mfp[code]

                            }
                        }
                    }

                    // These four series share the 4020 tables and are all recorded under the 4020
                    // family.
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_3320, PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020,PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142,PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103a -> {
                        firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020_SFP
                                // 首先通过MODEL_SERIES_TYPE_4020获取到值，如果他返回为null，直接使用4020SFP/MFP
                                status = StatusMonitorMapping.e_model_series_4020[code] ?: StatusMonitorMapping.e_model_series_4020_sfp[code]

                            }

                            else -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020_MFP
                                // 首先通过MODEL_SERIES_TYPE_4020获取到值，如果他返回为null，直接使用4020SFP/MFP
                                status = StatusMonitorMapping.e_model_series_4020[code] ?: StatusMonitorMapping.e_model_series_4020_mfp[code]

                            }
                        }
                    }

                    // 1820 has its own tables. It is one of only two series in this loop whose
                    // entries get placeholder substitution.
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820 -> {
                        firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820_SFP
                                // 首先通过MODEL_SERIES_TYPE_1820获取到值，如果他返回为null，直接使用1820SFP/MFP
                                status = StatusMonitorMapping.e_model_series_1820[code] ?: StatusMonitorMapping.e_model_series_1820_sfp[code]

                            }

                            else -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820_MFP
                                // 首先通过MODEL_SERIES_TYPE_1820获取到值，如果他返回为null，直接使用1820SFP/MFP
                                status = StatusMonitorMapping.e_model_series_1820[code] ?: StatusMonitorMapping.e_model_series_1820_mfp[code]

                            }
                        }
                        // Only 1820 and 2023 set this flag. The other series in the loop add the
                        // mapped entry unchanged, with any "%s" still in its text.
                        needReplace = true
                    }
                    // 2023 is the only series that tells "fb" apart from "adf", and it has three
                    // function-specific tables.
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023 -> {
                        firstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_SFP
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_sfp[code]
                            }

                            FUNCTION_TYPE_FB -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_FB
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_fb[code]
                            }

                            else -> {
                                exceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_ADF
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_adf[code]
                            }
                        }
                        // Substitution is requested for 2023 whatever its function type.
                        needReplace = true
                    }

                    else -> {
                        // The flag makes the step after this when skip the item, whether or not a
                        // lookup was attempted.
                        jumpNext = true
                    }
                }
                // Returning from the lambda label ends only this item and acts like a continue.
                if (jumpNext) {
                    return@forEachIndexed
                }
                // A code missing from both tables gives null and adds nothing.
                if (status != null) {
                    // Unlike the dedicated handlers, this path substitutes every entry, including
                    // those whose subErrorType is typeNone. For those entries both placeholders
                    // are replaced with "".
                    if (needReplace) {
                        // 在返回的状态码列表中获取到码值后将需要动态替换的信息填充到状态信息中
                        val newStatus = getNewDynamicStatus(status, itemCode.param)
                        // The log shows the substituted text, so it reflects what the dialog
                        // receives.
                        Log.d(TAG, "当前状态监视器: 状态($i): ( status = ${newStatus.status}, resume = ${newStatus.resume} )")
                        result.add(newStatus)
                    } else {
                        Log.d(TAG, "当前状态监视器: 状态($i): ( status = ${status.status}, resume = ${status.resume} )")
                        result.add(status)
                    }
                }
            }

            // The result keeps the device's order, minus skipped and unmapped codes.
            return result
        }
        /**
         * Maps codes through the Kanas table alone, with no fallback table.
         */
        private fun handleStatusKanas(
            statusModels: List<UtilDeviceStatusResult.Status>
        ): List<DeviceDynamicStatus> {
            val errors = StatusMonitorMapping.e_model_series_kanas
            // mapNotNull drops codes that have no table entry.
            return statusModels
                .mapNotNull { statusModel ->
                    val deviceDynamicStatus = errors[statusModel.name]
                    val errorParam = statusModel.param
                    // An entry with subErrorType typeNone is returned as stored. Any other entry
                    // is rebuilt with its param filled in. A missing entry stays null through the
                    // elvis.
                    deviceDynamicStatus?.takeIf {
                        it.subErrorType != SubErrorType.typeNone
                    }?.let {
                        getNewDynamicStatus(it, errorParam)
                    } ?: deviceDynamicStatus
                }
        }

        /**
         * Resolves each code against the 2142a table, with the 7125 table as fallback.
         */
        private fun handleStatus2142a(
            statusModels: List<UtilDeviceStatusResult.Status>
        ): List<DeviceDynamicStatus> {
            val error7125 = StatusMonitorMapping.e_model_series_7125
            // The 2142a table is checked before the 7125 table, so a code present in both takes
            // the 2142a entry.
            val errors= StatusMonitorMapping.e_model_series_2142a
            return statusModels
                .mapNotNull { statusModel ->
                    val device = if (errors.keys.contains(statusModel.name)) errors[statusModel.name]
                        else if (error7125.keys.contains(statusModel.name)) error7125[statusModel.name]
                        else null
                    val errorParam = statusModel.param
                    device?.takeIf {
                        it.subErrorType != SubErrorType.typeNone
                    }?.let {
                        // The series is passed on to getNewDynamicStatus, unlike the 7125, 2621
                        // and Kanas handlers, which pass none.
                        getNewDynamicStatus(it, errorParam, ModelSeries.e_model_series_2142a)
                    } ?: device
                }
        }
        /**
         * Resolves each code against the 6224 table, with the 7125 table as fallback, in the same
         * lookup order as the 2142a handler.
         */
        private fun handleStatus6224(
            statusModels: List<UtilDeviceStatusResult.Status>
        ): List<DeviceDynamicStatus> {
            val error7125 = StatusMonitorMapping.e_model_series_7125
            val errors= StatusMonitorMapping.e_model_series_6224
            return statusModels
                .mapNotNull { statusModel ->
                    val device = if (errors.keys.contains(statusModel.name)) errors[statusModel.name]
                        else if (error7125.keys.contains(statusModel.name)) error7125[statusModel.name]
                        else null
                    val errorParam = statusModel.param
                    device?.takeIf {
                        it.subErrorType != SubErrorType.typeNone
                    }?.let {
                        // Passing the 6224 series is what lets the paper-size case append the
                        // portrait wording after "A5".
                        getNewDynamicStatus(it, errorParam, ModelSeries.e_model_series_6224)
                    } ?: device
                }
        }

        /**
         * Builds a merged table for the 2013C family and returns the entries for codes the device
         * reported.
         */
        private fun handleStatus2122A(
            statusModels: List<UtilDeviceStatusResult.Status>,
            functionType:String
        ): List<DeviceDynamicStatus> {
            // The val is assigned exactly once, inside whichever when branch runs.
            val totalError:Map<String,DeviceDynamicStatus>
             when (functionType) {
                 FUNCTION_TYPE_SFP -> {
                     // Map plus lets the right operand win on duplicate keys. Here the SFP entry
                     // overrides the base 2013c entry for the same code, which is the reverse of
                     // the generic loop, where the base table wins.
                     totalError=StatusMonitorMapping.e_model_series_2013c +
                             StatusMonitorMapping.e_model_series_2013c_sfp
                 }
                 else -> {
                     totalError=StatusMonitorMapping.e_model_series_2013c +
                             StatusMonitorMapping.e_model_series_2013c_mfp
                 }
             }
            // The output follows totalError's key order, since plus and filterKeys keep insertion
            // order, and not the order the device listed codes.
            val backError = mutableListOf<DeviceDynamicStatus>()
            val deviceCode = statusModels.map { it.name }

            // Only table keys the device reported survive. A code repeated in statusModels still
            // yields a single entry.
            val targetCode = totalError.filterKeys { deviceCode.contains(it) }

            // first cannot fail here because every k came from deviceCode. When a code repeats,
            // the param of its first occurrence is used.
            targetCode.map { (k, v) ->
                val errorParam = statusModels.first { it.name == k }.param
                Triple(k, v, errorParam)
            }.forEach { (_, v, errorParam) ->
                if (v.subErrorType == SubErrorType.typeNone) {
                    // typeNone entries need no substitution and are added as stored.
                    backError.add(v)
                } else {
                    // Other entries get their placeholders filled from the matched param.
                    val target = getNewDynamicStatus(v, errorParam)
                    backError.add(target)
                }
            }
            return backError
        }
        /**
         * Maps codes through the 7125 table only. The same table is the fallback for 2621, 6224
         * and 2142a.
         */
        private fun handleStatus7125(
            statusModels: List<UtilDeviceStatusResult.Status>
        ): List<DeviceDynamicStatus> {
            val errors = StatusMonitorMapping.e_model_series_7125
            return statusModels
                .mapNotNull { statusModel ->
                    val deviceDynamicStatus = errors[statusModel.name]
                    val errorParam = statusModel.param
                    deviceDynamicStatus?.takeIf {
                        it.subErrorType != SubErrorType.typeNone
                    }?.let {
                        getNewDynamicStatus(it, errorParam)
                    } ?: deviceDynamicStatus
                }
        }
        /**
         * Resolves each code against the 2621 table, with the 7125 table as fallback.
         */
        private fun handleStatus2621(
            statusModels: List<UtilDeviceStatusResult.Status>
        ): List<DeviceDynamicStatus> {
            val errorOrigin = StatusMonitorMapping.e_model_series_2621
            // The 7125 table is consulted only when the 2621 table lacks the code.
            val errorRepeat = StatusMonitorMapping.e_model_series_7125
            return statusModels
                .mapNotNull { statusModel ->
                    val deviceDynamicStatus = if (errorOrigin.keys.contains(statusModel.name)) errorOrigin[statusModel.name]
                        else if (errorRepeat.keys.contains(statusModel.name)) errorRepeat[statusModel.name]
                        else null
                    // The param travels with its own code, so each entry is filled from the status
                    // item it came from.
                    val errorParam = statusModel.param
                    deviceDynamicStatus?.takeIf {
                        it.subErrorType != SubErrorType.typeNone
                    }?.let {
                        getNewDynamicStatus(it, errorParam)
                    } ?: deviceDynamicStatus
                }
        }

        /**
         * 在获取到"device_status.status"中相关错误信息时，对需要从"device_status.status.param"中获取的信息动态替换对应位置
         *
         * @param deviceDynamicStatus 原始状态信息
         * @param param 错误信息中携带的参数数据
         */
        fun getNewDynamicStatus(deviceDynamicStatus: DeviceDynamicStatus, param: String,modelSeries: ModelSeries?=null): DeviceDynamicStatus {
            // Both strings start empty. A subErrorType not handled below leaves them empty, so any
            // "%s" in the template is simply erased.
            var status = ""
            var resume = ""

            // The sub-error type decides what replaces "%s" in the status text and in the resume
            // text.
            when (deviceDynamicStatus.subErrorType) {
                // Each toner color writes the same localized string into both status and resume.
                // The param is ignored.
                SubErrorType.colorC -> {
                    resume = ResString.getString(R.string.status_n_error_tonner_Cr)
                    status = resume
                }

                SubErrorType.colorK -> {
                    resume = ResString.getString(R.string.status_n_error_tonner_kr)
                    status = resume
                }

                SubErrorType.colorM -> {
                    resume = ResString.getString(R.string.status_n_error_tonner_Mr)
                    status = resume
                }

                SubErrorType.colorY -> {
                    resume = ResString.getString(R.string.status_n_error_tonner_Yr)
                    status = resume
                }

                // For paper size, the status placeholder is blanked and the resume gets the paper
                // name plus any "LEF" tail from the param.
                SubErrorType.paperSize -> {
                    val source=param
                    // The tail is cut from the first "LEF" to the end. For a param "XYZLEF",
                    // lefIndex is 3 and lefPart is "LEF". A param without "LEF" gives "".
                    val targetString="LEF"

                    // 找到 "LEF" 的位置
                    val lefIndex = source.indexOf(targetString)

                    // 如果找到了 "LEF"，提取从该位置开始的子字符串
                    val lefPart = if (lefIndex != -1) {
                        source.substring(lefIndex)
                    } else {
                        ""
                    }
                    // The paper model is looked up from the full param, not from the part before
                    // "LEF".
                    val paperSize = PaperSizeHelper.getPaperSizeModel(param)

                    // 判断是否为 6224 机型，如果是 6224 机型，在 "A5" 后追加纵向方向文字
                    if (modelSeries == ModelSeries.e_model_series_6224 && paperSize != null && paperSize.papername == "A5") {
                        // This edits the name on the returned model object, and only for the 6224
                        // series with an A5 size.
                        paperSize.papername = "A5" + ResString.getString(R.string.PT_PrinterOption_direction_Portrait)
                    }
                    // 无法识别纸张尺寸时直接使用原始参数
                    val finalPaperName = paperSize?.papername ?: param
                    // The status placeholder is removed, so only the resume carries the paper
                    // detail.
                    status = ""
                    // If the helper returns null, the raw param is used as the name, and the "LEF"
                    // tail is still appended.
                    resume = finalPaperName+lefPart
                }

                SubErrorType.paperType -> {
                    // The paper type is resolved from the param through the print-setting
                    // transformer.
                    val paperType = PrintSettingTransformer.transformPaperType(param)
                    status = ""
                    // With no match the raw param is shown. For example, if transformPaperType
                    // returns null for "P", the resume text becomes "P".
                    resume = (paperType?.mainText ?: param) + (paperType?.subText ?: "")
                }

                else -> {

                }
            }

            // A new object is returned and the input entry is left untouched. String.replace
            // substitutes every "%s" occurrence, not just the first.
            return DeviceDynamicStatus(
                deviceDynamicStatus.code,
                deviceDynamicStatus.statusName,
                deviceDynamicStatus.status.replace("%s", status),
                deviceDynamicStatus.resume.replace("%s", resume),
                deviceDynamicStatus.errorType,
                deviceDynamicStatus.subErrorType
            )
        }

        /**
         * Computes the same first/second series pair as the live path, but from a series string
         * such as "name_sfp", and returns it as a two-element array.
         */
        fun getDebugExceptionSeries(modelSeries: String): Array<String?> {
            // Both values are reset first, so a series matching no branch returns ["", ""].
            debugFirstExceptionSeries=""
            debugExceptionSeries=""
            // sfp is tested before fb. Any other ending, including "mfp", maps to "adf", which
            // every series but 2023 treats as MFP.
            val functionType =  if (modelSeries.endsWith(FUNCTION_TYPE_SFP,true)) {
                FUNCTION_TYPE_SFP
            } else if (modelSeries.endsWith(FUNCTION_TYPE_FB,true)) {
                FUNCTION_TYPE_FB
            } else {
                FUNCTION_TYPE_ADF
            }

            // Each token is removed anywhere in the string, case-insensitively, and then one
            // trailing "_" is dropped. For example, "abc_SFP" becomes "abc_" and then "abc".
            val modelSeriesNow=modelSeries.replace(FUNCTION_TYPE_FB,"",true)
                .replace(FUNCTION_TYPE_SFP,"",true)
                .replace(FUNCTION_TYPE_MFP,"",true)
                .replace(FUNCTION_TYPE_ADF,"",true)
                .removeSuffix("_")


            // The assignments below mirror those in getStatusMonitorDialogTips branch by branch.
            // 2142a has no branch here, so it returns ["", ""].
            if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
            }
            else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621
                debugExceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
            }     else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224
                debugExceptionSeries=PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125
            }                 else if (modelSeriesNow== PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A){
                // 2122A takes the same 2013C values as the grouped branch further down.
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_SFP}
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_MFP}

            }
            else if (modelSeriesNow== PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas
            } else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103|| modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2133){
                // As in the live path, 5103 and 2133 share the 5103 family.
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103_SFP}
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103_MFP}
            } else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013 || modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C || modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122||  modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_SFP}
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C_MFP}

            } else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020|| modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_3320||modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142|| modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103a){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020_SFP}
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020_MFP}

            } else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820_SFP}
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820_MFP}
            } else if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023){
                debugFirstExceptionSeries= PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023
                // Only 2023 maps "fb" to its own table. Any other suffix, "mfp" included, gets the
                // ADF family.
                debugExceptionSeries= if (functionType == FUNCTION_TYPE_SFP){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_SFP
                } else if (functionType == FUNCTION_TYPE_FB){
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_FB
                }
                else{
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023_ADF
                }}
            // Index 0 holds the primary family and index 1 the secondary family. Either can be "".
            return arrayOf(debugFirstExceptionSeries,debugExceptionSeries)
        }
        /**
         * Produces the same display entries as getStatusMonitorDialogTips from a suffixed series
         * string. It reads and writes no companion field.
         */
        fun getStatusMonitorDialogTipsDebug(
            modelSeries : String,status:List<UtilDeviceStatusResult.Status>): List<DeviceDynamicStatus> {
            val result = ArrayList<DeviceDynamicStatus>()
            // The function type is parsed exactly as in getDebugExceptionSeries, so the same
            // string always selects the same tables in both methods.
            val functionType =  if (modelSeries.endsWith(FUNCTION_TYPE_SFP,true)) {
                FUNCTION_TYPE_SFP
            } else if (modelSeries.endsWith(FUNCTION_TYPE_FB,true)) {
                FUNCTION_TYPE_FB
            } else {
                FUNCTION_TYPE_ADF
            };

            // For example, "abc_fb" gives modelSeriesNow "abc" and functionType "fb".
            val modelSeriesNow=modelSeries
                .replace(FUNCTION_TYPE_FB,"",true)
                .replace(FUNCTION_TYPE_SFP,"",true)
                .replace(FUNCTION_TYPE_MFP,"",true)
                .replace(FUNCTION_TYPE_ADF,"",true)
                .removeSuffix("_")

            // The dispatch order matches the live path, minus the field assignments. 2142a has no
            // branch here and falls through to the loop.
            if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125){
                result.addAll(handleStatus7125(status))
                return result
            }
            if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621){
                result.addAll(handleStatus2621(status))
                return result
            }
            if (modelSeriesNow==PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224){
                result.addAll(handleStatus6224(status))
                return result
            }
            if (modelSeriesNow== PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A){
                result.addAll(handleStatus2122A(status,functionType))
                return result
            }
            if (modelSeriesNow== PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas){
                result.addAll(handleStatusKanas(status))
                return result
            }
            // The loop repeats the live path's table choices without recording series names. A
            // series with no case, such as 2142a, adds nothing.
            status.forEachIndexed { i, itemCode ->
                val code = itemCode.name
                var status: DeviceDynamicStatus? = null
                var jumpNext = false
                var needReplace = false
                // Matching uses the stripped name, so the same series works with any function
                // suffix.
                when (modelSeriesNow) {
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2133 -> {
                        when (functionType) {
                            FUNCTION_TYPE_SFP -> {
                                // 首先通过MODEL_SERIES_TYPE_5103获取到值，如果他返回为null，直接使用5103SFP/MFP
                                status = StatusMonitorMapping.e_model_series_5103[code] ?: StatusMonitorMapping.e_model_series_5103_sfp[code]
                            }

                            else -> {
                                // 首先通过MODEL_SERIES_TYPE_5103获取到值，如果他返回为null，直接使用5103SFP/MFP
                                status = StatusMonitorMapping.e_model_series_5103[code] ?: StatusMonitorMapping.e_model_series_5103_mfp[code]
                            }
                        }
                    }

                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C, PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122,PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A -> {
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                // 首先通过MODEL_SERIES_TYPE_2013C获取到值，如果他返回为null，直接使用2013CSFP/MFP
                                status = StatusMonitorMapping.e_model_series_2013c[code] ?: StatusMonitorMapping.e_model_series_2013c_sfp[code]
                            }

                            else -> {
                                // 首先通过MODEL_SERIES_TYPE_2013C获取到值，如果他返回为null，直接使用2013CSFP/MFP
                                status = StatusMonitorMapping.e_model_series_2013c[code] ?: StatusMonitorMapping.e_model_series_2013c_mfp[code]
                            }
                        }
                    }

                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_3320, PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020,PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142,PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103a -> {
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                // 首先通过MODEL_SERIES_TYPE_4020获取到值，如果他返回为null，直接使用4020SFP/MFP
                                status = StatusMonitorMapping.e_model_series_4020[code] ?: StatusMonitorMapping.e_model_series_4020_sfp[code]
                            }

                            else -> {
                                // 首先通过MODEL_SERIES_TYPE_4020获取到值，如果他返回为null，直接使用4020SFP/MFP
                                status = StatusMonitorMapping.e_model_series_4020[code] ?: StatusMonitorMapping.e_model_series_4020_mfp[code]
                            }
                        }
                    }

                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820 -> {
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                // 首先通过MODEL_SERIES_TYPE_1820获取到值，如果他返回为null，直接使用1820SFP/MFP
                                status = StatusMonitorMapping.e_model_series_1820[code] ?: StatusMonitorMapping.e_model_series_1820_sfp[code]
                            }

                            else -> {
                                // 首先通过MODEL_SERIES_TYPE_1820获取到值，如果他返回为null，直接使用1820SFP/MFP
                                status = StatusMonitorMapping.e_model_series_1820[code] ?: StatusMonitorMapping.e_model_series_1820_mfp[code]
                            }
                        }
                        // As in the live path, only 1820 and 2023 substitute placeholders.
                        needReplace = true
                    }
                    PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023 -> {
                        when (functionType) {

                            FUNCTION_TYPE_SFP -> {
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_sfp[code]
                            }

                            FUNCTION_TYPE_FB -> {
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_fb[code]
                            }

                            else -> {
                                // 首先通过MODEL_SERIES_TYPE_2023获取到值，如果他返回为null，直接使用2023SFP/FB/ADF
                                status = StatusMonitorMapping.e_model_series_2023[code] ?: StatusMonitorMapping.e_model_series_2023_adf[code]
                            }
                        }
                        // This is set for every 2023 function type, including "adf".
                        needReplace = true
                    }

                    else -> {
                        // This marks the item for skipping, so series without tables here
                        // contribute nothing to the result.
                        jumpNext = true
                    }
                }
                if (jumpNext) {
                    return@forEachIndexed
                }
                // Codes with no entry in either table are dropped.
                if (status != null) {
                    if (needReplace) {
                        // 在返回的状态码列表中获取到码值后将需要动态替换的信息填充到状态信息中
                        val newStatus = getNewDynamicStatus(status, itemCode.param)
                        Log.d(TAG, "当前状态监视器: 状态($i): ( status = ${newStatus.status}, resume = ${newStatus.resume} )")
                        result.add(newStatus)
                    } else {
                        Log.d(TAG, "当前状态监视器: 状态($i): ( status = ${status.status}, resume = ${status.resume} )")
                        result.add(status)
                    }
                }
            }

            // The result is in the device's order, minus skipped and unmapped codes.
            return result
        }
    }
}
