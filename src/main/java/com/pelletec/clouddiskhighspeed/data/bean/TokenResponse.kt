package com.pelletec.clouddiskhighspeed.data.bean

/** Temporary object-store credentials for one upload. */
data class TokenResponse(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
)
