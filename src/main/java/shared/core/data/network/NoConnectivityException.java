package shared.core.data.network;

import java.io.IOException;

/** Thrown while handling a call when the device has no network connection. */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No network connection");
    }
}
