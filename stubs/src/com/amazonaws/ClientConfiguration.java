// Stand-in for the AWS SDK for Android (com.amazonaws:aws-android-sdk-core), which is not served here.
package com.amazonaws;

/** Client settings; the stand-in's client makes no network calls, so it holds none. */
public class ClientConfiguration {
    public ClientConfiguration() {
    }
}
