/*
 * Stateless singleton view state set when fetchBillings receives no partner model.
 */
package bratalor;

public final class MissingPartner extends BrataLorViewState {
    public static final MissingPartner INSTANCE;

    static {
        MissingPartner missingPartner = new MissingPartner();
        INSTANCE = missingPartner;
    }
}
