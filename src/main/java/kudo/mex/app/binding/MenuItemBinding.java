/*
 * Renders one Menu as a card with an icon image, title text and background color. setMenu or
 * setVariable(3, ...) stores the menu, sets dirty bit 0x1 and requests a rebind. executeBindings
 * reads the icon, title and status, picks white for status 1 and light grey for any other status,
 * then loads the icon, sets the card color and sets the title.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kudo.mex.app.R;
import kudo.mex.app.adapter.ViewBindingAdapters;
import kudo.mex.app.ui.FixedSizeFrameLayout;
import kudo.mobile.app.ui.KudoTextView;
import kudo.mobile.app.ui.ResizableImageView;

import dorberel.common.entity.Menu;

/**
 * Binds one Menu to a card: icon, title and a background color chosen by status. Bit 0x1 means the
 * menu changed, and bit 0x2 is the initial bind from invalidateAll().
 */
public class MenuItemBinding extends MenuItemBindingBase {

    /**
     * Root frame from slot 0; only its tag is cleared.
     */
    @NonNull
    private final FixedSizeFrameLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    /**
     * Uses 4 slots: 0 is the root frame, 1 the card, 2 the icon and 3 the title, as the private
     * constructor reads them.
     */
    public MenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                     @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setMenu((Menu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the pass that requestRebind schedules sees
     * the new menu.
     */
    @Override
    public void setMenu(@Nullable Menu menu) {
        this.menu = menu;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These are the defaults when the menu is null: status 0 gives the grey card, and the icon
        // and title are passed on as null.
        int menuStatus = 0;
        int cardViewBackgroundColor = 0;
        String menuIcon = null;
        String menuTitle = null;
        Menu menu = this.menu;

        if ((dirtyFlags & 0x3L) != 0) {
            if (menu != null) {
                // read menu.icon
                menuIcon = menu.getIcon();
                // read menu.title
                menuTitle = menu.getTitle();
                // read menu.status
                menuStatus = menu.getStatus();
            }
            // Example: status 1 gives a white card, while status 0 or 2 gives primary_light_grey.
            boolean menuEnabled = menuStatus == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (menuEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // white when the menu is enabled, light grey otherwise
            cardViewBackgroundColor = menuEnabled
                    ?
                    ViewDataBinding.getColorFromResource(this.cardView, R.color.white)
                    :
                    ViewDataBinding.getColorFromResource(this.cardView, R.color.primary_light_grey);
        }
        // Runs for bit 0x1 (menu set) or bit 0x2 (initial pass) and writes all three views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.loadImage(this.icon, menuIcon);
            this.cardView.setCardBackgroundColor(cardViewBackgroundColor);
            TextViewBindingAdapter.setText(this.titleText, menuTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The icon, card and title come from slots 2, 1 and 3. Tags on the bound views are cleared,
     * the root is tagged with this binding, and invalidateAll() requests the first pass.
     */
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ResizableImageView) bindings[2]
                , (CardView) bindings[1]
                , (KudoTextView) bindings[3]
        );
        this.icon.setTag(null);
        this.rootLayout = (FixedSizeFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
