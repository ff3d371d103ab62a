package kudo.mex.app.merchant

class SearchQrRequest {
    fun setQrCode(qrCode: String){
        // Does nothing.
    }

    fun setStoreCode(storeCode: String){
        // Does nothing.
    }
}
