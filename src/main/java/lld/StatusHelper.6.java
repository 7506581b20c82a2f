package lld;

import com.example.model_common.R;
import java.util.HashMap;

import utils.ResString;

/**
 * Maps printer status codes to display text. Each value is a two-element array. Slot 0 is the
 * message, and slot 1 is a second text that is empty for every code except 8. A code missing from
 * the map makes get() return null, so callers must handle that.
 */
public class StatusHelper {

    /**
     * The map is filled once, when the class is first loaded. Text resolved here stays fixed even
     * if the app's language changes later. Each key appears once. Adding a duplicate key silently
     * replaces the earlier entry.
     */
    public static HashMap<Integer, String[]> statusStrings_kanas = new HashMap<Integer, String[]>() {
        {
            // This is the only entry resolved from string resources. Both texts are looked up when
            // the class loads, so ResString must be usable before StatusHelper is first touched.
            // All other entries are literal Chinese text and are not localized.
            put(8, new String[] {ResString.getString(R.string.status_n_error_cp_cs_calibrating), ResString.getString(R.string.resume_n_error_cp_cs_calibrating_1820)});


            // Paper jams run from 0x1000 + 1 to 0x1000 + 50 (4097 to 4146). Each location has its
            // own code, so a new jam location takes the next number, 4147.
            put(4097, new String[]{"进纸口卡纸", ""});
            put(4098, new String[]{"中间卡纸", ""});
            put(4099, new String[]{"出纸处卡纸", ""});
            put(4100, new String[]{"纸盒1卡纸", ""});
            put(4101, new String[]{"纸盒2卡纸", ""});
            put(4102, new String[]{"纸盒3卡纸", ""});
            put(4103, new String[]{"纸盒4卡纸", ""});
            put(4104, new String[]{"内置大容量纸盒卡纸", ""});
            put(4105, new String[]{"多功能进纸器卡纸", ""});
            put(4106, new String[]{"重新进纸处卡纸", ""});
            put(4107, new String[]{"外置大容量进纸盒卡纸", ""});
            put(4108, new String[]{"双面传输处卡纸", ""});
            put(4109, new String[]{"内置大容量纸盒传输处卡纸", ""});
            put(4110, new String[]{"外置大容量纸盒传输处卡纸", ""});
            put(4111, new String[]{"控制卡纸1", ""});
            put(4112, new String[]{"控制卡纸2", ""});
            put(4113, new String[]{"控制卡纸3", ""});
            put(4114, new String[]{"控制卡纸4", ""});
            put(4115, new String[]{"控制卡纸5", ""});
            put(4116, new String[]{"控制卡纸6", ""});
            put(4117, new String[]{"控制卡纸7", ""});
            put(4118, new String[]{"控制卡纸8", ""});
            put(4119, new String[]{"控制卡纸9", ""});
            put(4120, new String[]{"接纸架3出纸传感器未接通卡纸", ""});
            put(4121, new String[]{"接纸架3出纸传感器未关闭卡纸", ""});
            put(4122, new String[]{"装订器入口传感器未接通卡纸", ""});
            put(4123, new String[]{"装订器入口传感器未关闭卡纸", ""});
            put(4124, new String[]{"接纸架2出纸传感器未接通卡纸", ""});
            put(4125, new String[]{"接纸架2出纸传感器未关闭卡纸", ""});
            put(4126, new String[]{"平订纸张检测传感器未关闭卡纸", ""});
            put(4127, new String[]{"接纸架1出纸传感器未接通卡纸", ""});
            put(4128, new String[]{"接纸架1出纸传感器未关闭卡纸", ""});
            put(4129, new String[]{"折叠出纸传感器未接通卡纸", ""});
            put(4130, new String[]{"折叠出纸传感器未关闭卡纸", ""});
            put(4131, new String[]{"鞍式装订入口传感器未接通卡纸", ""});
            put(4132, new String[]{"鞍式装订入口传感器未关闭卡纸", ""});
            put(4133, new String[]{"对折纸张检测传感器未接通卡纸", ""});
            put(4134, new String[]{"打孔卡纸", ""});
            put(4135, new String[]{"装订卡纸", ""});
            put(4136, new String[]{"鞍式装订卡纸", ""});
            put(4137, new String[]{"过桥单元入口传感器未接通卡纸", ""});
            put(4138, new String[]{"过桥单元入口传感器未关闭卡纸", ""});
            put(4139, new String[]{"第一处理托盘处卡纸", ""});
            put(4140, new String[]{"接纸架1出纸处卡纸", ""});
            put(4141, new String[]{"传输部分1卡纸", ""});
            put(4142, new String[]{"第二处理托盘处卡纸", ""});
            put(4143, new String[]{"装订器入口处卡纸", ""});
            put(4144, new String[]{"水平传输处卡纸", ""});
            put(4145, new String[]{"折叠通过处卡纸", ""});
            put(4146, new String[]{"折叠出纸处卡纸", ""});

            // Out-of-paper codes are 0x800 with one bit set per source, for example 2052 = 0x800 |
            // 0x04 for tray 3. Only single-bit codes are listed. A value with two bits set, such
            // as 0x803 for trays 1 and 2 together, is not in the map.
            put(2049, new String[]{"纸盒1缺纸", ""});
            put(2050, new String[]{"纸盒2缺纸", ""});
            put(2052, new String[]{"纸盒3缺纸", ""});
            put(2056, new String[]{"纸盒4缺纸", ""});
            put(2064, new String[]{"内置大容量纸盒缺纸", ""});
            put(2080, new String[]{"外置大容量纸盒缺纸", ""});
            put(2112, new String[]{"多功能进纸器缺纸", ""});


            // The tray-not-inserted codes follow the same one-bit layout above 0x2000, for example
            // 8200 = 0x2000 | 0x08 for tray 4.
            put(8193, new String[]{"纸盒1未插入", ""});
            put(8194, new String[]{"纸盒2未插入", ""});
            put(8196, new String[]{"纸盒3未插入", ""});
            put(8200, new String[]{"纸盒4未插入", ""});
            put(8208, new String[]{"内置大容量纸盒未插入", ""});

            // Paper-condition codes sit at 0x4000 + n.
            put(16385, new String[]{"纸张不匹配", ""});
            put(16386, new String[]{"内置大容量纸盒中的纸堆之间没有足够的空间", ""});


            // Open-door codes are 0x200 with one bit per door, for example 544 = 0x200 | 0x20.
            // Combined values are again not listed.
            put(513, new String[]{"打印机盖门A被打开", ""});
            put(514, new String[]{"打印机盖门C被打开", ""});
            put(516, new String[]{"打印机盖门D被打开", ""});
            put(520, new String[]{"打印机盖门F被打开", ""});
            put(528, new String[]{"打印机盖门G被打开", ""});
            put(544, new String[]{"打印机盖门H被打开", ""});
            put(576, new String[]{"打印机盖门J被打开", ""});


            // Output-tray-full codes are 0x10000 with one bit per output tray, for example 65540 =
            // 0x10000 | 0x04.
            put(65537, new String[]{"请移除标准接纸架的纸张", ""});
            put(65538, new String[]{"请移除接纸架1的纸张", ""});
            put(65540, new String[]{"请移除接纸架2的纸张", ""});
            put(65544, new String[]{"请移除接纸架3的纸张", ""});


            // Consumable codes are built as 0x40000 | (part << 8) | condition. The condition is 1
            // to 7, in the same order for every part: missing or not responding, mismatch, full,
            // empty, end of life, end of life with cancel, and end of life with a continue prompt.
            // For example, 262401 = 0x40000 | (1 << 8) | 1.
            put(262401, new String[]{"废粉盒缺失或者不响应", ""});
            put(262402, new String[]{"废粉盒不匹配", ""});
            put(262403, new String[]{"废粉盒满", ""});
            put(262404, new String[]{"废粉盒空", ""});
            put(262405, new String[]{"废粉盒寿命尽", ""});
            put(262406, new String[]{"废粉盒寿命尽并需要取消作业", ""});
            put(262407, new String[]{"废粉盒寿命尽并需要考虑是否继续作业", ""});

            // Toner parts 2 to 5 are yellow, magenta, cyan and black. For example, 262913 =
            // 0x40000 | (3 << 8) | 1.
            put(262657, new String[]{"黄色粉盒缺失或者不响应", ""});
            put(262658, new String[]{"黄色粉盒不匹配", ""});
            put(262659, new String[]{"黄色粉盒满", ""});
            put(262660, new String[]{"黄色粉盒空", ""});
            put(262661, new String[]{"黄色粉盒寿命尽", ""});
            put(262662, new String[]{"黄色粉盒寿命尽并需要取消作业", ""});
            put(262663, new String[]{"黄色粉盒寿命尽并需要考虑是否继续作业", ""});

            put(262913, new String[]{"品红色粉盒缺失或者不响应", ""});
            put(262914, new String[]{"品红色粉盒不匹配", ""});
            put(262915, new String[]{"品红色粉盒满", ""});
            put(262916, new String[]{"品红色粉盒空", ""});
            put(262917, new String[]{"品红色盒寿命尽", ""});
            put(262918, new String[]{"品红色粉盒寿命尽并需要取消作业", ""});
            put(262919, new String[]{"品红色粉盒寿命尽并需要考虑是否继续作业", ""});

            put(263169, new String[]{"青色粉盒缺失或者不响应", ""});
            put(263170, new String[]{"青色粉盒不匹配", ""});
            put(263171, new String[]{"青色粉盒满", ""});
            put(263172, new String[]{"青色粉盒空", ""});
            put(263173, new String[]{"青色盒寿命尽", ""});
            put(263174, new String[]{"青色粉盒寿命尽并需要取消作业", ""});
            put(263175, new String[]{"青色粉盒寿命尽并需要考虑是否继续作业", ""});

            put(263425, new String[]{"黑色粉盒缺失或者不响应", ""});
            put(263426, new String[]{"黑色粉盒不匹配", ""});
            put(263427, new String[]{"黑色粉盒满", ""});
            put(263428, new String[]{"黑色粉盒空", ""});
            put(263429, new String[]{"黑色盒寿命尽", ""});
            put(263430, new String[]{"黑色粉盒寿命尽并需要取消作业", ""});
            put(263431, new String[]{"黑色粉盒寿命尽并需要考虑是否继续作业", ""});


            // Developer units take parts 6 to 9, in the same colour order. For example, 263681 =
            // 0x40000 | (6 << 8) | 1.
            put(263681, new String[]{"黄色显影组件缺失或者不响应", ""});
            put(263682, new String[]{"黄色显影组件不匹配", ""});
            put(263683, new String[]{"黄色显影组件满", ""});
            put(263684, new String[]{"黄色显影组件空", ""});
            put(263685, new String[]{"黄色显影组件寿命尽", ""});
            put(263686, new String[]{"黄色显影组件寿命尽并需要取消作业", ""});
            put(263687, new String[]{"黄色显影组件寿命尽并需要考虑是否继续作业", ""});

            put(263937, new String[]{"品红色显影组件缺失或者不响应", ""});
            put(263938, new String[]{"品红色显影组件不匹配", ""});
            put(263939, new String[]{"品红色显影组件满", ""});
            put(263940, new String[]{"品红色显影组件空", ""});
            put(263941, new String[]{"品红色显影组件寿命尽", ""});
            put(263942, new String[]{"品红色显影组件寿命尽并需要取消作业", ""});
            put(263943, new String[]{"品红色显影组件寿命尽并需要考虑是否继续作业", ""});

            put(264193, new String[]{"青色显影组件缺失或者不响应", ""});
            put(264194, new String[]{"青色显影组件不匹配", ""});
            put(264195, new String[]{"青色显影组件满", ""});
            put(264196, new String[]{"青色显影组件空", ""});
            put(264197, new String[]{"青色显影组件寿命尽", ""});
            put(264198, new String[]{"青色显影组件寿命尽并需要取消作业", ""});
            put(264199, new String[]{"青色显影组件寿命尽并需要考虑是否继续作业", ""});

            put(264449, new String[]{"黑色显影组件缺失或者不响应", ""});
            put(264450, new String[]{"黑色显影组件不匹配", ""});
            put(264451, new String[]{"黑色显影组件满", ""});
            put(264452, new String[]{"黑色显影组件空", ""});
            put(264453, new String[]{"黑色显影组件寿命尽", ""});
            put(264454, new String[]{"黑色显影组件寿命尽并需要取消作业", ""});
            put(264455, new String[]{"黑色显影组件寿命尽并需要考虑是否继续作业", ""});


            // Drum units take parts 10 to 13, in the same colour order.
            put(264705, new String[]{"黄色鼓组件缺失或者不响应", ""});
            put(264706, new String[]{"黄色鼓组件不匹配", ""});
            put(264707, new String[]{"黄色鼓组件满", ""});
            put(264708, new String[]{"黄色鼓组件空", ""});
            put(264709, new String[]{"黄色鼓组件寿命尽", ""});
            put(264710, new String[]{"黄色鼓组件寿命尽并需要取消作业", ""});
            put(264711, new String[]{"黄色鼓组件寿命尽并需要考虑是否继续作业", ""});

            put(264961, new String[]{"品红色鼓组件缺失或者不响应", ""});
            put(264962, new String[]{"品红色鼓组件不匹配", ""});
            put(264963, new String[]{"品红色鼓组件满", ""});
            put(264964, new String[]{"品红色鼓组件空", ""});
            put(264965, new String[]{"品红色鼓组件寿命尽", ""});
            put(264966, new String[]{"品红色鼓组件寿命尽并需要取消作业", ""});
            put(264967, new String[]{"品红色鼓组件寿命尽并需要考虑是否继续作业", ""});

            put(265217, new String[]{"青色鼓组件缺失或者不响应", ""});
            put(265218, new String[]{"青色鼓组件不匹配", ""});
            put(265219, new String[]{"青色鼓组件满", ""});
            put(265220, new String[]{"青色鼓组件空", ""});
            put(265221, new String[]{"青色鼓组件寿命尽", ""});
            put(265222, new String[]{"青色鼓组件寿命尽并需要取消作业", ""});
            put(265223, new String[]{"青色鼓组件寿命尽并需要考虑是否继续作业", ""});

            put(265473, new String[]{"黑色鼓组件缺失或者不响应", ""});
            put(265474, new String[]{"黑色鼓组件不匹配", ""});
            put(265475, new String[]{"黑色鼓组件满", ""});
            put(265476, new String[]{"黑色鼓组件空", ""});
            put(265477, new String[]{"黑色鼓组件寿命尽", ""});
            put(265478, new String[]{"黑色鼓组件寿命尽并需要取消作业", ""});
            put(265479, new String[]{"黑色鼓组件寿命尽并需要考虑是否继续作业", ""});

            // Parts 14 to 16 are the belt, roller and filter. For example, 265729 = 0x40000 | (0xE
            // << 8) | 1.
            put(265729, new String[]{"转印带缺失或者不响应", ""});
            put(265730, new String[]{"转印带不匹配", ""});
            put(265731, new String[]{"转印带满", ""});
            put(265732, new String[]{"转印带空", ""});
            put(265733, new String[]{"转印带寿命尽", ""});
            put(265734, new String[]{"转印带寿命尽并需要取消作业", ""});
            put(265735, new String[]{"转印带寿命尽并需要考虑是否继续作业", ""});

            put(265985, new String[]{"转印辊缺失或者不响应", ""});
            put(265986, new String[]{"转印辊不匹配", ""});
            put(265987, new String[]{"转印辊满", ""});
            put(265988, new String[]{"转印辊空", ""});
            put(265989, new String[]{"转印辊寿命尽", ""});
            put(265990, new String[]{"转印辊寿命尽并需要取消作业", ""});
            put(265991, new String[]{"转印辊寿命尽并需要考虑是否继续作业", ""});

            put(266241, new String[]{"粉尘过滤网缺失或者不响应", ""});
            put(266242, new String[]{"粉尘过滤网不匹配", ""});
            put(266243, new String[]{"粉尘过滤网满", ""});
            put(266244, new String[]{"粉尘过滤网空", ""});
            put(266245, new String[]{"粉尘过滤网寿命尽", ""});
            put(266246, new String[]{"粉尘过滤网寿命尽并需要取消作业", ""});
            put(266247, new String[]{"粉尘过滤网寿命尽并需要考虑是否继续作业", ""});


            // Part 17 (0x11) is the fuser, the highest part number listed. For example, 266497 =
            // 0x40000 | (0x11 << 8) | 1.
            put(266497, new String[]{"定影组件缺失或者不响应", ""});
            put(266498, new String[]{"定影组件不匹配", ""});
            put(266499, new String[]{"定影组件满", ""});
            put(266500, new String[]{"定影组件空", ""});
            put(266501, new String[]{"定影组件寿命尽", ""});
            put(266502, new String[]{"定影组件寿命尽并需要取消作业", ""});
            put(266503, new String[]{"定影组件寿命尽并需要考虑是否继续作业", ""});


        }
    };


}
