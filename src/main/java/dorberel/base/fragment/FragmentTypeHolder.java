/*
 * Empty generic base whose type parameter subclasses read by reflection.
 */
package dorberel.base.fragment;

public abstract class FragmentTypeHolder<F> {
}
