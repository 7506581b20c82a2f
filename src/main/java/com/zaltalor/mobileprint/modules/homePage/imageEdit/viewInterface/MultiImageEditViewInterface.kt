/*
 * Multi-image edit view contract, adding nothing to MvpBaseInterface.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface

import com.zaltalor.mvp.base.MvpBaseInterface

interface MultiImageEditViewInterface : MvpBaseInterface
