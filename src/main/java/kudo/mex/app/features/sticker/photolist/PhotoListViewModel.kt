package kudo.mex.app.features.sticker.photolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.common.data.vo.Resource
import javax.inject.Inject
import kudo.mex.app.base.AppPreferences
import kudo.mex.app.data.RepositoryProvider
import kudo.mex.app.merchant.QrPhotoRequest
import kudo.mex.app.merchant.QrStatus

class PhotoListViewModel @Inject constructor(
        private val mFactory: RepositoryProvider,
        private val mPref: AppPreferences
) : ViewModel() {

    /** Sends the sticker photos of a store through the repository of the saved location country. */
    fun submitPhotos(request: QrPhotoRequest): LiveData<Resource<QrStatus>> {
        return mFactory.getRepository(mPref.locationCountry).processQrPhoto(request)
    }
}
