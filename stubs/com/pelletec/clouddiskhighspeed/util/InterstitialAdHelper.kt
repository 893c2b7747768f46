// Stand-in for the interstitial ad service (not part of this app): no ad is shown, the page goes
// on at once.
package com.pelletec.clouddiskhighspeed.util

import androidx.fragment.app.FragmentActivity

object InterstitialAdHelper {
    /** Would show an interstitial ad over [activity], then run [then]; here runs [then] at once. */
    fun showAd(activity: FragmentActivity, then: () -> Unit) = then()
}
