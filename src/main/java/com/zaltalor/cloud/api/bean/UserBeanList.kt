/*
 * An ArrayList of UserBeanItem in which every override only calls the ArrayList version, so it
 * behaves exactly like ArrayList.
 */
package com.zaltalor.cloud.api.bean

class UserBeanList : ArrayList<UserBeanItem>() {
    /**
     * Matches by data-class equality across all five fields, removes the first match, and returns
     * false if none is equal.
     */
    override fun remove(element: UserBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): UserBeanItem {
        return super.removeAt(index)
    }

    override fun contains(element: UserBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UserBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserBeanItem): Int {
        return super.lastIndexOf(element)
    }
}
