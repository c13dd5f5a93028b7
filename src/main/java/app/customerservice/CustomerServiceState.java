/*
 * Common base for customer service list items, so ReadyItemMatcher can match them all by type.
 */
package app.customerservice;

import adapter.ListItem;

public abstract class CustomerServiceState implements ListItem {
}
