/*
 * Server row model with two UI-only flags declared outside the constructor, so they are left out
 * of equals, hashCode, copy and toString.
 */
package com.pelletec.clouddiskhighspeed.data.bean

/**
 * One file or folder row as the server lists it. isFolder is "1" for a folder.
 */
data class HomeFileListBean(
    val id: String? = null,
    val name: String = "",
    val isFolder: String? = null,
    val sizeMb: String? = null,
    val createTime: String? = null,
    val fileUrlString: String? = null,
    val filePath: String? = null,
    val parentId: String? = null,
) {
    /** Recycle bin select mode: the check box shows. */
    var isShow: Boolean = false
    /**
     * Also outside equality, so two rows differing only in selection compare equal.
     */
    var isSelected: Boolean = false

    /**
     * Case-sensitive: a name ending ".JPG" does not match ".jpg".
     */
    fun isFileSuffix(suffix: String): Boolean = name.endsWith(suffix)

    /** Length of the thumbnail address; a picture or video shows a thumbnail only when it is > 0. */
    fun thumbnailUrlLength(): Int = fileUrlString?.length ?: 0
}

/**
 * Same type under a second name; values pass between both without conversion.
 */
typealias UploadRecentFileBean = HomeFileListBean
