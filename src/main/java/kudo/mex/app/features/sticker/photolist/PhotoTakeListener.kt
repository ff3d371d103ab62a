/*
 * Declares the three photo-slot tap callbacks, added to the screen click callbacks, which the
 * activity implements.
 */
package kudo.mex.app.features.sticker.photolist

import android.view.View
import kudo.mex.app.widget.ScreenClickListener

interface PhotoTakeListener : ScreenClickListener {

    fun onCollateralTakeClickListener(view: View)

    fun onFirstTrxTakeClickListener(view: View)

    fun onQrTakeClickListener(view: View)
}
