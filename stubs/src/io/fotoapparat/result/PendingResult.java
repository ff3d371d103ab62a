// Stand-in for Fotoapparat's PendingResult (io.fotoapparat.result), which is not served: the result is handed to
// the listener on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {
  private final T value;

  PendingResult(T value) {
    this.value = value;
  }

  public void whenDone(WhenDoneListener<? super T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(value));
  }
}
