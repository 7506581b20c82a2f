/*
 * Empty MVP view contract for the welcome confirm screen.
 */
package com.zaltalor.mobileprint.login

import com.zaltalor.mvp.base.MvpBaseInterface

interface IWelComeConfirmView :MvpBaseInterface{

}
