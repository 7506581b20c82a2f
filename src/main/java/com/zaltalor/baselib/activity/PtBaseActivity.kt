/*
 * Empty abstract AppCompatActivity subclass that PtBaseVmActivity builds on.
 */
package com.zaltalor.baselib.activity

import androidx.appcompat.app.AppCompatActivity

abstract class PtBaseActivity : AppCompatActivity() {
}
