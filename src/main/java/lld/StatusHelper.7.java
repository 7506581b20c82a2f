package lld;

import com.example.model_common.R;
import java.util.HashMap;

import utils.ResString;

/**
 * Lookup tables that map numeric printer status codes to their display strings.
 */
public class StatusHelper {

    /**
     * This map is an anonymous subclass with an empty body, so it starts with no entries. Any get
     * on it returns null until some other code puts entries into it.
     */
    public static HashMap<Integer, String[]> statusStrings_6224 = new HashMap<Integer, String[]>() {};

    /**
     * Every entry is built by an instance initializer on an anonymous HashMap subclass, including
     * the ResString lookups in the 0x4 block. This all runs once, when StatusHelper is first
     * initialized. ResString must already be able to resolve R.string ids at that moment. If
     * getString throws, class initialization fails: the first access gets
     * ExceptionInInitializerError and every later access gets NoClassDefFoundError.
     * statusStrings_6224 then becomes unreachable too, because it lives in the same class.
     */
    public static HashMap<Integer, String[]> statusStrings_kanas_platform = new HashMap<Integer, String[]>() {{
        // Each value is a two-element array. Index 0 is the status text and index 1 is a follow-up
        // hint. Every entry put outside the 0x4 block has the empty string at index 1, never null,
        // so a caller can test index 1 with isEmpty() for those codes.
        put(0x10100001, new String[] {"打印模块初始化", ""});
        put(0x10100003, new String[] {"打印模块睡眠", ""});
        put(0x10100004, new String[] {"打印模块预热", ""});
        put(0x10100005, new String[] {"打印模块处理中", ""});
        put(0x10100006, new String[] {"打印中", ""});

        put(0x20103001, new String[] {"青色碳粉盒粉量低", ""});
        put(0x20103002, new String[] {"品红色碳粉盒粉量低", ""});
        put(0x20103003, new String[] {"黄色碳粉盒粉量低", ""});
        put(0x20103004, new String[] {"黑色碳粉盒粉量低", ""});
        put(0x20103005, new String[] {"废碳粉仓即将满仓", ""});
        put(0x20103006, new String[] {"定影寿命低，为了避免影响使用，请及时更换", ""});
        put(0x20103007, new String[] {"青色硒鼓寿命低", ""});
        put(0x20103008, new String[] {"品红色硒鼓寿命低", ""});
        put(0x20103009, new String[] {"黄色硒鼓寿命低", ""});
        put(0x2010300A, new String[] {"黑色硒鼓寿命低", ""});
        put(0x2010400B, new String[] {"标准进纸盒抽出", ""});
        put(0x2010400C, new String[] {"选配进纸盒1抽出", ""});
        put(0x2010400D, new String[] {"选配进纸盒2抽出", ""});
        put(0x2010200E, new String[] {"标准进纸盒缺纸，请装入纸张", ""});
        put(0x20102010, new String[] {"选配进纸盒1缺纸，请装入纸张", ""});
        put(0x20102011, new String[] {"选配进纸盒2缺纸，请装入纸张", ""});
        put(0x20105017, new String[] {"色彩校正异常，避免打印质量下降，请联系客服", ""});
        put(0x20105018, new String[] {"色彩配准异常，避免打印质量下降，请联系客服", ""});
        put(0x20107023, new String[] {"转印辊寿命将尽", ""});
        put(0x20107024, new String[] {"粉盒过滤网寿命尽", ""});
        put(0x20107025, new String[] {"定影组件寿命将尽", ""});
        put(0x20107026, new String[] {"转印带寿命将尽", ""});
        put(0x20107027, new String[] {"平订订书钉空", ""});
        put(0x20107028, new String[] {"平订订书钉将空", ""});
        put(0x20107029, new String[] {"鞍式装订订书钉(前)空", ""});
        put(0x2010702A, new String[] {"鞍式装订订书钉(后)空", ""});
        put(0x2010702B, new String[] {"打孔废料盒未安装", ""});
        put(0x2010702C, new String[] {"打孔废料盒满", ""});
        put(0x2010702D, new String[] {"平钉废盒状态", ""});
        put(0x2010702E, new String[] {"主托盘异常下降状态异常", ""});
        put(0x2010702F, new String[] {"介质传感器异常1", ""});
        put(0x20107030, new String[] {"气压传感器异常", ""});
        put(0x20107031, new String[] {"介质传感器异常2", ""});
        put(0x20107032, new String[] {"激光二极管异常", ""});
        put(0x20107033, new String[] {"纠偏异常", ""});
        put(0x20107034, new String[] {"IDC传感器(前)异常", ""});
        put(0x20107035, new String[] {"青色鼓组件或显影组件异常", ""});
        put(0x20107036, new String[] {"品红色鼓组件或显影组件异常", ""});
        put(0x20107037, new String[] {"黄色鼓组件或显影组件异常", ""});
        put(0x20107038, new String[] {"黑色鼓组件或显影组件异常", ""});
        put(0x20107039, new String[] {"IDC传感器(后)异常", ""});
        put(0x2010703A, new String[] {"色彩对位测试样式异常", ""});
        put(0x2010703B, new String[] {"色彩对位调整异常", ""});
        put(0x2010703C, new String[] {"PH光学系统污染", ""});
        put(0x2010703D, new String[] {"纸张宽度传感器异常", ""});
        put(0x2010703E, new String[] {"纸张温度传感器异常", ""});
        put(0x2010703F, new String[] {"PH温度传感器污染", ""});
        put(0x20107040, new String[] {"第二转印ATVC异常", ""});
        put(0x20107041, new String[] {"机内温度传感器异常", ""});
        put(0x20107042, new String[] {"平钉风扇异常", ""});
        put(0x20107043, new String[] {"定影单元温度传感器温度检测异常", ""});
        put(0x20107044, new String[] {"Y粉盒寿命尽警告", ""});
        put(0x20107045, new String[] {"M粉盒寿命尽警告", ""});
        put(0x20107046, new String[] {"C粉盒寿命尽警告", ""});
        put(0x20107047, new String[] {"K粉盒寿命尽警告", ""});
        put(0x20107048, new String[] {"针空3警告", ""});
        put(0x20107049, new String[] {"选择出口源满", ""});
        put(0x2010704A, new String[] {"针空2警告", ""});
        put(0x2010704B, new String[] {"折叠纸盒抬升警告", ""});
        put(0x2010704C, new String[] {"鞍式装订移动", ""});
        put(0x2010704D, new String[] {"平钉订书器移动", ""});
        put(0x2010704E, new String[] {"粉盒补给门打开", ""});
        put(0x2010704F, new String[] {"Y粉盒寿命尽不可打印", ""});
        put(0x20107050, new String[] {"M粉盒寿命尽不可打印", ""});
        put(0x20107051, new String[] {"C粉盒寿命尽不可打印", ""});
        put(0x20107052, new String[] {"K粉盒寿命尽不可打印", ""});

        put(0x30104000, new String[] {"打印机后盖打开", ""});
        put(0x30104001, new String[] {"打印机右盖打开", ""});
        put(0x30104002, new String[] {"打印机前盖打开", ""});
        put(0x30104003, new String[] {"选配进纸盒1侧盖打开", ""});
        put(0x30104004, new String[] {"选配进纸盒2侧盖打开", ""});
        put(0x30103005, new String[] {"青色碳粉盒寿命尽，请尽快更换", ""});
        put(0x30103006, new String[] {"品红色碳粉盒寿命尽，请尽快更换", ""});
        put(0x30103007, new String[] {"黄色碳粉盒寿命尽，请尽快更换", ""});
        put(0x30103008, new String[] {"黑色碳粉盒寿命尽，请尽快更换", ""});
        put(0x30103009, new String[] {"青色碳粉盒寿安装，请装入粉盒", ""});
        put(0x3010300A, new String[] {"品红色碳粉盒未安装，请装入粉盒", ""});
        put(0x3010300B, new String[] {"黄色碳粉盒未安装，请装入粉盒", ""});
        put(0x3010300C, new String[] {"黑色碳粉盒未安装，请装入粉盒", ""});
        put(0x3010300D, new String[] {"青色碳粉盒不匹配", ""});
        put(0x3010300E, new String[] {"品红色碳粉盒不匹配", ""});
        put(0x30103010, new String[] {"黄色碳粉盒不匹配", ""});
        put(0x30103011, new String[] {"黑色碳粉盒不匹配", ""});
        put(0x30103012, new String[] {"青色硒鼓寿命尽，请尽快更换", ""});
        put(0x30103013, new String[] {"品红色硒鼓寿命尽，请尽快更换", ""});
        put(0x30103014, new String[] {"黄色硒鼓寿命尽，请尽快更换", ""});
        put(0x30103015, new String[] {"黑色硒鼓寿命尽，请尽快更换", ""});
        put(0x30103016, new String[] {"青色硒鼓未安装，请装入硒鼓", ""});
        put(0x30103017, new String[] {"品红色硒鼓未安装，请装入硒鼓", ""});
        put(0x30103018, new String[] {"黄色硒鼓未安装，请装入硒鼓", ""});
        put(0x30103019, new String[] {"黑色硒鼓未安装，请装入硒鼓", ""});
        put(0x3010301A, new String[] {"青色硒鼓不匹配", ""});
        put(0x3010301B, new String[] {"品红色硒鼓不匹配", ""});
        put(0x3010301C, new String[] {"黄色硒鼓不匹配", ""});
        put(0x3010301D, new String[] {"黑色硒鼓不匹配", ""});
        put(0x3010301E, new String[] {"废粉瓶满，请及时处理", ""});
        put(0x30103020, new String[] {"废粉瓶未安装，请安装废粉瓶", ""});
        put(0x30104021, new String[] {"出纸口纸满，请及时取出", ""});
        // The texts are not unique across keys. 0x2010400B and 0x30104022 both map to 标准进纸盒抽出, and
        // codes that share a text differ only in key, so turning a displayed text back into a code
        // is ambiguous.
        put(0x30104022, new String[] {"标准进纸盒抽出", ""});
        put(0x30104023, new String[] {"选配进纸盒1抽出", ""});
        put(0x30104024, new String[] {"选配进纸盒2抽出", ""});
        put(0x30102026, new String[] {"多功能进纸盒缺纸，请装入纸张", ""});
        put(0x30102027, new String[] {"选配进纸盒1缺纸，请装入纸张", ""});
        put(0x30102028, new String[] {"选配进纸盒2缺纸，请装入纸张", ""});
        put(0x30102029, new String[] {"标准进纸盒纸张尺寸不匹配", ""});
        put(0x3010202A, new String[] {"多功能进纸盒纸张尺寸不匹配", ""});
        put(0x3010202B, new String[] {"标准进纸盒纸张类型不匹配", ""});
        put(0x3010202C, new String[] {"多功能进纸盒纸张类型不匹配", ""});
        put(0x3010202D, new String[] {"选配进纸盒1纸张尺寸不匹配", ""});
        put(0x3010202E, new String[] {"选配进纸盒2纸张尺寸不匹配", ""});
        put(0x30102030, new String[] {"选配进纸盒1纸张类型不匹配", ""});
        put(0x30102031, new String[] {"选配进纸盒2纸张类型不匹配", ""});
        put(0x30100032, new String[] {"引擎就绪信号异常，请取消当前作业，尝试重新打印", ""});
        put(0x30100033, new String[] {"引擎通信异常，请取消当前作业，尝试重新打印", ""});
        put(0x30100034, new String[] {"图像输出异常，请取消当前作业，尝试重新打印", ""});
        put(0x30100035, new String[] {"图像输出损坏异常，请取消当前作业，尝试重新打印", ""});
        put(0x30103036, new String[] {"定影器未安装，请安装定影器", ""});
        put(0x30103037, new String[] {"定影寿命尽，请及时更换", ""});
        put(0x30104038, new String[] {"标准进纸盒进纸失败", ""});
        put(0x30104039, new String[] {"多功能进纸盒进纸失败", ""});
        // 0x3010403A and 0x30104043 also share the same text, as do 0x2010704E and 0x30107042. Any
        // per-code behaviour has to be keyed on the integer, not on the string.
        put(0x3010403A, new String[] {"双面单元卡纸", ""});
        put(0x3010403B, new String[] {"选配进纸盒进纸失败", ""});
        put(0x3010403C, new String[] {"选配进纸盒进纸失败", ""});
        put(0x3010403D, new String[] {"选配进纸盒进纸处卡纸", ""});
        put(0x3010403E, new String[] {"右盖处卡纸", ""});
        put(0x30104043, new String[] {"双面单元卡纸", ""});
        put(0x30104045, new String[] {"排出处卡纸", ""});
        put(0x3010404B, new String[] {"双面单元卡纸残留", ""});
        put(0x3010404C, new String[] {"排出处卡纸残留", ""});
        put(0x3010404D, new String[] {"右盖处卡纸残留", ""});
        put(0x3010404E, new String[] {"选配进纸盒进纸处卡纸残留", ""});
        put(0x30104050, new String[] {"选配进纸盒进纸处卡纸残留", ""});
        put(0x30102054, new String[] {"纸张尺寸错误，是否继续作业", ""});
        put(0x30107000, new String[] {"解析超时", ""});
        put(0x30107001, new String[] {"解析错误", ""});
        put(0x30107002, new String[] {"连接断开", ""});
        put(0x30107003, new String[] {"图像输出单元异常", ""});
        put(0x30107004, new String[] {"图像处理错误", ""});
        put(0x30107005, new String[] {"非法属性错误", ""});
        put(0x30107006, new String[] {"非法互斥错误", ""});
        put(0x30107007, new String[] {"非法部件错误", ""});
        put(0x30107008, new String[] {"纸盒打开错误", ""});
        put(0x30107009, new String[] {"纸盒空错误", ""});
        put(0x3010700A, new String[] {"纸盒纸张不匹配错误", ""});
        put(0x3010700B, new String[] {"黄色碳粉盒不匹配", ""});
        put(0x3010700C, new String[] {"品红色碳粉盒不匹配", ""});
        put(0x3010700D, new String[] {"青色碳粉盒不匹配", ""});
        put(0x3010700E, new String[] {"黑色碳粉盒不匹配", ""});
        put(0x3010700F, new String[] {"黄色鼓组件不匹配", ""});
        put(0x30107010, new String[] {"品红色鼓组件不匹配", ""});
        put(0x30107011, new String[] {"青色鼓组件不匹配", ""});
        put(0x30107012, new String[] {"黑色鼓组件不匹配", ""});
        put(0x30107013, new String[] {"Y彩粉尽", ""});
        put(0x30107014, new String[] {"M彩粉尽", ""});
        put(0x30107015, new String[] {"C彩粉尽", ""});
        // These two 0x1 codes sit among the 0x3 entries. HashMap ignores insertion order, so where
        // a put appears has no effect on lookup. Only a repeated key matters: the later put
        // silently replaces the earlier text, so search the whole initializer for a key before
        // adding it.
        put(0x10107003, new String[] {"存储中", ""});
        put(0x10107004, new String[] {"补粉中", ""});
        put(0x3010701F, new String[] {"纸盒1卡纸", ""});
        put(0x30107020, new String[] {"纸盒2卡纸", ""});
        put(0x30107021, new String[] {"纸盒3卡纸", ""});
        put(0x30107022, new String[] {"纸盒4卡纸", ""});
        put(0x30107023, new String[] {"内置大容量纸盒卡纸", ""});
        put(0x30107024, new String[] {"外置大容量纸盒卡纸", ""});
        put(0x30107025, new String[] {"多功能进纸器卡纸", ""});
        put(0x30107026, new String[] {"纸盒1未插入", ""});
        put(0x30107027, new String[] {"纸盒2未插入", ""});
        put(0x30107028, new String[] {"纸盒3未插入", ""});
        put(0x30107029, new String[] {"纸盒4未插入", ""});
        put(0x3010702A, new String[] {"内置大容量纸盒未插入", ""});
        put(0x3010702B, new String[] {"外置大容量纸盒未设置", ""});
        put(0x3010702D, new String[] {"纸盒1缺纸", ""});
        put(0x3010702E, new String[] {"纸盒2缺纸", ""});
        put(0x3010702F, new String[] {"纸盒3缺纸", ""});
        put(0x30107030, new String[] {"纸盒4缺纸", ""});
        put(0x30107031, new String[] {"内置大容量纸盒缺纸", ""});
        put(0x30107032, new String[] {"外置大容量纸盒缺纸", ""});
        put(0x30107033, new String[] {"多功能进纸器缺纸", ""});
        put(0x30107034, new String[] {"纸盒1纸张尺寸不匹配", ""});
        put(0x30107035, new String[] {"纸盒1纸张尺寸不匹配", ""});
        put(0x30107036, new String[] {"纸盒2纸张尺寸不匹配", ""});
        put(0x30107037, new String[] {"纸盒3纸张尺寸不匹配", ""});
        put(0x30107038, new String[] {"纸盒4纸张尺寸不匹配", ""});
        put(0x30107039, new String[] {"内置大容量纸盒纸张尺寸不匹配", ""});
        put(0x3010703A, new String[] {"外置大容量纸盒纸张尺寸不匹配", ""});
        put(0x3010703B, new String[] {"标准接纸架满", ""});
        put(0x3010703C, new String[] {"接纸架1满", ""});
        put(0x3010703D, new String[] {"接纸架2满", ""});
        put(0x3010703E, new String[] {"接纸架3满", ""});
        put(0x3010703F, new String[] {"前盖打开（盖门A打开）", ""});
        put(0x30107040, new String[] {"侧门打开（盖门C打开）", ""});
        put(0x30107041, new String[] {"内置大容量盖门打开（盖门D打开）", ""});
        put(0x30107042, new String[] {"粉盒补给门打开", ""});
        put(0x30107043, new String[] {"外置大容量盖门打开（盖门F打开）", ""});
        put(0x30107044, new String[] {"装订器水平传送单元门（盖门G打开）", ""});
        put(0x30107045, new String[] {"装订器前门（盖门H打开）", ""});
        put(0x30107046, new String[] {"装订器顶盖（盖门J打开）", ""});
        put(0x30107047, new String[] {"第三托盘盖打开", ""});
        put(0x30107048, new String[] {"废粉盒已满", ""});
        put(0x30107049, new String[] {"黄色碳粉盒空", ""});
        put(0x3010704A, new String[] {"品红色碳粉盒空", ""});
        put(0x3010704B, new String[] {"青色碳粉盒空", ""});
        put(0x3010704C, new String[] {"黑色碳粉盒空", ""});
        put(0x3010704D, new String[] {"废粉盒缺失或者不响应", ""});
        put(0x3010704E, new String[] {"黄色碳粉盒缺失或者不响应", ""});
        put(0x3010704F, new String[] {"品红色碳粉盒缺失或者不响应", ""});
        put(0x30107050, new String[] {"青色碳粉盒缺失或者不响应", ""});
        put(0x30107051, new String[] {"黑色碳粉盒缺失或者不响应", ""});
        put(0x30107052, new String[] {"黄色鼓组件缺失或者不响应", ""});
        put(0x30107053, new String[] {"品红色鼓组件缺失或者不响应", ""});
        put(0x30107054, new String[] {"青色鼓组件缺失或者不响应", ""});
        put(0x30107055, new String[] {"黑色鼓组件缺失或者不响应", ""});
        put(0x30107056, new String[] {"黄色鼓组件寿命尽", ""});
        put(0x30107057, new String[] {"品红色鼓组件寿命尽", ""});
        put(0x30107058, new String[] {"青色鼓组件寿命尽", ""});
        put(0x30107059, new String[] {"黑色鼓组件寿命尽", ""});
        // These 0x2 codes go into the same map as the earlier 0x2 block, even though they are
        // listed here. 0x2010701B–0x20107022 appear only in this part of the initializer, so look
        // here too before assigning a new 0x2 key.
        put(0x2010701B, new String[] {"黄色鼓组件寿命将尽", ""});
        put(0x2010701C, new String[] {"品红色鼓组件寿命将尽", ""});
        put(0x2010701D, new String[] {"青色鼓组件寿命将尽", ""});
        put(0x2010701E, new String[] {"黑色鼓组件寿命将尽", ""});
        put(0x3010705A, new String[] {"黄色显影组件寿命尽", ""});
        put(0x3010705B, new String[] {"品红色显影组件寿命尽", ""});
        put(0x3010705C, new String[] {"青色显影组件寿命尽", ""});
        put(0x3010705D, new String[] {"黑色显影组件寿命尽", ""});
        put(0x3010705E, new String[] {"黄色显影组件缺失或者不响应", ""});
        put(0x3010705F, new String[] {"品红色显影组件缺失或者不响应", ""});
        put(0x30107060, new String[] {"青色显影组件缺失或者不响应", ""});
        put(0x30107061, new String[] {"黑色显影组件缺失或者不响应", ""});
        put(0x2010701F, new String[] {"黄色显影组件寿命将尽", ""});
        put(0x20107020, new String[] {"品红色显影组件寿命将尽", ""});
        put(0x20107021, new String[] {"青色显影组件寿命将尽", ""});
        put(0x20107022, new String[] {"黑色显影组件寿命将尽", ""});
        put(0x30107062, new String[] {"纸盒1进纸口卡纸", ""});
        put(0x30107063, new String[] {"纸盒2进纸口卡纸", ""});
        put(0x30107064, new String[] {"纸盒3进纸口卡纸", ""});
        put(0x30107065, new String[] {"纸盒4进纸口卡纸", ""});
        put(0x30107066, new String[] {"大容量纸盒卡纸", ""});
        put(0x30107067, new String[] {"多功能进纸器卡纸", ""});
        put(0x30107068, new String[] {"重新进纸处卡纸", ""});
        put(0x30107069, new String[] {"纵向传输处卡纸", ""});
        put(0x3010706A, new String[] {"外置大容量进纸盒传输处卡纸", ""});
        put(0x3010706B, new String[] {"第二转印处卡纸", ""});
        put(0x3010706C, new String[] {"双面传输处卡纸", ""});
        put(0x3010706D, new String[] {"出纸处卡纸", ""});
        put(0x3010706E, new String[] {"纵向传输处卡纸", ""});
        put(0x3010706F, new String[] {"第二转印处卡纸", ""});
        put(0x30107070, new String[] {"出纸处卡纸", ""});
        put(0x30107071, new String[] {"重新进纸处卡纸", ""});
        put(0x30107072, new String[] {"双面传输处卡纸", ""});
        put(0x30107073, new String[] {"定影组件寿命尽", ""});
        put(0x30107074, new String[] {"转印带寿命尽", ""});
        put(0x30107075, new String[] {"转印辊寿命尽", ""});
        put(0x30107076, new String[] {"粉盒过滤网寿命尽", ""});
        put(0x30107077, new String[] {"第一处理托盘处卡纸", ""});
        put(0x30107078, new String[] {"接纸架1出纸处卡纸", ""});
        put(0x30107079, new String[] {"第二处理托盘处卡纸", ""});
        put(0x3010707A, new String[] {"输出部分1卡纸", ""});
        put(0x3010707B, new String[] {"第三托盘处卡纸", ""});
        put(0x3010707C, new String[] {"第二处理托盘处卡纸", ""});
        put(0x3010707D, new String[] {"装订器入口处卡纸", ""});
        put(0x3010707E, new String[] {"水平传输处卡纸", ""});
        put(0x3010707F, new String[] {"折叠通过处卡纸", ""});
        put(0x30107080, new String[] {"折叠出纸处卡纸", ""});
        put(0x30107081, new String[] {"传送处卡纸", ""});
        put(0x30107082, new String[] {"内建大容量纸盒卡纸", ""});
        put(0x30107083, new String[] {"内建大容量纸盒传输处卡纸", ""});
        put(0x30107084, new String[] {"鞍式装订入口传感器未接通卡纸", ""});
        put(0x30107085, new String[] {"鞍式装订出口传感器未接通卡纸", ""});
        put(0x30107086, new String[] {"装订器入口传感器未接通卡纸", ""});
        put(0x30107087, new String[] {"装订器入口传感器未关闭卡纸", ""});
        put(0x30107088, new String[] {"主托盘出纸传感器未接通卡纸", ""});
        put(0x30107089, new String[] {"主托盘出纸传感器未关闭卡纸", ""});
        put(0x3010708A, new String[] {"平订纸张检测传感器未关闭卡纸", ""});
        put(0x3010708B, new String[] {"次托盘出纸传感器未接通卡纸", ""});
        put(0x3010708C, new String[] {"次托盘出纸传感器未关闭卡纸", ""});
        put(0x3010708D, new String[] {"折叠出纸传感器未接通卡纸", ""});
        put(0x3010708E, new String[] {"折叠出纸传感器未关闭卡纸", ""});
        put(0x3010708F, new String[] {"鞍式装订入口传感器未关闭卡纸", ""});
        put(0x30107090, new String[] {"居中对折纸张检测传感器未接通卡纸", ""});
        put(0x30107091, new String[] {"第一折叠尖端切换卡纸", ""});
        put(0x30107092, new String[] {"第二折叠尖端L折卡纸", ""});
        put(0x30107093, new String[] {"打孔卡纸", ""});
        put(0x30107094, new String[] {"装订卡纸", ""});
        put(0x30107095, new String[] {"鞍式装订卡纸", ""});
        put(0x30107096, new String[] {"鞍式装订入口传感器未关闭卡纸", ""});
        put(0x30107097, new String[] {"托盘3输送传感器未打开卡纸", ""});
        put(0x30107098, new String[] {"托盘3输送传感器未关闭卡纸", ""});
        // Index 0 for these three codes is an identifier-style English string rather than a
        // Chinese sentence. A caller that displays index 0 shows it exactly as written here.
        put(0x30107099, new String[] {"MAIN_PADDLE_HOME_SNR", ""});
        put(0x3010709A, new String[] {"EJECT_GRIP", ""});
        put(0x3010709B, new String[] {"ETAMPER", ""});
        put(0x3010709C, new String[] {"过桥单元入口传感器未接通卡纸", ""});
        put(0x3010709D, new String[] {"过桥单元入口传感器未关闭卡纸", ""});
        put(0x3010709E, new String[] {"打空检测传感器未关闭卡纸", ""});
        put(0x3010709F, new String[] {"控制卡纸1", ""});
        put(0x301070A0, new String[] {"控制卡纸2", ""});
        put(0x301070A1, new String[] {"控制卡纸3", ""});
        put(0x301070A2, new String[] {"控制卡纸4", ""});
        put(0x301070A3, new String[] {"控制卡纸5", ""});
        put(0x301070A4, new String[] {"控制卡纸6", ""});
        put(0x301070A5, new String[] {"控制卡纸7", ""});
        put(0x301070A6, new String[] {"控制卡纸8", ""});
        put(0x301070A7, new String[] {"控制卡纸9", ""});
        put(0x301070A8, new String[] {"控制卡纸10", ""});
        put(0x301070A9, new String[] {"控制卡纸11", ""});
        put(0x301070AA, new String[] {"控制卡纸12", ""});
        put(0x301070AB, new String[] {"控制卡纸13", ""});
        put(0x301070AC, new String[] {"控制卡纸14", ""});
        put(0x301070AD, new String[] {"控制卡纸15", ""});
        put(0x301070AE, new String[] {"禁止双面打印", ""});
        put(0x301070AF, new String[] {"接纸架3出纸传感器未接通卡纸", ""});
        put(0x301070B0, new String[] {"粉尽错误", ""});
        put(0x301070B1, new String[] {"Y通道显影组件不匹配", ""});
        put(0x301070B2, new String[] {"M通道显影组件不匹配", ""});
        put(0x301070B3, new String[] {"C通道显影组件不匹配", ""});
        put(0x301070B4, new String[] {"K通道显影组件不匹配", ""});
        put(0x301070B5, new String[] {"标准进纸盒设置错误状态", ""});
        put(0x301070B6, new String[] {"第二进纸盒设置错误状态", ""});
        put(0x301070B7, new String[] {"内置大容量设置错误状态", ""});
        put(0x301070B8, new String[] {"选择纸盒满", ""});
        put(0x301070B9, new String[] {"第一处理纸盒满", ""});
        put(0x301070BA, new String[] {"第二处理纸盒满", ""});
        put(0x301070BB, new String[] {"逐份作业错误", ""});
        put(0x301070BC, new String[] {"密码作业错误", ""});
        put(0x301070BD, new String[] {"打印内部错误", ""});
        put(0x301070BE, new String[] {"SDK错误", ""});
        put(0x301070BF, new String[] {"平订订书钉空", ""});
        put(0x301070C0, new String[] {"鞍式装订订书钉(前)空", ""});
        put(0x301070C1, new String[] {"鞍式装订订书钉(后)空", ""});
        put(0x301070C2, new String[] {"订书钉空", ""});
        put(0x301070C3, new String[] {"处理托盘异常(有纸)", ""});
        put(0x301070C4, new String[] {"Y粉盒寿命尽不可打印", ""});
        put(0x301070C5, new String[] {"M粉盒寿命尽不可打印", ""});
        put(0x301070C6, new String[] {"C粉盒寿命尽不可打印", ""});
        put(0x301070C7, new String[] {"K粉盒寿命尽不可打印", ""});

        // Service calls: localized status text with the FE code, plus the resume hint
        put(0x40107000, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-02)", ResString.getString(R.string.resume_e_print_sc)});
        // For 0x40107001, index 0 is the localized status_n_status_sc text with " (FE 34-25)"
        // appended, and index 1 is the localized resume_e_print_sc text. Only the prefix is
        // translated; the FE suffix is a fixed literal, the same in every language. Both strings
        // are fetched and concatenated once, at class initialization. A later change of app
        // language leaves these entries in the language that was active then, while the literal
        // entries above never change at all.
        put(0x40107001, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 34-25)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107002, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-22)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107003, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-25)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107004, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 38-26)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107005, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-22)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107006, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-25)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107007, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-26)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107008, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-32)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107009, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-36)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-37)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 37-38)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-22)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-25)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-26)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010700F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-2B)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107010, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107011, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-3)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107012, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-7)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107013, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-9)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107014, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 51-3)", ResString.getString(R.string.resume_e_print_sc)});
        // No entry exists for 0x40107015 or for 0x4010701C–0x40107020. get returns null for those
        // codes, not the service-call text, so the 0x4 prefix alone does not guarantee a hit.
        put(0x40107016, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-53)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107017, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-54)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107018, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-55)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107019, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 22-56)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010701A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-55)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010701B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-60)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107021, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 33-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107024, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 23-50)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107026, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 53-51)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107028, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 23-55)", ResString.getString(R.string.resume_e_print_sc)});
        // 0x40107021 and this key produce identical strings, both ending in (FE 33-2). The FE
        // suffix alone therefore does not identify which key was looked up.
        put(0x40107029, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 33-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 32-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-6)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-7)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-8)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 1-9)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010702F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-52)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107030, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-53)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107031, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-54)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107032, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-55)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107033, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 21-56)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107034, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107035, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 31-03)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107037, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 41-1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107038, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 45-1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107039, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 3B-8)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-6)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-4)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-16)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-8)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010703F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-11)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107040, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-10)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107041, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2-14)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107042, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-E1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107044, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-A1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107045, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-A2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107047, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 13-1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107048, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-51)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107049, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-52)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-53)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-54)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-55)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-56)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-57)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010704F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-58)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107050, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-59)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107051, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5A)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107052, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5B)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107053, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-5C)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107054, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-61)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107055, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-62)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107056, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-63)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107057, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 25-64)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107058, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107059, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-3)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010705B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-5)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010705C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-6)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010705D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-9)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010705E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-12)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010705F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-13)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107060, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-14)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107061, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-15)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107067, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-32)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107068, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-40)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107069, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-41)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010706C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-44)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010706D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-45)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107070, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-56)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107071, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-84)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107072, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-95)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107073, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-96)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107074, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 11-97)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107075, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-11)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107076, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-12)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107077, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-13)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107078, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 24-14)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107079, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-11)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010707A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-12)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010707B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-13)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010707C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-14)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010707D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 51-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010707F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 39-2A)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107081, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107082, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 00-02)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107083, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-03)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107085, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-91)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107086, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107087, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A3)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107088, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 40-A4)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010708C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 10-4)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010708E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 10-81)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107090, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-21)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107091, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-22)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107092, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-23)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107093, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-24)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107094, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-50)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107095, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-53)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107096, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-52)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107097, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-51)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107098, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 26-54)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x40107099, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-03)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709A, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-02)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709B, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-01)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709C, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 2A-04)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709D, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-01)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709E, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-02)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x4010709F, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-03)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A0, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-04)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A1, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-05)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A2, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE D7-06)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A3, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-1)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A4, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-6)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A5, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 56-10)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A6, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE 14-2)", ResString.getString(R.string.resume_e_print_sc)});
        put(0x401070A8, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE C1-55)", ResString.getString(R.string.resume_e_print_sc)});
        // The largest key, 0x401070A9, still fits in a positive int. A key of 0x80000000 or above
        // is still a legal int literal, but it becomes a negative Integer. A caller holding the
        // code as a long would then have to narrow it with (int) to match.
        put(0x401070A9, new String[] {ResString.getString(R.string.status_n_status_sc) + " (FE C1-5B)", ResString.getString(R.string.resume_e_print_sc)});
    }};
}
