package clicks;

/**
 * Receives the item of a row whose whole view was clicked.
 */
public interface ItemClickState {
    void onItemClicked(Object item);
}
