/*
 * Declares an interface that adds no members to those it inherits from MvpBaseInterface.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface

import com.zaltalor.mvp.base.MvpBaseInterface

interface PicturePreviewViewInterface: MvpBaseInterface {
}
