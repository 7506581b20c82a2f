/*
 * Converts between bytes and text or integer forms. It formats bytes as uppercase hex with or
 * without spacing, parses hex strings back into bytes, and packs and unpacks big-endian integers.
 * It also computes a 16-character MD5 hex string. Every hex method indexes the same HEX_DIGITS
 * table with a 4-bit value from 0 to 15.
 */
package utils;

import java.security.MessageDigest;

public class HexUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Prints each byte as two hex digits and a space. After every 4th byte an extra space is
     * added, and after every 20th a newline is added instead. For example, {0x01, 0xAB} gives "01
     * AB ".
     */
    public static String getFormatHex(byte[] buff) {
        StringBuilder returnStr = new StringBuilder();
        for (int i = 1; i <= buff.length; i++) {
            // Masking with 0xf0 before the shift discards the sign bits from int promotion. For
            // example, (byte) 0xAB is -85, and -85 & 0xf0 = 0xA0, which shifts to 10, giving 'A'.
            returnStr.append(HEX_DIGITS[(buff[i - 1] & 0xf0) >>> 4]);
            returnStr.append(HEX_DIGITS[buff[i - 1] & 0x0f]);
            returnStr.append(" ");
            if (i % 20 == 0) {
                returnStr.append("\n");
            } else if (i % 4 == 0) {
                returnStr.append(" ");
            }
        }
        return returnStr.toString();
    }

    /**
     * Same digits as getFormatHex but with no separators, e.g. {0x01, 0xAB} gives "01AB".
     */
    public static String getFormatHexNonSpace(byte[] buff) {
        StringBuilder returnStr = new StringBuilder();
        for (int i = 1; i <= buff.length; i++) {
            returnStr.append(HEX_DIGITS[(buff[i - 1] & 0xf0) >>> 4]);
            returnStr.append(HEX_DIGITS[buff[i - 1] & 0x0f]);
        }
        return returnStr.toString();
    }

    public static String getFormatHex(byte buff) {
        StringBuilder returnStr = new StringBuilder();
        returnStr.append(HEX_DIGITS[(buff & 0xf0) >>> 4]);
        returnStr.append(HEX_DIGITS[buff & 0x0f]);
        returnStr.append(" ");
        return returnStr.toString();
    }

    public static String getFormatHexNoSpace(byte[] buff) {
        StringBuilder returnStr = new StringBuilder();
        for (int i = 1; i <= buff.length; i++) {
            returnStr.append(HEX_DIGITS[(buff[i - 1] & 0xf0) >>> 4]);
            returnStr.append(HEX_DIGITS[buff[i - 1] & 0x0f]);
        }
        return returnStr.toString();
    }

    public static String getFormatHexNoSpace(byte buff) {
        StringBuilder returnStr = new StringBuilder();
        returnStr.append(HEX_DIGITS[(buff & 0xf0) >>> 4]);
        returnStr.append(HEX_DIGITS[buff & 0x0f]);
        return returnStr.toString();
    }

    /**
     * 将string转换成MD5字符串
     *
     * @param orgString 将转换的字符串
     * @return
     */
    public static String MD5(String orgString) {
        // The input is encoded with the platform default charset, so non-ASCII input hashes
        // according to that charset.
        String md5Str = "";
        try {
            byte[] buff = orgString.getBytes();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buff);
            byte[] result = digest.digest();
            StringBuilder sb = new StringBuilder(result.length * 2);
            for (int i = 0; i < result.length; i++) {
                // The shift runs on the sign-extended int, and the mask keeps only the high nibble
                // of the byte, e.g. 0xAB gives 0xA.
                sb.append(HEX_DIGITS[(result[i] >>> 4) & 0x0f]);
                sb.append(HEX_DIGITS[result[i] & 0x0f]);
            }
            md5Str = sb.toString();
            // 取中间16位
            if (md5Str.length() == 32) {
                // An MD5 digest is 16 bytes, which gives 32 hex characters, so characters 8 to 23
                // are returned. On any exception the input string itself is returned.
                md5Str = md5Str.substring(8, 24);
            }
        } catch (Exception e) {
            e.printStackTrace();
            md5Str = orgString;
        }
        return md5Str;
    }

    /**
     * 字节数组末尾最多4个字节转整型
     *
     * @param b 字节数组
     * @return 整型
     */
    public static int byteArrayForLittleEndianToInt(byte[] b) {
        // Uses the last four bytes of b at most, right-aligned, with zeros padding the front. They
        // are combined with the last byte as least significant. For example, {0x01, 0x02, 0x03}
        // becomes {0, 1, 2, 3}, which is 0x00010203 = 66051. An empty array gives 0, and bytes
        // before the last four are ignored.
        byte[] buff = new byte[4];
        int iStartIndex = b.length - 1;
        for (int i = buff.length - 1; i >= 0; i--) {

            if (iStartIndex >= 0) {
                buff[i] = b[iStartIndex];
            } else buff[i] = 0;
            iStartIndex--;
        }

        return ((buff[0] & 0xFF) << 24) + ((buff[1] & 0xFF) << 16) + ((buff[2] & 0xFF) << 8) + (buff[3] & 0xFF);
    }

    public static byte[] toByte(String hexString) {
        // Reads two characters per byte, so an odd trailing character is dropped. A non-hex pair
        // throws NumberFormatException. For example, "0AFF" gives {0x0A, -1}, since 255 wraps to
        // -1 in byteValue().
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        // Throws if begin + count exceeds src.length or either value is negative.
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    public static char stringToChar(String interger) {
        // Throws ArrayIndexOutOfBoundsException for an empty string.
        return interger.toCharArray()[0];
    }

    public static byte[] intToByteArray2(int a) {
        // Keeps only the low 16 bits, high byte first. For example, 300 (0x012C) gives {0x01,
        // 0x2C}.
        return new byte[]{(byte) ((a >> 8) & 0xFF), (byte) (a & 0xFF)};
    }

    public static byte[] intToByteArray4(int a) {
        // High byte first, so byteArrayForLittleEndianToInt turns the result back into a.
        return new byte[]{(byte) ((a >> 24) & 0xFF), (byte) ((a >> 16) & 0xFF), (byte) ((a >> 8) & 0xFF), (byte) (a & 0xFF)};
    }


    /**
     * 字节转十进制
     *
     * @param b 字节
     * @return 十进制
     */
    public static int byteToInt(byte b) {
        //Java 总是把 byte 当做有符处理；我们可以通过将其和 0xFF 进行二进制与得到它的无符值
        return b & 0xFF;
    }
}
