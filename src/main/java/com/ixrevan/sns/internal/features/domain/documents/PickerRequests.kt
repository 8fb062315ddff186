/*
 * Parcelable requests to the camera and file pickers, plus a document preview's results and
 * display data. Each class writes its fields in a fixed order, and its CREATOR, built by the
 * shared creator helper, must read them back in that same order, so adding or reordering a field
 * means changing both sides together.
 */
package com.ixrevan.sns.internal.features.domain.documents

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** A photo of [documentType] asked of the camera screen; [retake] when it replaces the last one. */
data class CameraPickerRequest(val documentType: String?, val retake: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType)
        // retake goes into the parcel as 1 or 0, and the CREATOR reads back true only for 1.
        dest.writeInt(if (retake) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = creator { CameraPickerRequest(it.readString(), it.readInt() == 1) }
    }
}

/** A file of [documentType] picked among files of [mimeTypes]. */
class FilePickerRequest(@JvmField val documentType: String?, @JvmField val mimeTypes: Array<String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType)
        // mimeTypes is never null, so createStringArray gives back a non-null array, which the
        // CREATOR's !! relies on.
        dest.writeStringArray(mimeTypes)
    }

    companion object {
        @JvmField
        val CREATOR = creator { FilePickerRequest(it.readString(), it.createStringArray()!!) }
    }
}

/** What the user chose in a document preview. */
sealed class PreviewResult : Parcelable {
    override fun describeContents() = 0
}

/** The document is kept as [docType]. */
class PreviewAcceptedResult(@JvmField val docType: String?) : PreviewResult() {
    /**
     * Only docType is written, and a null docType comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(docType)

    companion object {
        @JvmField
        val CREATOR = creator { PreviewAcceptedResult(it.readString()) }
    }
}

/** The document is taken again. */
class PreviewRetakeResult : PreviewResult() {
    /**
     * Nothing is written, so the CREATOR just builds a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR = creator { PreviewRetakeResult() }
    }
}

/** What a preview shows: the [file], and [previewData] when the file itself can't be shown. */
class PreviewImageData(@JvmField val file: File?, @JvmField val previewData: File?, @JvmField val title: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Files travel as their paths and are rebuilt with File(path); a null file or preview
        // stays null.
        dest.writeString(file?.path)
        dest.writeString(previewData?.path)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = creator { PreviewImageData(it.readString()?.let(::File), it.readString()?.let(::File), it.readString()) }
    }
}

/**
 * T is reified so newArray can allocate a typed array of nulls, and read is inlined into each
 * CREATOR.
 */
internal inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = read(source)

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
