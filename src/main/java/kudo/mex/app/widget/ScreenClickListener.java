/*
 * Back and submit click callbacks shared by screens whose layouts bind to a listener.
 */
package kudo.mex.app.widget;

import android.view.View;

public interface ScreenClickListener {

    void onBackClickListener(View view);

    void onSubmitClickListener(View view);

}
