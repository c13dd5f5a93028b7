/*
 * Fetches privacy policy file metadata from a fixed path, then single files by URL, both as raw
 * Responses.
 */
package app.network.api

import hu.renvolio.android.domain.model.PrivacyPolicyFileMetaDatas
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PrivacyPolicyApi {

    /**
     * The JSON list is parsed straight into PrivacyPolicyFileMetaData items, with no NetworkModel
     * wrapper around it.
     */
    @GET("hu/bekapcsolas-folyamat/jcr:content/par/trackingtool.assets.json" +
            "?eonhuDamFolderPath=/content/dam/example/example-company/documents/App&recursive=true")
    suspend fun getPrivacyPolicyFiles(): Response<List<PrivacyPolicyFileMetaDatas.PrivacyPolicyFileMetaData>>

    @GET
    suspend fun getFileByUrl(@Url fileUrl: String): Response<ResponseBody>

}
