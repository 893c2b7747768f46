/*
 * Name helpers that split on the last dot of a file name.
 */
package com.pelletec.clouddiskhighspeed.util

/** Splits a file name at its last dot: "a.txt" -> "a" and "txt"; a name without one has no suffix. */
object CloudDiskNameUtil {
    /**
     * A dot at index 0 counts as none, so ".env" stays whole with no suffix, while "a." gives "a"
     * and an empty suffix.
     */
    private fun dot(name: String) = name.lastIndexOf('.').takeIf { it > 0 }

    fun getNameWithoutSuffix(name: String): String = dot(name)?.let { name.substring(0, it) } ?: name

    fun getSuffix(name: String): String = dot(name)?.let { name.substring(it + 1) } ?: ""
}
