/*
 * Abstract PremiseViewState subtype that declares no members of its own.
 */
package app.premise.selector;

public abstract class ContentState extends PremiseViewState {
}
