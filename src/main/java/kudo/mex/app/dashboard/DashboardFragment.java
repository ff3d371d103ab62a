/*
 * Home screen showing the user header and a two-column grid of menu tiles, and routing taps on
 * those tiles. When the insight repository reports a login, the header comes from session data and
 * menus come from that repository by the session's country id. Otherwise the profile is fetched
 * first, and its success triggers a country-keyed menu request, so in that path menus always wait
 * for the user. A tap shows a maintenance or failure toast, opens home or orders, or opens a map
 * URL after checks on location services and permissions and a location fix cached in the fragment.
 */
package kudo.mex.app.dashboard;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import kudo.mex.app.R;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.binding.DashboardBindingBase;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.device.NumberUtils;
import kudo.mex.app.device.DeviceHelper;

import dorberel.base.fragment.ArgumentsFragmentFactory;
import dorberel.base.view.ExtrasReceiver;
import dorberel.common.entity.Menu;
import dorberel.common.entity.MenuResponse;
import dorberel.common.entity.User;
import dorberel.common.prefs.UserPreferences;
import dorberel.common.view.BaseFoFragment;
import dorberel.login.entity.MenuResult;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.SmartLocation.LocationControl;

import app.core.common.data.vo.Resource;

public class DashboardFragment extends BaseFoFragment<DashboardBindingBase, DashboardViewModel> implements ExtrasReceiver, MenuListener {

    DashboardAdapter adapter;
    AppPreferences preferences;
    UserPreferences session;

    /**
     * The email comes from the "email_extra" argument. userId is set only by a successful profile
     * load, so it stays 0 in the insight path.
     */
    private String email;
    private int userId;
    /**
     * Last location fix. Both start at 0.0, so the first map tile requests a fix, and later taps
     * reuse these values.
     */
    private double longitude;
    private double latitude;

