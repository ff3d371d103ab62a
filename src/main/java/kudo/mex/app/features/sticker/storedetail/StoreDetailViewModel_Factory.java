/*
 * Builds a new StoreDetailViewModel on each get call from a RepositoryProvider and an
 * AppPreferences. It pulls both from the providers it was given, so each instance uses whatever
 * those providers return at that moment. Implementing Dagger's Factory lets injection code request
 * it like any provider. create is a static equivalent of the constructor.
 */
package kudo.mex.app.features.sticker.storedetail;

import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link StoreDetailViewModel}'s factory.
 */

public final class StoreDetailViewModel_Factory implements Factory<StoreDetailViewModel> {

	private final Provider<RepositoryProvider> repositoryProvider;

	private final Provider<AppPreferences> baseProvider;

	public StoreDetailViewModel_Factory(
			Provider<RepositoryProvider> repositoryProvider,
			Provider<AppPreferences> baseProvider
	) {
		this.repositoryProvider = repositoryProvider;
		this.baseProvider = baseProvider;
	}

	public static StoreDetailViewModel_Factory create(
			Provider<RepositoryProvider> repositoryProvider,
			Provider<AppPreferences> baseProvider
	) {
		return new StoreDetailViewModel_Factory(repositoryProvider, baseProvider);
	}

	@Override
	public StoreDetailViewModel get() {
		// The repository goes first and the preferences second, matching the StoreDetailViewModel
		// constructor's order.
		return new StoreDetailViewModel(this.repositoryProvider.get(), this.baseProvider.get());
	}
}
