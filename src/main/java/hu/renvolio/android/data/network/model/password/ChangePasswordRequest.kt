package hu.renvolio.android.data.network.model.password

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

import app.password.PasswordChangePresentationModel

/**
 * Default data class for password change request.
 *
 * @param oldPassword Old password of the user.
 * @param newPassword New password of the user.
 * @param newPasswordAgain Password of the user typed again.
 */
data class ChangePasswordRequest(
    @SerializedName("OldPwd")
    val oldPassword: String,
    @SerializedName("NewPwd")
    val newPassword: String,
    @SerializedName("NewpwdAgain")
    val newPasswordAgain: String
) : NetworkRequestBaseModel() {

    /**
     * The three fields are copied unchanged, and nothing here checks that newPassword equals
     * newPasswordAgain. All three are Strings, so swapped arguments would still compile; keep the
     * old, new, again order.
     */
    companion object {

        /**
         * Creates a change password request from the password change form.
         *
         * @param passwordChangePresentationModel Presentation model of the password change form.
         * @return ChangePasswordRequest on success.
         */
        fun fromPasswordForm(passwordChangePresentationModel: PasswordChangePresentationModel) =
            ChangePasswordRequest(
                passwordChangePresentationModel.oldPassword,
                passwordChangePresentationModel.newPassword,
                passwordChangePresentationModel.newPasswordAgain
            )
    }
}
