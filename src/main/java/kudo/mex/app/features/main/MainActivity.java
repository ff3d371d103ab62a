/*
 * Runs the main screen: a two-page pager paired with a tab strip of custom tab views, plus a
 * permission prompt at start. initViews must run its steps in order: build the permission helper,
 * request permissions, store the email in preferences, then build the pager and the tabs. Tabs and
 * pages keep each other in step. Selecting a tab restyles it from tabItems and moves the pager,
 * and a page change calls selectTab. Extras arrive through readExtras and need preferences
 * injected first. Leaving needs two back presses within 2 seconds.
 */
package kudo.mex.app.features.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kudo.mex.app.R;
import kudo.mex.app.base.AppPreferences;
import kudo.mex.app.base.ExtrasReader;
import kudo.mex.app.base.KudoBaseActivity;
import kudo.mex.app.binding.MainActivityBinding;
import kudo.mex.app.device.PermissionHelper;

public class MainActivity extends KudoBaseActivity<MainActivityBinding, ViewModel> implements ExtrasReader {
    /**
     * Set by the first back press and cleared 2000 ms later; while true, the next press exits
     * through the base class.
     */
    private boolean backPressedOnce;

    /**
     * Created in setupPermissionHelper, so it is null until initViews runs; every permission
     * method here dereferences it.
     */
    private PermissionHelper permissionHelper;

    /**
     * Set only by readExtras when email_extra is present, otherwise null.
     */
    private String email;

    /**
     * Holds -1 for none; a swipe to page 1 stores 1, and selecting page 0 resets it to -1 inside
     * selectTab.
     */
    int pendingTabIndex = -1;

    /**
     * One entry per tab, appended in the order tabs are added, so a tab's position indexes its
     * icons and title here.
     */
    private List<MainTabItem> tabItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getViewModelId() {
        return -1;
    }

    @Override
    protected void setupToolbar() { }

    /**
     * Package-private so MainActivityMembersInjector can assign it; readExtras and initViews both
     * write to it.
     */
    AppPreferences preferences;

