/*
 * Collects unrelated callbacks in one holder whose behaviour depends on which method is called and
 * what target holds. Each method casts target to the type it needs, so a holder built for one use
 * fails with ClassCastException in another. The pending flag means something different in each
 * method: it skips the first separator in appendIndex, blocks nested runs in setUp, marks the
 * value table as built for the decode methods, means opt-out in zza, and is the fallback answer in
 * checkDirectionality. The decode methods drive the oc_2 made by the int constructor: the table
 * must be pushed onto its stack before the reply header is read and functions are dispatched.
 */
package BrivoZa.RobotClass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.d0_2;

import ads.SignInTask;

import data.Card;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.bd1;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.fc_2;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.hc_2;
import com.google.android.gms.internal.ads.ia1;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.j01;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.kc;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.lb_2;
import com.google.android.gms.internal.ads.li1;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.mj;
import com.google.android.gms.internal.ads.na1;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.ns1;
import com.google.android.gms.internal.ads.o21;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.internal.ads.oc_2;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.ads.pb_2;
import com.google.android.gms.internal.ads.qb_2;
import com.google.android.gms.internal.ads.qc_2;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.s20;
import com.google.android.gms.internal.ads.sc_2;
import com.google.android.gms.internal.ads.su0;
import com.google.android.gms.internal.ads.tb_2;
import com.google.android.gms.internal.ads.ub_2;
import com.google.android.gms.internal.ads.uj;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.vb_2;
import com.google.android.gms.internal.ads.vk0;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.xb_2;
import com.google.android.gms.internal.ads.y11;
import com.google.android.gms.internal.ads.yb;
import com.google.android.gms.internal.ads.zb;
import com.google.android.gms.internal.ads.zi;
import com.google.android.gms.internal.ads.zr1;
import com.google.android.gms.internal.measurement.p4_2;

import leaderboard.ContextHolder;

import hub.HubResultHolder;

import j$.util.DesugarCollections;
import j$.util.Optional;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import tasks.UiTask;
import tasks.InfoClickListener;

import loader.ResultLoader;

import dialogs.DialogCountdownTimer;

import escape.AdsInitHelper;

import Popup.ActionRouter;

import rules.RuleFlags;

import format.IndexOwner;
import format.IndexVisitor;

import text.DirectionAlgorithm;
import text.TextDirections;

import utility.GamePreferences;

/**
 * The members of PokerTaskHolder that stay out of the build, moved here verbatim: the ads value
 * stack and signals (obfuscated Mobile Ads internals), the SQLite upload, JSON escaping, text
 * direction, and the sign-in hub result. Only library internals create them; the build keeps
 * PokerTaskHolder's Play Games sign-in and leaderboard (g.ScoreCalculator holds the row
 * comparison).
 */
public class PokerTaskHolderOther implements bd1, ov0, d0_2, IndexVisitor {
    /**
     * Set by every constructor. Only toString reads it, and the int constructor uses it to choose
     * between the Handler and the oc_2 target.
     */
    public int kind;
    /**
     * Has a different runtime type for each use: Handler, oc_2, StringBuilder, HubResultHolder,
     * DirectionAlgorithm, w4_2, su0, ll0, Uri or RobotPlayer. A method called on a holder whose
     * target has another type fails at its cast.
     */
    public Object target;
    /**
     * Its meaning depends on the method that reads it; see each method for what true and false
     * select.
     */
    public boolean pending;

