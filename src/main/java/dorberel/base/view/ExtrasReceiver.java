/*
 * Callback that BaseActivity and BaseFragment invoke with extras or arguments.
 */
package dorberel.base.view;

import android.os.Bundle;

public interface ExtrasReceiver {
  public void receiveExtras(Bundle args);
}
