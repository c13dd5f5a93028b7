package profile.editor;

/**
 * The non-empty checks of the street rows the editor builds when the country changes: street name
 * (FIRST), street type (SECOND), house number (THIRD) and street (FOURTH).
 */
public final class PartnerChangingViewState {
    public static final InputValidator FIRST = InputValidator.y;
    public static final InputValidator SECOND = InputValidator.z;
    public static final InputValidator THIRD = InputValidator.A;
    public static final InputValidator FOURTH = InputValidator.B;

    private PartnerChangingViewState() {
    }
}
