package kudo.mex.app.features.sticker.storedetail;

import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.data.RepositoryProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * {@link StoreDetailViewModel}'s factory.
 */

public final class StoreDetailPresenterFactory implements Factory<StoreDetailViewModel> {

	private final Provider<RepositoryProvider> presenterProvider;

	private final Provider<AppPreferences> baseProvider;

	public StoreDetailPresenterFactory(
			Provider<RepositoryProvider> presenterProvider,
			Provider<AppPreferences> baseProvider
	) {
		this.presenterProvider = presenterProvider;
		this.baseProvider = baseProvider;
	}

	/**
	 * Static entry point that does the same as the constructor.
	 */
	public static StoreDetailPresenterFactory create(
			Provider<RepositoryProvider> presenterProvider,
			Provider<AppPreferences> baseProvider
	) {
		return new StoreDetailPresenterFactory(presenterProvider, baseProvider);
	}

	/**
	 * Each call builds a new view model from whatever both providers return at that moment; this
	 * factory caches no instance.
	 */
	@Override
	public StoreDetailViewModel get() {
		return new StoreDetailViewModel(this.presenterProvider.get(), this.baseProvider.get());
	}
}
