package kudo.mex.app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

/** A question with a negative and a positive button; both go to one listener with the button pressed. */
class ConfirmDialogFragment : AppCompatDialogFragment() {

    private var listener: DialogInterface.OnClickListener? = null

    fun setOnButtonClickListener(listener: DialogInterface.OnClickListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val onClick = DialogInterface.OnClickListener { dialog, which -> listener?.onClick(dialog, which) }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("caption"))
            .setMessage(args.getString("message"))
            .setNegativeButton(args.getString("negative"), onClick)
            .setPositiveButton(args.getString("positive"), onClick)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(caption: String, message: String, textButtonNegative: String?, textButtonPositive: String) =
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("caption", caption)
                    putString("message", message)
                    putString("negative", textButtonNegative)
                    putString("positive", textButtonPositive)
                }
            }
    }
}
