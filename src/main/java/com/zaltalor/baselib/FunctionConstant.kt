/*
 * Declares an empty singleton object with no members.
 */
package com.zaltalor.baselib

object FunctionConstant {

}
