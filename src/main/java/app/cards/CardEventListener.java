/*
 * Receives call-to-action presses and close events for a card model.
 */
package app.cards;

public interface CardEventListener {

	void onCardCallToActionPressed(CardPresentationModel model);

	void onCardClosed(CardPresentationModel model);
}
