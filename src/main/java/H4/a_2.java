package H4;

/**
 * Base of the list-item adapter delegates built by the adapter DSL. The shrunk delegate I4.c_2
 * keeps only its layout, matcher, initializer and inflater, so nothing here is abstract.
 */
public abstract class a_2 {
}
