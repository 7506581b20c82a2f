/*
 * Multi-image edit view model that only inherits the shared base state.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel

import android.app.Application

class MultiImageEditViewModel(application: Application) : BaseImageEditViewModel(application)
