package com.pelletec.clouddiskhighspeed.data.bean

/** A file about to be uploaded, sent to the space check. */
data class UploadFileBean(val name: String, val sizeMb: String)
