/*
 * Sends a password-reset call through userApi.resetPassword. The request body is built from six
 * caller-supplied strings and wrapped in a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PasswordResetRequest

/**
 * The six strings go into PasswordResetRequest by position, in this declaration order. Callers
 * must keep the same order, because swapping two of them still compiles.
 */
internal suspend fun UserRepository.passwordResetContinuation(userName: String
                                                                    , password: String
                                                                    , passwordReset: String
                                                                    , resetCode: String
                                                                    , email: String
                                                                    , phone: String) =
    userApi.resetPassword(NetworkModel(PasswordResetRequest(userName, password, passwordReset, resetCode, email, phone)))
