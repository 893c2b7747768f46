// Stand-in for the billing service's membership check (not part of this app): it answers unpaid
// unless a test sets it.
package com.welsalia.common.util

object a_2 {
    @Volatile
    private var vip = false

    /** Whether the signed-in user is a paid (VIP) member. */
    fun c(): Boolean = vip

    /** For tests only: what the billing service would answer. */
    fun setPaidForTest(paid: Boolean) {
        vip = paid
    }
}
