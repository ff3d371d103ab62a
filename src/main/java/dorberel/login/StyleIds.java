package dorberel.login;

public final class StyleIds {

	/**
	 * Compile-time constant, so callers inline it; changing it means recompiling them.
	 */
	public static final int LOGIN_DIALOG_THEME = 2131951637;

}
