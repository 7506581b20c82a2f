/*
 * Decrypts Base64 text with an embedded RSA public key using PKCS#1 padding, and joins each
 * block's plaintext into one string.
 */
package license;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaDecryptor {

    public static String decrypt(String str) throws Exception {

        // The decoded bytes must form an X.509 public-key structure, since X509EncodedKeySpec
        // parses them that way.
        byte[] publicKey = Base64Decoder.decode("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIA/QtSMeDukQXZQ+OngELarlI4LdZL0pphYrrhoDCIrsJgGfYGoCC7WJ7NpNV0vG3GSliVOqfdr7Y8X72hNniECAwEAAQ==");

        PublicKey k = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, k);
        byte[] cipherData = Base64Decoder.decode(str);

        // Decrypts block by block, 64 bytes at a time
        StringBuilder builder = new StringBuilder();
        // Each 64-byte slice is decrypted on its own, and its plaintext is turned into a String
        // with the platform default charset.
        for (int i = 0; i < cipherData.length; i += 64) {
            byte[] doFinal = cipher.doFinal(subarray(cipherData, i, i + 64));
            builder.append(new String(doFinal));
        }
        return builder.toString();
    }

    /**
     * Copies from startIndex up to endIndex, cut off at the array's end; for 130 bytes,
     * subarray(buffer, 128, 192) returns 2 bytes.
     */
    private static byte[] subarray(byte[] buffer, int startIndex, int endIndex) {
        endIndex = Math.min(endIndex - startIndex, buffer.length - startIndex);
        byte[] result = new byte[endIndex];
        for (int i = 0; i < endIndex; i++) {
            result[i] = buffer[i + startIndex];
        }
        return result;
    }
}
