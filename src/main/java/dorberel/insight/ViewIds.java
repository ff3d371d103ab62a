/*
 * Copies each view id from R.id into a static field of the same name, one field per id; the class
 * holds only these values and does no lookup itself.
 */
package dorberel.insight;

/**
 * View ids of the insight layouts; the binding classes map views by these.
 */
public final class ViewIds {
    /**
     * An R.id value belongs to its name, not to a layout, so an id used by several layouts has one
     * value here and finding a view still depends on which layout is searched.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewPager = R.id.viewPager;
    public static final int titleView = R.id.titleView;
    public static final int relativeImage = R.id.relativeImage;
    public static final int recyclerView = R.id.recyclerView;
    public static final int actionButton = R.id.actionButton;
    public static final int storeLabel = R.id.storeLabel;
    public static final int storeIcon = R.id.storeIcon;
    public static final int storeRadioButton = R.id.storeRadioButton;
    public static final int storeRadioName = R.id.storeRadioName;
    /**
     * progressBar and the several ids ending in Progress are distinct names and so distinct
     * values; they cannot stand in for one another.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int detailProgress = R.id.detailProgress;
    public static final int merchantRecyclerView = R.id.merchantRecyclerView;
    public static final int listLayout = R.id.listLayout;
    public static final int listRecyclerView = R.id.listRecyclerView;
    public static final int listProgress = R.id.listProgress;
    public static final int topMerchantContainer = R.id.topMerchantContainer;
    public static final int topMerchantList = R.id.topMerchantList;
    public static final int storeProgress = R.id.storeProgress;
    public static final int contentLayout = R.id.contentLayout;
    public static final int inputField = R.id.inputField;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int formTitleView = R.id.formTitleView;
    public static final int headerButton = R.id.headerButton;
    public static final int formRecyclerView = R.id.formRecyclerView;
    public static final int formProgress = R.id.formProgress;
    /**
     * A view id that is renamed or removed in the layouts must be changed here too, or this class
     * stops compiling.
     */
    public static final int formLayout = R.id.formLayout;
    public static final int nameInput = R.id.nameInput;
    public static final int containerLayout = R.id.containerLayout;
    public static final int imageView = R.id.imageView;
    public static final int editLabel = R.id.editLabel;
    public static final int logoImage = R.id.logoImage;
    public static final int editList = R.id.editList;
    public static final int editProgress = R.id.editProgress;
    public static final int buttonPairImage = R.id.buttonPairImage;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int buttonPairAltImage = R.id.buttonPairAltImage;
    /**
     * New ids can go at the end or beside related names; the order of fields carries no meaning.
     */
    public static final int altRecyclerView = R.id.altRecyclerView;
}
