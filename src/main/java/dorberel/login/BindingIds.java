/*
 * Integer ids of data-binding variables; DataBinderMapperImpl maps VIEW_MODEL back to the name
 * viewModel.
 */
package dorberel.login;

public class BindingIds {
	public static final int ALL = 0;

	public static final int VIEW_MODEL = 14;

}
