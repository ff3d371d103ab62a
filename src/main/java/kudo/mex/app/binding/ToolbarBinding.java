/*
 * Gives typed access to a toolbar layout's back button, title text and Toolbar widget. It also
 * holds the ScreenClickListener whose back callback the subclass attaches to the back button. The
 * camera screen binding embeds it and passes its own listener through setViewModel.
 */
package kudo.mex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.widget.ScreenClickListener;
import kudo.mobile.app.ui.KudoTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final KudoTextView titleText;

	@NonNull
	public final Toolbar toolbar;

	@Bindable
	protected ScreenClickListener viewModel;

	protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
							 KudoTextView titleText, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.titleText = titleText;
		this.toolbar = toolbar;
	}

	/**
	 * Stores the listener and marks it dirty. The back button's handler changes only when bindings
	 * next execute.
	 */
	public abstract void setViewModel(ScreenClickListener viewModel);
}
