/*
 * Stand-in for Firebase Remote Config (not served here): the members the app calls. Values come from
 * the defaults XML the app sets and, over those, from the setting (system property)
 * "remote_config.<key>", so each outcome of a remote value can be tried on this machine.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Context context;
  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    Context context = FirebaseApp.getInstance().getApplicationContext();
    if (instance == null || instance.context != context) {
      instance = new FirebaseRemoteConfig(context);
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads a defaults XML (defaultsMap of entry/key/value). */
  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
        if (e == XmlPullParser.START_TAG) {
          tag = xml.getName();
        } else if (e == XmlPullParser.TEXT && "key".equals(tag)) {
          key = xml.getText().trim();
        } else if (e == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
          defaults.put(key, xml.getText().trim());
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(null);
  }

  /** Fetches the remote values (here: the settings) and activates them; true when they changed. */
  public Task<Boolean> fetchAndActivate() {
    Map<String, String> fetched = new HashMap<>();
    for (String name : System.getProperties().stringPropertyNames()) {
      if (name.startsWith("remote_config.")) {
        fetched.put(name.substring("remote_config.".length()), System.getProperty(name));
      }
    }
    boolean changed = !fetched.equals(active);
    active.clear();
    active.putAll(fetched);
    return Tasks.forResult(changed);
  }

  public long getLong(String key) {
    String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
    try {
      return value == null ? 0L : Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }
}
