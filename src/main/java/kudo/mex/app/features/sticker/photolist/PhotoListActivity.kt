/*
 * Lets a user attach up to three photos (QR sticker, collateral, first transaction) for a store
 * and submit them with a QR payload. Each slot's tap opens a camera-or-gallery menu with a pair of
 * request codes. A gallery pick returns to onActivityResult, is compressed or passed as a URI, and
 * is shared again under that slot's camera-side code. Both paths therefore end in one branch that
 * reads an image_url extra, shows the image and stores the URL. The ids and payload from the
 * extras and the three URL fields are packed into the submit request, and the send button turns on
 * once any URL is set.
 */
package kudo.mex.app.features.sticker.photolist

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import java.io.FileNotFoundException
import kudo.mex.app.R
import kudo.mex.app.base.ExtrasReader
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.PhotoListBinding
import kudo.mex.app.device.BitmapUtils
import kudo.mex.app.device.ImageLoaderHelper
import kudo.mex.app.merchant.MerchantAction
import kudo.mex.app.merchant.PayloadCache
import kudo.mex.app.merchant.QrPhotoRequest
import kudo.mex.app.merchant.QrStatus
import kudo.mex.app.ui.ConfirmDialogFragment
import kudo.mex.app.ui.PickerDialogFragment
import dorberel.common.view.Navigator
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus

class PhotoListActivity : KudoBaseActivity<PhotoListBinding, PhotoListViewModel>(), ExtrasReader, PhotoTakeListener {

