/*
 * Builds every server address from one host and one port, and reads the port again on each access,
 * so a property set after startup changes every later URL.
 */
package com.pelletec.clouddiskhighspeed

/**
 * Where the app finds its server, object store and analytics receiver: this machine by default.
 * The JVM property clouddisk.server.port overrides the port (tests and the run command set the
 * port of the server they started).
 */
object AppSettings {
    const val DEFAULT_HOST = "127.0.0.1"
    const val DEFAULT_PORT = 8765

    val host: String get() = DEFAULT_HOST
    /**
     * A non-numeric property makes toInt throw NumberFormatException; an unset one falls back to
     * 8765.
     */
    val port: Int get() = System.getProperty("clouddisk.server.port")?.toInt() ?: DEFAULT_PORT

    /** Base URL of the cloud-drive API (MyApi). */
    val apiBaseUrl: String get() = "http://$host:$port/"

    /** Endpoint of the object store uploads go to. */
    val ossEndpoint: String get() = "http://$host:$port"

    /** Address the analytics SDK sends its batches to. */
    val analyticsUrl: String get() = "http://$host:$port/sa?project=default"
}
