package wa.lovestickers.Models

import android.os.Parcel
import android.os.Parcelable

/**
 * One sticker pack as the content provider describes it. Parcelable, so the splash can hand the list
 * to the home screen and the adapters one pack to the details screen; isWhitelisted travels with it.
 */
class StickerPackModel(
    val identifier: String,
    val name: String,
    val publisher: String,
    val trayImageFile: String,
    val stickers: List<StickerModel>
) : Parcelable {
    var isWhitelisted = false

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(StickerModel.CREATOR)!!
    ) {
        isWhitelisted = parcel.readInt() == 1
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(publisher)
        dest.writeString(trayImageFile)
        dest.writeTypedList(stickers)
        dest.writeInt(if (isWhitelisted) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StickerPackModel> {
        override fun createFromParcel(parcel: Parcel) = StickerPackModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<StickerPackModel>(size)
    }
}
