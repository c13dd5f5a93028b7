// Stand-in for the reCAPTCHA for Android SDK (com.google.android.recaptcha), which is not served
// here: only the members the app calls. A client hands out one fresh token per execute call,
// naming the site key and the action; the stand-in backend checks such tokens at its Recapt
// endpoint.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(RecaptchaException("site key is empty"))
        else Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> =
        Result.success("$siteKey:${action.action}:${UUID.randomUUID()}")
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
    }
}

class RecaptchaException(message: String) : Exception(message)
