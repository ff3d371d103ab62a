package kudo.mex.app.browser.customtab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens the link in whatever app views it (the browser) when no Custom Tab can. */
public class WebViewFallback implements CustomTabHelper.CustomTabFallback {
  @Override
  public void openUri(Activity activity, Uri uri) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } catch (ActivityNotFoundException ignored) {
      // no installed app opens the link: it stays unopened
    }
  }
}
