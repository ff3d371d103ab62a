/*
 * View model that gives DashboardFragment two menu sources. The insight DashboardRepository serves
 * the login check and menus by country id. RepositoryProvider picks a repository by country name
 * for the profile and for token-authenticated menus. Every call returns the repository's LiveData
 * directly for the fragment to observe.
 */
package kudo.mex.app.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kudo.mex.app.data.RepositoryProvider;

import dorberel.insight.data.DashboardRepository;
import dorberel.common.entity.MenuResponse;
import dorberel.common.entity.User;
import dorberel.login.entity.MenuResult;

import app.core.common.data.vo.Resource;

public class DashboardViewModel extends ViewModel {
    private final RepositoryProvider repository;
    private final DashboardRepository insightRepository;


    DashboardViewModel(RepositoryProvider repository, DashboardRepository insightRepository) {
        this.repository = repository;
        this.insightRepository = insightRepository;
    }

    LiveData<Resource<MenuResult>> getMenuResult(int countryId) {
        return insightRepository.loadDashboardMenu(countryId);
    }

    LiveData<Resource<MenuResponse>> getMenuResponse(String countryName, int countryId, String token) {
        return repository.getRepository(countryName).getDashboardMenu(countryId, token);
    }

    LiveData<Resource<User>> getUser(String countryName, String email) {
        return repository.getRepository(countryName).getProfile(email);
    }

    /**
     * The fragment uses this to choose between session data and a profile fetch.
     */
    boolean isInsightAvailable() {
        return insightRepository.isLoggedIn();
    }
}
