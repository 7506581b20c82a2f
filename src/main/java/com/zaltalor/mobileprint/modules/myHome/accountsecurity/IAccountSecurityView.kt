/*
 * Marker view contract for the account security screen that declares nothing beyond
 * MvpBaseInterface.
 */
package com.zaltalor.mobileprint.modules.myHome.accountsecurity

import com.zaltalor.mvp.base.MvpBaseInterface

interface IAccountSecurityView : MvpBaseInterface
