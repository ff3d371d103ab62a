/*
 * Abstract binding base holding a menu card's icon, card view and title, plus the Menu bound to
 * them; the subclass supplies the views and implements setMenu.
 */
package kudo.mex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import kudo.mobile.app.ui.KudoTextView;
import kudo.mobile.app.ui.ResizableImageView;

import dorberel.common.entity.Menu;

public abstract class MenuItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ResizableImageView icon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final KudoTextView titleText;
    /**
     * Current menu; null until setMenu runs.
     */
    @Nullable
    protected Menu menu;

    /**
     * iconImage fills icon, itemLayout fills cardView and titleButton fills titleText.
     */
    protected MenuItemBindingBase(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  @NonNull ResizableImageView iconImage,
                                  @NonNull CardView itemLayout,
                                  @NonNull KudoTextView titleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconImage;
        this.cardView = itemLayout;
        this.titleText = titleButton;
    }

    public abstract void setMenu(@Nullable Menu menu);
}
