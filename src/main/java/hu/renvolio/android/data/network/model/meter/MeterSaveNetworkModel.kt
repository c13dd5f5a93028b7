/*
 * Carries one register reading to save: meter, premise and register keys, the reading as text,
 * attached images, two validity flags and a second reading value.
 */
package hu.renvolio.android.data.network.model.meter

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.data.network.model.FileNetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Readings travel as strings rather than numbers, so their formatting and leading zeros are sent
 * exactly as held.
 */
data class MeterSaveNetworkModel(
        @SerializedName("Geraet")
        val meterId: String,

        @SerializedName("Vstelle")
        val premiseId: String,

        @SerializedName("Zwnummer")
        val meterNumber: String,

        @SerializedName("Kennziff")
        val registerId: String,

        @SerializedName("Readingresult")
        val value: String,

        @SerializedName("Files")
        val cameraImages: ResultsWrapper<FileNetworkModel>,

        @SerializedName("ReadingresultValid")
        val isReadingResultValid: Boolean,

        @SerializedName("PictureValid")
        val isPictureValid: Boolean,

        @SerializedName("ReadingresultMv")
        val meterEyeValue: String
)
