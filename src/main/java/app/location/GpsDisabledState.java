/*
 * View state with no fields, used through the single INSTANCE built once.
 */
package app.location;

public final class GpsDisabledState extends CustomerServiceFinderViewState {
   public static final GpsDisabledState INSTANCE;

   static {
      INSTANCE = new GpsDisabledState();
   }
}
