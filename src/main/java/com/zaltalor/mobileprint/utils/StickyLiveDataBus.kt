package com.zaltalor.mobileprint.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * Events by name. An observer added with sticky true also gets the last value sent before it
 * subscribed; with sticky false it gets only the values sent after.
 */
object StickyLiveDataBus {
    private val eventMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(eventName: String): StickyLiveData<T> {
        return eventMap.getOrPut(eventName) { StickyLiveData<T>() } as StickyLiveData<T>
    }

    class StickyLiveData<T> : LiveData<T>() {
        /** Counts the values sent; an observer gets a value only once, and only if newer. */
        internal var version = 0

        public override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /** On the main thread. */
        fun setStickyData(data: T) {
            setValue(data)
        }

        /** From any thread. */
        fun postStickyData(data: T) {
            postValue(data)
        }

        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            observe(owner, StickyObserver(this, sticky, observer))
        }
    }

    private class StickyObserver<T>(
        private val liveData: StickyLiveData<T>,
        sticky: Boolean,
        private val observer: Observer<in T>
    ) : Observer<T> {
        private var lastVersion = if (sticky) -1 else liveData.version

        override fun onChanged(value: T) {
            if (lastVersion >= liveData.version) {
                return
            }
            lastVersion = liveData.version
            observer.onChanged(value)
        }
    }
}
