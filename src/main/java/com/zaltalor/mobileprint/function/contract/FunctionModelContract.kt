/*
 * Bundles the five feature contracts behind one object and forwards host lifecycle events to them.
 * Each contract is built eagerly from the same context and ViewModelStoreOwner. When this object
 * is registered as a lifecycle observer, ON_CREATE and ON_DESTROY are relayed to every contract's
 * matching hook in list order. Contracts therefore set up their host-bound state on create and
 * release it on destroy.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

class FunctionModelContract(
    val context: Context?,
    val viewModelStoreOwner: ViewModelStoreOwner
) : IFunctionModelContract, LifecycleEventObserver {

    override val commonContract: IFunctionModelCommonContract =
        FunctionModelCommonContract(context, viewModelStoreOwner)

    override val homeContract: IFunctionModelHomeContract =
        FunctionModelHomeContract(context, viewModelStoreOwner)

    override val aiContract: IFunctionModelAiContract =
        FunctionModelAiContract(context, viewModelStoreOwner)

    override val documentContract: IFunctionModelDocumentContract =
        FunctionModelDocumentContract(context, viewModelStoreOwner)

    override val pictureContract: IFunctionModelPictureContract =
        FunctionModelPictureSelectorContract(context, viewModelStoreOwner)


    /**
     * Fixed dispatch order for the lifecycle hooks; a contract left out of this list never
     * receives onCreate or onDestroy.
     */
    private val contractList =
        listOf<IFunctionModelBaseContract>(
            commonContract,
            homeContract,
            aiContract,
            documentContract,
            pictureContract,
        )


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE and ON_DESTROY are handled; every other event falls through both checks
        // and is ignored.
        if (Lifecycle.Event.ON_CREATE.name == event.name) {
            onCreate(source)
        }
        if (Lifecycle.Event.ON_DESTROY.name == event.name) {
            onDestroy(source)
        }
    }

    private fun onCreate(source: LifecycleOwner){
        contractList.forEach {
            it.onCreate(source)
        }
    }

    /**
     * Teardown uses the same order as creation, not the reverse, so commonContract is destroyed
     * first.
     */
    private fun onDestroy(source: LifecycleOwner){
        contractList.forEach {
            it.onDestroy(source)
        }
    }
}
