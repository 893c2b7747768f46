/*
 * Robolectric test against TestServer: a tap on a bound HomeRecentlyFileAdapter row must raise the
 * server's $AppClick count, read from its /sa/count endpoint before and after the tap. The network
 * is faked as WiFi with the network state permission granted, so the analytics SDK will send.
 */
package com.pelletec.clouddiskhighspeed

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.FrameLayout
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.home_page.HomeRecentlyFileAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL

/** Click tracking: a tap on a recent file's row reaches the analytics receiver as $AppClick. */
@RunWith(RobolectricTestRunner::class)
class ClickTrackingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.start()
        }
    }

    private fun clicksReceived(): Int {
        val reply = JSONObject(URL("http://127.0.0.1:${TestServer.server.port()}/sa/count").readText())
        // A missing event count reads as 0 through optInt, so the first run starts from zero.
        return reply.getJSONObject("data").getJSONObject("byEvent").optInt("\$AppClick")
    }

    @Test
    fun tappedRecentFileIsTracked() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The SDK sends only on a known network type, which a device lets it read at install.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val network = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // The count is read before the tap, so clicks from earlier tests on the same server cannot
        // make this test pass.
        val before = clicksReceived()

        val adapter = HomeRecentlyFileAdapter(activity, mutableListOf(HomeFileListBean(id = "1", name = "a.txt")))
        // The row is created and bound by hand, with a plain FrameLayout as parent and view type
        // 0.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }
        activity.setContentView(row.itemView)
        row.itemView.findViewById<android.view.View>(R.id.item_layout).performClick()

        // Each poll forces the SDK to send its queue and waits 100 ms before reading the count
        // again.
        waitUntil("the click at the receiver") {
            SensorsDataAPI.sharedInstance().flush()
            Thread.sleep(100)
            clicksReceived() > before
        }
    }
}
