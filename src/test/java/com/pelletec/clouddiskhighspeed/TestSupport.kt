/*
 * Helpers that the tests share. TestServer starts the CloudDiskServer once and publishes its port
 * in the clouddisk.server.port system property. waitUntil runs the main looper while polling a
 * condition, and uploadFile writes an object straight to the server with a token from getOssToken.
 */
package com.pelletec.clouddiskhighspeed

import android.os.Looper
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.welsalia.common.util.LoginUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import server.CloudDiskServer
import java.net.HttpURLConnection
import java.net.URL

/** The stand-in server, started once per test JVM; the app's settings point at its port. */
object TestServer {
    val server: CloudDiskServer by lazy {
        // Port 0 lets the system choose a free port. The lazy block sets the property once, when
        // the server is first used.
        CloudDiskServer.start(0).also { System.setProperty("clouddisk.server.port", it.port().toString()) }
    }

    /**
     * Touching server forces the lazy start; later calls return the same instance.
     */
    fun start() = server
}

/** Runs the main looper until condition holds (server replies arrive on other threads). */
fun waitUntil(what: String, condition: () -> Boolean) {
    // A ten-second deadline. Each round idles the main looper so posted callbacks run, checks the
    // condition, then sleeps 20 ms.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // Reached only after the deadline; the message names what was awaited.
    fail("timed out waiting for $what")
}

/** Puts [bytes] into the object store as file [name] of folder [parent] ("root" = the top), as an upload does. */
fun uploadFile(name: String, bytes: ByteArray = name.toByteArray(), parent: String = "root") {
    // A fresh token is fetched for every upload and sent in the x-oss-security-token header.
    val token = runBlocking { MyApi.create().getOssToken() }.data!!.securityToken
    val url = "http://127.0.0.1:${TestServer.server.port()}/${CloudDiskServer.BUCKET}/${LoginUtil.userId}/$parent/$name"
    (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"
        doOutput = true
        setRequestProperty("x-oss-security-token", token)
        outputStream.use { it.write(bytes) }
        // Any status other than 200 fails the test at the upload.
        assertEquals(200, responseCode)
    }
}
