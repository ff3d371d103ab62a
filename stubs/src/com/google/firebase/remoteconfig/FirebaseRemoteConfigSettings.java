/* Stand-in for Firebase Remote Config's settings (not served here): the members the app calls. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {}

  public static class Builder {
    /** The stand-in fetches from local settings, so no interval applies. */
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
