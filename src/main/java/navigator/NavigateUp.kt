package navigator

/** Goes back one screen, as the system's up button does. */
fun BackNavigator.navigateUp(): Boolean = navigateBack()
