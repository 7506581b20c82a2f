/*
 * List of SeriesSearchResultBeanItem; size just returns the ArrayList count.
 */
package com.zaltalor.cloud.api.bean.operationVideo

class SeriesSearchResultBean : ArrayList<SeriesSearchResultBeanItem>(){
    override val size: Int
        get() = super.size
}
