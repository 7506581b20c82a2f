/*
 * Packs a Wi-Fi SSID and password into a length-prefixed byte frame, and renders integers and
 * strings as uppercase hex text. The constructor measures both strings in default-charset bytes
 * and fixes the total length, which getBytes then uses to size and fill the frame.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean

class SsidInfo(ssid:String,password:String) {
    var ssid: String;
    var password: String;
    var ssidLength: Int;
    var passwordLength: Int;
    var length: Long;

    init {
        this.ssid = ssid
        this.ssidLength = ssid.toByteArray().size;
        this.password=password;
        this.passwordLength = password.toByteArray().size;
        // Four header bytes plus both payloads; e.g. "ab" and "1234" give 2 + 4 + 4 = 10.
        this.length = (ssidLength + passwordLength + 4).toLong();
    }

    fun toHexUtil(n: Int): String {
        val rt: String
        when (n) {
            10 -> {
                rt = "A"
            }

            11 -> {
                rt = "B"
            }

            12 -> {
                rt = "C"
            }

            13 -> {
                rt = "D"
            }

            14 -> {
                rt = "E"
            }

            15 -> {
                rt = "F"
            }

            else -> {
                rt = "" + n
            }
        }
        return rt
    }


    /**
     * Recursing on n / 16 emits higher digits first; e.g. 255 gives "F" + "F". Values below 16
     * give one digit, with no zero padding.
     */
    fun toHex(n: Int):String {
        val sb = StringBuilder()
        val m: Int = n / 16
        val k: Int = n % 16
        return if (m == 0
        ) toHexUtil(k) else {
            sb.append(toHex(m)).append(toHexUtil(k))
            sb.toString()
        }
    }

    fun parseAscii(str: String):String {
        val sb = StringBuilder()
        val bytes = str.toByteArray()
        for (i in bytes.indices) {
            // Masking with 0xFF maps negative signed bytes to 0–255 before conversion.
            sb.append(toHex(bytes[i].toInt() and 0xFF))
        }
        return sb.toString()
    }

    fun getBytes(): ByteArray {
        val bytes = ByteArray(this.length.toInt())
        val tmp = length.toInt()
        // The total length is written low byte first in two bytes, then each string's byte length
        // in one byte.
        bytes[0] = (tmp and 0xFF).toByte()
        bytes[1] = (tmp and 0xFF00 shr 8).toByte()
        bytes[2] = ssidLength.toByte()
        bytes[3] = passwordLength.toByte()
        System.arraycopy(ssid.toByteArray(), 0, bytes, 4, ssidLength)
        System.arraycopy(
            password.toByteArray(),
            0,
            bytes,
            4 + ssidLength,
            passwordLength
        )
        return bytes
    }
}
