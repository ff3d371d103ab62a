/*
 * Supplies the main pager's two pages. Position 0 builds a dashboard fragment and position 1 an
 * account fragment, each given the email captured at construction, which may be null. getCount
 * fixes the count at 2, and any other position returns null.
 */
package kudo.mex.app.features.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kudo.mex.app.account.AccountFragment;
import kudo.mex.app.dashboard.DashboardFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private String email;

    public MainPagerAdapter(FragmentManager fm, String email) {
        super(fm);
        this.email = email;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                DashboardFragment.Builder builder = DashboardFragment.newBuilder();
                builder.setEmail(email);
                return builder.createFragment();
            case 1:
                AccountFragment.Builder builder1 = AccountFragment.newBuilder();
                builder1.setEmail(email);
                return builder1.createFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
