/*
 * Parcelable settings for a mode screen: two text lines, an image, ad flags, a ModeType and a
 * toast message. writeToParcel and Creator.createFromParcel must use the same field order, because
 * Parcel data has no field names. DEFAULT supplies a ready-made tutorial instance.
 */
package vn.bellevik.pdffill.pdfsign.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.ModeType

data class ModeData2025(
    val text1: String,
    val text2: String,
    @DrawableRes val image: Int,
    val isShowAd: Boolean,
    val adsWithMedia: Boolean,
    val modeType: ModeType,
    val textToast: String

) : Parcelable {

    /**
     * Writes fields in constructor order; booleans are stored as 1 or 0 and modeType as its enum
     * name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text1)
        parcel.writeString(text2)
        parcel.writeInt(image)
        parcel.writeInt(if (isShowAd) 1 else 0)
        parcel.writeInt(if (adsWithMedia) 1 else 0)
        parcel.writeString(modeType.name)
        parcel.writeString(textToast)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Preset tutorial value that shows ads with media and uses the night-mode image.
         */
        val DEFAULT = ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.new_night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = ModeType.TUTORIAL,
            textToast = "This is Night mode"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ModeData2025> = Creator()
    }

    class Creator : Parcelable.Creator<ModeData2025> {

        /**
         * Reads values back in the order they were written; a null string makes the !! throw, and
         * an unknown enum name makes ModeType.valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ModeData2025 {
            return ModeData2025(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ModeType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ModeData2025?> {
            return arrayOfNulls(size)
        }
    }
}
