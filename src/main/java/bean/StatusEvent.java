/*
 * Holds one printer status snapshot as public mutable fields: overall and per C/M/Y/K toner and
 * drum levels, a status code with its sub-code, a waste bottle warning, a calibration CRC value
 * and a list of toner percentages. Callers fill the fields directly. equals and hashCode use the
 * same sixteen fields, so two snapshots with identical readings compare equal, and clone gives a
 * copy whose primitive fields are independent of the original.
 */
package bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 打印机状态
 * 已废弃，不再使用。用Supply代替
 */
@Deprecated(since = "即将废弃，不再使用。用Supply代替")
public class  StatusEvent implements Cloneable, Serializable {
    /**
     * 墨粉百分比
     */
    public int tonerRemain;

    /**
     * 墨粉余量是否不足
     */
    public int tonerLow;

    /**
     * 废粉瓶存满报警
     */
    public int wastePowderBottleWarning;

    /**
     * 状态码
     */
    public int statusCode;

    /**
     * 错误子码
     */
    public int statusCodeParam;

    /**
     * 0-100 鼓使用率，100表示报废
     */
    public int drumRemain;


    /**
     * 0-100 墨粉余量
     */
    public int TonerRemain_C_1820;

    /**
     * 0-100 墨粉余量
     */
    public int TonerRemain_M_1820;

    /**
     * 0-100 墨粉余量
     */
    public int TonerRemain_Y_1820;

    /**
     * 0-100 墨粉余量
     */
    public int TonerRemain_K_1820;


    /**
     * 0-100 鼓使用率
     */
    public int DrumRemain_C;

    /**
     * 0-100 鼓使用率
     */
    public int DrumRemain_M;

    /**
     * 0-100 鼓使用率
     */
    public int DrumRemain_Y;

    /**
     * 0-100 鼓使用率
     */
    public int DrumRemain_K;

    /**
     * 校准errorcode
     */
    public long CalibrationDataCrc;

    /**
     * 墨粉百分比
     */
    public ArrayList<Integer> statusCMYK;


    @Override
    public StatusEvent clone() {
        // Stays null only if super.clone throws, which the Cloneable declaration prevents; on that
        // path callers get null rather than an exception.
        StatusEvent statusEvent = null;

        try{
            // Object.clone copies fields shallowly: the primitive readings are independent, but
            // statusCMYK still refers to the same ArrayList, so editing its elements through the
            // copy also changes the original.
            statusEvent = (StatusEvent)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return statusEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a StatusEvent, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StatusEvent that = (StatusEvent) o;
       // Every field takes part. statusCMYK is compared with Objects.equals, so two null lists
       // match, and two non-null lists must hold equal Integers in the same order.
       return
               tonerRemain == that.tonerRemain &&
               tonerLow  == that.tonerLow &&
               statusCode == that.statusCode &&
               statusCodeParam == that.statusCodeParam &&
               drumRemain == that.drumRemain &&
               TonerRemain_C_1820 == that.TonerRemain_C_1820 &&
               TonerRemain_M_1820 == that.TonerRemain_M_1820 &&
               TonerRemain_Y_1820 == that.TonerRemain_Y_1820 &&
               TonerRemain_K_1820 == that.TonerRemain_K_1820 &&
               DrumRemain_C == that.DrumRemain_C &&
               DrumRemain_M == that.DrumRemain_M &&
               DrumRemain_Y == that.DrumRemain_Y &&
               DrumRemain_K == that.DrumRemain_K &&
               CalibrationDataCrc == that.CalibrationDataCrc &&
               wastePowderBottleWarning == that.wastePowderBottleWarning &&
               Objects.equals(statusCMYK, that.statusCMYK)
               ;

    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal snapshots give equal hashes.
        // The argument order differs from equals, which changes the hash value but not that rule.
        // Each int is boxed into the varargs array.
        return Objects.hash(tonerRemain,  tonerLow,statusCode, statusCodeParam
                ,drumRemain,TonerRemain_C_1820,TonerRemain_M_1820,TonerRemain_Y_1820
                ,DrumRemain_C,DrumRemain_M,DrumRemain_Y,DrumRemain_K,TonerRemain_K_1820
                ,CalibrationDataCrc,wastePowderBottleWarning, statusCMYK);
    }

    @Override
    public String toString() {
        // A null statusCMYK prints as "null", and a list prints in bracket form, for example [80,
        // 60, 40, 20].
        return "StatusEvent{" +
                "tonerRemain=" + tonerRemain +
                ", tonerLow=" + tonerLow +
                ", wastePowderBottleWarning=" + wastePowderBottleWarning +
                ", statusCode=" + statusCode +
                ", statusCodeParam=" + statusCodeParam +
                ", drumRemain=" + drumRemain +
                ", TonerRemain_C_1820=" + TonerRemain_C_1820 +
                ", TonerRemain_M_1820=" + TonerRemain_M_1820 +
                ", TonerRemain_Y_1820=" + TonerRemain_Y_1820 +
                ", TonerRemain_K_1820=" + TonerRemain_K_1820 +
                ", DrumRemain_C=" + DrumRemain_C +
                ", DrumRemain_M=" + DrumRemain_M +
                ", DrumRemain_Y=" + DrumRemain_Y +
                ", DrumRemain_K=" + DrumRemain_K +
                ", CalibrationDataCrc=" + CalibrationDataCrc +
                ", statusCMYK=" +statusCMYK+
                '}';
    }
}
