/*
 * Declares the profile lookup by user id and the multipart document upload.
 */
package kudo.mex.app.api

import androidx.lifecycle.LiveData
import dorberel.common.entity.User
import okhttp3.RequestBody
import core.common.arch.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {
    /**
     * Keyed by user_id on get-profile, unlike MainApi, which asks users/profile by email.
     */
    @GET("salesportal/user/get-profile")
    fun getProfile(@Query("user_id") id: String):
            LiveData<ApiResponse<User>>

    /**
     * Same upload request as MainApi.uploadDocument.
     */
    @Multipart
    @POST("salesportal/merchant/upload-images")
    fun uploadDocument(@Part("document\"; filename=\"documentImage.jpeg") body: RequestBody):
            LiveData<ApiResponse<String>>
}
