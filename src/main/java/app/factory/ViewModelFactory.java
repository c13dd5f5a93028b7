/*
 * Declares one creation method that takes a Class and a ModelVisitor and returns a
 * ViewModelFactory.
 */
package app.factory;

import encoding.ModelVisitor;

public interface ViewModelFactory {
    ViewModelFactory create(Class cls, ModelVisitor modelVisitor);
}
