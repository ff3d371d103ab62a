/*
 * Turns the Concedo token exchange and the profile fetch of LoginRemoteSource into LiveData of
 * Resource. Each method creates an anonymous NetworkBoundResource subclass and returns its
 * getResult(). Because every call creates a new NetworkBoundResource, no result or in-flight
 * request is shared between calls.
 */
package dorberel.login.repository;

import androidx.lifecycle.LiveData;

import app.core.common.data.vo.Resource;
import dorberel.common.calladapter.ApiResponse;
import dorberel.common.calladapter.NetworkBoundResource;
import dorberel.login.entity.ConcedoLoginResult;
import dorberel.login.entity.ProfileResult;
import dorberel.login.remote.LoginRemoteSource;

/** The sign-in's backend calls as resources a screen observes: loading, then success or error. */
public class LoginRepository {
    private final LoginRemoteSource remoteSource;

    public LoginRepository(LoginRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    /**
     * code is final so the anonymous subclass can capture it. The request starts when
     * NetworkBoundResource invokes fetchFromNetwork, not on this line.
     */
    public LiveData<Resource<ConcedoLoginResult>> loginWithConcedo(final String code) {
        return new NetworkBoundResource<ConcedoLoginResult>() {
            @Override
            protected LiveData<ApiResponse<ConcedoLoginResult>> fetchFromNetwork() {
                return remoteSource.loginWithConcedo(code);
            }
        }.getResult();
    }

    public LiveData<Resource<ProfileResult>> fetchProfile() {
        return new NetworkBoundResource<ProfileResult>() {
            @Override
            protected LiveData<ApiResponse<ProfileResult>> fetchFromNetwork() {
                return remoteSource.fetchProfile();
            }
        }.getResult();
    }
}
