// Stand-in for Fotoapparat's PhotoResult (io.fotoapparat.result), which is not served: a plain generated
// picture, one colour per lens, decoded at the size the transformation asks for.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

public class PhotoResult {
  private final boolean taken;
  private final int width;
  private final int height;
  private final LensPosition lens;

  public PhotoResult(boolean taken, int width, int height, LensPosition lens) {
    this.taken = taken;
    this.width = width;
    this.height = height;
    this.lens = lens;
  }

  public PendingResult<BitmapPhoto> toBitmap(Function1<? super Resolution, Resolution> sizeTransformer) {
    if (!taken) return new PendingResult<>(null);
    Resolution size = sizeTransformer.invoke(new Resolution(width, height));
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, size.width), Math.max(1, size.height), Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(lens == LensPosition.FRONT ? Color.rgb(0x3a, 0x6e, 0xa5) : Color.rgb(0x5b, 0x8c, 0x3e));
    return new PendingResult<>(new BitmapPhoto(bitmap, 0));
  }
}
