package dorberel.base.view;

import androidx.lifecycle.y;

/**
 * BaseActivity requires its view model type to extend this class.
 */
public class BaseViewModel extends y {

  public BaseViewModel() {
  }

}
