/*
 * Lets an Activity start another screen from just an intent action string.
 */
package com.zaltalor.login.extension

import android.app.Activity
import android.content.Intent

fun Activity.startActivity(targetActivityAction: String) {
    this.startActivity(Intent(targetActivityAction))
}
