/*
 * String keys naming the document events a listener can register for via FileApi.addEventListener.
 */
package cn.norvavio.moffice.sdk.api.common;

public class ApiEvent {
    /**
     * 文档关闭后的事件，对应广播 cn.norvavio.moffice.broadcast.AfterClosed
     */
    public static final String DocumentAfterClose  = "DocumentAfterClose";

    /**
     * 文档保存后的事件，对应广播 cn.norvavio.moffice.broadcast.AfterSaved
     */
    public static final String DocumentAfterSave = "DocumentAfterSave";
}
