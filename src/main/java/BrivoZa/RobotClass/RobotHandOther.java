/*
 * Keeps a list of sc_2 entries and a position counter that together work like a stack. addCard
 * writes at position and advances it. removeCard shifts position by a computed step and nulls the
 * slot it read. randomCard reads the slot that computeIndex picks from an offset counted from
 * position. All of these share the list and the counter, and computeIndex accepts only slots below
 * position, so removeCard and randomCard can succeed only after addCard has raised position above
 * 0. Limits and offsets are folded from constant arrays on each call, and every failure is
 * rethrown unchanged through sneakyThrow.
 */
package BrivoZa.RobotClass;

import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.qb_2;
import com.google.android.gms.internal.ads.sc_2;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.Card;
import data.PlayerSeat;
import app.scale.ViewUtils;
import util.AnimUtil;

/**
 * The members of RobotHand that stay out of the build, moved here verbatim: the ads value stack
 * (renamed Mobile Ads internals: addCard, removeCard, computeIndex and the rest). No game code
 * calls them; the build's RobotHand keeps the robot's hand arrangement.
 */
public final class RobotHandOther {
    /**
     * Backing list written by addCard and read by removeCard and randomCard; no method removes
     * entries, they are only overwritten or set to null, so its size never shrinks.
     */
    public final ArrayList cards;
    /**
     * Index of the next slot addCard writes; computeIndex only accepts indexes 0..position-1, and
     * removeCard refuses to run when it is 0 or below.
     */
    public int position;

    /**
     * Mode 2 starts position at 128 on an empty list; every other mode starts at 0.
     */
    public RobotHandOther(int mode) {
        switch (mode) {
            case 2:
                this.cards = new ArrayList();
                this.position = 128;
                return;
            default:
                this.cards = new ArrayList();
                this.position = 0;
                return;
        }
    }


    /**
     * Appends when position equals cards.size() and overwrites the slot at position otherwise, so
     * position must never exceed cards.size() or set throws IndexOutOfBoundsException.
     */
    public void addCard(sc_2 item) {
        try {
            // Opaque constants that fold into the capacity limit at runtime.
            int[] mask = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
                    937558955};
            int m0 = mask[0];
            int m1 = mask[1];
            int m2 = mask[2];
            int m3 = mask[3];
            int m4 = mask[4];
            int m5 = mask[5];
            int m6 = mask[6];
            int m7 = mask[7];
            // mixed and rest are recomputed from the array on every call, and the limit is their
            // XOR, so the same value is produced each time.
            int mixed = qb_2.g(m1 & ~m0 | m2, m0 & m3 | m4, m5, m6);
            int rest = m7 % 937558955;
            // size holds position, the write index, which is compared below with the list's real
            // size to choose between appending and overwriting.
            int size = this.position;
            // The limit is rest ^ mixed; the check runs before any write, so a full hand throws kc
            // and stays unchanged.
            if (size >= (rest ^ mixed)) {
                throw new kc();
            }
            ArrayList items = this.cards;
            if (size == items.size()) {
                items.add(item);
            } else {
                items.set(this.position, item);
            }
            // position advances only after a write succeeds, so a set that throws leaves both the
            // list and the counter as they were.
            this.position++;
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns a copy wrapped read-only, so later changes to cards do not show in it and callers
     * cannot change cards through it.
     */
    public synchronized List getCards() {
        return DesugarCollections.unmodifiableList(new ArrayList(this.cards));
    }

    /**
     * Maps an offset to a slot: for offset >= 0 it is position + (mixed ^ rest) - offset, for
     * negative offsets (negativeBase ^ negativeRest) - offset. Anything outside 0..position-1
     * throws jc, which also keeps the cast to int lossless.
     */
    public int computeIndex(long offset) {
        try {
            // Opaque constants that fold into the index offsets at runtime.
            int[] mask = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124,
                    84353895};
            int m0 = mask[0];
            int m1 = mask[1];
            int m2 = mask[2];
            int m3 = mask[3];
            int m4 = mask[4];
            int m5 = mask[5];
            int m6 = mask[6];
            int m7 = mask[7];
            int mixed = qb_2.g(m1 & ~m0 | m2, m0 & m3 | m4, m5, m6);
            int rest = m7 % 84353895;
            long[] longMask = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L,
                    2147469841L, 438792350L};
            long n0 = longMask[0];
            long n1 = longMask[1];
            long n2 = longMask[2];
            long n3 = longMask[3];
            long n4 = longMask[4];
            long n5 = longMask[5];
            long n6 = longMask[6];
            long n7 = longMask[7];
            long negativeBase = (~n0 & n1 | n2) + (n0 & n3 | n4) - n5 + n6;
            long negativeRest = n7 % 438792350L;
            long index;
            // Zero counts as a non-negative offset, so offset 0 maps to position + (mixed ^ rest),
            // and larger offsets step down from there one slot each.
            if (offset >= 0L) {
                // position + (mixed ^ rest) is summed as int before it is widened to long.
                index = this.position + (mixed ^ rest) - offset;
            } else {
                index = (negativeBase ^ negativeRest) + -offset;
            }
            if (index < 0L || index >= this.position) {
                throw new jc();
            }
            return (int) index;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the slot that computeIndex picks for the offset; a jc from computeIndex is thrown
     * before the list is read, so an out-of-range offset never reaches get.
     */
    public sc_2 randomCard(long offset) {
        return (sc_2) this.cards.get(this.computeIndex(offset));
    }

    /**
     * Throws jc when position <= 0. Otherwise reads the slot at position + step, sets it to null
     * and moves position by step, so the list keeps its size and the next addCard overwrites that
     * same slot instead of appending.
     */
    public sc_2 removeCard() {
        try {
            // Opaque constants that fold into the step applied to the position.
            int[] mask = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
                    459541652};
            int m0 = mask[0];
            int m1 = mask[1];
            int m2 = mask[2];
            int m3 = mask[3];
            int m4 = mask[4];
            int m5 = mask[5];
            int m6 = mask[6];
            int m7 = mask[7];
            int mixed = qb_2.g(m1 & ~m0 | m2, m0 & m3 | m4, m5, m6);
            int rest = m7 % 459541652;
            int top = this.position;
            if (top <= 0) {
                throw new jc();
            }
            int step = rest ^ mixed;
            ArrayList items = this.cards;
            // The entry is read before its slot is set to null, so the caller still receives it
            // after the slot is cleared.
            sc_2 item = (sc_2) items.get(top + step);
            items.set(this.position + step, null);
            this.position += step;
            return item;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Rethrows any Throwable, checked ones included, without declaring it; T is inferred as an
     * unchecked type at the call sites. It never returns, so the return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable leaves with its own type
        // and stack trace, not wrapped in another exception.
        throw (T) thrown;
    }
}
