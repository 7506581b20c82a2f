/*
 * List of SaleSeriesAllBeanItem; size just returns the ArrayList count.
 */
package com.zaltalor.cloud.api.bean.operationVideo

class SaleSeriesAllBean : ArrayList<SaleSeriesAllBeanItem>(){
    override val size: Int
        get() = super.size
}
