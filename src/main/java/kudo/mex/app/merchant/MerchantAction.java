package kudo.mex.app.merchant;

/**
 * Pairs a display label and numeric id with the Runnable to run when this action is chosen.
 */
public class MerchantAction {

    private String label;
    private int id;
    private Runnable action;

    public MerchantAction(String label, int id, Runnable action) {
        this.label = label;
        this.id = id;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public Runnable getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }
}
