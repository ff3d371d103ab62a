package kudo.mex.app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import kudo.mex.app.merchant.MerchantAction

/** A titled list of actions; choosing one closes the list and runs it. */
class PickerDialogFragment : AppCompatDialogFragment() {

    private var title: String? = null
    private var actions: List<MerchantAction> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(actions.map { it.label }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                actions[which].action.run()
            }
            .create()

    companion object {
        @JvmStatic
        fun newInstance(title: String, dataList: List<MerchantAction>) = PickerDialogFragment().apply {
            this.title = title
            actions = dataList.toList()
        }
    }
}
