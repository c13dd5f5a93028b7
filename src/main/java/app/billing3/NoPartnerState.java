package app.billing3;

/**
 * Reached when loadBills is given no partner; it carries no data.
 */
public final class NoPartnerState extends ViewState {

	public static final NoPartnerState INSTANCE = new NoPartnerState();

}
