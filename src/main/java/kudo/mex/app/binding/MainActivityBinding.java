/*
 * Exposes the main screen's tab strip and its view pager as typed fields, filled by a subclass
 * through the protected constructor. It declares no bindable variable, so callers wire the content
 * through these references.
 */
package kudo.mex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import kudo.mobile.app.ui.NonSwipeableViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final NonSwipeableViewPager viewPager;

	protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout,
								  NonSwipeableViewPager viewPager, CoordinatorLayout snackbarRoot) {
		super(bindingComponent, root, localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
