/*
 * Callback interface with one method per picker choice; each one receives the index of the chosen
 * button in that picker's button array.
 */
package utility;

/**
 * Told by GameDealer's picker when the player chooses another card back, card face or table.
 */
public interface GameEventListener {
    void onCardBackChanged(int index);

    void onCardFaceChanged(int index);

    void onTableThemeChanged(int index);
}
