package com.pelletec.clouddiskhighspeed.data.bean

/** One breadcrumb entry: a folder's name and its own id. */
data class FileLevelBean(val name: String, val parentFolderId: String)
