package bean;

/**
 * Connection states. Reordering changes each constant's ordinal().
 */
public enum PrinterStatus {
    PRINTER_ONLINE,//打印机在线
    PRINTER_ERROR,//打印机异常
    PRINTER_LOST,//打印机不在线
    PRINTER_CONNECTING//打印机连接中

}
