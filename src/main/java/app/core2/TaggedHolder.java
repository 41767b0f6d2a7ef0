package app.core2;

import android.app.Activity;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks.CoinRewardHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.holder.DataHolder;

import ads.Callback;

/**
 * Several unrelated behaviours share this one class, chosen by kind. The type of delegate depends
 * on kind, and each method casts it, so calling a method with the wrong kind throws
 * ClassCastException.
 */
public final class TaggedHolder implements Callback {

    // Selects which of the merged behaviours the shared methods use.
    public final int kind;
    public Object delegate;

    public TaggedHolder(Object callback, int kind) {
        this.kind = kind;
        this.delegate = callback;
    }

    /**
     * The delegate stays null, so any method that casts it must not be called for these kinds.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TaggedHolder(ByteBuffer byteBuffer) {
        this.kind = 28;
        this.delegate = byteBuffer;
        // order() changes the buffer object itself, so anyone else holding this buffer also sees
        // big-endian order.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TaggedHolder(Activity activity, LottieAnimationView animationView, int type) {
        this.kind = 2;
        // Types 0 to 3 each play one animation. Any other type leaves delegate null and plays
        // nothing.
        switch (type) {
            case 0:
                DataHolder dataHolder = new DataHolder(1, activity, animationView);     // Create a new DataHolder instance
                this.delegate = dataHolder;     // Set the delegate to the DataHolder instance
                dataHolder.playAnimation("lottie/minus_point/minus_point.json", "lottie/minus_point/images"); // Play the animation
                break;
            case 1:
                DataHolder dataHolder2 = new DataHolder(1, activity, animationView);    // Create a new DataHolder instance
                this.delegate = dataHolder2;    // Set the delegate to the DataHolder instance
                dataHolder2.playAnimation("lottie/plus_point/plus_point.json", "lottie/plus_point/images");   // Play the animation
                break;
            case 2:
                DataHolder dataHolder3 = new DataHolder(1, activity, animationView);    // Create a new DataHolder instance
                this.delegate = dataHolder3;    // Set the delegate to the DataHolder instance
                dataHolder3.playAnimation("lottie/natural_hand/natural_hand.json", "lottie/natural_hand/images");   // Play the animation
                break;
            case 3:
                DataHolder dataHolder4 = new DataHolder(1, activity, animationView);    // Create a new DataHolder instance
                this.delegate = dataHolder4;    // Set the delegate to the DataHolder instance
                dataHolder4.playAnimation("lottie/three_hand_loss/three_hand_loss.json", "lottie/three_hand_loss/images");  // Play the animation
                break;
        }
    }

    public int read(int length, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        // This copies at most the remaining bytes into the start of bArr. For example, with 10
        // bytes left and length 4, it returns 4. It returns -1 when nothing is left, and also when
        // length is 0.
        int min = Math.min(length, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    /**
     * Kind 1 (the face-card unlock of the other version's card skin popup) is in TaggedHolderOther;
     * every other kind schedules the spinner's free spin.
     */
    @Override
    public void execute() {
        switch (kind) {
            default:
                // This code creates a new Handler object and schedules a CoinRewardHolder
                // object to be run after a delay of 500 milliseconds.
                new Handler().postDelayed(new CoinRewardHolder(this, 9), 500L);
                break;
        }
    }

    public long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) delegate;
        // The skip is clamped to the remaining bytes, so the int cast cannot overflow. For
        // example, skipping 100 with 5 bytes left moves 5 and returns 5.
        int min = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return (long) min;
    }
}
