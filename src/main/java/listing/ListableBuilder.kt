/*
 * Gives ListablesBuilder a second name, ListableBuilder, in package listing.
 */
package listing

typealias ListableBuilder = listables.ListablesBuilder