    /**
     * URL of each slot's photo, set only from a non-null image_url result extra; it stays null
     * until that slot is filled and is sent as null otherwise.
     */
    private var qrPhotoUrl: String? = null
    private var collateralPhotoUrl: String? = null
    /**
     * Both ids are 0 until readExtras sets them.
     */
    private var storeId = 0
    private var userId = 0
    private var firstTrxPhotoUrl: String? = null
    /**
     * Passed on unchanged in the submit request.
     */
    private var qrPayload: String = ""
    /**
     * Must be assigned before any tap or picked result uses it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRouter: Navigator

    override fun getLayoutId() = R.layout.activity_photo_list
    override fun getViewModelId() = 14

    override fun setupToolbar() {
        setTitle(R.string.sticker_qr)
    }

    override fun initViews() {
        // Binds the activity itself, not the view model, into the layout's viewModel variable.
        binding.setViewModel(this)
        //default view for image holder
        this.binding.layoutQrPhotoFilled.visibility = View.GONE
        this.binding.layoutFirstTrxPhotoFilled.visibility = View.GONE
        this.binding.layoutCollateralPhotoFilled.visibility = View.GONE

        // Stays disabled until updateSendButton sees at least one photo URL.
        binding.btnSend.isEnabled = false
    }

    //reading data from previous activity
    override fun readExtras(extras: Bundle) {
        // A missing int key yields 0, but a missing payload string makes the !! throw
        // NullPointerException, so the payload extra is required.
        this.storeId = extras.getInt("storeid_extra")
        this.userId = extras.getInt("userid_extra")
        this.qrPayload = extras.getString("qr_payload__extra")!!
    }

    //processing intent result when choosing a picture
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the request code and the presence of an intent decide what happens, and resultCode
        // is not consulted. A null intent is ignored.
        when (intent) {
            null -> return

            else -> when (requestCode) {
                // QR slot: 1 comes from the camera option and 2 from re-sharing a gallery pick.
                // Without an image_url extra the slot is left unchanged.
                1, 2 -> {

                    val imageUrl = intent.getStringExtra("image_url")
                    if (imageUrl != null) {

                        binding.layoutQrPhotoMenu.visibility = View.GONE
                        binding.layoutQrPhotoFilled.visibility = View.VISIBLE

                        // The cached rotation is set on the view before loading, so the image is
                        // shown at that angle.
                        binding.storeDataPhotoIv
                            .setRotation(PayloadCache.getRotation().toFloat())

                        ImageLoaderHelper.displayImage(imageUrl, binding.storeDataPhotoIv)

                        qrPhotoUrl = imageUrl
                        updateSendButton()
                    }
                }

                // Gallery result for the QR slot: the picked image is shared again under code 2,
                // so its outcome comes back to the branch above.
                3 -> {

                    val photoTitle = getString(R.string.menu_sticker_store_photo_qr)
                    val reviewInfo = getString(R.string.sticker_photo_review_info)

                    uploadPickedImage(
                        intent,
                        2,
                        photoTitle,
                        reviewInfo
                    )
                }

                // Collateral slot, same flow as the QR slot. For example, a gallery pick returns
                // as 13, is shared as 12, and the 12 result sets collateralPhotoUrl.
                11, 12 -> {

                    val imageUrl = intent.getStringExtra("image_url")
                    if (imageUrl != null) {

                        binding.layoutCollateralPhotoMenu.visibility = View.GONE
                        binding.layoutCollateralPhotoFilled.visibility = View.VISIBLE

                        binding.collateralDataPhotoIv
                            .setRotation(PayloadCache.getRotation().toFloat())

                        ImageLoaderHelper.displayImage(imageUrl, binding.collateralDataPhotoIv)

                        collateralPhotoUrl = imageUrl
                        updateSendButton()
                    }
                }

                13 -> {

                    val photoTitle = getString(R.string.menu_sticker_store_photo_collateral)
                    val reviewInfo = getString(R.string.collateral_photo_review_info)

                    uploadPickedImage(
                        intent,
                        12,
                        photoTitle,
                        reviewInfo
                    )
                }

                // First transaction slot, same flow with codes 21 and 22 for results and 23 for
                // the gallery pick.
                21, 22 -> {

                    val imageUrl = intent.getStringExtra("image_url")
                    if (imageUrl != null) {

                        binding.layoutFirstTrxPhotoMenu.visibility = View.GONE
                        binding.layoutFirstTrxPhotoFilled.visibility = View.VISIBLE

                        binding.storeTrxPhotoIv
                            .setRotation(PayloadCache.getRotation().toFloat())

                        ImageLoaderHelper.displayImage(imageUrl, binding.storeTrxPhotoIv)

                        firstTrxPhotoUrl = imageUrl
                        updateSendButton()
                    }
                }

                23 -> {

                    val photoTitle = getString(R.string.menu_sticker_first_transaction_photo)
                    val reviewInfo = getString(R.string.first_trx_photo_review_info)

                    uploadPickedImage(
                        intent,
                        22,
                        photoTitle,
                        reviewInfo
                    )
                }
            }
        }
    }

    /**
     * From Android N (API 24) the picked image is passed as compressed bytes; older versions pass
     * the content URI as it is. If compression fails on N or later, nothing is shared: the error
     * has been shown.
     */
    private fun uploadPickedImage(
        intent: Intent,
        requestCode: Int,
        title: String,
        message: String
    ) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                val contentUri = intent.data
                // The !! assumes the gallery result carries a content URI; a null intent.data
                // throws NullPointerException.
                val imageBytes = compressPickedImage(contentUri!!) ?: return
                mRouter.shareContent(this, title, message, imageBytes, null, requestCode)
            }

            else -> {
                // Below API 24 no bytes are passed, only the URI, which may itself be null.
                mRouter.shareContent(this, title, message, null, intent.data, requestCode)
            }
        }
    }

    /**
     * Decodes the image at the 640 by 640 size requested and compresses it at quality 75. A
     * missing file and a null result both show the same snackbar, anchored on the send button, and
     * return null.
     */
    private fun compressPickedImage(uri: Uri): ByteArray? {
        val imageBytes = try {
            val bitmap = BitmapUtils.decodeSampledUri(this, uri.toString(), 640, 640)
            BitmapUtils.compressToBytesWithQuality(bitmap, 75)
        } catch (fnfe: FileNotFoundException) {
            showSnackbar(binding.btnSend, getString(R.string.image_error_upload))
            return null
        }
        if (imageBytes == null) {
            showSnackbar(binding.btnSend, getString(R.string.image_error_upload))
            return null
        }
        return imageBytes
    }

    /**
     * Starts any activity that handles ACTION_PICK for image types, and the pick returns under the
     * given gallery code. If nothing can handle it, an alert is shown and no result arrives.
     */
    private fun startImagePicker(requestCode: Int) {
        val getIntent = Intent(Intent.ACTION_PICK)
        getIntent.type = "image/*"
        try {
            startActivityForResult(getIntent, requestCode)
        } catch (err: ActivityNotFoundException) {
            showAlert(
                getString(R.string.oops),
                getString(R.string.unresolved_intent_dialog_message)
            )
        }
    }

    private fun showExitDialog() {
        val dialog = ConfirmDialogFragment.newInstance(
            caption = getString(R.string.caution),
            message = getString(R.string.exit_sticker_linkage_confirmation),
            textButtonNegative = resources.getString(R.string.cancel),
            textButtonPositive = resources.getString(R.string.exit)
        )
        // BUTTON_POSITIVE (exit) closes the screen; BUTTON_NEGATIVE (cancel) only dismisses the
        // dialog and stays here.
        dialog.setOnButtonClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> finish()
                DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
            }
        }
        dialog.show(supportFragmentManager, "confirmation")
    }

    /**
     * Toolbar back and system back both go through the confirmation, so the screen closes only on
     * the dialog's positive button.
     */
    override fun onBackClickListener(view: View?) {
        showExitDialog()
    }

    override fun onBackPressed() {
        // super is not called, so system back never finishes the activity directly.
        showExitDialog()
    }

    /**
     * Collateral codes: 11 for camera, 13 for gallery; gallery results are re-shared under 12.
     */
    override fun onCollateralTakeClickListener(view: View) {

        val photoTitle = getString(R.string.menu_sticker_store_photo_collateral)
        val reviewInfo = getString(R.string.collateral_photo_review_info)

        showImageSourceMenu(
            11,
            13,
            photoTitle,
            reviewInfo
        )
    }

    /**
     * First transaction codes: 21 for camera, 23 for gallery; gallery results are re-shared under
     * 22.
     */
    override fun onFirstTrxTakeClickListener(view: View) {

        val photoTitle = getString(R.string.menu_sticker_first_transaction_photo)
        val reviewInfo = getString(R.string.first_trx_photo_review_info)

        showImageSourceMenu(
            21,
            23,
            photoTitle,
            reviewInfo
        )
    }

    /**
     * QR codes: 1 for camera, 3 for gallery; gallery results are re-shared under 2.
     */
    override fun onQrTakeClickListener(view: View) {

        val photoTitle = getString(R.string.menu_sticker_store_photo_qr)
        val reviewInfo = getString(R.string.sticker_photo_review_info)

        showImageSourceMenu(
            1,
            3,
            photoTitle,
            reviewInfo
        )
    }

    override fun onSubmitClickListener(view: View?) {

        // The same user id and store id fill both requester and uploader, and any slot never
        // filled is sent as null.
        val qrPhotoRequest = QrPhotoRequest().apply {
            setRequesterUserId(userId)
            setUploaderUserId(userId)
            setRequesterStoreId(storeId)
            setUploaderStoreId(storeId)
            setQrPhoto(qrPhotoUrl)
            setCollateralPhoto(collateralPhotoUrl)
            setFirstTrxPhoto(firstTrxPhotoUrl)
            setPayload(qrPayload)
        }

        // A null LiveData means nothing is observed, so neither loading nor a result is shown.
        val liveData = viewModel.submitPhotos(qrPhotoRequest)
        liveData?.observe(this,
            Observer<Resource<QrStatus>> { resource ->
                resource?.let {
                    when (resource.status) {
                        ResourceStatus.LOADING -> {
                            showLoading(getString(R.string.processing))
                        }

                        // SUCCESS with null data only clears the loading indicator. A true status
                        // opens the main screen and finishes this one; false keeps the user here
                        // with an alert so the photos can be sent again.
                        ResourceStatus.SUCCESS -> {
                            dismissLoading()
                            val qrStatus = resource.data
                            qrStatus?.let {
                                dismissLoading()
                                when (qrStatus.status) {
                                    true  -> {
                                        mRouter.openMain(this@PhotoListActivity)
                                        finish()
                                    }

                                    false -> {
                                        showAlert(
                                            getString(R.string.caution),
                                            getString(R.string.sticker_photo_failed)
                                        )
                                    }
                                }
                            }
                        }

                        // Shows the resource message as it is, which may be null.
                        ResourceStatus.ERROR   -> {
                            dismissLoading()
                            val message = resource.message
                            showAlert(getString(R.string.caution), message)
                        }
                    }
                }
                binding.executePendingBindings()
            })
    }

    /**
     * Offers two actions. Camera hands the slot's title and message to the router with no bytes
     * and no URI under cameraRequest, and gallery starts the picker under galleryRequest. Either
     * result comes back through onActivityResult.
     */
    private fun showImageSourceMenu(
        cameraRequest: Int,
        galleryRequest: Int,
        title: String,
        message: String
    ) {
        val pickerTitle = getString(R.string.picker_title)

        val type = getString(R.string.picker_title_camera)
        val drawable = R.drawable.ic_common_camera

        val actionList = mutableListOf<MerchantAction>()
        actionList.add(
            MerchantAction(type, drawable) {
                mRouter.shareContent(this, title, message, null, null, cameraRequest)
            }
        )
        actionList.add(
            MerchantAction(getString(R.string.picker_title_gallery), R.drawable.ic_common_image
            ) { startImagePicker(galleryRequest) }
        )

        val fragment = PickerDialogFragment.newInstance(pickerTitle, dataList = actionList)
        fragment.show(supportFragmentManager, "image_picker")
    }

    private fun updateSendButton() {
        val photo = qrPhotoUrl
        val trxPhoto = firstTrxPhotoUrl
        val collateral = collateralPhotoUrl

        // Enabled when any one of the three URLs is set; for example, a collateral photo alone is
        // enough. No URL is ever reset to null here, so once enabled the button stays enabled.
        binding.btnSend.isEnabled = when {
            photo != null -> true
            trxPhoto != null -> true
            collateral != null -> true
            else -> false
        }
    }
}
