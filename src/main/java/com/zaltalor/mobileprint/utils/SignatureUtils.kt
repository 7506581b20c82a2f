/*
 * Computes hex fingerprints of the running app. The first is a SHA digest of its first signing
 * certificate, checked by comparing the MD5 text of that hex against a fixed value. The second is
 * a SHA-1 digest of the installed APK file. Both go through toHexString, and each returns null
 * when the package lookup, algorithm or file read fails.
 */
package com.zaltalor.mobileprint.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log

import com.blankj.utilcode.util.EncryptUtils

import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object SignatureUtils {
    // 期望的APK签名MD5值
    private const val expectedSignatureMd5 = "EECFCDDC957E3CF01CA2896029428755"
    private const val TAG = "SignatureUtils"
    /**
     * 获取当前APK的签名
     */
    private fun getSignature(context: Context): String? {
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // Only the first certificate is used, so for an app with several signers the result
            // depends on their order.
            val signatures = packageInfo.signatures!!
            if (signatures.isNotEmpty()) {
                return getSignatureString(signatures[0])
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将Signature对象转换为String
     */
    private fun getSignatureString(signature: Signature): String? {
        val cert = signature.toByteArray()
        try {
            // "SHA" is the standard Java alias for SHA-1, so the result is 20 bytes, or 40 hex
            // characters.
            val md = MessageDigest.getInstance("SHA")
            val publicKey = md.digest(cert)
            return toHexString(publicKey)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将字节数组转换为十六进制字符串
     */
    private fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF turns negative bytes into 0–255. For example, byte -1 becomes
            // "ff", and byte 5 becomes "5", which is padded to "05" below.
            var hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        return sb.toString().uppercase(Locale.getDefault())
    }

    /**
     * 验证当前APK的签名是否有效
     */
    fun isSignatureValid(context: Context): Boolean {
        val actualSignature = getSignature(context)
        // The expected constant is matched against the MD5 of the hex fingerprint text, not
        // against the certificate bytes.
        val actualSignatureMd5 = EncryptUtils.encryptMD5ToString(actualSignature)
        return expectedSignatureMd5 == actualSignatureMd5
    }

    fun getApkHash(context: Context): String? {
        val path = context.packageCodePath
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            val fileInputStream = FileInputStream(path)
            val input = DigestInputStream(fileInputStream, digest)
            val bytes = ByteArray(1024)
            // The loop body is empty because DigestInputStream updates the digest on every read.
            // The file is read in 1 KB chunks until end of stream.
            while (input.read(bytes) != -1) {
                // 读取整个文件以计算摘要
            }
            input.close()

            val prefixedDigest = digest.digest()
            return toHexString(prefixedDigest)
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "SHA-1 algorithm not found.", e)
        } catch (e: IOException) {
            Log.e(TAG, "Error reading APK file.", e)
        }

        return null
    }
}
