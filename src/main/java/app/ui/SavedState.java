/*
 * Saves a checked flag on top of SavedStateBase data. The flag is written as 1 or 0 after the
 * superclass fields and read back in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import state.SavedStateBase;

public final class SavedState extends SavedStateBase {
    /**
     * Kind 0 makes the factory build SavedState objects and arrays.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreatorFactory(0);
    public boolean checked;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        // Only exactly 1 reads as true; any other int reads as false.
        this.checked = parcel.readInt() == 1;
    }

    /**
     * Built from a superclass state, checked starts false until set.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
