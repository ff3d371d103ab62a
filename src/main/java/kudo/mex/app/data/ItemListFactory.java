/*
 * Dagger factory that builds a new ItemList from the AppPreferences provider on each get();
 * create() is a static shortcut for the constructor.
 */
package kudo.mex.app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kudo.mex.app.base.AppPreferences;

public final class ItemListFactory implements Factory<ItemList> {
    private final Provider<AppPreferences> baseProvider;

    public ItemListFactory(Provider<AppPreferences> baseProvider) {
        this.baseProvider = baseProvider;
    }

    public static ItemListFactory create(Provider<AppPreferences> baseProvider) {
        return new ItemListFactory(baseProvider);
    }

    @Override
    public ItemList get() {
        // The provider is asked again on every call, so each ItemList receives whatever instance
        // the provider returns at that moment.
        return new ItemList(baseProvider.get());
    }
}
