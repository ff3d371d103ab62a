/*
 * Shows the image whose URL arrives in the "image_url_extra" extra in a full-screen
 * TouchImageView, and closes when the close button's handler runs.
 */
package kudo.mex.app.features.sticker.storedetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kudo.mex.app.R
import kudo.mex.app.device.ImageLoaderHelper
import kudo.mobile.app.ui.TouchImageView

class ImageViewerActivity : AppCompatActivity() {
    fun onCloseButtonClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        // The `!!` throws if the activity starts with no extras at all, so callers must always
        // attach this key; StoreDetailActivity does.
        val imageUrl = intent.extras!!.getString("image_url_extra")
        val imageView = findViewById<TouchImageView>(R.id.image)
        ImageLoaderHelper.displayImage(imageUrl, imageView)
    }
}
