/*
 * View state with no fields, held as one shared INSTANCE.
 */
package app.location;

public final class LoadingState extends CustomerServiceFinderViewState {
   public static final LoadingState INSTANCE;

   static {
      INSTANCE = new LoadingState();
   }
}
