package app.location;

/**
 * Initial state of the find customer services flow.
 */
public final class InitialState extends CustomerServiceFinderViewState {
   public static final InitialState INSTANCE;

   static {
       INSTANCE = new InitialState();
   }
}
