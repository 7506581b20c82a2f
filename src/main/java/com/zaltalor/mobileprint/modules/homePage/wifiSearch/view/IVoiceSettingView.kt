/*
 * Empty view contract for voice settings; it adds nothing to the base.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface IVoiceSettingView : MvpBaseInterface {

}
