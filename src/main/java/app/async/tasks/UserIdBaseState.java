/*
 * Abstract subtype of UserIdViewState that adds no members of its own.
 */
package app.async.tasks;

public abstract class UserIdBaseState extends UserIdViewState {}
