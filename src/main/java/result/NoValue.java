package result;

import kotlin.Unit;

/**
 * The value an action returns when it has nothing to give back: Kotlin's Unit, so the action can
 * stand where a () -> Unit callback is expected.
 */
public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoValue() {
    }
}
