/*
 * Thin view model that forwards profile requests to the repository RepositoryProvider returns for
 * a country name. It hands that repository's LiveData straight back to AccountFragment.
 */
package kudo.mex.app.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kudo.mex.app.data.RepositoryProvider;

import dorberel.common.entity.User;

import app.core.common.data.vo.Resource;

public class AccountViewModel extends ViewModel {
    private RepositoryProvider repository;

    public AccountViewModel(RepositoryProvider repository) {
        this.repository = repository;
    }

    LiveData<Resource<User>> getUser(String countryName, String email) {
        return repository.getRepository(countryName).getProfile(email);
    }
}
