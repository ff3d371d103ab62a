/*
 * Provides the merchant detail screen's data by delegating to MerchantRepository: the embedded
 * report and a merchant looked up by ID.
 */
package dorberel.insight.feature.merchantdetail

import androidx.lifecycle.LiveData
import dorberel.base.view.BaseViewModel
import dorberel.common.entity.EmbedReport
import dorberel.common.entity.Merchant
import dorberel.insight.data.MerchantRepository
import app.core.common.data.vo.Resource

class MerchantDetailViewModel(
    private val mRepository: MerchantRepository
) : BaseViewModel() {

    /**
     * A getter, so each read calls loadEmbedReport again; the report request takes no merchant
     * argument.
     */
    val report: LiveData<Resource<EmbedReport>>
        get() = mRepository.loadEmbedReport()

    /**
     * Passes the ID through unchanged, including an empty one.
     */
    fun getMerchant(id: String): LiveData<Resource<Merchant>> {
        return mRepository.loadMerchantDetail(id)
    }
}
