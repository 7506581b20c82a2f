/*
 * Acts as a Boolean property delegate that starts a local file search when the flag flips to true
 * on page type 2 and the activity's document list is empty. Inside the activity's lifecycle
 * coroutine it checks storage-manager permission on Android R and later, shows a loading dialog,
 * subscribes to the search result and then starts the search.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.os.Build
import androidx.lifecycle.lifecycleScope
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts a local file search when the flag turns on and the document list is still empty.
 */
class LocalDataChangeProperty(initValue: Boolean, val activity: DocumentActivity) :
    ObservableProperty<Boolean>(initValue) {

    /**
     * Setting the same value again does nothing; only a real change launches work.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue) {
            activity.lifecycleScope.launch {
                if (newValue && activity.mPageType == 2) {
                    if (activity.documentViewModel.getWholeDataList().isEmpty()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Without the manager permission, the activity is closed instead of
                            // searching.
                            if (!activity.checkHasManagerPermission()) {
                                activity.finish()
                                return@launch
                            }
                        }

                        withContext(Dispatchers.Main) {

                            activity.showLoadingDialog("")

                            // The observer is attached before the search starts, so the result is
                            // delivered to it.
                            activity.mLocalFileSearchVm.mLocalSearchData.observe(activity) {

                                activity.hideLoadingDialog(true)

                                // The dialog hides on any result, but the list is reloaded only
                                // when the search reports true.
                                if (it) {
                                    activity.getDataList()
                                }

                            }
                            activity.mLocalFileSearchVm.startLocalFileSearch()

                        }


                    }
                }
            }
        }
    }


}
