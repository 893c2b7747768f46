/*
 * Suspending helper that passes the user id and three sort arguments unchanged to
 * model.api.getRecentScanList and returns whatever that call returns.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

suspend fun FetchRecentScanListCoroutine(model :DiskFileListViewModel,userId :String , nameSort :String ,timeSorts :String ,sizeSort :String ) =
    model.api.getRecentScanList(userId,nameSort,timeSorts,sizeSort)
