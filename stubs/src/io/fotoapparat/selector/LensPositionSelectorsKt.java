// Stand-in for Fotoapparat's lens selectors (io.fotoapparat.selector), which are not served.
package io.fotoapparat.selector;

import io.fotoapparat.characteristic.LensPosition;
import kotlin.jvm.functions.Function1;

public final class LensPositionSelectorsKt {
  private LensPositionSelectorsKt() {}

  public static Function1<Iterable<? extends LensPosition>, LensPosition> back() {
    return available -> pick(available, LensPosition.BACK);
  }

  public static Function1<Iterable<? extends LensPosition>, LensPosition> front() {
    return available -> pick(available, LensPosition.FRONT);
  }

  private static LensPosition pick(Iterable<? extends LensPosition> available, LensPosition wanted) {
    for (LensPosition p : available) if (p == wanted) return p;
    return null;
  }
}
