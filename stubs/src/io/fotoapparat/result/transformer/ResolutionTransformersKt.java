// Stand-in for Fotoapparat's resolution transformers (io.fotoapparat.result.transformer), which are not served.
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

public final class ResolutionTransformersKt {
  private ResolutionTransformersKt() {}

  public static Function1<Resolution, Resolution> scaled(float scaleFactor) {
    return input -> new Resolution((int) (input.width * scaleFactor), (int) (input.height * scaleFactor));
  }
}
