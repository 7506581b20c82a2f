/*
 * Decodes standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes, and returns
 * null instead of throwing when the input is malformed. Two static blocks build lookup tables when
 * the class loads: decodeTable maps ASCII codes to 6-bit values, and encodeTable maps each value
 * back to its character. decode first removes whitespace from its own char copy of the input. It
 * then turns every full 4-character group except the last into 3 bytes, and handles the last
 * group, which may carry padding, on its own.
 */
package license;

public final class Base64Decoder {


    /**
     * Indexed by ASCII code, this table holds -1 for every entry except the 64 alphabet
     * characters.
     */
    public static final byte[] decodeTable = new byte[128];

    /**
     * Chars at or above 128 are rejected before the lookup, so the table index cannot go out of
     * bounds.
     */
    public static boolean isBase64Char(char c) {
        return (c < 128) && (decodeTable[c] != -1);
    }

    public static boolean isPadding(char c) {
        return (c == '=');
    }

    /**
     * Only space, CR, LF and tab count as whitespace; any other control character makes the input
     * invalid.
     */
    private static boolean isWhitespace(char c) {
        return (c == ' ') || (c == '\r') || (c == '\n') || (c == '\t');
    }

    static {
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }

        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = (byte) 62;
        decodeTable['/'] = (byte) 63;
    }

    /**
     * encodeTable[v] is the character whose decodeTable entry is v; for example, encodeTable[26]
     * is 'a' and decodeTable['a'] is 26.
     */
    public static final char[] encodeTable = new char[64];

    static {
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ((int) 'A' + i);
        }

        int j = 0;
        for (int i = 26; i <= 51; i++, j++) {
            encodeTable[i] = (char) ((int) 'a' + j);
        }

        j = 0;
        for (int i = 52; i <= 61; i++, j++) {
            encodeTable[i] = (char) ((int) '0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';

    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }

        char[] chars = str.toCharArray();

        int len = removeWhiteSpace(chars);
        // After whitespace removal the text must be whole 4-character groups, so "TWE" returns
        // null.
        if (len % 4 != 0) {
            return null;
        }

        int chunks = len / 4;
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (chunks == 0) {
            return new byte[0];
        }

        // The array is sized for unpadded groups; it is replaced by a shorter copy when the last
        // group is padded.
        byte[] retval = new byte[3 * chunks];
        int j = 0;

        // Every group but the last must be four alphabet characters; padding in an earlier group
        // gives null.
        for (int i = 0; i < chunks - 1; i++) {
            int index = i * 4;
            if (isBase64Char(chars[index]) && isBase64Char(chars[index + 1]) && isBase64Char(chars[index + 2]) && isBase64Char(chars[index + 3])) {

                byte b0 = decodeTable[chars[index++]];
                byte b1 = decodeTable[chars[index++]];
                byte b2 = decodeTable[chars[index++]];
                byte b3 = decodeTable[chars[index]];

                // Four 6-bit values fill 24 bits: b0 plus the top 2 bits of b1, then the low 4
                // bits of b1 plus the top 4 of b2, then the low 2 of b2 plus b3.
                retval[(j++)] = (byte) ((b0 << 2) | (b1 >> 4));
                retval[(j++)] = (byte) (((b1 & 0xF) << 4) | (b2 >> 2 & 0xF));
                retval[(j++)] = (byte) (b2 << 6 | b3);

            } else {
                return null;
            }
        }
        // The last quantum may carry one or two padding characters
        int index = 4 * (chunks - 1);
        char d1 = chars[(index++)];
        char d2 = chars[(index++)];
        char d3 = chars[(index++)];
        char d4 = chars[(index++)];

        if ((isBase64Char(d1)) && (isBase64Char(d2))) {
            byte b0 = decodeTable[d1];
            byte b1 = decodeTable[d2];

            if ((isBase64Char(d3)) && (isBase64Char(d4))) {
                byte b2 = decodeTable[d3];
                byte b3 = decodeTable[d4];
                retval[(j++)] = (byte) ((b0 << 2) | (b1 >> 4));
                retval[(j++)] = (byte) (((b1 & 0xF) << 4) | (b2 >> 2 & 0xF));
                retval[(j++)] = (byte) (b2 << 6 | b3);
                return retval;
            } else if ((isPadding(d3)) && (isPadding(d4))) {

                // With "==" only one byte remains, and the low 4 bits of b1 must be zero; "TQ=="
                // gives (19<<2)|(16>>4) = 77.
                if ((b1 & 0xF) != 0) {
                    return null;
                }

                byte[] tmp = new byte[(chunks - 1) * 3 + 1];
                System.arraycopy(retval, 0, tmp, 0, (chunks - 1) * 3);
                tmp[(j++)] = (byte) ((b0 << 2) | (b1 >> 4));
                return tmp;
            }
            if (!(isPadding(d3)) && (isPadding(d4))) {

                byte b2 = decodeTable[d3];

                // With one '=' two bytes remain, and the low 2 bits of b2 must be zero; "TWE="
                // gives 77 and 97, which is "Ma".
                if ((b2 & 0x3) != 0) {
                    return null;
                }

                byte[] tmp = new byte[(chunks - 1) * 3 + 2];
                System.arraycopy(retval, 0, tmp, 0, (chunks - 1) * 3);
                tmp[(j++)] = (byte) ((b0 << 2) | (b1 >> 4));
                tmp[(j++)] = (byte) (((b1 & 0xF) << 4) | (b2 >> 2 & 0xF));
                return tmp;
            }
        }
        // Any other last group yields null, for example padding in the first two positions or '='
        // before a data character.
        return null;
    }

    /**
     * Moves non-whitespace chars to the front of data in place and returns their count; decode
     * ignores the stale elements past that count.
     */
    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        }

        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!(isWhitespace(data[i]))) {
                data[(newSize++)] = data[i];
            }
        }
        return newSize;
    }
}
