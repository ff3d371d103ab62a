/*
 * Fills the merchant info card from a MerchantInfo: the name, the merchant id, a comma-joined
 * address and the pic name each go to one text view. setMerchantInfo sets bit 1 and invalidateAll
 * sets bit 2 in dirtyFlags. executeBindings takes and clears those bits and, when either is set
 * (mask 0x3), reads all getters once and pushes the texts. Nothing is observed, so onFieldChange
 * never asks for a rebind.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kudo.mex.app.R;
import kudo.mex.app.merchant.MerchantInfo;
import kudo.mobile.app.ui.KudoTextView;

public class MerchantInfoBindingImpl extends MerchantInfoBinding {

	private static final IncludedLayouts includedLayouts;

	private static final SparseIntArray viewsWithIds;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Only slot 5 is found by id. Slots 0 to 4 are found by binding tags, which the
		// constructor clears.
		viewsWithIds.put(R.id.merchant_name_layout, 5);
	}

	private long dirtyFlags = -1L;

	public MerchantInfoBindingImpl(DataBindingComponent bindings, View root) {
		// Six slots: the root at 0, four text views at 1 to 4 and the id-mapped container at 5.
		this(bindings, root, mapBindings(bindings, root, 6, includedLayouts, viewsWithIds));
	}

	private MerchantInfoBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
		// Slot 0, the root, becomes merchantNameLayout, and slot 5 is passed as the merchantLayout
		// argument.
		super(bindings, root, 0, (KudoTextView) objects[3],
				(KudoTextView) objects[2], (LinearLayout) objects[5],
				(KudoTextView) objects[1],
				(KudoTextView) objects[4],
				(LinearLayout) objects[0]);
		this.merchantNameText.setTag(null);
		this.merchantCategoryText.setTag(null);
		this.merchantAddressText.setTag(null);
		this.merchantPhoneText.setTag(null);
		this.merchantNameLayout.setTag(null);
		setRootTag(root);
		// Bit 2 makes the first pass push texts even before merchantInfo is set.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 3 is merchantInfo. Any other id changes nothing and returns false.
		if (3 == variableId) {
			setMerchantInfo((MerchantInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMerchantInfo(MerchantInfo merchantInfo) {
		this.merchantInfo = merchantInfo;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock means a setter racing this pass marks the next one instead
			// of being lost.
			this.dirtyFlags = 0;
		}
		// field merchantInfo
		MerchantInfo merchantInfo = this.merchantInfo;

		// These locals start null and stay null when merchantInfo is null.
		String merchantInfoAddress = null;
		String merchantInfoMerchantId = null;
		String merchantInfoMerchantName = null;
		String merchantInfoPostalCode = null;
		String merchantInfoArea = null;
		String merchantInfoProvince = null;
		String merchantInfoPicName = null;

		// binding expression
		if ((dirtyFlags & 0x3L) != 0) {
			// All seven getters are read together, so any new merchant refreshes every text.
			if (merchantInfo != null) {
				// read merchantInfo.address
				merchantInfoAddress = merchantInfo.getAddress();
				// read merchantInfo.merchantId
				merchantInfoMerchantId = merchantInfo.getMerchantId();
				// read merchantInfo.merchantName
				merchantInfoMerchantName = merchantInfo.getMerchantName();
				// read merchantInfo.postalCode
				merchantInfoPostalCode = merchantInfo.getPostalCode();
				// read merchantInfo.area
				merchantInfoArea = merchantInfo.getArea();
				// read merchantInfo.province
				merchantInfoProvince = merchantInfo.getProvince();
				// read merchantInfo.picName
				merchantInfoPicName = merchantInfo.getPicName();
			}
		}
		// binding expression
		if ((dirtyFlags & 0x3L) != 0) {
			// read (((((merchantInfo.address + ",") + merchantInfo.area) + ",")
			// + merchantInfo.province) + ",") + merchantInfo.postalCode
			merchantInfoAddress =
					((((merchantInfoAddress + ",") + merchantInfoArea) + ",") + merchantInfoProvince) + ","
							+ merchantInfoPostalCode;
		}
		// At this point the address local holds the joined form, with commas and no spaces. For
		// example, address 12 Main St, area North, province West and postal code 10110 become 12
		// Main St,North,West,10110.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.merchantNameText, merchantInfoMerchantName);
			TextViewBindingAdapter.setText(this.merchantCategoryText, merchantInfoMerchantId);
			TextViewBindingAdapter.setText(this.merchantAddressText, merchantInfoAddress);
			TextViewBindingAdapter.setText(this.merchantPhoneText, merchantInfoPicName);
		}
	}
}
