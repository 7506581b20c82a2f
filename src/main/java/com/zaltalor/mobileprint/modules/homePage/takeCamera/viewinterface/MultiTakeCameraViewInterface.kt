package com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface

import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.base.BaseTakeCameraViewInterface

/**
 * 多页相机页面
 */
interface MultiTakeCameraViewInterface : BaseTakeCameraViewInterface
