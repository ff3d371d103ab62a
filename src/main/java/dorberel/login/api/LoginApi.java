/*
 * Declares one call, posting a LoginParam as the request body to concedo/token and returning the
 * result as LiveData of ApiResponse.
 */
package dorberel.login.api;

import androidx.lifecycle.LiveData;

import dorberel.common.calladapter.ApiResponse;
import dorberel.login.entity.ConcedoLoginResult;
import dorberel.login.entity.LoginParam;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("concedo/token")
    LiveData<ApiResponse<ConcedoLoginResult>> loginWithConcedo(@Body LoginParam param);
}
