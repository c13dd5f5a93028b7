/*
 * Holds six dependencies copied once from a DependencyBuilder into public final fields. The
 * constructor casts each one to its concrete type, so a builder field of any other type fails with
 * ClassCastException during construction, and a null field stays null.
 */
package app.model;

import di.DependencyBuilder;

public final class DependencyBundle {
    public final NetworkClient network;
    public final NavigationController navigator;
    public final UserPreferences preferences;
    public final DataRepository repository;
    public final AppSettings settings;
    public final EventTracker tracker;

    public DependencyBundle(DependencyBuilder dependencyBuilder) {
        this.settings = (AppSettings) dependencyBuilder.settings;
        this.navigator = (NavigationController) dependencyBuilder.navigator;
        this.repository = (DataRepository) dependencyBuilder.repository;
        this.tracker = (EventTracker) dependencyBuilder.tracker;
        this.network = (NetworkClient) dependencyBuilder.network;
        this.preferences = (UserPreferences) dependencyBuilder.preferences;
    }
}
