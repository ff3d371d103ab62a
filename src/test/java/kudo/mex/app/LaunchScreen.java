package kudo.mex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (README): the stub backend on this machine, the Application from the
 * manifest, then the MAIN/LAUNCHER activity as Android starts it; the main looper runs on through the
 * splash's delay, and every screen that opens is printed and saved as a screenshot under
 * target/screenshots. Run: mvn -q test -Dtest=LaunchScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

  @Test
  public void launch() throws Exception {
    System.out.println("stub backend: " + Screens.backend().url());
    Context context = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
    String name = found.get(0).activityInfo.name;
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    Activity activity = Robolectric.buildActivity(cls, main).setup().get();
    show(activity, "launch");
    for (int i = 0; i < 60 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(20);
    }
    Intent next = shadowOf(activity).getNextStartedActivity();
    if (next != null) {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      Activity opened = Robolectric.buildActivity(nextClass, next).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      show(opened, "next");
    }
  }

  private static void show(Activity activity, String file) throws Exception {
    System.out.println("screen " + activity.getClass().getName() + " shows: "
        + Screens.visibleTexts(activity.getWindow().getDecorView()));
    File png = Screens.screenshot(activity.getWindow().getDecorView(), new File("target/screenshots/" + file + ".png"));
    System.out.println("screenshot: " + png.getAbsolutePath());
  }
}
