/*
 * Empty class with no fields, methods or declared supertype.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem;

public class CommonProblem {
}
