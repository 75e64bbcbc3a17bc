/*
 * Models the screen states a state layout can show as a sealed hierarchy in which each variant
 * parcels itself by hand. Each writeToParcel is paired with a separate creator class exposed as a
 * @JvmField CREATOR, the static field Android looks up when unparceling. A change to what one side
 * writes must be mirrored on the other side.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

sealed class State : Parcelable {
    data object None : State() {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The data objects carry no data, but each writes one int that its creator reads back
            // and discards.
            dest.writeInt(1)
        }
    }

    data class Loading(val message: String?) : State() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
        }
    }

    data class LoadingWithContent(val type: LoadingType?) : State() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LoadingWithContent> = LoadingWithContentCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag lets a null type be told apart from a present one, and a present type is
            // stored by its enum name.
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
        }
    }

    data object Content : State() {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = ContentCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Info(val model: InfoModel) : State() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = InfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the model's fields are written, with no marker of its own, so InfoCreator reads
         * them back through InfoModel's creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            model.writeToParcel(dest, flags)
        }
    }

    data object Error : State() {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = ErrorCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
