/*
 * Checks an EditText by text length alone: exactly 11 characters counts as a complete phone
 * number, exactly 6 as a complete code.
 */
package com.zaltalor.login.extension

import android.widget.EditText

fun EditText.checkPhoneNumComplete(): Boolean {
    val phoneNumText = this.text
    return phoneNumText.length == 11
}

fun EditText.checkVerificationCodeComplete(): Boolean {
    val verificationCodeText = this.text
    return verificationCodeText.length == 6
}
