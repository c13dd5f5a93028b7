package hu.renvolio.android.ui.common;

/**
 * Told by the slider adapter which image was tapped.
 */
public interface ImageClickListener {

    /** The image at [position] of the slider was tapped. */
    void onImageClicked(int position);
}
