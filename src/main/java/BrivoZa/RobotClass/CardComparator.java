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
 * Each sortKind casts both arguments to its own element type, so an instance must only sort that
 * type; any other type throws ClassCastException.
 */
public final class CardComparator implements Comparator {

    /**
     * Kind 17 is the natural ascending order of Long values.
     */
    public static final CardComparator LONG_ORDER = new CardComparator(17);
    /**
     * Kind 23 sorts scopes ascending by their scope URI string.
     */
    public static final CardComparator SCOPE_URI_ORDER = new CardComparator(23);
    // selects which ordering compare applies
    public final int sortKind;

    public CardComparator(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        int i = this.sortKind;
        int i1 = 0;
        // Kinds 0, 2, 6 and 7 sort by rank high to low, kinds 1, 5 and 8 low to high; equal ranks
        // compare as 0.
        switch (i) {
            case 0:
                Card card = (Card) a;
                Card card2 = (Card) b;
                if (card.getRank() > card2.getRank()) {
                    i1 = -1;
                } else if (card.getRank() < card2.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 1:
                Card card3 = (Card) a;
                Card card4 = (Card) b;
                if (card3.getRank() > card4.getRank()) {
                    i1 = 1;
                } else if (card3.getRank() < card4.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 2:
                Card card5 = (Card) a;
                Card card6 = (Card) b;
                if (card5.getRank() > card6.getRank()) {
                    i1 = -1;
                } else if (card5.getRank() < card6.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 3:
                Card card7 = (Card) a;
                Card card8 = (Card) b;
                // Kinds 3 and 4 both sort by suit number, highest first.
                if (card7.getSuitInt() > card8.getSuitInt()) {
                    i1 = -1;
                } else if (card7.getSuitInt() < card8.getSuitInt()) {
                    i1 = 1;
                }
                return i1;
            case 4:
                Card card9 = (Card) a;
                Card card10 = (Card) b;
                if (card9.getSuitInt() > card10.getSuitInt()) {
                    i1 = -1;
                } else if (card9.getSuitInt() < card10.getSuitInt()) {
                    i1 = 1;
                }
                return i1;
            case 5:
                Card card11 = (Card) a;
                Card card12 = (Card) b;
                if (card11.getRank() > card12.getRank()) {
                    i1 = 1;
                } else if (card11.getRank() < card12.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 6:
                Card card13 = (Card) a;
                Card card14 = (Card) b;
                if (card13.getRank() > card14.getRank()) {
                    i1 = -1;
                } else if (card13.getRank() < card14.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 7:
                Card card15 = (Card) a;
                Card card16 = (Card) b;
                if (card15.getRank() > card16.getRank()) {
                    i1 = -1;
                } else if (card15.getRank() < card16.getRank()) {
                    i1 = 1;
                }
                return i1;
            case 8:
                Card card17 = (Card) a;
                Card card18 = (Card) b;
                if (card17.getRank() > card18.getRank()) {
                    i1 = 1;
                } else if (card17.getRank() < card18.getRank()) {
                    i1 = -1;
                }
                return i1;
            case 9:
                r_2 task = (r_2) a;
                r_2 task2 = (r_2) b;
                RecyclerView recyclerView = task.d;
                // Entries with non-null d come first, then those with a true, then larger b first,
                // then smaller c first.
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
                SortedItem sortedItem = (SortedItem) a;
                SortedItem sortedItem2 = (SortedItem) b;
                // Ascending by order, so lower values come first.
                return sortedItem.order - sortedItem2.order;
            case 11:
                DialogCountdownTimer dialogCountdownTimer = (DialogCountdownTimer) a;
                DialogCountdownTimer dialogCountdownTimer2 = (DialogCountdownTimer) b;
                return dialogCountdownTimer.seconds - dialogCountdownTimer2.seconds;
            case 12:
                byte[] bArr = (byte[]) a;
                byte[] bArr2 = (byte[]) b;
                // Shorter arrays come first; arrays of equal length compare as 0 whatever their
                // bytes.
                return bArr.length - bArr2.length;
            case 13:
                Card card19 = (Card) a;
                Card card20 = (Card) b;
                // Highest rank first; this never returns 0, so equal ranks give -1.
                return card19.getRank() >= card20.getRank() ? -1 : 1;
            case 14:
                Card card21 = (Card) a;
                Card card22 = (Card) b;
                // Ascending by card index; equal indexes give 1.
                return card21.getCardIndex() < card22.getCardIndex() ? -1 : 1;
            case 15:
                View view = (View) a;
                View view2 = (View) b;
                // Orders views top to bottom by their top edge.
                return view.getTop() - view2.getTop();
            case 16:
                View view3 = (View) a;
                View view4 = (View) b;
                WeakHashMap weakHashMap = q0_2.a;
                float z1 = i0_2.f(view3);
                float z2 = i0_2.f(view4);
                // Larger i0_2.f value first.
                if (z1 > z2) {
                    i1 = -1;
                } else if (z1 < z2) {
                    i1 = 1;
                }
                return i1;
            case 17:
                Long second = (Long) b;
                // Long.compare avoids the overflow that subtracting two longs could cause.
                return Long.compare((Long) a, second);
            case 18:
                // Kinds 18 and 19 both order map entries by their Integer keys through e_2.t.
                return e_2.t((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 19:
                return e_2.t((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 20:
                return e_2.t(((RankEntry) a).key, ((RankEntry) b).key);
            case 21:
                return e_2.t(((RankPair) a).key, ((RankPair) b).key);
            case 22:
                // Lexicographic order by UTF-16 code units, so uppercase sorts before lowercase.
                return ((String) a).compareTo((String) b);
            case 23:
                Scope scope = (Scope) b;
                Scope scope1 = (Scope) a;
                Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
                // The local names are swapped, but a is still compared to b, so this is ascending
                // order, the same as the default branch.
                return scope1.getScopeUri().compareTo(scope.getScopeUri());
            default:
                Scope scope2 = (Scope) a;
                Scope scope3 = (Scope) b;
                // Any sortKind without its own case also sorts scopes ascending by URI.
                return scope2.getScopeUri().compareTo(scope3.getScopeUri());
        }
    }

}
