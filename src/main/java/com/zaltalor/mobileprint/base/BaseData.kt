/*
 * Builds the data behind the personal-center and help screens: the menu entries, the
 * common-problem titles, and the printer models that support Bluetooth network setup. The menu
 * layout depends on the build type (BuildConfigUtil.isOem) and, for other builds, on whether the
 * locale is Simplified Chinese. The Bluetooth model list comes either from a hard-coded list or
 * from PrinterCapabilityQueryUtil.capabilityMap, filtered by ShieldDevice and sorted by series
 * number. Every model icon is resolved through getModelIconByPrinterName, which reads model_icon
 * from the capability map and hands it to the flavor-specific getModelIcon. Each getter builds a
 * new list on every access, so strings are read from the current resources each time.
 */
package com.zaltalor.mobileprint.base

import android.content.Context
import android.text.TextUtils

import com.example.model_common.BuildConfigUtil
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity

import lld.ShieldDevice

import unnamed.ProductFlavorsCommonFunction

import utils.ResString
import utils.SysLocaleUtils

/**
 * Singleton holder with no mutable state of its own. Anything that looks like a cache here is
 * rebuilt on each call or getter access.
 */
object BaseData {

    /**
     * Used only as the log tag for the icon lookups below. simpleName is nullable, so the tag may
     * be null in log calls.
     */
    private val TAG = BaseData::class.simpleName

    //我的首页界面列表
    //历史记录
    const val MY_HOME_HISTORY = 2

    //常见问题解答
    const val MY_HOME_FAQ = 3

    //服务支持
    const val MY_HOME_SERVICE_SUPPORT = 4

    //外部直连打印机
    const val MY_HOME_DIRECT_PRINTER = 5

    //关于我们
    const val MY_HOME_ABOUT_ZALTALOR = 6

    //软件设置
    const val MY_HOME_SETTING = 7

    //在线商店
    const val MY_HOME_ONLINE_MARKET = 10

    //学习中心
    const val MY_HOME_LEARNING_BOX = 1