    /**
     * Handles the country-keyed menu request. The spinner is hidden on any SUCCESS, even without
     * data. An empty menu list leaves the adapter's current list in place, and
     * notifyDataSetChanged after submitList rebinds every card.
     */
    private void onMenusLoaded(Resource<MenuResponse> response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                getBinding().progressBar.setVisibility(View.GONE);
                if (response.data == null) {
                    return;
                }
                if (!response.data.getMenus().isEmpty()) {
                    adapter.submitList(response.data.getMenus());
                    adapter.notifyDataSetChanged();
                }
                break;
            case ERROR:
                getBinding().progressBar.setVisibility(View.GONE);
                showAlert(getActivity(), getString(R.string.caution), response.message);
                break;
            default:
                getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * On SUCCESS the spinner is left showing; the chained menu request hides it in onMenusLoaded
     * when that request succeeds or fails.
     */
    private void handleUserState(Resource<User> response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                if (response.data == null) {
                    return;
                }
                userId = response.data.getUserId();
                getBinding().setUser(response.data);
                loadMenusByCountry(response.data.getCountryId());
                break;
            case ERROR:
                getBinding().progressBar.setVisibility(View.GONE);
                showAlert(getActivity(), getString(R.string.caution), response.message);
                break;
            default:
                getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Completes requestLocation. It calls the host's dismissLoading, caches the coordinates for
     * later taps and opens the tile's URL with them.
     */
    private void onLocationReceived(Menu menu, Location location) {
        ((MainActivity) getActivity()).dismissLoading();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        openUrl(menu.getUrl());
    }

    /**
     * Positive button of the location-disabled dialog. It opens the system location source
     * settings and dismisses the dialog.
     */
    private void openLocationSettings(DialogInterface dialog, int i) {
        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }

    /**
     * Passes the cached latitude and longitude, along with the URL, to navigator.openMap.
     */
    private void openUrl(String url) {
        navigator.openMap(getActivity(), url, latitude, longitude);
    }

    /**
     * Shows the host's loading message, then asks SmartLocation for a single fix with navigation
     * parameters. The callback keeps the chosen menu, so that menu's URL opens once the fix
     * arrives. The host must be a MainActivity or the cast throws ClassCastException.
     */
    private void requestLocation(Menu menu) {
        ((MainActivity) getActivity()).showLoading(getString(R.string.retrieving_location));
        LocationControl locationRequest = SmartLocation.with(getActivity()).location();
        locationRequest.config(LocationParams.NAVIGATION);
        locationRequest.oneFix();
        locationRequest.start(location -> onLocationReceived(menu, location));
    }

    private void setupRecyclerView() {
        adapter.setListener(this);
        // Two columns. Overriding canScrollVertically to false stops the RecyclerView scrolling
        // vertically on its own.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is not cancelable, so the settings button is the only way out.
     */
    private void showLocationDisabledDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.caution))
                .setMessage(getString(R.string.location_service_disabled))
                .setCancelable(false).setPositiveButton(getString(R.string.btn_setting), this::openLocationSettings).show();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Insight-path menus, keyed only by country id.
     */
    private void loadMenus(int countryId) {
        getViewModel().getMenuResult(countryId).observe(this, this::handleMenuResult);
    }

    /**
     * The stored location country picks the repository, and the stored access token goes with the
     * country id.
     */
    private void loadMenusByCountry(int countryId) {
        getViewModel().getMenuResponse(preferences.getLocationCountry(), countryId, preferences.getAccessToken())
                .observe(this, this::onMenusLoaded);
    }

    private void loadUser() {
        getViewModel().getUser(preferences.getLocationCountry(), email)
                .observe(this, this::handleUserState);
    }

    /**
     * Returns false at the first permission not granted. An empty list, or an SDK below
     * JELLY_BEAN, returns true.
     */
    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A status of 0 marks a tile as under maintenance, and tapping it only shows a toast.
     */
    private boolean isMaintenance(Menu menu) {
        return menu.getStatus() == 0;
    }

    /**
     * Same handling as onMenusLoaded, applied to the insight repository's MenuResult.
     */
    private void handleMenuResult(Resource<MenuResult> response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                getBinding().progressBar.setVisibility(View.GONE);
                if (response.data == null) {
                    return;
                }
                if (!response.data.getMenus().isEmpty()) {
                    adapter.submitList(response.data.getMenus());
                    adapter.notifyDataSetChanged();
                }
                break;
            case ERROR:
                getBinding().progressBar.setVisibility(View.GONE);
                showAlert(getActivity(), getString(R.string.caution), response.message);
                break;
            default:
                getBinding().progressBar.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public void receiveExtras(Bundle args) {
        if (args.getString("email_extra") != null) {
            email = args.getString("email_extra");
        }
    }

    /**
     * Checks run in order. Maintenance status comes first. A URL containing "achievements" then
     * opens home and logs an analytics event, and id 3 opens orders with the stored userId. Only
     * the remaining tiles need a non-empty URL and a location.
     */
    @Override
    public void onMenuSelected(Menu menu) {
        if (isMaintenance(menu)) {
            showToast(getActivity(), getString(R.string.maintenance_menu));
            return;
        }
        if (menu.getUrl().contains("achievements")) {
            navigator.openHome(getActivity());
            analyticsTracker.trackEvent("HOME", "CLICK_TILE_ACCOUNT_MANAGEMENT");
        } else if (menu.getId() == 3) {
            navigator.openOrder(getActivity(), userId);
        } else {
            if ("".equalsIgnoreCase(menu.getUrl())) {
                showToast(getActivity(), getString(R.string.failed_to_process));
            } else {
                // With location services off, the user is sent toward settings instead of a fix
                // being requested.
                if (!DeviceHelper.isLocationEnabled(getActivity())) {
                    showLocationDisabledDialog();
                } else {
                    // The cached fix is reused when NumberUtils.isZero rejects both coordinates,
                    // which avoids a new request.
                    if (!NumberUtils.isZero(latitude) && !NumberUtils.isZero(longitude)) {
                        openUrl(menu.getUrl());
                    } else {
                        // All four permissions must be granted before a fix is requested;
                        // otherwise the host activity's requestPermissions is called and no
                        // location request is made for this tap.
                        if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            requestLocation(menu);
                        } else {
                            ((MainActivity) getActivity()).requestPermissions();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The insight login decides the path: session data with insight menus, or a profile fetch
        // that chains into menu loading.
        if (getViewModel().isInsightAvailable()) {
            User user = new User();
            user.setCompanyName(session.getCompanyName());
            user.setEmail(email);
            user.setName(session.getDetailName());
            user.setCountryIcon(session.getCountryIcon());
            getBinding().setUser(user);
            loadMenus(session.getCountryId());
        } else {
            loadUser();
        }
        // The observers above are not active until the fragment reaches STARTED, so their results
        // arrive after the adapter and listener are attached here.
        setupRecyclerView();
        analyticsTracker.trackEvent("HOME", "DEFAULT");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tracking is enabled with the "HOME" screen name before the base class's onViewCreated
        // runs.
        enableTracking("HOME");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Writes the email under "email_extra", the key receiveExtras reads.
     */
    public static class Builder extends ArgumentsFragmentFactory<DashboardFragment> {
        public Builder setEmail(String email) {
            getArguments().putString("email_extra", email);
            return this;
        }
    }
}
