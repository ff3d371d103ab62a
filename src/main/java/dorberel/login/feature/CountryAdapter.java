/*
 * Shows a list of CountryInfo rows, each with a flag, a name and a check mark that is visible only
 * on the selected row. The adapter owns the selected index, which starts at 0. A row click in
 * CountryViewHolder updates that index, redraws every row and then reports the clicked country to
 * the CountryClickListener. onBindViewHolder passes each row its position, so bindCountry can
 * compare it with the selected index.
 */
package dorberel.login.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorberel.login.IdRes;
import dorberel.login.LayoutRes;
import dorberel.login.entity.CountryInfo;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {


    /**
     * Index into countries of the checked row; 0 makes the first entry checked before any click.
     */
    private int selectedPosition = 0;
    private final List<CountryInfo> countries;
    private final Context context;
    private final CountryClickListener clickListener;

    public interface CountryClickListener {
        void onCountryClicked(CountryInfo countryInfo);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        ImageView flagView;
        TextView nameView;
        ImageView selectedView;

        public CountryViewHolder(View view) {
            super(view);
            this.flagView = view.findViewById(IdRes.COUNTRY_FLAG);
            this.nameView = view.findViewById(IdRes.COUNTRY_NAME);
            this.selectedView = view.findViewById(IdRes.COUNTRY_CHECK);
            view.setOnClickListener(view1 -> onItemClicked(view1));
        }

        private void onItemClicked(View view) {
            // Set before notifyDataSetChanged so the rebind that follows already sees the new
            // index.
            CountryAdapter.this.selectedPosition = getAdapterPosition();
            // Every row is rebound because both the previous and the new selection change their
            // check visibility.
            CountryAdapter.this.notifyDataSetChanged();
            CountryAdapter.this.clickListener.onCountryClicked(CountryAdapter.this.countries.get(CountryAdapter.this.selectedPosition));
        }

        protected void bindCountry(CountryInfo countryInfo, int i) {
            this.flagView.setImageResource(countryInfo.getIcon());
            this.nameView.setText(countryInfo.getTitle());
            // Only the row whose position equals the selected index shows the check; all others
            // collapse it.
            this.selectedView.setVisibility(i == CountryAdapter.this.getSelectedPosition() ? View.VISIBLE : View.GONE);
        }
    }

    public CountryAdapter(Context context, List<CountryInfo> list, CountryClickListener countryClickListener) {
        this.countries = list;
        this.context = context;
        this.clickListener = countryClickListener;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder countryViewHolder, int i) {
        countryViewHolder.bindCountry(this.countries.get(i), i);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent still
        // supplies layout params.
        return new CountryViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.ITEM_COUNTRY, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }
}
