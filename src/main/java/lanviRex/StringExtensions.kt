/*
 * String extension helpers for masking phone numbers, bold or normal styling, width counting,
 * hex-to-decimal conversion, delimiter splitting and case-insensitive membership tests; each
 * function stands alone.
 */
package lanviRex

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log

fun String.maskPhoneNumber(): String {
    if (this.length != 11) {
        Log.e("maskPhone","$this is not a phone number!")
        return ""
    }
    // Indices 3 through 6 are replaced, so 13812345678 becomes 138****5678.
    return replaceRange(3..6, "****").toString()

}
fun String.checkPhoneNumComplete():Boolean = length == 11

fun String.getSpannableString(isTextBold: Boolean): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(StyleSpan(if (isTextBold) Typeface.BOLD else Typeface.NORMAL),0,this.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
}

// ASCII characters count as 1, all others as 2
fun String.getStringLengthByAsciiType(): Int{
    var length = 0
    for (char in this) {
        length += if (char < '\u0080') 1 else 2
    }
    return length
}

fun String.hexStringToLong(): String {
    // Strips any leading run of 0, x, X or # characters, so "0x1F" becomes "1F" and "#00ff"
    // becomes "ff".
    val hexStr = this.replaceFirst(Regex("^[0xX#]+"), "")
    if (hexStr.isBlank()) return ""
    val pattern = "^[0-9A-Fa-f]+$".toRegex()
    val matched = hexStr.matches(pattern)
    return if (matched) {
        // BigInteger avoids overflow on long inputs; "1F" yields "31".
        hexStr.toBigInteger(16).toString()
    } else ""
}

fun String?.splitByDelimiter(delimiter: String): Pair<String, String> {
    if (this.isNullOrEmpty())
        return Pair("","")
    val splitString = this.split(delimiter,ignoreCase = false, limit = 2)
    if (splitString.size == 1)
        return Pair(splitString[0],"")
    // limit = 2 keeps later delimiters in the second part: "a: b: c" split on ":" gives ("a", "b:
    // c").
    return Pair(splitString[0],splitString[1].trimStart())
}

fun String.isContainedIgnoreCaseIn(target:Collection<String>):Boolean{
    if(target.isEmpty())
        return false
    target.forEach {
        if(it.equals(this,true))
            return true
    }
    return false
}
