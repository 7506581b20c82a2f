/*
 * Holds fixed string codes for content screens. The codes run from 003 to 006 and are not declared
 * in numeric order.
 */
package evsazo;

public class ContentItem {

    public static final String Content_Item_ContentPracticeActivity = "004";
    //进入算术
    public static final String Content_Item_ContentArithmeticPracticeActivity = "005";
    //进入试卷还原
    public static final String Content_Item_TestPaperRetrofitActivity = "006";

    public static final String Content_Item_CopybookActivity = "003";
}
