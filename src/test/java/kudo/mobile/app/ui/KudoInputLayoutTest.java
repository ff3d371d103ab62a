/*
 * Robolectric tests of KudoInputLayout's validation as configured by XML attributes, and of the
 * saved state of KudoClearableTextInputLayout. The layout helper builds an attribute set from
 * name/value pairs and creates the layout in a Material Components light theme. It then adds an
 * EditText that holds the given text. Tests call validate and read getError.
 */
package kudo.mobile.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The validation rules KudoInputLayout reads from XML attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KudoInputLayoutTest {

  private KudoInputLayout layout(String text, String... attrs) {
    Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
    // attrs alternates names and values, so it needs an even length; a lone trailing name would
    // make attrs[i + 1] throw.
    for (int i = 0; i < attrs.length; i += 2) {
      builder.addAttribute(attrId(attrs[i]), attrs[i + 1]);
    }
    AttributeSet set = builder.build();
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light);
    KudoInputLayout layout = new KudoInputLayout(context, set);
    EditText editText = new EditText(context);
    editText.setText(text);
    layout.addView(editText);
    return layout;
  }

  private static int attrId(String name) {
    switch (name) {
      case "required": return R.attr.required;
      case "alphabeticOnly": return R.attr.alphabeticOnly;
      case "minLength": return R.attr.minLength;
      case "minValue": return R.attr.minValue;
      // Any name not listed above, a misspelt one included, maps to maxValue.
      default: return R.attr.maxValue;
    }
  }

  @Test
  public void requiredEmptyFieldIsInvalidWithRequiredMessage() {
    KudoInputLayout layout = layout("", "required", "true");

    assertFalse(layout.validate());
    assertEquals("This field is required", String.valueOf(layout.getError()));
  }

  @Test
  public void lastFailingRuleGivesTheMessage() {
    // "ab1" fails the alphabetic rule and then the minimum length; the later rule's text shows.
    KudoInputLayout layout = layout("ab1", "alphabeticOnly", "true", "minLength", "5");

    assertFalse(layout.validate());
    assertEquals("Enter at least 5 characters", String.valueOf(layout.getError()));
  }

  @Test
  public void rangeCountsOnlyDigitsAndShowsTheBoundAsRupiah() {
    // Only the digits count. Rp 500 reads as 500, below the minimum of 1000. Rp 1.500 reads as
    // 1500, inside 1000 to 5000, not as 1.5.
    KudoInputLayout low = layout("Rp 500", "minValue", "1000", "maxValue", "5000");
    KudoInputLayout inRange = layout("Rp 1.500", "minValue", "1000", "maxValue", "5000");

    assertFalse(low.validate());
    // The message shows the bound as rupiah with a dot grouping the thousands, as Rp and 1.000.
    assertTrue(String.valueOf(low.getError()), String.valueOf(low.getError()).contains("Rp"));
    assertTrue(String.valueOf(low.getError()), String.valueOf(low.getError()).contains("1.000"));
    assertTrue(inRange.validate());
  }

  @Test
  public void aFieldAttachedAgainChecksItsTextWhenFocusLeaves() {
    KudoInputLayout layout = layout("ab1", "alphabeticOnly", "true");
    FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    // The root is the content of a real activity, so adding and removing the layout attaches it to
    // a window and detaches it again.
    Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
    root.addView(layout);
    root.removeView(layout);
    root.addView(layout);

    // The focus listener is called directly with hasFocus false, as when the user leaves the
    // field. After the detach and reattach it must still be set and still validate.
    layout.getEditText().getOnFocusChangeListener().onFocusChange(layout.getEditText(), false);

    assertEquals("Use letters and spaces only", String.valueOf(layout.getError()));
  }

  @Test
  public void clearableLayoutStateIsReadBackThroughThePlainCreator() {
    KudoClearableTextInputLayout layout = new KudoClearableTextInputLayout(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light));
    Parcel parcel = Parcel.obtain();
    layout.onSaveInstanceState().writeToParcel(parcel, 0);
    // Reading would start where writing left off unless the position is reset to 0.
    parcel.setDataPosition(0);

    // The state is read through the plain CREATOR, with no class loader passed, and must still
    // come back as the clearable layout's SavedState.
    Object state = KudoClearableTextInputLayout.SavedState.CREATOR.createFromParcel(parcel);

    assertTrue(state instanceof KudoClearableTextInputLayout.SavedState);
  }
}
