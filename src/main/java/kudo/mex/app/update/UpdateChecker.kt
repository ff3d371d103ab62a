/*
 * Decides from the remote config value update_level whether to ask the user to update, and shows a
 * dialog that cannot be cancelled. Construction applies the fetch settings and the defaults.
 * checkForUpdate then fetches and activates asynchronously and reads the level. Level 2 shows only
 * the positive button, and any other positive level also offers a negative one. The positive
 * button opens the store listing and finishes the activity, while the negative button and the
 * no-update case report back through UpdateListener.
 */
package kudo.mex.app.update

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kudo.mex.app.R
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.ui.ConfirmDialogFragment
import kudo.mobile.app.ui.log.KudoLog

class UpdateChecker(private val mActivity: KudoBaseActivity<*, *>, private val mFragmentManager: FragmentManager) {

    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()



    init {
        // Settings and defaults are applied before any fetch, so getLong can fall back to the XML
        // default when nothing has been fetched.
        initRemoteConfig()
    }

    private fun initRemoteConfig() {
        val remoteConfigSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(CONFIG_FETCH_DELAY_SECONDS)
            .build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSetting)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
    }

    private fun openPlayStore() {
        // The market: link opens the store app; if no app handles it, ActivityNotFoundException
        // switches to the https page for a browser.
        try {
            mActivity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.packageName))
            )
        } catch (e: android.content.ActivityNotFoundException) {
            mActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.packageName)
                )
            )
        }
    }

    fun checkForUpdate(listener: UpdateListener?) {
        // When the task fails, neither listener callback runs, so a caller waiting on one gets
        // nothing.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updated = task.result
                KudoLog.logDebug("config param updated : $updated")
                val updateLevel = remoteConfig.getLong(KEY_UPDATE_LEVEL)
                KudoLog.logDebug("config updateLevel : $updateLevel")
                // For example, 0 or a negative value calls onUpdateNotNeeded, 1 shows a dialog
                // with both buttons, and 2 shows one with only the update button.
                if (updateLevel > 0) {
                    showUpdateDialog(listener, updateLevel)
                } else {
                    listener?.onUpdateNotNeeded()
                }
            }
        }
    }

    fun showUpdateDialog(listener: UpdateListener?, updateLevel: Long) {
        // DialogFragment.show commits a fragment transaction, which throws once the state is
        // saved, so the dialog is skipped in those states.
        if (mActivity.isStateSaved || mActivity.isFinishing || mActivity.isStopped) {
            return
        }
        // Dismissing any dialog under the same tag keeps at most one update dialog on screen when
        // checks repeat.
        val existingDialog =
            mFragmentManager.findFragmentByTag(TAG_DIALOG) as DialogFragment?
        existingDialog?.dismiss()
        val confirmUpdateDialog = if (updateLevel == 2L) {
            ConfirmDialogFragment.newInstance(
                caption = mActivity.getString(R.string.update_available_dialog_title),
                message = mActivity.getString(R.string.update_available_dialog_desc),
                textButtonPositive = mActivity.getString(R.string.update_available_dialog_positive_btn),
                textButtonNegative = null
            )
        } else {
            ConfirmDialogFragment.newInstance(
                caption = mActivity.getString(R.string.update_available_dialog_title),
                message = mActivity.getString(R.string.update_available_dialog_desc),
                textButtonPositive = mActivity.getString(R.string.update_available_dialog_positive_btn),
                textButtonNegative = mActivity.getString(R.string.update_available_dialog_negative_btn)
            )
        }
        // Back presses and outside taps cannot close it, so only a button dismisses it.
        confirmUpdateDialog.isCancelable = false
        confirmUpdateDialog.setOnButtonClickListener { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    openPlayStore()
                    // The app closes after sending the user to the store listing.
                    mActivity.finish()
                }
                // Any other button value is ignored.
                DialogInterface.BUTTON_NEGATIVE -> listener?.onUpdateDeclined()
            }
        }
        confirmUpdateDialog.show(mFragmentManager, TAG_DIALOG)
    }

    companion object {
        private const val TAG_DIALOG = "update_dialog_tag"
        private const val CONFIG_FETCH_DELAY_SECONDS: Long = 5
        /**
         * This key must match the one in the remote config and in the firebase_remote_config
         * defaults.
         */
        private const val KEY_UPDATE_LEVEL = "update_level"
    }
}
