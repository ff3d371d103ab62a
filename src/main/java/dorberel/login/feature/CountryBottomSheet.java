/*
 * Bottom sheet dialog that lists six fixed countries in a CountryAdapter and returns one of them
 * to a CountrySelectionListener when Done is pressed. Row clicks only record the choice in
 * selectedCountry through onCountryClicked, and nothing is sent before onDoneClicked. That method
 * falls back to the first list entry when no row was clicked, reports the country and dismisses
 * the sheet. The listener comes from newInstance, or from the host activity in onAttach if none
 * was set.
 */
package dorberel.login.feature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;
import java.util.List;

import dorberel.login.DrawableRes;
import dorberel.login.IdRes;
import dorberel.login.LayoutRes;
import dorberel.login.entity.CountryInfo;

public class CountryBottomSheet extends BottomSheetDialogFragment implements CountryAdapter.CountryClickListener {


    /**
     * Set through newInstance, or in onAttach from the host activity when the system recreates the
     * sheet. onDoneClicked calls it without a null check.
     */
    private CountrySelectionListener listener;
    /**
     * Last row the user clicked; null until a row is tapped.
     */
    private CountryInfo selectedCountry;

    /**
     * Several entries share the id "global", so a listener that keys on the id cannot tell them
     * apart. The first entry is the one the adapter checks at start.
     */
    List<CountryInfo> countries = Arrays.asList(new CountryInfo("indonesia", DrawableRes.FLAG_INDONESIA, "Indonesia"), new CountryInfo("global", DrawableRes.FLAG_SINGAPORE, "Singapore"), new CountryInfo("global", DrawableRes.FLAG_PHILIPPINES, "Philipines"), new CountryInfo("vietnam", DrawableRes.FLAG_VIETNAM, "Vietnam"), new CountryInfo("global", DrawableRes.FLAG_THAILAND, "Thailand"), new CountryInfo("global", DrawableRes.FLAG_MALAYSIA, "Malaysia"));

    public interface CountrySelectionListener {
        void onCountrySelected(CountryInfo countryInfo);
    }

    private void onDoneClicked(View view) {
        if (this.selectedCountry == null) {
            // Matches the adapter, which checks index 0 before any click, so pressing Done without
            // touching the list returns the entry that was shown as selected.
            this.selectedCountry = this.countries.get(0);
        }
        this.listener.onCountrySelected(this.selectedCountry);
        dismiss();
    }

    public static CountryBottomSheet newInstance(CountrySelectionListener countrySelectionListener) {
        CountryBottomSheet countryBottomSheet = new CountryBottomSheet();
        countryBottomSheet.setListener(countrySelectionListener);
        return countryBottomSheet;
    }

    private void setListener(CountrySelectionListener countrySelectionListener) {
        this.listener = countrySelectionListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a missing listener; a listener passed to newInstance is kept.
        if (this.listener == null && context instanceof CountrySelectionListener) {
            this.listener = (CountrySelectionListener) context;
        }
    }

    @Override
    public void onCountryClicked(CountryInfo countryInfo) {
        this.selectedCountry = countryInfo;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutRes.BOTTOM_SHEET_COUNTRY, null);
        RecyclerView recyclerView = inflate.findViewById(IdRes.COUNTRY_LIST);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the country divider.
        divider.setDrawable(getContext().getResources().getDrawable(DrawableRes.COUNTRY_DIVIDER));
        recyclerView.addItemDecoration(divider);
        // The sheet itself is the click listener, so row taps land in onCountryClicked.
        recyclerView.setAdapter(new CountryAdapter(getContext(), this.countries, this));
        inflate.findViewById(IdRes.DONE_BUTTON).setOnClickListener(view -> onDoneClicked(view));
        return inflate;
    }
}
