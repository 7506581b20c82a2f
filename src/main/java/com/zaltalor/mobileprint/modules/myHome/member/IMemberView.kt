/*
 * MVP view callbacks for member resources, print count and order results. Each has an empty
 * default body, so implementers override only what they need; the first two may receive null.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import com.zaltalor.entity.MemberPrintCount
import com.zaltalor.entity.MemberResourceEntity
import com.zaltalor.entity.Sku
import com.zaltalor.mvp.base.MvpBaseInterface

interface IMemberView: MvpBaseInterface {

    /**
     * 获取会员资源信息成功
     */
    fun onGetMemberResourceInfo(memberResourceEntity: MemberResourceEntity?) {}

    /**
     * 查询到会员打印次数
     */
    fun onQueryMemberPrintCount(memberPrintCount: MemberPrintCount?) {}

    /**
     * 创建订单成功
     */
    fun prepareGoToPay(sku: Sku, orderId: String) {}

    /**
     * 创建订单失败
     */
    fun createOrderFailed(code: Int, message: String?) {}

}