    /**
     * Kind 7 prepares the holder for setUp. Every other kind prepares it for buildFieldMap and the
     * decode methods, with pending false so that the value table is still to be filled.
     */
    public PokerTaskHolderOther(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    InfoClickListener callback = new InfoClickListener(0);
                    // The Handler delivers messages on the main thread to InfoClickListener(0).
                    // setUp posts to it when a task cannot run inline.
                    target = new Handler(mainLooper, callback);
                    return;
                }
            default:
                {
                    ValueStack stack = new ValueStack(1);
                    x5_2 config = new x5_2(23);
                    x5_2 options = new x5_2(false);
                    zb mode = zb.b;
                    ec_2 reader = new ec_2(mode, 0, options);
                    // The decode methods later read input.d back as an x5_2 to build the tb_2
                    // table, so reader.d must be set before any decode.
                    reader.d = config;
                    // The decode methods use holder.a as the value stack, holder.b as the frame
                    // record and holder.c as the reader.
                    target = new oc_2(stack, reader);
                    pending = false;
                    return;
                }
        }
    }


    @Override
    public void appendIndex(IndexOwner owner, int index) {
        StringBuilder builder = (StringBuilder) this.target;
        if (pending) {
            pending = false;
        } else {
            builder.append("");
        }
        builder.append(index);
    }

    @Override
    public void b(Object o) {
        pending = true;
        HubResultHolder holder = (HubResultHolder) this.target;
        Void v = (Void) o;
        SignInHubActivity activity = (SignInHubActivity) holder.activity;
        activity.setResult(activity.k, activity.l);
        activity.finish();
    }


    /**
     * Serves as checkDirectionality's answer when it cannot decide from the text.
     */
    public boolean isFlagged() {
        return this.pending;
    }

    /**
     * Looks at the first i characters and returns true if the first strong one is right-to-left,
     * false if it is left-to-right, and pending when none is strong or no algorithm is set. The
     * precondition is a non-null text and 0 <= i <= length; otherwise throwIllegalArgument is
     * called. Example: "12ab" with i = 4 sees two digits that leave the state at 2, then 'a' sets
     * state 1, so the result is false.
     */
    public boolean checkDirectionality(CharSequence charSequence, int i) {
        if ((charSequence != null) && (i >= 0) && (charSequence.length() - i >= 0)) {
            DirectionAlgorithm algorithm = (DirectionAlgorithm) this.target;
            if (algorithm == null) {
                return isFlagged();
            }
            algorithm.getClass();
            // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
            int state = 2;
            // The loop ends at the first character that moves the state off 2, so later characters
            // never override the first strong one.
            for (int index = 0; index < i && state == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                PokerTaskHolder defaultHeuristic = TextDirections.defaultHeuristic;
                // Directionality 0, Character.DIRECTIONALITY_LEFT_TO_RIGHT, skips this block and
                // reaches state = 1 directly. The embedding and override codes 14 and 15 get there
                // through the break.
                if (directionality != 0) {
                    // Codes 1 and 2, right-to-left and Arabic letters, and the embedding and
                    // override codes 16 and 17 mark the text as right-to-left.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            // Weak and neutral characters, such as digits, spaces and punctuation,
                            // leave the decision to later characters.
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            if (state != 0) {
                if (state != 1) {
                    return isFlagged();
                }
                return false;
            }
            return true;
        }
        // Reached only for null text or an i outside 0..length. The false after it is returned
        // only if throwIllegalArgument returns normally.
        ActionRouter.throwIllegalArgument();
        return false;
    }


    public void appendChar(char ch) {
        // Calls buffer.f with the write position and a count of 1 before storing. It then writes
        // ch at index b of the char array c and advances b by one.
        w4_2 buffer = (w4_2) this.target;
        buffer.f(buffer.b, 1);
        ((char[]) buffer.c)[buffer.b++] = ch;
    }

    /**
     * Writes s wrapped in double quotes into the w4_2 char buffer at position b. Characters
     * flagged in AdsInitHelper.escapeMarkers are rewritten, and every other character is copied
     * unchanged. Example with b = 0 and "ab": the quote goes at 0, the letters at 1 and 2, end is
     * 3, the closing quote goes at 3 and b becomes 4.
     */
    public void appendQuoted(String s) {
        // A null s throws NullPointerException here, before the buffer is touched.
        s.getClass();
        w4_2 buffer = (w4_2) this.target;
        // The length plus 2 covers the two quote characters needed when nothing is escaped.
        int i = s.length() + 2;
        buffer.f(buffer.b, i);
        char[] chars = (char[]) buffer.c;
        int start = buffer.b;
        int begin = start + 1;
        chars[start] = '"';
        int length = s.length();
        s.getChars(0, length, chars, begin);
        int end = length + begin;
        for (int pos = begin; pos < end; pos++) {
            char ch = chars[pos];
            byte[] markers = AdsInitHelper.escapeMarkers;
            // Characters at or beyond the marker table's length are never escaped. Only those with
            // a non-zero marker switch to the slow path.
            if (ch < markers.length && markers[ch] != 0) {
                // Rewrite from the first character that needs escaping
                int length1 = s.length();
                // index = pos - begin is the offset in s of the first flagged character. The
                // prefix already copied stays, and rewriting continues from pos.
                for (int index = pos - begin; index < length1; index++) {
                    // Each character's pass calls f with the write position and 2, the width of a
                    // backslash escape. A table replacement calls f again with its own length.
                    buffer.f(pos, 2);
                    char charAt = s.charAt(index);
                    byte[] escapeMarkers = AdsInitHelper.escapeMarkers;
                    int next;
                    if (charAt < escapeMarkers.length) {
                        byte marker = escapeMarkers[charAt];
                        if (marker != 0) {
                            // Marker 1 takes the replacement text from AdsInitHelper.escapeStrings
                            // for that character, and both pos and b advance by its length.
                            if (marker == 1) {
                                String escaped = AdsInitHelper.escapeStrings[charAt];
                                escaped.getClass();
                                buffer.f(pos, escaped.length());
                                char[] out = (char[]) buffer.c;
                                escaped.getChars(0, escaped.length(), out, pos);
                                pos = buffer.b = escaped.length() + pos;
                                continue;
                            }
                            // Any other non-zero marker is written as a backslash followed by the
                            // marker value as a character, which is two chars.
                            char[] out = (char[]) buffer.c;
                            out[pos] = '\\';
                            out[pos + 1] = (char) marker;
                            pos += 2;
                            buffer.b = pos;
                            continue;
                        }
                        char[] out = (char[]) buffer.c;
                        next = pos + 1;
                        out[pos] = (char) charAt;
                    } else {
                        char[] out = (char[]) buffer.c;
                        next = pos + 1;
                        out[pos] = (char) charAt;
                    }
                    pos = next;
                }
                // The closing quote goes after the last rewritten character, and b ends just past
                // it.
                buffer.f(pos, 1);
                ((char[]) buffer.c)[pos] = '"';
                buffer.b = pos + 1;
                return;
            }
        }
        chars[end] = '"';
        buffer.b = end + 1;
    }

    /**
     * Runs the task at once on the calling thread unless one is already running through this
     * method or force is set; otherwise it posts the task to the Handler as message 1. Because the
     * method is synchronized, other threads wait, while a nested call from inside task.run on the
     * same thread sees pending true and posts instead of nesting.
     */
    public synchronized void setUp(UiTask task, boolean force) {
        if (!pending && !force) {
            pending = true;
            task.run();
            pending = false;
        } else {
            ((Handler) target).obtainMessage(1, task).sendToTarget();
        }
    }


    /**
     * Fills the oc_2 value stack once and sets pending so that later calls do nothing. It builds a
     * map from ac keys to sc_2 values, walks the keys -1 down to -82 through nc_2.a, and pushes
     * each key's mapped value, in order. A key missing from nc_2.a throws b0_2 with the key
     * appended to the message. A kc failure is wrapped in pb_2 with ob_2.zza.
     */
    public void buildFieldMap() {
        try {
            oc_2 machine = (oc_2) this.target;
            boolean built = pending;
            String s = yb.a("");
            if (!built) {
                try {
                    if (false) {
                        throw (kc) null;
                    }
                    HashMap map = nc_2.a;
                    va builder = new va(4);
                    builder.g(ac.zza, sc_2.f(vb_2.s));
                    builder.g(ac.zzb, x5_2.l(0L));
                    builder.g(ac.zzc, x5_2.l(1L));
                    builder.g(ac.zzd, x5_2.l(2L));
                    builder.g(ac.zze, x5_2.l(3L));
                    builder.g(ac.zzf, x5_2.l(4L));
                    builder.g(ac.zzg, x5_2.l(7L));
                    builder.g(ac.zzh, x5_2.l(-1L));
                    builder.g(ac.zzi, x5_2.l(-2L));
                    builder.g(ac.zzj, sc_2.f(ub_2.b));
                    builder.g(ac.zzk, sc_2.f(ub_2.d));
                    builder.g(ac.zzl, sc_2.f(ub_2.j));
                    builder.g(ac.zzm, sc_2.f(ub_2.k));
                    builder.g(ac.zzn, sc_2.f(ub_2.n));
                    builder.g(ac.zzo, sc_2.f(vb_2.n));
                    builder.g(ac.zzp, sc_2.f(ub_2.f));
                    builder.g(ac.zzq, sc_2.f(ub_2.g));
                    builder.g(ac.zzr, sc_2.f(ub_2.h));
                    builder.g(ac.zzs, sc_2.f(ub_2.i));
                    builder.g(ac.zzt, sc_2.f(vb_2.h));
                    builder.g(ac.zzu, sc_2.f(vb_2.j));
                    builder.g(ac.zzw, sc_2.f(ub_2.o));
                    builder.g(ac.zzx, sc_2.f(ub_2.p));
                    builder.g(ac.zzy, sc_2.f(ub_2.s));
                    builder.g(ac.zzz, sc_2.f(ub_2.t));
                    builder.g(ac.zzA, sc_2.f(ub_2.u));
                    builder.g(ac.zzB, sc_2.f(ub_2.v));
                    builder.g(ac.zzC, sc_2.f(vb_2.b));
                    builder.g(ac.zzD, sc_2.f(vb_2.d));
                    builder.g(ac.zzE, sc_2.f(vb_2.e));
                    builder.g(ac.zzF, sc_2.f(vb_2.f));
                    builder.g(ac.zzG, sc_2.f(vb_2.k));
                    builder.g(ac.zzH, sc_2.f(vb_2.l));
                    builder.g(ac.zzI, sc_2.f(vb_2.p));
                    builder.g(ac.zzJ, sc_2.f(vb_2.q));
                    builder.g(ac.zzK, sc_2.f(vb_2.u));
                    builder.g(ac.zzL, sc_2.f(vb_2.v));
                    builder.g(ac.zzM, sc_2.f(xb_2.b));
                    builder.g(ac.zzN, sc_2.f(xb_2.d));
                    builder.g(ac.zzU, sc_2.f(xb_2.e));
                    builder.g(ac.zzO, sc_2.f(xb_2.j));
                    builder.g(ac.zzP, sc_2.f(xb_2.k));
                    builder.g(ac.zzQ, sc_2.f(xb_2.n));
                    builder.g(ac.zzR, sc_2.f(xb_2.q));
                    builder.g(ac.zzS, sc_2.f(ub_2.q));
                    builder.g(ac.zzT, sc_2.f(xb_2.l));
                    builder.g(ac.zzV, sc_2.f(ub_2.l));
                    builder.g(ac.zzW, sc_2.f(xb_2.g));
                    builder.g(ac.zzX, sc_2.f(xb_2.h));
                    builder.g(ac.zzv, sc_2.f(vb_2.i));
                    builder.g(ac.zzY, sc_2.f(xb_2.p));
                    builder.g(ac.zzZ, sc_2.f(vb_2.m));
                    builder.g(ac.zzaa, sc_2.f(xb_2.o));
                    builder.g(ac.zzab, sc_2.f(vb_2.c));
                    builder.g(ac.zzac, sc_2.f(xb_2.c));
                    builder.g(ac.zzad, sc_2.f(ub_2.r));
                    builder.g(ac.zzae, sc_2.f(xb_2.m));
                    builder.g(ac.zzaf, sc_2.f(ub_2.e));
                    builder.g(ac.zzag, sc_2.f(xb_2.f));
                    builder.g(ac.zzah, sc_2.f(vb_2.t));
                    builder.g(ac.zzai, sc_2.f(ub_2.c));
                    builder.g(ac.zzaj, sc_2.f(xb_2.i));
                    builder.g(ac.zzak, sc_2.f(vb_2.o));
                    builder.g(ac.zzal, sc_2.f(ub_2.m));
                    builder.g(ac.zzam, sc_2.f(vb_2.r));
                    builder.g(ac.zzan, sc_2.f(vb_2.g));
                    na1 inverseMap = builder.t(true);
                    // The loop runs 82 times, for keys -1 through -82, pushing one entry each
                    // time.
                    for (long mapKey = -1L; mapKey >= -82L; mapKey += -1L) {
                        ac key = (ac) map.get(mapKey);
                        if (key == null) {
                            // The capacity is only a size hint for the message: the key's digits
                            // plus 36.
                            int capacity = String.valueOf(mapKey).length() + 36;
                            String message = new StringBuilder(capacity).append(s).append(mapKey).toString();
                            throw new androidx.fragment.app.b0_2(message, 0);
                        }
                        machine.a.push((sc_2) inverseMap.get(key));
                    }
                    // Pad the remaining slots with empty entries
                    for (int remaining = 82; remaining < 1159; remaining++) {
                        // The loop runs from 82 to 1158, adding 1077 null entries. Starting from
                        // an empty stack, that makes 1159 entries in all.
                        machine.a.push(sc_2.a(null));
                    }
                } catch (kc e) {
                    throw new pb_2(ob_2.zza, e);
                }
                pending = true;
                return;
            }
        } catch (Throwable thrown) {
            // The outer catch also receives the pb_2 thrown above and rethrows every throwable
            // unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The Long, Boolean and String factories differ only in the value passed and the trailing tag:
     * 0 here, 1 for booleans, 3 for strings.
     */
    public p4_2 createLongTask(long longValue, String key) {
        Long boxed = longValue;
        Object g = p4_2.g;
        return new p4_2(this, key, boxed, 0);
    }

    /**
     * Runs a reply from offset 96 and returns the h() of the value left on the stack. It fills the
     * value table first if pending is false, using the same key map as buildFieldMap but built
     * with p(). It then checks the header words, installs a tb_2 table and dispatches one function
     * per step until holder.b's deque is empty. Step failures become nb codes, and codes outside
     * rb_2.a end the run with pb_2.
     */
    public Object decodeReply(Optional m8) throws mb_2, pb_2 {
        oc_2 holder = (oc_2) this.target;
        try {
            if (false) {
                throw (kc) null;
            }
            if (false) {
                throw (hc_2) null;
            }
            if (!pending) {
                String s = yb.a("");
                try {
                    if (false) {
                        throw (kc) null;
                    }
                    HashMap map = nc_2.a;
                    va builder = new va(8, (byte) 0);
                    builder.g(ac.zza, sc_2.f(vb_2.s));
                    builder.g(ac.zzb, x5_2.l(0L));
                    builder.g(ac.zzc, x5_2.l(1L));
                    builder.g(ac.zzd, x5_2.l(2L));
                    builder.g(ac.zze, x5_2.l(3L));
                    builder.g(ac.zzf, x5_2.l(4L));
                    builder.g(ac.zzg, x5_2.l(7L));
                    builder.g(ac.zzh, x5_2.l(-1L));
                    builder.g(ac.zzi, x5_2.l(-2L));
                    builder.g(ac.zzj, sc_2.f(ub_2.b));
                    builder.g(ac.zzk, sc_2.f(ub_2.d));
                    builder.g(ac.zzl, sc_2.f(ub_2.j));
                    builder.g(ac.zzm, sc_2.f(ub_2.k));
                    builder.g(ac.zzn, sc_2.f(ub_2.n));
                    builder.g(ac.zzo, sc_2.f(vb_2.n));
                    builder.g(ac.zzp, sc_2.f(ub_2.f));
                    builder.g(ac.zzq, sc_2.f(ub_2.g));
                    builder.g(ac.zzr, sc_2.f(ub_2.h));
                    builder.g(ac.zzs, sc_2.f(ub_2.i));
                    builder.g(ac.zzt, sc_2.f(vb_2.h));
                    builder.g(ac.zzu, sc_2.f(vb_2.j));
                    builder.g(ac.zzw, sc_2.f(ub_2.o));
                    builder.g(ac.zzx, sc_2.f(ub_2.p));
                    builder.g(ac.zzy, sc_2.f(ub_2.s));
                    builder.g(ac.zzz, sc_2.f(ub_2.t));
                    builder.g(ac.zzA, sc_2.f(ub_2.u));
                    builder.g(ac.zzB, sc_2.f(ub_2.v));
                    builder.g(ac.zzC, sc_2.f(vb_2.b));
                    builder.g(ac.zzD, sc_2.f(vb_2.d));
                    builder.g(ac.zzE, sc_2.f(vb_2.e));
                    builder.g(ac.zzF, sc_2.f(vb_2.f));
                    builder.g(ac.zzG, sc_2.f(vb_2.k));
                    builder.g(ac.zzH, sc_2.f(vb_2.l));
                    builder.g(ac.zzI, sc_2.f(vb_2.p));
                    builder.g(ac.zzJ, sc_2.f(vb_2.q));
                    builder.g(ac.zzK, sc_2.f(vb_2.u));
                    builder.g(ac.zzL, sc_2.f(vb_2.v));
                    builder.g(ac.zzM, sc_2.f(xb_2.b));
                    builder.g(ac.zzN, sc_2.f(xb_2.d));
                    builder.g(ac.zzU, sc_2.f(xb_2.e));
                    builder.g(ac.zzO, sc_2.f(xb_2.j));
                    builder.g(ac.zzP, sc_2.f(xb_2.k));
                    builder.g(ac.zzQ, sc_2.f(xb_2.n));
                    builder.g(ac.zzR, sc_2.f(xb_2.q));
                    builder.g(ac.zzS, sc_2.f(ub_2.q));
                    builder.g(ac.zzT, sc_2.f(xb_2.l));
                    builder.g(ac.zzV, sc_2.f(ub_2.l));
                    builder.g(ac.zzW, sc_2.f(xb_2.g));
                    builder.g(ac.zzX, sc_2.f(xb_2.h));
                    builder.g(ac.zzv, sc_2.f(vb_2.i));
                    builder.g(ac.zzY, sc_2.f(xb_2.p));
                    builder.g(ac.zzZ, sc_2.f(vb_2.m));
                    builder.g(ac.zzaa, sc_2.f(xb_2.o));
                    builder.g(ac.zzab, sc_2.f(vb_2.c));
                    builder.g(ac.zzac, sc_2.f(xb_2.c));
                    builder.g(ac.zzad, sc_2.f(ub_2.r));
                    builder.g(ac.zzae, sc_2.f(xb_2.m));
                    builder.g(ac.zzaf, sc_2.f(ub_2.e));
                    builder.g(ac.zzag, sc_2.f(xb_2.f));
                    builder.g(ac.zzah, sc_2.f(vb_2.t));
                    builder.g(ac.zzai, sc_2.f(ub_2.c));
                    builder.g(ac.zzaj, sc_2.f(xb_2.i));
                    builder.g(ac.zzak, sc_2.f(vb_2.o));
                    builder.g(ac.zzal, sc_2.f(ub_2.m));
                    builder.g(ac.zzam, sc_2.f(vb_2.r));
                    builder.g(ac.zzan, sc_2.f(vb_2.g));
                    na1 inverseMap = builder.p();
                    for (long mapKey = -1L; mapKey >= -82L; mapKey += -1L) {
                        ac key = (ac) map.get(mapKey);
                        if (key == null) {
                            int capacity = String.valueOf(mapKey).length() + 36;
                            String message = new StringBuilder(capacity).append(s).append(mapKey).toString();
                            throw new androidx.fragment.app.b0_2(message);
                        }
                        holder.a.push((sc_2) inverseMap.get(key));
                    }
                    for (int remaining = 82; remaining < 1159; remaining++) {
                        holder.a.push(sc_2.a(null));
                    }
                } catch (kc e) {
                    throw new pb_2(ob_2.zza, e);
                }
                pending = true;
            }
            ec_2 reader = holder.c;
            ec_2 input;
            try {
                if (false) {
                    throw (cc_2) null;
                }
                if (false) {
                    throw (dc_2) null;
                }
                input = holder.c;
                // Rewinds the reader to 0 so the header is always read from the start, even after
                // an earlier run moved it.
                reader.c(0L);
            } catch (cc_2 | dc_2 e) {
                String s = yb.a("");
                throw new AssertionError(s, e);
            }
            reader.c = new x5_2(22);
            String s = yb.a("");
            String s1 = yb.a("");
            int n;
            try {
                n = input.g();
            } catch (dc_2 dc) {
                String s2 = yb.a("");
                throw new mb_2(s2, dc);
            }
            // Low and high halves of the first word, sign-extended
            int i2 = (n & 0xffff) << 16 >> 16;
            int i3 = (n >> 16 & 0xffff) << 16 >> 16;
            // The low half must be -14426 and the high half 5, or mb_2 reports the value it got.
            if (i2 != -14426) {
                String s2 = s.concat(String.format(yb.a(""), Short.valueOf((short) i2)));
                throw new mb_2(s2);
            }
            if (i3 != 5) {
                String s2 = s1.concat(String.format(yb.a(""), Short.valueOf((short) i3)));
                throw new mb_2(s2);
            }
            String s2 = yb.a("");
            int m;
            try {
                m = input.g();
            } catch (dc_2 dc) {
                String s3 = yb.a("");
                throw new mb_2(s3, dc);
            }
            // The second header word must match exactly, otherwise mb_2 reports it.
            if (m != 1182321202) {
                String s3 = s2.concat(String.format(yb.a(""), Integer.valueOf(m)));
                throw new mb_2(s3);
            }
            try {
                // The third word seeds the tb_2 table built from lb_2.a, and input.c is replaced
                // with the va wrapping it.
                int[] transitionIds = {input.g()};
                int[] keys = lb_2.a;
                x5_2 config = (x5_2) input.d;
                int snapshotId = transitionIds[0];
                config.getClass();
                tb_2 table = new tb_2(snapshotId, keys);
                input.c = new va(table);
            } catch (dc_2 dc) {
                throw new pb_2(ob_2.zzd, dc);
            }
            try {
                if (false) {
                    throw (cc_2) null;
                }
                if (false) {
                    throw (dc_2) null;
                }
                // Execution starts at offset 96, the place this method always starts from.
                input.c(96L);
            } catch (cc_2 | dc_2 e) {
                String s3 = yb.a("");
                throw new AssertionError(s3, e);
            }
            ia1 allowed = rb_2.a;
            Optional.empty();
            // An empty Optional falls back to fc_2.c. A value that is not already an sc_2 is
            // wrapped by sc_2.g before it is pushed.
            Object value = m8.orElseGet(fc_2.c);
            sc_2 argument = value instanceof sc_2 ? (sc_2) value : sc_2.g(value);
            ValueStack stack = holder.a;
            stack.push(argument);
            // The null entry pushed above the argument is popped and discarded after the run. That
            // leaves the entry that was below it as the result.
            stack.push(sc_2.a(null));
            y11 frames = holder.b;
            // The stack size after both pushes is handed to frames.c, and the loop below runs
            // while frames.b's deque is non-empty.
            frames.c(0L, 0L, stack.size);
            while (!((ArrayDeque) frames.b).isEmpty()) {
                ec_2 current = holder.c;
                long shiftedPattern = current.d();
                Object stepResult;
                dispatched: {
                    nb result;
                    failedStep: {
                        long bitmaskSource;
                        try {
                            // A failure at this point yields zzu, a failed stack lookup zzb, an
                            // entry with no function zzc, and any throwable from the function zzv.
                            // Each becomes a present result, exactly like a code the function
                            // returned.
                            bitmaskSource = current.f();
                        } catch (dc_2 dc) {
                            result = nb.zzu;
                            break failedStep;
                        }
                        sc_2 entry;
                        try {
                            if (false) {
                                throw (jc) null;
                            }
                            entry = holder.a.get(bitmaskSource);
                        } catch (jc ja) {
                            result = nb.zzb;
                            break failedStep;
                        }
                        Function function;
                        try {
                            if (false) {
                                throw (qc_2) null;
                            }
                            function = entry.p();
                        } catch (qc_2 dc) {
                            result = nb.zzc;
                            break failedStep;
                        }
                        try {
                            stepResult = function.apply(holder);
                            break dispatched;
                        } catch (Throwable th) {
                            result = nb.zzv;
                        }
                    }
                    stepResult = Optional.of(result);
                }
                Optional resultOptional2 = (Optional) stepResult;
                if (resultOptional2.isPresent()) {
                    // Only codes in rb_2.a are tolerated; any other ends the run with pb_2,
                    // carrying the code and the value read before the step.
                    if (!rb_2.a.contains(resultOptional2.get())) {
                        throw new pb_2(ob_2.zzg, (nb) resultOptional2.get(), shiftedPattern);
                    }
                    Object currentResult = resultOptional2.get();
                    long position = holder.c.d();
                    long pattern;
                    // Takes entries from holder.b.i() until one has c equal to 2. A present
                    // holder.a() result along the way stops the run: zzw reports the original
                    // code, and anything else reports itself.
                    do {
                        try {
                            if (false) {
                                throw (ic) null;
                            }
                            pattern = holder.b.i().c;
                        } catch (ic ia) {
                            throw new pb_2(ob_2.zzg, (nb) currentResult, position);
                        }
                        Optional optional2 = holder.a();
                        if (optional2.isPresent() && optional2.get() == nb.zzw) {
                            throw new pb_2(ob_2.zzg, (nb) currentResult, position);
                        }
                        if (optional2.isPresent()) {
                            throw new pb_2(ob_2.zzg, (nb) optional2.get(), position);
                        }
                    } while (pattern != 2L);
                }
            }
            try {
                if (false) {
                    throw (jc) null;
                }
                if (false) {
                    throw (qc_2) null;
                }
                ValueStack e = holder.a;
                // The first pop is the top of the stack, which supplies the return value. The
                // second pop removes the entry beneath it.
                sc_2 bits = e.pop();
                e.pop();
                return bits.h();
            } catch (jc ka) {
                throw new pb_2(ob_2.zze, ka);
            } catch (qc_2 dc) {
                throw new pb_2(ob_2.zzf, dc);
            }
        } catch (kc ec) {
            throw new pb_2(ob_2.zzb, ec);
        } catch (hc_2 dc) {
            throw new pb_2(ob_2.zzc, dc);
        }
    }

    @Override
    public String toString() {
        // Only kind 9 holds a HubResultHolder, so only it delegates. Every other kind uses
        // Object's default text.
        switch (kind) {
            case 9:
                return ((HubResultHolder) target).toString();
            default:
                return super.toString();
        }
    }

    public p4_2 createBooleanTask(String getCostCommand, boolean taskTag) {
        Boolean boxed = taskTag;
        Object g = p4_2.g;
        return new p4_2(this, getCostCommand, boxed, 1);
    }

    /**
     * Works like decodeReply, but the run starts at workloadOffset instead of 96, and the table is
     * filled by calling buildFieldMap. Failures leave through the labelled blocks, so kc and hc_2
     * end in the same pb_2 codes, zzb and zzc, that decodeReply uses.
     */
    public Object decodeReplyAt(long workloadOffset, Optional m8) throws mb_2, pb_2 {
        oc_2 holder = (oc_2) this.target;
        kc failure;
        kcFailed: {
            hc_2 otherFailure;
            hcFailed: {
                y11 frames;
                try {
                    if (false) {
                        throw (kc) null;
                    }
                    if (false) {
                        throw (hc_2) null;
                    }
                    if (!pending) {
                        // buildFieldMap sets pending, so the table is pushed only once per holder
                        // however many replies are decoded.
                        buildFieldMap();
                    }
                    ec_2 reader = holder.c;
                    ec_2 input;
                    try {
                        if (false) {
                            throw (cc_2) null;
                        }
                        if (false) {
                            throw (dc_2) null;
                        }
                        input = holder.c;
                        // Rewinds the reader so the header checks always start at the first word.
                        reader.c(0L);
                    } catch (cc_2 | dc_2 e) {
                        String s = yb.a("");
                        throw new AssertionError(s, e);
                    }
                    reader.c = new x5_2(false);
                    int m;
                    try {
                        m = input.g();
                    } catch (dc_2 dc) {
                        String s = yb.a("");
                        throw new mb_2(s, (Throwable) dc);
                    }
                    int x = (m & 0xffff) << 16 >> 16;
                    int m1 = (m >> 16 & 0xffff) << 16 >> 16;
                    // The same two half-word checks as decodeReply, with the same sign extension.
                    if (x != -14426) {
                        Object[] args = {(short) x};
                        String s = String.format(yb.a(""), args);
                        String s1 = yb.a("").concat(s);
                        throw new mb_2(s1, 0);
                    }
                    if (m1 != 5) {
                        Object[] args = {(short) m1};
                        String s = String.format(yb.a(""), args);
                        String s1 = yb.a("").concat(s);
                        throw new mb_2(s1, 0);
                    }
                    int[] transitionIds = {};
                    int i2 = transitionIds[0];
                    int i3 = transitionIds[1];
                    int i4 = transitionIds[2];
                    int i5 = transitionIds[3];
                    int i6 = transitionIds[4];
                    int i7 = transitionIds[5];
                    int i8 = transitionIds[6];
                    int i9 = transitionIds[7];
                    int bits = qb_2.g(i3 & ~i2 | i4, i2 & i5 | i6, i7, i8) ^ i9 % 30245415;
                    int value;
                    try {
                        value = input.g();
                    } catch (dc_2 dc) {
                        String s = yb.a("");
                        throw new mb_2(s, (Throwable) dc);
                    }
                    if (value != bits) {
                        Object[] args = {value};
                        String s = String.format(yb.a(""), args);
                        String s1 = yb.a("").concat(s);
                        throw new mb_2(s1, 0);
                    }
                    try {
                        int[] words = {input.g()};
                        int[] keys = lb_2.a;
                        x5_2 config = (x5_2) input.d;
                        int snapshotId = words[0];
                        config.getClass();
                        tb_2 table = new tb_2(snapshotId, keys);
                        input.c = new va(table);
                    } catch (dc_2 dc) {
                        throw new pb_2(ob_2.zzd, dc);
                    }
                    try {
                        if (false) {
                            throw (cc_2) null;
                        }
                        if (false) {
                            throw (dc_2) null;
                        }
                        // Execution begins at the caller's offset, after the header words and the
                        // tb_2 table are in place.
                        input.c(workloadOffset);
                    } catch (cc_2 | dc_2 e) {
                        String s = yb.a("");
                        throw new AssertionError(s, e);
                    }
                    ia1 allowed = rb_2.a;
                    Optional.empty();
                    // An empty Optional falls back to fc_2.c, and non-sc_2 values are wrapped by
                    // sc_2.g, as in decodeReply.
                    Object initial = m8.orElseGet(fc_2.c);
                    sc_2 argument = initial instanceof sc_2 ? (sc_2) initial : sc_2.g(initial);
                    ValueStack stack = holder.a;
                    stack.push(argument);
                    stack.push(sc_2.a(null));
                    frames = holder.b;
                    frames.c(0L, 0L, stack.size);
                } catch (kc ec) {
                    failure = ec;
                    break kcFailed;
                } catch (hc_2 dc) {
                    otherFailure = dc;
                    break hcFailed;
                }
                while (true) {
                    Object currentResult;
                    try {
                        if (false) {
                            throw (kc) null;
                        }
                        if (false) {
                            throw (hc_2) null;
                        }
                        long shiftedPattern;
                        Optional resultOptional2;
                        do {
                            // When no frames remain, the top of the stack is the result. The entry
                            // below it is popped and discarded.
                            if (((ArrayDeque) frames.b).isEmpty()) {
                                try {
                                    if (false) {
                                        throw (jc) null;
                                    }
                                    if (false) {
                                        throw (qc_2) null;
                                    }
                                    ValueStack e = holder.a;
                                    sc_2 result = e.pop();
                                    e.pop();
                                    return result.h();
                                } catch (jc ka) {
                                    throw new pb_2(ob_2.zze, ka);
                                } catch (qc_2 dc) {
                                    throw new pb_2(ob_2.zzf, dc);
                                }
                            }
                            ec_2 current = holder.c;
                            shiftedPattern = current.d();
                            Object stepResult;
                            dispatched: {
                                nb result;
                                failedStep: {
                                    long bitmaskSource;
                                    try {
                                        bitmaskSource = current.f();
                                    } catch (dc_2 dc) {
                                        result = nb.zzu;
                                        break failedStep;
                                    }
                                    sc_2 entry;
                                    try {
                                        if (false) {
                                            throw (jc) null;
                                        }
                                        entry = holder.a.get(bitmaskSource);
                                    } catch (jc ja) {
                                        result = nb.zzb;
                                        break failedStep;
                                    }
                                    Function function;
                                    try {
                                        if (false) {
                                            throw (qc_2) null;
                                        }
                                        function = entry.p();
                                    } catch (qc_2 dc) {
                                        result = nb.zzc;
                                        break failedStep;
                                    }
                                    try {
                                        stepResult = function.apply(holder);
                                        break dispatched;
                                    } catch (Throwable th) {
                                        result = nb.zzv;
                                    }
                                }
                                stepResult = Optional.of(result);
                            }
                            resultOptional2 = (Optional) stepResult;
                        } while (!resultOptional2.isPresent());
                        if (!rb_2.a.contains(resultOptional2.get())) {
                            throw new pb_2(ob_2.zzg, (nb) resultOptional2.get(), shiftedPattern);
                        }
                        currentResult = resultOptional2.get();
                    } catch (kc ec) {
                        failure = ec;
                        break kcFailed;
                    } catch (hc_2 dc) {
                        otherFailure = dc;
                        break;
                    }
                    long[] masks = {};
                    long redStateMask = masks[0];
                    long greenStateMask = masks[1];
                    long blueStateMask = masks[2];
                    long redStateInvertedMask = masks[3];
                    long blueStateInvertedMask = masks[4];
                    long subtrahend = masks[5];
                    long addend = masks[6];
                    long divisor = masks[7];
                    long combined = (~redStateMask & greenStateMask | blueStateMask) + (redStateMask & redStateInvertedMask | blueStateInvertedMask) - subtrahend + addend;
                    long remainder = divisor % 988992210L;
                    try {
                        if (false) {
                            throw (kc) null;
                        }
                        if (false) {
                            throw (hc_2) null;
                        }
                        long position = holder.c.d();
                        long l58;
                        do {
                            try {
                                if (false) {
                                    throw (ic) null;
                                }
                                l58 = holder.b.i().c;
                            } catch (ic ia) {
                                throw new pb_2(ob_2.zzg, (nb) currentResult, position);
                            }
                            Optional state = holder.a();
                            if (state.isPresent() && state.get() == nb.zzw) {
                                throw new pb_2(ob_2.zzg, (nb) currentResult, position);
                            }
                            if (state.isPresent()) {
                                throw new pb_2(ob_2.zzg, (nb) state.get(), position);
                            }
                        } while (l58 != (combined ^ remainder));
                    } catch (kc ec) {
                        failure = ec;
                        break kcFailed;
                    } catch (hc_2 dc) {
                        otherFailure = dc;
                        break;
                    }
                }
            }
            // hc_2 failures from any stage end here as pb_2 with ob_2.zzc.
            throw new pb_2(ob_2.zzc, otherFailure);
        }
        // kc failures from any stage end here as pb_2 with ob_2.zzb.
        throw new pb_2(ob_2.zzb, failure);
    }

    public p4_2 createStringTask(String str, String key) {
        Object g = p4_2.g;
        return new p4_2(this, str, key, 3);
    }

    /**
     * With pending set, only the OfflineUpload.db database is deleted and nothing is read.
     * Otherwise every stored row is parsed, and an nj record is built from the package name, the
     * values o21.A gives for 0, 1 and 3, the current time and one stored statistic. The record is
     * logged with version details, the rows are deleted and each counter name is passed to o21.b0.
     * Always returns null.
     */
    @Override
    public Object zza(Object obj) {
        su0 holder = (su0) this.target;
        boolean optedOut = pending;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        if (optedOut) {
            ((Context) holder.b).deleteDatabase("OfflineUpload.db");
            return null;
        }
        ArrayList arrayList = new ArrayList<>();
        Cursor query = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        // Each blob is parsed with kj.P. A row that fails to parse is logged and skipped, so one
        // bad row never stops the upload.
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(kj.P(blob));
            } catch (ns1 e) {
                zzo.zzf("Unable to deserialize proto from offline signals database:");
                zzo.zzf(e.getMessage());
            }
        }
        query.close();
        Context context = (Context) holder.b;
        zr1 j = nj.A();
        String packageName = context.getPackageName();
        j.b();
        ((nj) j.b).F(packageName);
        String model = Build.MODEL;
        j.b();
        ((nj) j.b).G();
        int i = o21.A(database, 0);
        j.b();
        ((nj) j.b).C(i);
        j.b();
        ((nj) j.b).B(arrayList);
        int i2 = o21.A(database, 1);
        j.b();
        ((nj) j.b).D(i2);
        int i3 = o21.A(database, 3);
        j.b();
        ((nj) j.b).I(i3);
        long currentTimeMillis = zzt.zzk().currentTimeMillis();
        j.b();
        ((nj) j.b).E(currentTimeMillis);
        Cursor valueCursor = o21.V(database, 2);
        long j2;
        // With no row for statistic 2, the value defaults to 0.
        if (valueCursor.getCount() > 0) {
            valueCursor.moveToNext();
            j2 = valueCursor.getLong(valueCursor.getColumnIndexOrThrow("value"));
        } else {
            j2 = 0L;
        }
        valueCursor.close();
        j.b();
        ((nj) j.b).H(j2);
        nj njVar = (nj) j.c();
        int size = arrayList.size();
        // Keeps the largest N() among entries whose O() is ENUM_TRUE. Example: (TRUE, 100),
        // (FALSE, 300) and (TRUE, 250) give 250.
        long j3 = 0L;
        for (int i4 = 0; i4 < size; i4++) {
            kj kjVar = (kj) arrayList.get(i4);
            if (kjVar.O() == bl.ENUM_TRUE && kjVar.N() > j3) {
                j3 = kjVar.N();
            }
        }
        // A zero maximum leaves last_successful_request_time unchanged.
        if (j3 != 0L) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(j3));
            database.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
        }
        zi logger = (zi) holder.c;
        // Locking on the logger keeps its c check and the change to logger.b together while other
        // threads use the same logger.
        synchronized (logger) {
            if (logger.c) {
                try {
                    zr1 b = logger.b;
                    b.b();
                    ((dl) b.b).I(njVar);
                } catch (NullPointerException e3) {
                    zzt.zzh().f("AdMobClearcutLogger.modify", e3);
                }
            }
        }
        VersionInfoParcel versionInfo = (VersionInfoParcel) holder.d;
        zr1 builder = uj.B();
        int buddyApkVersion = versionInfo.buddyApkVersion;
        builder.b();
        ((uj) builder.b).C(buddyApkVersion);
        int clientJarVersion = versionInfo.clientJarVersion;
        builder.b();
        ((uj) builder.b).D(clientJarVersion);
        // i5 is 0 when isClientJar is true and 2 when it is false.
        int i5 = true != versionInfo.isClientJar ? 2 : 0;
        builder.b();
        ((uj) builder.b).A(i5);
        uj ujVar = (uj) builder.c();
        logger.a(new vk0(ujVar, 2));
        logger.b(10004);
        // The rows are deleted only after they have been passed to the logger, so a failure
        // earlier in the method leaves them in place.
        database.delete("offline_signal_contents", null, null);
        o21.b0(database, "failed_requests");
        o21.b0(database, "total_requests");
        o21.b0(database, "completed_requests");
        return null;
    }

    @Override
    public void zzb_3(Object paramObject) {
        ll0 collector = (ll0) this.target;
        l90 signals = (l90) paramObject;
        if (((zzg) collector.a).zzx()) {
            return;
        }
        Bundle localBundle1 = signals.a;
        // ad_types may be a List or a String[]; anything else, including a missing key, gives an
        // empty list. Only String elements are kept.
        Object adTypes = localBundle1.get("ad_types");
        List unmodifiableList;
        collected: {
            List source;
            if (adTypes instanceof List) {
                source = (List) adTypes;
            } else {
                if (!(adTypes instanceof String[])) {
                    unmodifiableList = Collections.EMPTY_LIST;
                    break collected;
                }
                source = Arrays.asList((String[]) adTypes);
            }
            ArrayList strings = new ArrayList<>(source.size());
            for (Object next : source) {
                if (next instanceof String) {
                    strings.add((String) next);
                }
            }
            unmodifiableList = DesugarCollections.unmodifiableList(strings);
        }
        ArrayList localList1 = new ArrayList<>();
        for (String locals : (List<String>) unmodifiableList) {
            rk format;
            // Unknown names map to AD_FORMAT_TYPE_UNSPECIFIED, so the format list always has the
            // same length as the name list.
            switch (locals) {
                case "banner":
                    format = rk.BANNER;
                    break;
                case "native":
                    format = rk.NATIVE_APP_INSTALL;
                    break;
                case "rewarded":
                    format = rk.REWARD_BASED_VIDEO_AD;
                    break;
                case "interstitial":
                    format = rk.INTERSTITIAL;
                    break;
                default:
                    format = rk.AD_FORMAT_TYPE_UNSPECIFIED;
                    break;
            }
            localList1.add(format);
        }
        // When the key is absent from the returned bundle the state is -1. Values with no entry in
        // ll0.h become mj.UNSPECIFIED.
        int i4 = s20.b("network", s20.b("device", localBundle1)).getInt("active_network_state", -1);
        mj networkState = (mj) ll0.h.get(i4, mj.UNSPECIFIED);
        zr1 builder = gj.A();
        int connectionType = localBundle1.getInt("cnt", -2);
        int cellularType = localBundle1.getInt("", 0);
        // A cnt of -1 sets collector.g to ENUM_TRUE and adds no network fields. When cnt is
        // missing it reads as -2, which takes the unspecified network-type branch below.
        if (connectionType == -1) {
            collector.g = bl.ENUM_TRUE;
        } else {
            collector.g = bl.ENUM_FALSE;
            // 0 means CELL and 1 means WIFI; any other value is unspecified.
            if (connectionType != 0) {
                if (connectionType != 1) {
                    fj networkType = fj.NETWORKTYPE_UNSPECIFIED;
                    builder.b();
                    ((gj) builder.b).B(networkType);
                } else {
                    fj networkType = fj.WIFI;
                    builder.b();
                    ((gj) builder.b).B(networkType);
                }
            } else {
                fj networkType = fj.CELL;
                builder.b();
                ((gj) builder.b).B(networkType);
            }
            ej generation;
            // The generation is recorded for every connection type except -1, including WIFI.
            // Codes outside the listed groups become CELLULAR_NETWORK_TYPE_UNSPECIFIED.
            switch (cellularType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    generation = ej.TWO_G;
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    generation = ej.THREE_G;
                    break;
                case 13:
                    generation = ej.LTE;
                    break;
                default:
                    generation = ej.CELLULAR_NETWORK_TYPE_UNSPECIFIED;
                    break;
            }
            builder.b();
            ((gj) builder.b).C(generation);
        }
        gj networkInfo = (gj) builder.c();
        boolean flag = pending;
        // pending is passed into j01 unchanged, together with the formats, the network record and
        // the network state.
        j01 localJ01 = new j01(this, flag, localList1, networkInfo, networkState);
        ((li1) collector.b).f(localJ01);
    }

    public PokerTaskHolderOther(Uri uri, boolean pending, boolean ignoredFlag) {
        // Holds the Uri as its target with the given pending; the last flag is never read.
        kind = 5;
        this.target = uri;
        this.pending = pending;
    }

    public PokerTaskHolderOther(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        // Unlike the three-argument form, this constructor always starts with pending true.
        pending = true;
    }

    public PokerTaskHolderOther(Object target, boolean pending, int kind) {
        this.kind = kind;
        this.pending = pending;
        this.target = target;
    }

    public PokerTaskHolderOther(RobotPlayer player, boolean ignoredFlag, boolean pending) {
        // Kind 0 holds a RobotPlayer as its target; the middle flag is never read.
        kind = 0;
        this.target = player;
        this.pending = pending;
    }


    public PokerTaskHolderOther(DirectionAlgorithm algorithm, boolean pending) {
        // pending becomes the answer checkDirectionality gives when the text holds no strong
        // character or the algorithm is null.
        kind = 11;
        kind = 11;
        this.target = algorithm;
        this.pending = pending;
    }

    public PokerTaskHolderOther(ResultLoader loader, HubResultHolder holder) {
        // Kind 9 holds the HubResultHolder as its target, which b and toString read.
        kind = 9;
        pending = false;
        this.target = holder;
    }

    @Override
    public void zza(Throwable paramThrowable) {
        // Logs a fixed message and does nothing else.
        zzo.zzf("Failed to get signals bundle");
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type parameters are erased at run time, so this cast checks nothing and the original
        // throwable is thrown as is, while callers infer an unchecked T. Callers write throw
        // sneakyThrow(...) so the compiler treats the statement as ending there.
        throw (T) thrown;
    }
}
