/*
 * Marker view contract for the guide screen that adds nothing to MvpBaseInterface.
 */
package com.zaltalor.link_print.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface ILinkPrintGuideView : MvpBaseInterface {}
