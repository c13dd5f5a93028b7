package models;

/**
 * The title of a phone number row: a string resource (TitleResIdModel) or a literal text
 * (TitleStringModel).
 */
public abstract class PresentationModel {
}
