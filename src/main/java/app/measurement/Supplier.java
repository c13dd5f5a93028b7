/*
 * Single-method source of a value, such as FlagFactory, read by Flag.
 */
package app.measurement;

public interface Supplier
{
	Object get();
}
