/*
 * Holds typed references to the merchant info card's four text views and its container, plus the
 * MerchantInfo record read when bindings execute. A subclass passes the views into the protected
 * constructor and supplies the setter for merchantInfo, so the texts change only on a binding
 * pass.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.merchant.MerchantInfo;
import kudo.mobile.app.ui.KudoTextView;

public abstract class MerchantInfoBinding extends ViewDataBinding {

	@NonNull
	public final KudoTextView merchantNameText;

	@NonNull
	public final KudoTextView merchantCategoryText;

	@NonNull
	public final KudoTextView merchantAddressText;

	@NonNull
	public final KudoTextView merchantPhoneText;

	@NonNull
	public final LinearLayout merchantNameLayout;

	/**
	 * Null until set. The binding code then leaves every getter's value null.
	 */
	@Bindable
	protected MerchantInfo merchantInfo;

	protected MerchantInfoBinding(Object bindingComponent, View root, int localFieldCount, KudoTextView merchantNameText,
								  KudoTextView merchantCategoryText, LinearLayout merchantLayout, KudoTextView merchantAddressText,
								  KudoTextView merchantPhoneText, LinearLayout merchantNameLayout) {
		super(bindingComponent, root, localFieldCount);
		this.merchantNameText = merchantNameText;
		this.merchantCategoryText = merchantCategoryText;
		this.merchantAddressText = merchantAddressText;
		this.merchantPhoneText = merchantPhoneText;
		this.merchantNameLayout = merchantNameLayout;
	}
}
