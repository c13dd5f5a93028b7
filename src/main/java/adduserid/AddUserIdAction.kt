package adduserid

/** The add-user-id screen's actions (clear a field, toggle the POD block, open autocomplete). */
typealias AddUserIdAction = ResetInputsAction