    //原装耗材店铺
    const val ORIGINAL_CONSUMABLES = 11
    /**
     * Returns a new list whose order is the order of the add calls. Each entry carries a title
     * string, a drawable and one of the MY_HOME_* ids as its third argument. OEM builds get six
     * entries: history, service, FAQ, direct printer, about and settings. Non-OEM builds in
     * Simplified Chinese get two: direct printer and about. Other non-OEM builds get five: the OEM
     * list without settings.
     */
    fun getMyHomeList(context: Context): MutableList<HomePageEntity> {
        // A new ArrayList on each call, so callers may mutate the result without affecting later
        // calls.
        val homePageEntities: MutableList<HomePageEntity> = ArrayList<HomePageEntity>()
        // The build-type check comes before the locale check, so OEM builds ignore the locale and
        // never read context.
        if (BuildConfigUtil.isOem()) {
            val HISTORY_ENTITY = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_History_Title), R.drawable.svg_personal_center_history, MY_HOME_HISTORY)
            val SERVICE_ENTITY = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_ServiceSupport_Title), R.drawable.svg_personal_center_service, MY_HOME_SERVICE_SUPPORT)
            val FAQ_ENTITY = HomePageEntity(ResString.getString(R.string.PT_CommonProblem_Title), R.drawable.svg_personal_center_question_and_answer, MY_HOME_FAQ)

            val DIRECT_PRINTER_ENTITY = HomePageEntity(ResString.getString(R.string.PT_DirectPrinter_Title), R.drawable.svg_personal_connect_printer, MY_HOME_DIRECT_PRINTER)
            val ABOUT_ENTITY = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_AboutZaltalor_Title), R.drawable.svg_personal_center_about, MY_HOME_ABOUT_ZALTALOR)
            val SETTING_ENTITY = HomePageEntity(ResString.getString(R.string.settings), R.drawable.svg_personal_center_setting, MY_HOME_SETTING)
            homePageEntities.add(HISTORY_ENTITY)
            homePageEntities.add(SERVICE_ENTITY)
            homePageEntities.add(FAQ_ENTITY)
            homePageEntities.add(DIRECT_PRINTER_ENTITY)

            homePageEntities.add(ABOUT_ENTITY)
            homePageEntities.add(SETTING_ENTITY)
            return homePageEntities
        } else {
            //国内版有外部连接直连打印机功能，没有在线商店
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                val httpPrinterItem = HomePageEntity(ResString.getString(R.string.PT_DirectPrinter_Title), R.drawable.svg_personal_connect_printer, MY_HOME_DIRECT_PRINTER)
                homePageEntities.add(httpPrinterItem)
                val aboutZaltalorItem = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_AboutZaltalor_Title), R.drawable.svg_personal_center_about, MY_HOME_ABOUT_ZALTALOR)
                homePageEntities.add(aboutZaltalorItem)
                return homePageEntities
            } else {
                val historyItem = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_History_Title), R.drawable.svg_personal_center_history, MY_HOME_HISTORY)
                homePageEntities.add(historyItem)
                val contactusItem = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_ServiceSupport_Title), R.drawable.svg_personal_center_service, MY_HOME_SERVICE_SUPPORT)
                homePageEntities.add(contactusItem)
                val commonTroubleItem = HomePageEntity(ResString.getString(R.string.PT_CommonProblem_Title), R.drawable.svg_personal_center_question_and_answer, MY_HOME_FAQ)
                homePageEntities.add(commonTroubleItem)
                val httpPrinterItem = HomePageEntity(ResString.getString(R.string.PT_DirectPrinter_Title), R.drawable.svg_personal_connect_printer, MY_HOME_DIRECT_PRINTER)
                homePageEntities.add(httpPrinterItem)
                val aboutZaltalorItem = HomePageEntity(ResString.getString(R.string.PT_PersonalCenter_AboutZaltalor_Title), R.drawable.svg_personal_center_about, MY_HOME_ABOUT_ZALTALOR)
                homePageEntities.add(aboutZaltalorItem)
                return homePageEntities
            }
        }

    }


    /**
     * Each access calls the commonTroubleOversea getter, which builds a new seven-item list, and
     * then appends the cloud tip title. The result therefore has eight items with the cloud tip
     * last. The list returned by separate commonTroubleOversea calls is never altered by this
     * append.
     */
    val commonTroubleChinese: List<String>
        get() = commonTroubleOversea.apply {
            val item = ResString.getString(R.string.cloud_open_tip_title)
            add(item)
        }

    /**
     * Seven problem titles in fixed order: fail to add, not found, discriminate, offline, switch
     * network, AP connect, failed to configure. Being a getter, it reads the strings again on
     * every access, so the current resources apply each time.
     */
    val commonTroubleOversea: MutableList<String>
        get() {
            val commonProblemsItem: MutableList<String> = ArrayList<String>().apply {
                val failToAdd = ResString.getString(R.string.PT_CommonProblem_FailToAdd_Title)
                add(failToAdd)
                val noFound = ResString.getString(R.string.PT_CommonProblem_NoFound_Title)
                add(noFound)
                val discriminate = ResString.getString(R.string.PT_CommonProblem_Discriminate_Title_1)
                add(discriminate)
                val offline = ResString.getString(R.string.PT_CommonProblem_Offline_Title)
                add(offline)
                val switchNet = ResString.getString(R.string.PT_CommonProblem_SwitchNet_Title)
                add(switchNet)
                val apConnect = ResString.getString(R.string.PT_CommonProblem_APConnect_Title)
                add(apConnect)
                val failedToConfig = ResString.getString(R.string.PT_CommonProblem_FailedToConfig_Title)
                add(failedToConfig)
            }
            return commonProblemsItem
        }

    /**
     * 获取支持蓝牙配网的设备列表
     */
    @JvmStatic
    val supportBTDevice: List<HomePageEntity>
        get() {
            // Fixed model names in insertion order, each with 0 as the third field. Icons are
            // looked up per entry through the capability map, so the icons depend on that map
            // being loaded when this getter runs. Names are passed exactly as written, including
            // case and punctuation differences.
            val networkHelpList = ArrayList<HomePageEntity>()
            // M6700 系列：
            networkHelpList.add(HomePageEntity("M6700DW Plus Series", getModelIconByPrinterName("M6700DW Plus Series"), 0))
            // M6710 系列：
            networkHelpList.add(HomePageEntity("M6710DW Plus Series", getModelIconByPrinterName("M6710DW Plus Series"), 0))
            // M6770 系列：
            networkHelpList.add(HomePageEntity("M6770DW Plus Series", getModelIconByPrinterName("M6770DW Plus Series"), 0))
            // M6500 系列：
            networkHelpList.add(HomePageEntity("M6500NW Plus Series", getModelIconByPrinterName("M6500NW Plus Series"), 0))
            // M6550 系列：
            networkHelpList.add(HomePageEntity("M6550NW Plus Series", getModelIconByPrinterName("M6550NW Plus Series"), 0))
            // P2500 系列：
            networkHelpList.add(HomePageEntity("P2500W Plus Series", getModelIconByPrinterName("P2500W Plus Series"), 0))
            // M6768 系列：
            networkHelpList.add(HomePageEntity("M6768DW Series", getModelIconByPrinterName("M6768DW Series"), 0))
            // BP2300 系列：
            networkHelpList.add(HomePageEntity("BP2300W Series", getModelIconByPrinterName("BP2300W Series"), 0))
            // BP2300 系列：
            networkHelpList.add(HomePageEntity("BP2300NW Series", getModelIconByPrinterName("BP2300NW Series"), 0))
            // BM2300 系列：
            networkHelpList.add(HomePageEntity("BM2300W Series", getModelIconByPrinterName("BM2300W Series"), 0))
            // BM2300 系列：
            networkHelpList.add(HomePageEntity("BM2300NW Series", getModelIconByPrinterName("BM2300NW Series"), 0))
            // BM2300 系列：
            networkHelpList.add(HomePageEntity("BM2300AW Series", getModelIconByPrinterName("BM2300AW Series"), 0))
            // M7000 系列：
            networkHelpList.add(HomePageEntity("M7000DW Plus Series", getModelIconByPrinterName("M7000DW Plus Series"), 0))
            // M7100 系列：
            networkHelpList.add(HomePageEntity("M7100DW Plus Series", getModelIconByPrinterName("M7100DW Plus Series"), 0))
            // M7160 系列：
            networkHelpList.add(HomePageEntity("M7160DW Plus Series", getModelIconByPrinterName("M7160DW Plus Series"), 0))
            // P3300 系列：
            networkHelpList.add(HomePageEntity("P3300DW Plus Series", getModelIconByPrinterName("P3300DW Plus Series"), 0))
            // P3010 系列：
            networkHelpList.add(HomePageEntity("P3010DW Plus Series", getModelIconByPrinterName("P3010DW Plus Series"), 0))
            // M6760 系列：
            networkHelpList.add(HomePageEntity("M6760DW Plus Series", getModelIconByPrinterName("M6760DW Plus Series"), 0))
            // BP5200DW 系列：
            networkHelpList.add(HomePageEntity("BP5200DW SERIES", getModelIconByPrinterName("BP5200DW SERIES"), 0))
            // BM5200ADW 系列：
            networkHelpList.add(HomePageEntity("BM5200ADW SERIES", getModelIconByPrinterName("BM5200ADW SERIES"), 0))

            networkHelpList.add(HomePageEntity("BP5208DW SERIES", getModelIconByPrinterName("BP5208DW SERIES"), 0))
            // BM5208ADW 系列：
            networkHelpList.add(HomePageEntity("BM5208ADW SERIES", getModelIconByPrinterName("BM5208ADW SERIES"), 0))
            // BM5200ADW 系列：
            networkHelpList.add(HomePageEntity("BM5200ADW-SERIES", getModelIconByPrinterName("BM5200ADW-SERIES"), 0))
            networkHelpList.add(HomePageEntity("BM5300ADW SERIES", getModelIconByPrinterName("BM5300ADW SERIES"), 0))
            // BP2345W Series 系列：
            networkHelpList.add(HomePageEntity("BP2345W Series", getModelIconByPrinterName("BP2345W Series"), 0))
            // BP2336W Series 系列：
            networkHelpList.add(HomePageEntity("BP2336W Series", getModelIconByPrinterName("BP2336W Series"), 0))
            // BM2345W Series 系列：
            networkHelpList.add(HomePageEntity("BM2345W Series", getModelIconByPrinterName("BM2345W Series"), 0))
            // BM2336W Series 系列：
            networkHelpList.add(HomePageEntity("BM2336W Series", getModelIconByPrinterName("BM2336W Series"), 0))
            // M6789 系列：
            networkHelpList.add(HomePageEntity("M6789DW Plus Series", getModelIconByPrinterName("M6789DW Plus Series"), 0))
            // M7189 系列：
            networkHelpList.add(HomePageEntity("M7189DW Plus Series", getModelIconByPrinterName("M7189DW Plus Series"), 0))

            // CM230 系列：
            networkHelpList.add(HomePageEntity("CM230ADW Series", getModelIconByPrinterName("CM230ADN Series"), 0))
            // CM230 系列：
            networkHelpList.add(HomePageEntity("CM230ADN Series", getModelIconByPrinterName("CM230ADN Series"), 0))
            // CM230 系列：
            networkHelpList.add(HomePageEntity("CM230DN Series", getModelIconByPrinterName("CM230DN Series"), 0))

            // CM235 系列：
            networkHelpList.add(HomePageEntity("CM235ADN Series", getModelIconByPrinterName("CM235ADN Series"), 0))
            // CM235 系列：
            networkHelpList.add(HomePageEntity("CM235DN Series", getModelIconByPrinterName("CM235DN Series"), 0))

            // BM230 系列：
            networkHelpList.add(HomePageEntity("BM230N Series", getModelIconByPrinterName("BM230N Series"), 0))
            // BM230 系列：
            networkHelpList.add(HomePageEntity("BM230ADN Series", getModelIconByPrinterName("BM230ADN Series"), 0))
            // BM320 系列：
            networkHelpList.add(HomePageEntity("BM320ADN Series", getModelIconByPrinterName("BM320ADN Series"), 0))
            networkHelpList.add(HomePageEntity("BM230ADW Series", getModelIconByPrinterName("BM230ADW Series"), 0))
            // BM320 系列：
            networkHelpList.add(HomePageEntity("BM320ADW Series", getModelIconByPrinterName("BM320ADW Series"), 0))
            // CP2100 系列：
            networkHelpList.add(HomePageEntity("CP2100DW Series", getModelIconByPrinterName("CP2100DW Series"), 0))
            // CM2100 系列：
            networkHelpList.add(HomePageEntity("CM2100DW Series", getModelIconByPrinterName("CM2100DW Series"), 0))
            // CM2100 系列：
            networkHelpList.add(HomePageEntity("CM2100ADW Series", getModelIconByPrinterName("CM2100ADW Series"), 0))
            //  BP4200 / BM4200 系列
            networkHelpList.add(HomePageEntity("BP4200DW Series", getModelIconByPrinterName("BP4200DW Series"), 0))
            networkHelpList.add(HomePageEntity("BM4200DW Series", getModelIconByPrinterName("BM4200DW Series"), 0))
            networkHelpList.add(HomePageEntity("BM4200ADW Series", getModelIconByPrinterName("BM4200ADW Series"), 0))
            //  BM4240 / BM4248 系列
            networkHelpList.add(HomePageEntity("BM4240ADW Series", getModelIconByPrinterName("BM4240ADW Series"), 0))
            networkHelpList.add(HomePageEntity("BM4248ADW Series", getModelIconByPrinterName("BM4248ADW Series"), 0))
            //  BP4208 / BM4208 系列
            networkHelpList.add(HomePageEntity("BP4208DW Series", getModelIconByPrinterName("BP4208DW Series"), 0))
            networkHelpList.add(HomePageEntity("BM4208DW Series", getModelIconByPrinterName("BM4208DW Series"), 0))
            //   BM4308  /  BM4300 系列
            networkHelpList.add(HomePageEntity("BM4308ADW Series", getModelIconByPrinterName("BM4308ADW Series"), 0))
            networkHelpList.add(HomePageEntity("BM4300ADW Series", getModelIconByPrinterName("BM4300ADW Series"), 0))

            //  CM2800  系列
            networkHelpList.add(HomePageEntity("CP2800DW Series", getModelIconByPrinterName("CP2800DW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2800ADW Series", getModelIconByPrinterName("CM2800ADW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2800ADW PLUS Series", getModelIconByPrinterName("CM2800ADW PLUS Series"), 0))

            //  CM2809  系列
            networkHelpList.add(HomePageEntity("CP2809DW Series", getModelIconByPrinterName("CP2809DW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2809ADW Series", getModelIconByPrinterName("CM2809ADW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2809ADW PLUS Series", getModelIconByPrinterName("CM2809ADW PLUS Series"), 0))

            //  CM2828  系列
            networkHelpList.add(HomePageEntity("CP2828DW Series", getModelIconByPrinterName("CP2828DW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2828ADW Series", getModelIconByPrinterName("CM2828ADW Series"), 0))
            networkHelpList.add(HomePageEntity("CM2828ADW PLUS Series", getModelIconByPrinterName("CM2828ADW PLUS Series"), 0))


            // Unlike supportBTDeviceByDeviceInfo, this list is neither filtered nor sorted; it
            // keeps the order of the add calls above.
            return networkHelpList
        }


    /**
     * 获取支持蓝牙配网的设备列表，通过能力表查询
     */
    @JvmStatic
    val supportBTDeviceByDeviceInfo: List<HomePageEntity>
        get() {
            // Builds the Bluetooth setup list from capabilityMap instead of the fixed list. A
            // model is kept only if device_info.is_ble is true and ShieldDevice does not exclude
            // its name.
            var deviceInfoList = ArrayList<HomePageEntity>()
            // Pairs are collected first so that sorting can use model_series while the entity
            // keeps the model name.
            var btDeviceList = ArrayList<Pair<String, String>>()//蓝牙设备列表，first:模型名称，second:模型series
            for ((modelName, capability) in PrinterCapabilityQueryUtil.capabilityMap) {
                var deviceInfo = capability.device_info
                if (deviceInfo.is_ble) {
                    var bluetoothNetWorkInfo = Pair(modelName, deviceInfo.model_series)
                    // Shielded models are dropped even when their capability reports Bluetooth
                    // support.
                    if (!ShieldDevice.isShieldDevice(modelName)) {

                        btDeviceList.add(bluetoothNetWorkInfo)
                    }

                }
            }
            // Sorts by the trailing digits of model_series; for example "M6700" gives 6700 and
            // sorts before "M7100", which gives 7100. A series with no trailing digits maps to
            // Int.MAX_VALUE and goes to the end. sortBy is stable, so equal keys keep the map's
            // iteration order. Lists of zero or one element are not sorted.
            if (btDeviceList.size > 1) {
                btDeviceList.sortBy { extractNumberFromString(it.second).toInt() }
            }
            // The map key doubles as the display title and is passed back through
            // getModelIconByPrinterName, which runs processModelName on it again before the
            // lookup.
            for (element in btDeviceList) {
                var item = HomePageEntity(
                    element.first,
                    getModelIconByPrinterName(element.first),
                    0
                )
                deviceInfoList.add(item)
            }

            // An empty capability map, or one with no BLE models, yields an empty list.
            return deviceInfoList
        }

    /**
     * 从字符串末尾提取数字，无数字时返回 Int.MAX_VALUE
     */
    private fun extractNumberFromString(input: String): Int {
        // Walks backwards from the last character while it is a digit, so endIndex stops on the
        // last non-digit. For "M6700" it stops at index 0 and the substring is "6700".
        var endIndex = input.length - 1
        while (endIndex >= 0 && Character.isDigit(input[endIndex])) {
            endIndex--
        }
        // If the string ends in a non-digit or is empty, endIndex + 1 equals the length and the
        // substring is "", so toIntOrNull returns null.
        val numericPart = input.substring(endIndex + 1)
        // toIntOrNull also returns null when the digit run exceeds Int range, such as eleven
        // nines. Both that case and the no-digit case fall back to Int.MAX_VALUE, which puts such
        // series last when sorting.
        return numericPart.toIntOrNull() ?: Int.MAX_VALUE
    }

    /**
     * Maps a printer display name to an icon resource id. Null or empty input returns
     * R.mipmap.printer without touching the capability map.
     */
    @JvmStatic
    fun getModelIconByPrinterName(printName: String?): Int {
        // The explicit null check gives Kotlin the smart cast to String that processModelName
        // needs. TextUtils.isEmpty then rejects "".
        return if (printName != null && !TextUtils.isEmpty(printName)) {
            PtLogUtils.d(TAG, "getModelIconByPrinterName printName: $printName")
            // processModelName converts the display name into the key form used by capabilityMap.
            // Raw names such as the fixed entries above are therefore looked up only after this
            // conversion.
            val modelName = PrinterCapabilityQueryUtil.processModelName(printName)
            PtLogUtils.d(TAG, "getModelIconByPrinterName modelName: $modelName")
            val capability =
                PrinterCapabilityQueryUtil.capabilityMap[modelName]
            // Safe calls mean an unknown model yields null for both series and icon. The series is
            // read only for logging.
            val series = capability?.device_info?.model_series
            PtLogUtils.d(TAG, "getModelIconByPrinterName capability: $series")
            val modelIcon = capability?.device_info?.model_icon
            PtLogUtils.d(TAG, "getModelIconByPrinterName iconName: $modelIcon")
            // modelIcon may be null here, in which case getModelIcon receives null and the flavor
            // function decides the result.
            getModelIcon(modelIcon)
        } else {
            PtLogUtils.i(TAG, "getModelIconByPrinterName  printName == null")
            R.mipmap.printer
        }
    }

    /**
     * The icon-name-to-resource mapping lives in ProductFlavorsCommonFunction, so the same icon
     * name can map to different drawables in different flavors.
     */
    @JvmStatic
    fun getModelIcon(model: String?): Int {
        // Logs the incoming icon name, including null, before delegating, which shows which
        // lookups reached this point without a capability entry.
        PtLogUtils.i(TAG, "getModelIcon  model = $model")
        val modelIcon = ProductFlavorsCommonFunction.getModelIcon(model)
        return modelIcon
    }

}
