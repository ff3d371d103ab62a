/*
 * Shows one store's details and offers actions to call, message, map, view its photo full-screen,
 * and open a camera-gated target screen. readExtras stores the store id and a flag. Each onResume
 * loads the store through the view model and copies the resulting Resource into the binding. The
 * button first requests the camera permission, then navigates either at once or from
 * onRequestPermissionsResult through the pendingCameraPermission flag. Every action reads
 * binding.store and does nothing until a successful load has filled it.
 */
package kudo.mex.app.features.sticker.storedetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kudo.mex.app.R
import kudo.mex.app.base.ExtrasReader
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.AddressFormBinding
import kudo.mex.app.device.PermissionHelper
import kudo.mex.app.merchant.StoreDetail
import dorberel.common.view.Navigator
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus

class StoreDetailActivity : KudoBaseActivity<AddressFormBinding, StoreDetailViewModel>(),
    ExtrasReader {
    /**
     * Stays 0 until readExtras runs, and this is the id observeStoreDetail loads.
     */
    private var storeId = 0
    /**
     * Together with the loaded store's status, decides whether the button is shown.
     */
    private var showStickerFlag = false
    override fun getLayoutId(): Int =
        R.layout.activity_sticker_store_detail

    override fun getViewModelId(): Int =
        14

    override fun setupToolbar() {}
    public override fun readExtras(extras: Bundle) {
        // A missing extra gives -1, not the field's initial 0.
        storeId = extras.getInt("storeid_extra", -1)
        showStickerFlag = extras.getBoolean("show_sticker_extra", false)
    }

    protected override fun initViews() {
        // The click never navigates directly; it always goes through the camera permission
        // request.
        binding.button.setOnClickListener { v: View? -> requestCameraPermission() }
    }

    private var permissionHelper: PermissionHelper? = null
    /**
     * Set only when the request did not report the permission as already granted, so a later
     * system result navigates just for a request made from this button.
     */
    private var pendingCameraPermission = false

    lateinit var mRouter: Navigator
    private fun requestCameraPermission() {
        // Each click builds a new helper that replaces the previous one; the empty granted
        // callback leaves navigation to the return value below and to onRequestPermissionsResult.
        permissionHelper = PermissionHelper(object : PermissionHelper.PermissionCallback() {
            override fun onCameraPermissionDenied() {
                permissionHelper?.showPermissionDialog(
                    this@StoreDetailActivity,
                    90,
                    getString(R.string.camera_permission_denied),
                    resolvePermissionButtonText(),
                    Manifest.permission.CAMERA
                )
            }

            override fun onCameraPermissionGranted() {}
        })
        // The same request code 90 is checked in onRequestPermissionsResult, so the two values
        // must stay equal.
        val alreadyGranted = permissionHelper!!.requestPermissions(
            this@StoreDetailActivity,
            90,
            Manifest.permission.CAMERA
        )
        if (alreadyGranted) {
            navigateToTarget()
        } else {
            pendingCameraPermission = true
        }
    }

    /**
     * Returns btn_ok when the helper reports that a rationale can be shown for CAMERA; otherwise,
     * including when the helper is null, it returns btn_setting.
     */
    private fun resolvePermissionButtonText(): String {
        return if (permissionHelper != null && permissionHelper!!.shouldShowRationale(
                this@StoreDetailActivity,
                Manifest.permission.CAMERA
            )
        ) {
            getString(R.string.btn_ok)
        } else getString(R.string.btn_setting)
    }

    private fun navigateToTarget() {
        val store = binding.store
        // Before a SUCCESS result has set binding.store, a granted permission leads nowhere.
        if (store == null) return
        // The linkage screen shows the store's person in charge as its owner.
        mRouter.openDetailWithTitle(this@StoreDetailActivity, store.merchantStoreId, store.storePic?.picName ?: "")
    }

    private fun observeStoreDetail() {
        // A null LiveData means nothing is observed and the binding keeps whatever it last showed.
        val data = viewModel.loadStoreDetail(storeId)
        data?.observe(this, Observer<Resource<StoreDetail>?> { resource ->
            if (resource == null) return@Observer

            // set resource before status is checked
            binding.setResource(resource)
            // Any status other than SUCCESS or ERROR, such as loading, only updates the resource
            // in the binding.
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    // when status is success, retrieve loaded object
                    val store = resource.data
                    if (store != null) {
                        binding.store = store
                        // For example, a flag of true with status id 1 shows the button, while a
                        // flag of true with id 2, or a flag of false, hides it.
                        binding.setShowButton(showStickerFlag && store.merchantStoreStatusId == 1)
                    }
                }
                ResourceStatus.ERROR -> {
                    // retrieve error message and show toast
                    val message = resource.message
                    showToast(message)
                    // An error closes the screen right after the toast, so no partial detail page
                    // stays open.
                    finish()
                }
                else -> {}
            }

            // executePendingBindings to make the data immediately available
            binding.executePendingBindings()
        })
    }

    private fun dialStoreContact() {
        // A missing store or phone number returns without starting the dialer.
        val phone = binding.store?.storePhoneNumber ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun onBackButtonClick(v: View) {
        finish()
    }

    fun onCallButtonClick(v: View) {
        dialStoreContact()
    }

    fun onDirectionButtonClick(v: View) {
        // The address is taken from the text already shown on screen, not from the store object.
        val address = binding.txtAddress.text.toString()
        val location = binding.store?.geoLocation ?: return
        // A map app shows the store's point, labelled with its address.
        val url = "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}(" + Uri.encode(address) + ")"
        // For example, latitude -6.2, longitude 106.8 and address "Jl A" give
        // geo:-6.2,106.8?q=-6.2,106.8(Jl%20A).
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    fun onImageFullscreenClick(v: View) {
        // ImageViewerActivity reads this same "image_url_extra" key.
        val documentUrl = binding.store?.storeVisualDocumentation?.documentUrl ?: return
        startActivity(Intent(this, ImageViewerActivity::class.java).putExtra("image_url_extra", documentUrl))
    }

    fun onMessageButtonClick(v: View) {
        val phone = binding.store?.storePhoneNumber ?: return
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")))
    }

    fun onWhatsappButtonClick(v: View) {
        val phone = binding.store?.storePhoneNumber ?: return
        mRouter.openUrl(this, phone)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is handed to the helper first, so its denied callback can show the settings
        // or retry dialog.
        if (permissionHelper != null) {
            permissionHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        // An empty grantResults array, as for an interrupted request, is skipped. The flag is
        // cleared before navigating so one grant leads to one navigation.
        if (requestCode == 90 && grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingCameraPermission) {
            pendingCameraPermission = false
            navigateToTarget()
        }
    }

    override fun onResume() {
        super.onResume()
        // The store is reloaded every time the screen returns to the foreground, such as after
        // coming back from the dialer or the map.
        observeStoreDetail()
    }
}
