/*
 * Implemented by activities whose intent extras BaseActivity hands over during onCreate.
 */
package kudo.mex.app.base;

import android.os.Bundle;

public interface ExtrasReader {

  void readExtras(Bundle extras);

}
