package hu.renvolio.android.ui.common;

/**
 * Interface with no methods; the slider adapter keeps an instance in its listener field.
 */
public interface ImageClickListener {
}
