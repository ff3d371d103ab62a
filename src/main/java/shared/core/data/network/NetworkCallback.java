package shared.core.data.network;

/** Failures of the connection rather than of the API: no answer in time / no connection, or the service unavailable. */
public interface NetworkCallback {

    void onNetworkError();

    void onUnavailable();
}
