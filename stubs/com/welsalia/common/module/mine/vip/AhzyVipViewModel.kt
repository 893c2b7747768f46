// Stand-in for the billing service's VIP purchase flow (com.welsalia common module, not served):
// the plans on sale and the billing service's answers. It answers unpaid: no purchase completes.
package com.welsalia.common.module.mine.vip

import android.app.Application
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.a_2

open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {
    /** One VIP plan on sale. */
    data class Good(val name: String, val price: String, val months: Int)

    val goods = listOf(Good("月度会员", "¥15", 1), Good("季度会员", "¥38", 3), Good("年度会员", "¥128", 12))

    /** Index in [goods] of the plan the user picked. */
    var selected = 0

    /** Whether the billing service counts the user as a paid member. */
    fun isVip(): Boolean = a_2.c()

    /** Buys [good]; the stand-in has no payment channel, so this always fails. */
    fun purchase(good: Good): Boolean = false
}