    /**
     * Inflates without attaching, since the TabLayout adopts the view through setCustomView, and
     * styles it as unselected. Each call adds one tabItems entry, which must line up with the
     * tab's position.
     */
    private View createTabView(String tabTitle, int iconSelectedRes,
                               int iconUnselectedRes, int id) {
        View root = LayoutInflater.from(this).inflate(
                R.layout.tab_main_menu,
                getBinding().tabLayout, false);
        root.setId(id);

        ImageView img = root.findViewById(R.id.iv_main_menu_tab);
        TextView txt = root.findViewById(R.id.tv_main_menu_tab);
        img.setImageResource(iconUnselectedRes);
        txt.setText(tabTitle);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled twice.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.tab_title_text_size));
        txt.setTextColor(ContextCompat.getColor(this, R.color.unselected_tab_text_color));
        tabItems.add(new MainTabItem(iconSelectedRes, iconUnselectedRes, tabTitle));
        return root;
    }

    /**
     * Gives the OK label when the helper reports a rationale for camera and read storage, else the
     * settings label, which pairs with the extra instruction from getPermissionRationaleText.
     */
    private String getPermissionButtonText() {
        return (permissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE))?
                getString(R.string.btn_ok): getString(R.string.btn_setting);
    }

    private String getPermissionRationaleText() {
        return (permissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE))? getString(R.string.upload_permission_rationale) :
                getString(R.string.upload_permission_rationale) + "\n" + getString(R.string.upload_rationale_instruction);
    }

    private void resetBackPressed() {
        this.backPressedOnce = false;
    }

    private void setupViewPager() {

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), email);
        // With only two pages, a limit of 2 keeps the other page retained when switching.
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(adapter);
        // Hides the underline; selection shows only through the icon and text colour swaps.
        getBinding().tabLayout.setSelectedTabIndicatorHeight(0);
        // The adapter is set first because adding the home tab as selected fires onTabSelected,
        // which moves the pager.
        addPageChangeListener();
        setupTabs();
    }

    private void setupTabs() {
        // Registered before any tab exists so the home tab, added as selected, receives its
        // selected icon and colour.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                View view = tab.getCustomView();
                if (view != null) {
                    ImageView iconImg = view.findViewById(R.id.iv_main_menu_tab);
                    TextView titleTxt = view.findViewById(R.id.tv_main_menu_tab);
                    iconImg.setImageResource(tabItems.get(index).getUnselectedIconRes());
                    titleTxt.setText(tabItems.get(index).getTitle());
                    titleTxt.setTextColor(ContextCompat.getColor(MainActivity.this,
                            R.color.unselected_tab_text_color));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                View view = tab.getCustomView();
                if (view != null) {
                    ImageView iconImg = view.findViewById(R.id.iv_main_menu_tab);
                    TextView titleTxt = view.findViewById(R.id.tv_main_menu_tab);
                    iconImg.setImageResource(tabItems.get(index).getSelectedIconRes());
                    titleTxt.setText(tabItems.get(index).getTitle());
                    titleTxt.setTextColor(ContextCompat.getColor(MainActivity.this,
                            R.color.selected_tab_text_color));
                }
                getBinding().viewPager.setCurrentItem(index, false);
            }
        });
        // home dashboard
        View tabHome = createTabView(getString(R.string.home),
                R.drawable.ic_home_selected, R.drawable.ic_home,
                R.id.home_tab);
        // The true flag selects home at once, which styles it and sets the pager to page 0 through
        // the listener.
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabHome), true);
        // profile account
        View tabCreate = createTabView(getString(R.string.account),
                R.drawable.ic_account_selected, R.drawable.ic_account,
                R.id.profile_tab);
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabCreate));
    }

    /**
     * The callback asks again only when camera or read storage was refused, and the write flag
     * plays no part. It uses request code 100, the same one requestPermissions uses.
     */
    private void setupPermissionHelper() {
        permissionHelper = new PermissionHelper(new PermissionHelper.PermissionCallback() {
            @Override
            public void onCameraAndStoragePermissionResult(boolean cameraEnable, boolean externalStorage, boolean writeExternal) {
                super.onCameraAndStoragePermissionResult(cameraEnable, externalStorage, writeExternal);
                // Ask again with a rationale when camera or storage access is missing
                if (!cameraEnable || !externalStorage) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissionHelper.showPermissionDialog(MainActivity.this,
                                100, getPermissionRationaleText(), getPermissionButtonText(),
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });
    }

    /**
     * The helper must exist before requestPermissions runs. preferences must already be injected.
     * email may be null if the extras lacked it, and both pages receive that value.
     */
    @Override
    protected void initViews() {
        setupPermissionHelper();
        requestPermissions();
        preferences.setUserEmail(email);
        // The adapter copies email now, so a later change to the field does not reach the pages.
        setupViewPager();
    }

    private void addPageChangeListener() {
        // Sends the index from onPageSelected to selectTab and pendingTabIndex.
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                pendingTabIndex = i;
                selectTab(i);
            }
        });
    }

    /**
     * Returns early before tabs exist. An index with no tab leaves the pager and strip untouched,
     * though the pending reset below still runs.
     */
    public void selectTab(int tabIndex) {
        if (getBinding().tabLayout.getTabCount() == 0) {
            return;
        }

        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            getBinding().viewPager.setCurrentItem(tabIndex, true);
            getBinding().tabLayout.setScrollPosition(tabIndex, 0, true);
            tab.select();
        }

        if (pendingTabIndex != -1 && tabIndex == 0) {
            pendingTabIndex = -1;
        }
    }

    @Override
    public void readExtras(Bundle bundle) {
        // Each extra is optional; a missing one leaves the field or preference unchanged. A
        // country value needs preferences injected already.
        if (bundle.getString("email_extra") != null) {
            this.email = bundle.getString("email_extra");
        }
        if (bundle.getString("country_extra") != null) {
            String country = bundle.getString("country_extra");
            preferences.setLocationCountry(country);
        }
    }

    /**
     * Asks for camera, both storage permissions and fine location under code 100 and returns the
     * helper's answer. Below Jelly Bean it asks nothing and returns true.
     */
    public boolean requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return permissionHelper.requestPermissions(this, 100,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (this.backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        showToast(getString(R.string.exit_confirmation));
        // Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s
        // shows the toast again.
        new Handler().postDelayed(this::resetBackPressed, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the helper run its callback, which may show the rationale dialog.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
