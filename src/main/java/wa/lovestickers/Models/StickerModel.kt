package wa.lovestickers.Models

import android.os.Parcel
import android.os.Parcelable

/**
 * One sticker of a pack: its file name in the pack's folder and its emojis.
 */
class StickerModel(val imageFileName: String, val emojis: List<String>) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.createStringArrayList()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageFileName)
        dest.writeStringList(emojis)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StickerModel> {
        override fun createFromParcel(parcel: Parcel) = StickerModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StickerModel>(size)
    }
}
