/*
 * Retrofit interface for fetching a user profile by id and for uploading a document image as
 * multipart form data.
 */
package kudo.mex.app.api;

import androidx.lifecycle.LiveData;

import dorberel.common.entity.User;

import okhttp3.RequestBody;

import core.common.arch.network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    @GET("salesportal/user/get-profile")
    LiveData<ApiResponse<User>> getProfile(@Query("user_id") String user_id);

    @POST("salesportal/merchant/upload-images")
    @Multipart
    LiveData<ApiResponse<String>> uploadDocument(@Part("document\"; filename=\"documentImage.jpeg") RequestBody body);
}
