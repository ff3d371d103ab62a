package core.common.arch.network.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.core.common.data.vo.Resource;
import core.common.arch.network.ApiResponse;

/**
 * Turns the ApiResponse of createCall() into a Resource: LOADING first, then SUCCESS with the data
 * when the status is 0, else ERROR with the status and message. build() must run on the main thread.
 */
public abstract class ResourceLoader<T> {

    protected abstract LiveData<ApiResponse<T>> createCall();

    public LiveData<Resource<T>> build() {
        MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(null));
        LiveData<ApiResponse<T>> source = createCall();
        result.addSource(source, response -> {
            result.removeSource(source);
            if (response.getStatus() == 0) {
                result.setValue(Resource.success(response.getData()));
            } else {
                result.setValue(Resource.error(response.getStatus(), response.getMessage(), null));
            }
        });
        return result;
    }
}
