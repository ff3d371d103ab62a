package dorberel.insight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the merchant list screen. It exposes only the views held in its fields.
 */
public abstract class MerchantListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameter order must match the call in MerchantListBindingImpl: logo (slot 7), image (5),
     * progress (9), list (8), name (3), form (2), toolbar (1), label (6), container (4).
     */
    protected MerchantListBinding(Object obj, View view, int i, ImageView logo, ImageView imageView, ProgressBar progressBar,
                                      RecyclerView recyclerView, TextInputEditText name, LinearLayout form, Toolbar toolbar, TextView textView,
                                      RelativeLayout container) {
        super(obj, view, i);
        this.logoImage = logo;
        this.nameInput = name;
        this.formLayout = form;
        this.toolbar = toolbar;
        this.containerLayout = container;
    }
}
