/*
 * Looks up printer model details for a Wi-Fi SSID by streaming the bundled series.xml asset with a
 * pull parser. Each regex element sets the active rule: its first attribute is either the literal
 * unknow, which makes the whole SSID the key, or a pattern whose first match in the upper-cased
 * SSID becomes the key. The series elements that follow are compared by their first attribute
 * against that key. The first exact hit has all its attributes turned into a PrintSeriesBean and
 * is returned at once. Parse and I/O errors give null.
 */
package ixteMex;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import ixteMex.bean.PrintSeriesBean;

/**
 * 打印机型号信息获取
 */
public class PrintSeriesUtils {
    private static final String TAG = PrintSeriesUtils.class.getSimpleName();
    private static final boolean IS_DEBUG_LOG = false;

    public static PrintSeriesBean getSeries(String ssidName) {
        // A null ssidName throws NullPointerException here, and that type is not caught below.
        debugLog("getSeries: 开始解析型号:" + ssidName.toUpperCase());

        try {
            Gson gson = new Gson();
            PrintSeriesBean item = null;
            Map<String, String> map = new HashMap<String, String>();
            String ssidFlag = "";
            // flag and isUnknow carry the outcome of the latest regex element over to the series
            // elements read after it.
            boolean flag = false;
            boolean isUnknow = false;
            //解析xml文件初始化
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = factory.newPullParser();
            //解析xml文件  将xml碧型号数据转换成bean类
            InputStream inputStream = Utils.getApp().getAssets().open("series.xml");
            pullParser.setInput(inputStream, "UTF-8");

            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String nodeName = pullParser.getName();
                        //匹配前缀字符正则，将直接匹配型号，获取解析文件中正则规则
                        if ("regex".equals(nodeName)) {
                            if ("unknow".equals(pullParser.getAttributeValue(0))) {
                                //当正则表达式为unknow时直接选择传入型号解析
                                debugLog("传入的SSID名称 匹配为： unknow");
                                // In unknow mode the key is the SSID exactly as given, not
                                // upper-cased, so series names must match its case.
                                ssidFlag = ssidName;
                                isUnknow = true;
                            } else {
                                debugLog("当前执行匹配的正则规则为 = " + pullParser.getAttributeValue(0));
                                Pattern pattern = Pattern.compile(pullParser.getAttributeValue(0));
                                //解析型号前缀
                                Matcher matcher = pattern.matcher(ssidName.toUpperCase(Locale.US));
                                flag = matcher.find();
                                // With no match, flag is false and isUnknow is false, so every
                                // series element is skipped until a later regex element sets a new
                                // rule.
                                if (flag) {
                                    ssidFlag = matcher.group(0);
                                    debugLog("" + ssidFlag);
                                } else {
                                    debugLog("");
                                }
                                isUnknow = false;
                            }
                        }
                        //读取解析到的型号选择项
                        else if ((isUnknow || flag) && "series".equals(nodeName)) {
                            debugLog("" + pullParser.getAttributeValue(0));
                            //每次选择项先判断是否含有当前型号，有直接跳出循环，不记录無目的存儲數據
                            if (!TextUtils.isEmpty(ssidFlag) && ssidFlag.equals(pullParser.getAttributeValue(0))) {
                                for (int i = 0; i < pullParser.getAttributeCount(); i++) {
                                    map.put(pullParser.getAttributeName(i), pullParser.getAttributeValue(i));
                                }
                                // Serializing the attribute map to JSON and reading it back maps
                                // attribute names onto bean fields, with function landing in type
                                // through its SerializedName.
                                item = gson.fromJson(gson.toJson(map), PrintSeriesBean.class);
                                debugLog("bean:" + gson.toJson(item));
                                //不记录無目的存儲數據需清空一下map，不然前面的數據會存在
                                map.clear();
                                //直接退出method
                                inputStream.close();
                                return item;
                            }
                        }
                        // Only START_TAG events do any work; every other event just advances the
                        // parser.
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = pullParser.next();
            }
            inputStream.close();
            // Reaching the end of the document means nothing matched, and item is still null
            // because it is assigned only just before the early return.
            return item;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parser and I/O failures are printed and then reported as null, the same result as no
        // match.
        return null;
    }

    /**
     * 兼容迭代前的规则，产生的机器问题
     */
    public static String compatibleProcessSSID(String SSID){
        // A null SSID is returned as is; otherwise, when the contains checks pass, the insert text
        // is spliced in right after the first occurrence of the anchor.
        if (SSID!=null){
            if (SSID.contains("") && !SSID.contains("") && !SSID.contains("") ){
                String wantToInsertStr = "";
                int indexOfAnchor = SSID.indexOf("");
                SSID = SSID.substring(0, indexOfAnchor + "".length()) + wantToInsertStr + SSID.substring(indexOfAnchor + "".length());
            }
        }
        return SSID;
    }

    /**
     * The body is empty, so every debugLog call in this class produces no output.
     */
    private static void debugLog(String logJson) {
    }
}
