/*
 * Retrofit description of every server call. Each suspend function returns the decoded
 * HttpOuterResult envelope, and throws on transport errors or non-2xx replies, so a caller checks
 * both the exception and the envelope code. Arguments travel as query parameters, except the
 * upload list in checkUpload's JSON body. create builds a client with Gson conversion, and
 * CloudDiskApp registers one as a Koin single.
 */
package com.pelletec.clouddiskhighspeed.data.net

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.bean.TokenResponse
import com.pelletec.clouddiskhighspeed.data.bean.UploadFileBean
import com.pelletec.clouddiskhighspeed.data.bean.UploadFileRes
import com.pelletec.clouddiskhighspeed.AppSettings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The cloud-drive server. Sort arguments are "asc", "desc" or "" (unsorted); a folder id of ""
 * means the user's root. Mutations answer the changed row where there is one.
 */
interface MyApi {
    /**
     * List calls take sort arguments in the order nameSort, timeSorts, sizeSort; swapping two
     * strings still compiles but sorts by the wrong column.
     */
    @GET("file/recentUpload")
    suspend fun getRecentUploadList(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<List<HomeFileListBean>>

    @GET("file/recentScan")
    suspend fun getRecentScanList(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<List<HomeFileListBean>>

    /**
     * POST with only query parameters, so Retrofit sends an empty request body.
     */
    @POST("file/recordScan")
    suspend fun recordScanFile(@Query("userId") userId: String, @Query("id") id: String): HttpOuterResult<HomeFileListBean>

    /**
     * Each TokenResponse serves one upload, so a caller asks again for every upload.
     */
    @GET("oss/token")
    suspend fun getOssToken(): HttpOuterResult<TokenResponse>

    /**
     * Gson writes fileBean as a JSON array body. The envelope code and UploadFileRes.code are
     * separate checks: the request can succeed while the files do not fit. page and size go as
     * strings, so numbers are formatted by the caller.
     */
    @POST("file/checkUpload")
    suspend fun doCheckUploadFile(
        @Query("userId") userId: String, @Query("filePath") filePath: String,
        @Body fileBean: List<UploadFileBean>, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String,
        @Query("page") page: String, @Query("size") size: String
    ): HttpOuterResult<UploadFileRes>

    /**
     * The free space arrives as a string in data; a caller parses it itself.
     */
    @GET("account/freeSpace")
    suspend fun getAccountFreeSpace(@Query("userId") userId: String): HttpOuterResult<String>

    /**
     * Same sort arguments as the recent lists, with no folder id.
     */
    @GET("folder/list")
    suspend fun getUserFolders(
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<List<HomeFileListBean>>

    @GET("folder/files")
    suspend fun getFolderFiles(
        @Query("userId") userId: String, @Query("folderId") folderId: String,
        @Query("nameSort") nameSort: String, @Query("timeSorts") timeSorts: String,
        @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<List<HomeFileListBean>>

    /**
     * A parentId of "" creates the folder at the root; data carries the new folder row.
     */
    @POST("folder/create")
    suspend fun createFolder(
        @Query("userId") userId: String, @Query("parentId") parentId: String,
        @Query("folderName") folderName: String
    ): HttpOuterResult<HomeFileListBean>

    /**
     * Folder and file renames share a shape: the id, then the new name, then the sort and paging
     * the caller currently shows.
     */
    @POST("folder/rename")
    suspend fun doRenameFolder(
        @Query("folderId") folderId: String, @Query("folderName") folderName: String,
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String,
        @Query("page") page: String, @Query("size") size: String
    ): HttpOuterResult<HomeFileListBean>

    @POST("file/rename")
    suspend fun doRenameFile(
        @Query("fileId") fileId: String, @Query("fileName") fileName: String,
        @Query("userId") userId: String, @Query("nameSort") nameSort: String,
        @Query("timeSorts") timeSorts: String, @Query("sizeSort") sizeSort: String,
        @Query("page") page: String, @Query("size") size: String
    ): HttpOuterResult<HomeFileListBean>

    /**
     * A List query makes Retrofit repeat the parameter, as ids=a&ids=b; an empty list sends no ids
     * at all.
     */
    @POST("file/delete")
    suspend fun deleteFiles(
        @Query("userId") userId: String, @Query("ids") ids: List<String>,
        @Query("nameSort") nameSort: String, @Query("timeSorts") timeSorts: String,
        @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<String>

    /**
     * Same ids encoding as deleteFiles, sent to the folder path.
     */
    @POST("folder/delete")
    suspend fun deleteFolders(
        @Query("userId") userId: String, @Query("ids") ids: List<String>,
        @Query("nameSort") nameSort: String, @Query("timeSorts") timeSorts: String,
        @Query("sizeSort") sizeSort: String
    ): HttpOuterResult<String>

    /**
     * Collect and cancel take one id each and answer a plain string in data.
     */
    @POST("collect/add")
    suspend fun collectFile(@Query("userId") userId: String, @Query("id") id: String): HttpOuterResult<String>

    @POST("collect/cancel")
    suspend fun cancelCollect(@Query("userId") userId: String, @Query("id") id: String): HttpOuterResult<String>

    @GET("collect/list")
    suspend fun getCollectList(@Query("userId") userId: String): HttpOuterResult<List<HomeFileListBean>>

    /**
     * Move and copy share arguments, the row id and targetId, and differ only in path, so calling
     * the wrong one still compiles.
     */
    @POST("file/move")
    suspend fun moveFile(
        @Query("userId") userId: String, @Query("id") id: String, @Query("targetId") targetId: String
    ): HttpOuterResult<HomeFileListBean>

    @POST("file/copy")
    suspend fun copyFile(
        @Query("userId") userId: String, @Query("id") id: String, @Query("targetId") targetId: String
    ): HttpOuterResult<HomeFileListBean>

    /**
     * The recycle list takes no sort arguments, unlike the other lists.
     */
    @GET("recycle/list")
    suspend fun getRecycleList(@Query("userId") userId: String): HttpOuterResult<List<HomeFileListBean>>

    /**
     * Restore and delete-forever encode ids as repeated parameters, like deleteFiles.
     */
    @POST("recycle/restore")
    suspend fun restoreFiles(@Query("userId") userId: String, @Query("ids") ids: List<String>): HttpOuterResult<String>

    @POST("recycle/delete")
    suspend fun deleteForever(@Query("userId") userId: String, @Query("ids") ids: List<String>): HttpOuterResult<String>

    /**
     * Retrofit percent-encodes the keyword, so spaces and non-ASCII text reach the server as
     * typed.
     */
    @GET("search")
    suspend fun searchFiles(@Query("userId") userId: String, @Query("keyword") keyword: String): HttpOuterResult<List<HomeFileListBean>>

    @GET("search/history")
    suspend fun getSearchHistory(@Query("userId") userId: String): HttpOuterResult<List<String>>

    /**
     * Takes no entry argument; the request names only the user.
     */
    @POST("search/history/delete")
    suspend fun deleteSearchHistory(@Query("userId") userId: String): HttpOuterResult<String>

    /**
     * Retrofit requires the base URL to end in "/", which apiBaseUrl does; a given URL without it
     * makes baseUrl throw IllegalArgumentException. Each call builds a new Retrofit instance and
     * HTTP client.
     */
    companion object {
        /** The client for the server at [baseUrl] (the settings' address unless given). */
        fun create(baseUrl: String = AppSettings.apiBaseUrl): MyApi = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MyApi::class.java)
    }
}
