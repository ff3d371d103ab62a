package dorberel.login;

public final class StringIds {

	/**
	 * Compile-time constant, so callers inline it; changing it means recompiling them.
	 */
	public static final int LOGIN_ERROR_MESSAGE = 2131951637;

}
