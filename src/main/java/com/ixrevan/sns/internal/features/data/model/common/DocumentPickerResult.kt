/*
 * Carries a picked file set between components as a Parcelable. It is written as four nullable
 * strings, three file paths and the type, and read back in the same order, so writeToParcel and
 * CREATOR must change together.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.domain.documents.creator
import java.io.File

/** A picked document: its [file], a [second] file sent with it, its [docType], and [previewData] to show. */
data class DocumentPickerResult(val file: File?, val second: File?, val docType: String?, val previewData: File?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(file?.path, second?.path, docType, previewData?.path).forEach(dest::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = creator {
            // A null string read back stays null rather than becoming a File.
            DocumentPickerResult(it.readString()?.let(::File), it.readString()?.let(::File), it.readString(), it.readString()?.let(::File))
        }
    }
}
