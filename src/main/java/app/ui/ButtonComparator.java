/*
 * Sorts objects in one of two ways chosen by kind. Kind 0 orders MaterialButtons of the owning
 * MaterialButtonToggleGroup, and any other kind orders items by the owner's Ranker score, highest
 * first.
 */
package app.ui;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import codec.Ranker;

import java.util.Comparator;

public final class ButtonComparator implements Comparator {
    public final int kind;
    public final Object owner;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) this.owner;
                MaterialButton button = (MaterialButton) obj;
                MaterialButton button2 = (MaterialButton) obj2;
                // Boolean comparison puts false before true, so buttons whose o is false sort
                // first; ties fall through to pressed state, then to child position.
                int compareTo = Boolean.valueOf(button.o).compareTo(Boolean.valueOf(button2.o));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compareTo == 0) {
                        // Child-index tie-break: indices 2 and 5 give -1, so index 2 sorts first.
                        return Integer.compare(toggleGroup.indexOfChild(button), toggleGroup.indexOfChild(button2));
                    }
                    return compareTo;
                }
                return compareTo;
            default:
                // Reversed subtraction: ranks 7 and 3 give -4, putting the rank-7 item first.
                return ((Ranker) this.owner).rank(obj2) - ((Ranker) this.owner).rank(obj);
        }
    }

    public ButtonComparator(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
