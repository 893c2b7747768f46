/*
 * Log helpers under one tag: LogUtil.i logs at info, Logger logs at debug or error, and AppLogger
 * forwards to the shared Logger.
 */
package logging

import android.util.Log

object LogUtil {
    private const val TAG = "CloudDisk"

    val logger = Logger(TAG)

    fun i(msg: String) = Log.i(TAG, msg)

    class Logger(private val tag: String) {
        fun log(msg: String) = Log.d(tag, msg)
        fun error(msg: String) = Log.e(tag, msg)
    }
}

object AppLogger {
    fun log(msg: String) = LogUtil.logger.log(msg)
}
