/*
 * Defines a mutable list of work items whose overrides all pass straight to ArrayList, so it acts
 * like a plain list.
 */
package com.zaltalor.cloud.api.bean

import java.util.ArrayList

class WorkBean : ArrayList<WorkBeanItem>() {
    /**
     * contains, indexOf and remove rely on the data-class equals of WorkBeanItem, which also
     * compares isCheck.
     */
    override fun contains(item: WorkBeanItem): Boolean {
        return super.contains(item)
    }

    override val size: Int get() = super.size

    override fun indexOf(item: WorkBeanItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: WorkBeanItem): Int {
        return super.lastIndexOf(item)
    }

    override fun remove(element: WorkBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): WorkBeanItem {
        return super.removeAt(index)
    }
}
