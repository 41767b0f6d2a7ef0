/*
 * One Parcelable creator serves eleven types, and the kind given at construction picks which one.
 * Both createFromParcel overloads and newArray switch on the same kind, so each kind must map to
 * the same type in all three, or arrays and objects would disagree. The single-argument overload
 * passes a null class loader to the type's constructor, and the two-argument one forwards its
 * loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.c1_2;

import controls.ControlState;

import groups.GroupState;

import items.ItemState;

import panels.PanelState;

import shop.ShopHolder;

import state.ParcelState;
import state.SavedStateBase;

import views.ViewState;

import widgetstate.WidgetState;

public final class ParcelCreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 to 9 each name one type; every other value, including negatives, falls to
        // ControlState.
        switch (this.kind) {
            case 0:
                return new SavedState(parcel, null);
            case 1:
                return new d0_2(parcel, null);
            case 2:
                return new c1_2(parcel, null);
            case 3: {
                ParcelState state;
                // Kind 3 holds no data of its own: a null nested parcelable yields the shared
                // SavedStateBase.EMPTY_STATE instance rather than a new object.
                if (parcel.readParcelable(null) == null) {
                    state = SavedStateBase.EMPTY_STATE;
                } else {
                    // A non-null nested state is passed to
                    // Popup.ActionRouter.throwIllegalStateMessage, and if that call returns, the
                    // result is null.
                    Popup.ActionRouter.throwIllegalStateMessage("superState must be null");
                    state = null;
                }
                return state;
            }
            case 4:
                return new ViewState(parcel, null);
            case 5:
                return new WidgetState(parcel, null);
            case 6:
                return new ItemState(parcel, null);
            case 7:
                return new PanelState(parcel, null);
            case 8:
                return new GroupState(parcel, null);
            case 9:
                return new ShopHolder(parcel, null);
            default:
                return new ControlState(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Array types mirror createFromParcel, except that kind 3 builds SavedStateBase arrays,
        // since EMPTY_STATE is typed through that base.
        switch (this.kind) {
            case 0:
                return new SavedState[i];
            case 1:
                return new d0_2[i];
            case 2:
                return new c1_2[i];
            case 3:
                return new SavedStateBase[i];
            case 4:
                return new ViewState[i];
            case 5:
                return new WidgetState[i];
            case 6:
                return new ItemState[i];
            case 7:
                return new PanelState[i];
            case 8:
                return new GroupState[i];
            case 9:
                return new ShopHolder[i];
            default:
                return new ControlState[i];
        }
    }

    /**
     * No range check is made, so any int is accepted and out-of-range values act as the default
     * case.
     */
    public ParcelCreatorFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return new SavedState(parcel, classLoader);
            case 1:
                return new d0_2(parcel, classLoader);
            case 2:
                return new c1_2(parcel, classLoader);
            case 3: {
                ParcelState state;
                // Same empty-state rule as the single-argument overload, but the nested parcelable
                // is read with the caller's loader.
                if (parcel.readParcelable(classLoader) == null) {
                    state = SavedStateBase.EMPTY_STATE;
                } else {
                    Popup.ActionRouter.throwIllegalStateMessage("superState must be null");
                    state = null;
                }
                return state;
            }
            case 4:
                return new ViewState(parcel, classLoader);
            case 5:
                return new WidgetState(parcel, classLoader);
            case 6:
                return new ItemState(parcel, classLoader);
            case 7:
                return new PanelState(parcel, classLoader);
            case 8:
                return new GroupState(parcel, classLoader);
            case 9:
                return new ShopHolder(parcel, classLoader);
            default:
                return new ControlState(parcel, classLoader);
        }
    }
}
