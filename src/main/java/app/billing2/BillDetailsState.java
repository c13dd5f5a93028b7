package app.billing2;

/**
 * What the bill details screen shows: Loading while the bill is fetched, then BillDetailsReady.
 */
public abstract class BillDetailsState {
}
