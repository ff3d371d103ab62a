/*
 * Empty ViewModel base that BaseActivity requires as its second type argument.
 */
package dorberel.base.view;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

  public BaseViewModel() {
  }

}
