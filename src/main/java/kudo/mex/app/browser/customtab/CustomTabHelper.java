package kudo.mex.app.browser.customtab;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Opens links in a Custom Tab when a browser on the device provides one, else through the fallback; keeps a
 * connection to that browser while its activity is started, so that a link can be warmed up beforehand.
 */
public class CustomTabHelper {

  /** What opens a link when no browser provides Custom Tabs. */
  public interface CustomTabFallback {
    void openUri(Activity activity, Uri uri);
  }

  private CustomTabsClient client;
  private CustomTabsSession session;
  private CustomTabsServiceConnection connection;

  public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
      CustomTabFallback fallback) {
    String packageName = CustomTabsClient.getPackageName(activity, null);
    if (packageName == null) {
      if (fallback != null) fallback.openUri(activity, uri);
    } else {
      customTabsIntent.intent.setPackage(packageName);
      customTabsIntent.launchUrl(activity, uri);
    }
  }

  public void bindService(Activity activity) {
    if (client != null) return;
    String packageName = CustomTabsClient.getPackageName(activity, null);
    if (packageName == null) return;
    connection = new CustomTabsServiceConnection() {
      @Override
      public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
        client = customTabsClient;
        client.warmup(0L);
        session = client.newSession(null);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        client = null;
        session = null;
      }
    };
    CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
  }

  public void unbindService(Activity activity) {
    if (connection == null) return;
    activity.unbindService(connection);
    client = null;
    session = null;
    connection = null;
  }

  public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
    if (session == null) return false;
    return session.mayLaunchUrl(uri, extras, otherLikelyBundles);
  }
}
