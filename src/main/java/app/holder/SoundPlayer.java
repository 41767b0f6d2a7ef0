/*
 * Gives DataHolder's members a second type name; being abstract, it cannot be instantiated
 * directly.
 */
package app.holder;

/**
 * The other version's name for DataHolder's sound part: SoundPlayer.getInstance(context)
 * .playSound(SoundPlayer.soundX) reaches DataHolder.getInstance and its sound ids.
 */
public abstract class SoundPlayer extends DataHolder {
    private SoundPlayer() {
        super(0, false);
    }
}
