/*
 * A success screen whose single button just finishes it. It uses the plain ViewModel type and
 * leaves the toolbar untouched.
 */
package kudo.mex.app.features.sticker.successpage

import androidx.lifecycle.ViewModel
import kudo.mex.app.R
import kudo.mex.app.base.KudoBaseActivity
import kudo.mex.app.binding.ButtonLayoutBinding

class SuccessActivity : KudoBaseActivity<ButtonLayoutBinding, ViewModel>() {
    override fun getLayoutId(): Int =
        R.layout.activity_success_page

    override fun getViewModelId(): Int =
        14

    override fun initViews() {
        binding.button.setOnClickListener { finish() }
    }

    override fun setupToolbar() {}
}
