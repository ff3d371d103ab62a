package dorberel.insight;

/**
 * Variable ids of the insight bindings (setVariable / notifyPropertyChanged); 0 is kept for "all".
 */
public final class BindingKeys {
    public static final int loading = 1;
    public static final int merchant = 2;
    public static final int store = 3;
    public static final int summary = 4;
    public static final int tier = 5;
    public static final int topMerchant = 6;
    public static final int viewModel = 7;
}
