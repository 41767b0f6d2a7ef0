/*
 * Applies one of several orderings, chosen by the integer given at construction, each time compare
 * runs. Each branch casts both arguments to the type it expects, so passing objects that don't
 * match the kind throws ClassCastException. Two shared instances exist, one for boxed longs and
 * one for sign-in scopes.
 */
package BrivoZa.RobotClass;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;

import com.bumptech.glide.e_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import data.Card;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import ordering.SortedItem;

import ranking.RankEntry;
import ranking.RankPair;

import timer.DialogCountdownTimer;

import w0.i0_2;
import w0.q0_2;

/**
 * The sort kinds of CardComparator that stay out of the build, moved here verbatim: 9-12 and 15-23
 * and the default (RecyclerView tasks, sorted items, countdown timers, byte arrays, views, map
 * entries, ranking entries, strings and sign-in scopes). Only library internals sort with them;
 * the build's CardComparator keeps the card orders (0-8, 13, 14).
 */
public final class CardComparatorOther implements Comparator {

    /**
     * Kind 17 gives ascending numeric order of boxed Long values. Unboxing a null argument throws
     * NullPointerException.
     */
    public static final CardComparatorOther LONG_ORDER = new CardComparatorOther(17);
    /**
     * Kind 23 gives ascending scope-URI order, the same result as the default branch.
     */
    public static final CardComparatorOther SCOPE_URI_ORDER = new CardComparatorOther(23);
    // selects which ordering compare applies
    public final int sortKind;

    public CardComparatorOther(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = this.sortKind;
        int i1 = 0;
        switch (i) {
            // Tasks whose d is non-null sort first, then those with a set, then higher b first,
            // then lower c first. Example: equal d and a with b 5 against b 3 gives 3 - 5 = -2, so
            // the b 5 task comes first.
            case 9:
                r_2 task = (r_2) a;
                r_2 task2 = (r_2) b;
                RecyclerView recyclerView = task.d;
                if ((recyclerView == null) == (task2.d == null)) {
                    boolean z = task.a;
                    if (z == task2.a) {
                        int i2 = task2.b - task.b;
                        if (i2 != 0) {
                            return i2;
                        }
                        return task.c - task2.c;
                    } else if (!z) {
                        return 1;
                    }
                } else if (recyclerView == null) {
                    return 1;
                }
                return -1;
            case 10:
                // Ascending by order. Equal orders tie at 0.
                SortedItem sortedItem = (SortedItem) a;
                SortedItem sortedItem2 = (SortedItem) b;
                return sortedItem.order - sortedItem2.order;
            case 11:
                DialogCountdownTimer dialogCountdownTimer = (DialogCountdownTimer) a;
                DialogCountdownTimer dialogCountdownTimer2 = (DialogCountdownTimer) b;
                return dialogCountdownTimer.seconds - dialogCountdownTimer2.seconds;
            case 12:
                // Only the lengths are compared, so equal-length arrays tie whatever their bytes.
                byte[] bArr = (byte[]) a;
                byte[] bArr2 = (byte[]) b;
                return bArr.length - bArr2.length;
            case 15:
                View view = (View) a;
                View view2 = (View) b;
                // Views higher on screen (smaller top) sort first.
                return view.getTop() - view2.getTop();
            case 16:
                View view3 = (View) a;
                View view4 = (View) b;
                WeakHashMap weakHashMap = q0_2.a;
                // Views with the larger i0_2.f value sort first. Equal values keep i1 at its
                // initial 0.
                float z1 = i0_2.f(view3);
                float z2 = i0_2.f(view4);
                if (z1 > z2) {
                    i1 = -1;
                } else if (z1 < z2) {
                    i1 = 1;
                }
                return i1;
            case 17:
                Long second = (Long) b;
                return Long.compare((Long) a, second);
            case 18:
                // Cases 18 and 19 do the same thing: they hand the Integer keys of the two map
                // entries to e_2.t.
                return e_2.t((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 19:
                return e_2.t((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 20:
                return e_2.t(((RankEntry) a).key, ((RankEntry) b).key);
            case 21:
                return e_2.t(((RankPair) a).key, ((RankPair) b).key);
            case 22:
                // Natural String order, comparing UTF-16 code units.
                return ((String) a).compareTo((String) b);
            case 23:
                // b is cast first, but a's URI is still compared to b's, so the order is ascending
                // like the default.
                Scope scope = (Scope) b;
                Scope scope1 = (Scope) a;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
                return scope1.getScopeUri().compareTo(scope.getScopeUri());
            default:
                Scope scope2 = (Scope) a;
                Scope scope3 = (Scope) b;
                return scope2.getScopeUri().compareTo(scope3.getScopeUri());
        }
    }

}
