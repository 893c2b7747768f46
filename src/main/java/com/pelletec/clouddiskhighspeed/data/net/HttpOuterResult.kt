package com.pelletec.clouddiskhighspeed.data.net

/** Envelope of every server reply: code 200 is success. */
data class HttpOuterResult<T>(val code: Int, val data: T? = null, val msg: String? = null)
