/*
 * A Robolectric test that shows a ConfirmDialogFragment inside a bare AppCompatActivity, checks
 * the built views, then clicks its positive button. The main looper is idled after the show and
 * after the click, because fragment transactions run as posted work. Without the first idle the
 * dialog would not exist yet, and without the second the fragment would still be found.
 */
package kudo.mobile.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's own dialog layout: title hidden when empty, the button dismisses then reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogFragmentTest {

  @Test
  public void positiveButtonDismissesThenCallsTheListener() {
    AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    List<Integer> clicks = new ArrayList<>();
    ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
        false, "", "Saved", "OK", (d, which) -> clicks.add(which), false);

    dialog.show(activity.getSupportFragmentManager(), "confirm");
    ShadowLooper.idleMainLooper();
    View content = dialog.getDialog().getWindow().getDecorView();
    // An empty title leaves the title view GONE rather than blank. The message text and the false
    // cancelable state come from the newInstance arguments.
    assertEquals(View.GONE, content.findViewById(ViewIds.title).getVisibility());
    assertEquals("Saved", ((TextView) content.findViewById(ViewIds.message)).getText().toString());
    assertFalse(dialog.isCancelable());

    content.findViewById(ViewIds.positiveButton).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(1, clicks.size());
    assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));
  }
}
