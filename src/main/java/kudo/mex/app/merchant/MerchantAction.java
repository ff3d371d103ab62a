package kudo.mex.app.merchant;

/**
 * Pairs a display label and icon (a drawable resource) with the Runnable to run when this action is chosen.
 */
public class MerchantAction {

    private String label;
    private int iconRes;
    private Runnable action;

    public MerchantAction(String label, int iconRes, Runnable action) {
        this.label = label;
        this.iconRes = iconRes;
        this.action = action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Runnable getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }
}
