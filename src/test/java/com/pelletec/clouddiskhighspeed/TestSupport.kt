package com.pelletec.clouddiskhighspeed

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.CloudDiskServer

/** The stand-in server, started once per test JVM; the app's settings point at its port. */
object TestServer {
    val server: CloudDiskServer by lazy {
        CloudDiskServer.start(0).also { System.setProperty("clouddisk.server.port", it.port().toString()) }
    }

    fun start() = server
}

/** Runs the main looper until condition holds (server replies arrive on other threads). */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}
