/*
 * Holds one meter register's reading during a dictation, with limits, the previous reading and
 * validity flags the caller updates. It also keeps an optional photo as a JPEG on disk.
 * getImageFile and the image property reach the same file, under filesDir in a fixed subfolder,
 * named from the register's ids.
 */
package hu.renvolio.android.domain.model

import org.threeten.bp.OffsetDateTime
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

data class Dictation(
    val meterId : String,
    val formattedMeterId : String,
    val premiseId : String,
    val registerId: String,
    val meterNumber: String,
    val type: ServiceType,
    val minValue: Int,
    val maxValue: Int,
    val previousReadValue: Int? = null,
    val previousReadDate: OffsetDateTime? = null,
    var value: Int? = null,
    var meterEyeValue : String = "",
    val filesDir: File? = null,
    var isReadingResultValid: Boolean = false,
    var isPictureValid: Boolean = false,
    val wholeDigits:String?,
    val decimalDigits:String?,
    val cannotDictateByContract: Boolean,
    val timeout: Int
) : Serializable{
    /**
     * The same four ids always give the same name, so a new photo replaces the old one for that
     * register; premise P, meter M, register R and number N give P_M_R_N.jpeg.
     */
    private val imageFileName = premiseId + "_" + meterId + "_" + registerId + "_" + meterNumber +".jpeg"

    /**
     * Checked on every access, so callers never need to create the folder first.
     */
    private val imageFileDir: File
        get() {
            //to containing dir
            val file: File = File(filesDir, "dictation_images")

            //make it, if doesn't exists
            if (!file.exists()) {
                file.mkdir()
            }
            return file
        }


    private fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        //will close it at the end
        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    fun getImageFile(): File? {
        val file = File(imageFileDir, imageFileName)

        if (!file.exists()) {
            return null
        }
        return file
    }

    var image: Bitmap?
        get() {
            val file = File(imageFileDir, imageFileName)

            if (!file.exists()) {
                return null
            }

            // Decodes afresh from disk on every read, and gives null when no photo has been saved.
            return BitmapFactory.decodeFile(file.path)
        }
        set(bitmap) {
            // Assigning null is ignored and leaves any saved photo in place.
            if (bitmap == null) {
                return
            }

            val imageFile = File(imageFileDir, imageFileName)

            if (imageFile.exists()) {
                imageFile.delete()
            }

            imageFile.createNewFile()

            // Quality 50 out of 100 trades image detail for a smaller file.
            writeBitmap(imageFile, bitmap, Bitmap.CompressFormat.JPEG, 50)

        }
}
