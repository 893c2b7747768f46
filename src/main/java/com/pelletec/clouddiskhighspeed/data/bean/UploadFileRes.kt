package com.pelletec.clouddiskhighspeed.data.bean

/** Answer of the space check: code 200 means the files fit. */
data class UploadFileRes(val code: Int, val freeSpaceMb: String? = null)
