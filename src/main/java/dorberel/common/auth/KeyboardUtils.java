package dorberel.common.auth;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Class contains utils methods for work with software keyboard
 *
 */
public final class KeyboardUtils {

    /**
     * Method hides software keyboard
     *
     * @param activity {@link Activity}
     */
    public static void hideKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }

        final InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        final IBinder windowToken = activity.getWindow().
                getDecorView().
                getWindowToken();
        if (inputMethodManager == null ||
                windowToken == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }


    /**
     * Method hides software keyboard
     *
     * @param mContext {@link Context}
     */
    public static void hideKeyboardFor(Context mContext, View mView) {

        InputMethodManager inputManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);

    }
}
