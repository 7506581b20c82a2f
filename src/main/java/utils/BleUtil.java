/*
 * Parses byte payloads received over Bluetooth LE: printer notification packets and advertisement
 * data. A notification packet starts with a two-byte little-endian total length, followed by
 * records of [length][type][length-1 payload bytes], with a single separator byte skipped between
 * records. Type 1 carries the serial number, type 2 the IP address and type 3 an error byte. Each
 * method walks the layout on its own and stops at the first record that would overrun the buffer.
 * The methods share no state besides the log tag.
 */
package utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleUtil {

    private static final String TAG = BleUtil.class.getSimpleName();

    /**
     * 解析返回的value数据
     */
    public static String parseNotificationDataGetSn(byte[] value){
        String sn = "";
        if (value == null || value.length < 2) {
            return sn;
        }
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        int length1 = buffer.get() & 0xFF;
        // The high byte is taken as signed, so a value of 0x80 or more makes total negative and
        // the method returns "".
        int length2 = buffer.get();
        int total = length1 | (length2 << 8);
        Log.w("ceshi","total:"+total);
        if(total<=2){
            return "";
        }
        int count = 2;
        // Each pass needs at least three bytes: a length byte, a type byte and at least one more.
        while (buffer.remaining() > 2){
            // A length byte of 0x80 or more reads as negative; it passes the zero check but then
            // fails the bounds check and ends parsing.
            int everyLength = buffer.get();
            if(everyLength==0){
                break;
            }
            byte type = buffer.get();
            if(type == 1){
                //SN
                if (everyLength < 1 || everyLength - 1 > buffer.remaining()) {
                    break;
                }
                byte[] info = new byte[everyLength-1];
                buffer.get(info);
                try {
                    sn = new String(info,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                if (everyLength < 1 || everyLength - 1 > buffer.remaining()) {
                    break;
                }
                ((Buffer) buffer).position(buffer.position() + everyLength - 1);
            }
            // count tracks bytes consumed against total; while it is below total, the byte after
            // each record is a separator and is skipped.
            count= count+everyLength;
            if(count<total && buffer.hasRemaining()){
                byte secEnd = buffer.get();
                continue;
            }
        }
        return sn;
    }
    /**
     * Same walk as the serial number parser, but it keeps the text of type 2 records; if several
     * appear, the last one is returned.
     */
    public static String parseNotificationData(byte[] value){
        String ipAddress = "";
        if (value == null || value.length < 2) {
            return ipAddress;
        }
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        int length1 = buffer.get() & 0xFF;
        int length2 = buffer.get();
        int total = length1 | (length2 << 8);
        Log.w("ceshi","total:"+total);
        if(total<=2){
            return "";
        }
        int count = 2;
        while (buffer.remaining() > 2){
            int everyLength = buffer.get();
            if(everyLength==0){
                break;
            }
            byte type = buffer.get();
            if(type == 2){
                if (everyLength < 1 || everyLength - 1 > buffer.remaining()) {
                    break;
                }
                byte[] info = new byte[everyLength-1];
                buffer.get(info);
                try {
                    ipAddress = new String(info,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                if (everyLength < 1 || everyLength - 1 > buffer.remaining()) {
                    break;
                }
                ((Buffer) buffer).position(buffer.position() + everyLength - 1);
            }
            count= count+everyLength;
            if(count<total && buffer.hasRemaining()){

                byte secEnd = buffer.get();
                continue;

            }
        }
        return ipAddress;





    }

    /**
     * 解析打印机BLE上报数据
     * @param dataArray 字节数组
     */
    public static Map<String,String> parseNotificationDataNew(byte[] dataArray){
        String _0x01_SN = "";
        String _0x02_IP = "";
        byte _0x03_Err = 0x00;

        if (dataArray == null || dataArray.length < 2) {
            Map<String, String> map = new HashMap<>();
            map.put("sn", _0x01_SN);
            map.put("ip", _0x02_IP);
            return map;
        }
        ByteBuffer buffer = ByteBuffer.wrap(dataArray).order(ByteOrder.LITTLE_ENDIAN);
        // getShort reads both header bytes little-endian; converting to unsigned keeps lengths of
        // 0x8000 or more positive.
        int remainLength = buffer.getShort();
        remainLength = Short.toUnsignedInt((short)remainLength);
        Log.d(TAG, "parseNotificationDataNew remainLength = " + remainLength);
        // The header's own two bytes count toward the total, so they are subtracted before the
        // records are walked.
        remainLength -= 2;



        while (remainLength > 0){
            try {
                int infoLength = buffer.get();
                byte infoType = buffer.get();
                if (infoLength < 1 || infoLength - 1 > buffer.remaining()) {
                    break;
                }
                byte[] info;
                switch (infoType){
                    case 0x01:
                        info = new byte[infoLength-1];
                        buffer.get(info);
                        _0x01_SN = new String(info, StandardCharsets.UTF_8);
                        break;
                    case 0x02:
                        info = new byte[infoLength-1];
                        buffer.get(info);
                        _0x02_IP = new String(info, StandardCharsets.UTF_8);
                        break;
                    case 0x03:
                        // An error record is read as one byte after its type byte; the error value
                        // is only logged and is not placed in the returned map.
                        _0x03_Err = buffer.get();
                        break;
                    default:
                        ((Buffer) buffer).position(buffer.position()+infoLength-1);
                        break;
                }
                // Each record consumes its length byte plus infoLength bytes (type and payload),
                // hence the extra 1.
                remainLength = remainLength - infoLength - 1;
                if(remainLength > 0){
                    byte infoSeparate = buffer.get();
                    remainLength -= 1;
                }


                Log.d(TAG, "infoLen = " + infoLength);
                Log.d(TAG, "infoType = " + (int) infoType);
                Log.d(TAG, "*** remainLength = " + remainLength);
            } catch (Exception e) {
                Log.d(TAG, "exception = " + e);
                break;
            }


        }
        Log.d(TAG, "parseNotificationDataNew _0x01_SN = " + _0x01_SN);
        Log.d(TAG, "parseNotificationDataNew _0x02_IP = " + _0x02_IP);
        Log.d(TAG, "parseNotificationDataNew _0x03_Err = " + (_0x03_Err &0xFF));

        Map<String, String> map = new HashMap<>();
        map.put("sn", _0x01_SN);
        map.put("ip", _0x02_IP);

        return map;
    }

    /**
     * Returns the byte that follows the type of the first type 3 record, or 0 when no such record
     * is reached.
     */
    public static byte parseNotificationDataGetError(byte[] value){
        byte error = 0x00;
        if (value == null || value.length < 2) {
            return error;
        }
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        int length1 = buffer.get() & 0xFF;
        int length2 = buffer.get();
        int total = length1 | (length2 << 8);
        Log.w("ceshi","total:"+total);
        if(total<=2){
            return 0;
        }
        int count = 2;
        while (buffer.remaining() > 2){
            int everyLength = buffer.get();
            if(everyLength==0){
                break;
            }
            byte type = buffer.get();
            if(3 == type){
                // The loop condition guaranteed more than two bytes before the length and type
                // reads, so at least one byte is left for this read.
                error = buffer.get();
                break;
            }
            if (everyLength < 1 || everyLength - 1 > buffer.remaining()) {
                break;
            }
            ((Buffer) buffer).position(buffer.position() + everyLength - 1);
            count= count+everyLength;
            if(count<total && buffer.hasRemaining()){

                byte secEnd = buffer.get();
                continue;

            }
        }
        return error;
    }

    /**
     * 解析广播数据
     */
    public static BleAdvertisedData parseAdertisedData(byte[] advertisedData) {
        List<UUID> uuids = new ArrayList<>();
        String name = null;
        if (advertisedData == null) {
            return new BleAdvertisedData(uuids, name);
        }
        ByteBuffer buffer = ByteBuffer.wrap(advertisedData).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() > 2) {
            byte length = buffer.get();
            if (length == 0) break;
            byte type = buffer.get();
            if (length < 1 || length - 1 > buffer.remaining()) break;
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    Log.w("ceshi","0x02------");
                    // Each 16-bit UUID is widened into the Bluetooth base UUID; %x on a Short
                    // formats it as unsigned, so bytes AA FE give
                    // "0000feaa-0000-1000-8000-00805f9b34fb".
                    while (length >= 2 && buffer.remaining() >= 2) {
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                        length -= 2;
                    }
                    break;
                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    Log.w("ceshi","0x06------");
                    while (length >= 16 && buffer.remaining() >= 16) {
                        // In little-endian order the least significant half of a 128-bit UUID
                        // comes first, so it is read before the most significant half.
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        uuids.add(new UUID(msb, lsb));
                        length -= 16;
                    }
                    break;
                case 0x09:
                    Log.w("ceshi","0x09------");
                    // length minus one leaves only the name bytes, excluding the type byte; the
                    // bounds check above ensures they are present.
                    byte[] nameBytes = new byte[length-1];
                    buffer.get(nameBytes);
                    try {
                        name =  new String(nameBytes, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    Log.w("ceshi","default------");
                    ((Buffer) buffer).position(buffer.position() + length - 1);
                    break;
            }
        }

        return new BleAdvertisedData(uuids, name);
    }
}
