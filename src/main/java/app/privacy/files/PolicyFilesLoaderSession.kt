package app.privacy.files

import app.backend.api.PrivacyPolicyRepository

/** The repository behind the privacy policy screen. */
class PolicyFilesLoaderSession(val repository: PrivacyPolicyRepository)
