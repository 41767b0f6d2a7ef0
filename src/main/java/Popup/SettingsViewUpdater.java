/*
 * Refreshes part of a PopupMenuDialog's settings screen when run, with mode picking the part.
 * Modes 0, 1 and 2 walk the face-card, back-card and table-colour item lists. For each item they
 * show a lock with the count still needed, or a free label, and then mark the selected item as in
 * use. Any other mode reloads the tab and label texts from resources and sets their sizes. Every
 * list mode reads parallel arrays on the dialog alongside GamePreferences, so those arrays must
 * line up by index.
 */
package Popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class SettingsViewUpdater implements Runnable {
    public final PopupMenuDialog dialog;
    public final int mode;

    public SettingsViewUpdater(PopupMenuDialog popupMenuDialog, int i) {
        this.mode = i;
        this.dialog = popupMenuDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PopupMenuDialog d = this.dialog;
                int[] levels = d.faceCardLevels;
                String[] keys = d.faceCardKeys;
                int i = 0;
                // Items are counted by the layout array, so levels, keys, lock images and status
                // texts need at least that many entries.
                while (i < d.adLayoutsFaceCard.length) {
                    // An item shows its lock unless its boolean flag is set or its stored count
                    // equals its level; with level 5 and count 2 the lock shows and the text reads
                    // "X 3".
                    if (!GamePreferences.getBoolFlag(keys[i]) && GamePreferences.getIntValue(keys[i]) != levels[i]) {
                        d.adImagesFaceCardLock[i].setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        sb.append("X ");
                        sb.append(levels[i] - GamePreferences.getIntValue(keys[i]));
                        d.adTextViewFaceCardStatus[i].setText(sb.toString());
                    } else {
                        d.adImagesFaceCardLock[i].setVisibility(View.GONE);
                        d.adTextViewFaceCardStatus[i].setText(R.string.ep_free);
                    }
                    // Checked after the lock branch, so the selected item's text is overwritten
                    // with in use either way, while its lock image stays as set above.
                    if (GamePreferences.getFaceCard() == i) {
                        d.adTextViewFaceCardStatus[i].setText(R.string.ep_inuse);
                    }
                    i++;
                }
                break;
            }
            case 1: {
                PopupMenuDialog d = this.dialog;
                int[] levels = d.backCardLevels;
                String[] keys = d.backCardKeys;
                // Same rule as the face cards, but using the back-card arrays and the selected
                // back card.
                for (int i = 0; i < d.adLayoutsBackCard.length; ++i) {
                    if (!GamePreferences.getBoolFlag(keys[i]) && GamePreferences.getIntValue(keys[i]) != levels[i]) {
                        d.adImagesBackCardLock[i].setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        sb.append("X ");
                        sb.append(levels[i] - GamePreferences.getIntValue(keys[i]));
                        d.adTextViewBackCardStatus[i].setText(sb.toString());
                    } else {
                        d.adImagesBackCardLock[i].setVisibility(View.GONE);
                        d.adTextViewBackCardStatus[i].setText(R.string.ep_free);
                    }
                    if (GamePreferences.getBackCard() == i) {
                        d.adTextViewBackCardStatus[i].setText(R.string.ep_inuse);
                    }
                }
                break;
            }
            case 2: {
                PopupMenuDialog d = this.dialog;
                // The dialog's game supplies the context for resolving colours.
                Context a = d.game;
                int[] levels = d.tableLevels;
                String[] keys = d.tableBlockKeys;
                for (int i = 0; i < d.adLayoutsTbClrCard.length; i++) {
                    if (!GamePreferences.getBoolFlag(keys[i]) && GamePreferences.getIntValue(keys[i]) != levels[i]) {
                        d.adImagesTbClrLock[i].setVisibility(View.VISIBLE);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("X ");
                        stringBuilder.append(levels[i] - GamePreferences.getIntValue(keys[i]));
                        d.adTextViewTbClrStatus[i].setText(stringBuilder.toString());
                    } else {
                        d.adImagesTbClrLock[i].setVisibility(View.GONE);
                        d.adTextViewTbClrStatus[i].setText(R.string.ep_free);
                        // Only this list sets colours: free items are reset to white, so an item
                        // that was in use loses its yellow on a later refresh once it is no longer
                        // selected.
                        d.adTextViewTbClrStatus[i].setTextColor(a.getColor(R.color.white));
                    }
                    // The selected table colour is read from the "tbclrs" preference with default
                    // 0, so item 0 counts as in use when nothing is stored.
                    if (GamePreferences.prefs.getInt("tbclrs", 0) == i) {
                        d.adTextViewTbClrStatus[i].setText(R.string.ep_inuse);
                        d.adTextViewTbClrStatus[i].setTextColor(a.getColor(R.color.menu_yellow));
                    }
                }
                break;
            }
            default: {
                // Texts are read from the game's resources at run time, so running this again
                // after a language change reloads them.
                PopupMenuDialog d = this.dialog;
                ((TextView) d.findViewById(R.id.m_tv_sound)).setText(d.game.getResources().getString(R.string.textSound));
                ((TextView) d.findViewById(R.id.m_tv_vibrate)).setText(d.game.getResources().getString(R.string.textVibrate));
                ((TextView) d.findViewById(R.id.m_tv_redeal)).setText(d.game.getResources().getString(R.string.redeal));
                ((TextView) d.findViewById(R.id.m_tv_menu_tab)).setText(d.game.getResources().getString(R.string.titleMenu));
                ((TextView) d.findViewById(R.id.m_tv_front_card_tab)).setText(d.game.getResources().getString(R.string.front_card));
                ((TextView) d.findViewById(R.id.m_tv_back_card_tab)).setText(d.game.getResources().getString(R.string.back_card));
                ((TextView) d.findViewById(R.id.m_tv_background)).setText(d.game.getResources().getString(R.string.textBackground));
                ((TextView) d.findViewById(R.id.m_tv_btn_leave)).setText(d.game.getResources().getString(R.string.leave));

                // Status texts must be TextViewOutline for these casts; the table list uses size
                // 15, the card lists 22, with 2 as the second argument throughout.
                for (TextView adTextViewTbClrStatu : d.adTextViewTbClrStatus) {
                    ViewUtils.setOutlinedTextSize(15, 2, (TextViewOutline) adTextViewTbClrStatu);
                }

                for (TextView adTextViewFaceCardStatu : d.adTextViewFaceCardStatus) {
                    ViewUtils.setOutlinedTextSize(22, 2, (TextViewOutline) adTextViewFaceCardStatu);
                }

                for (TextView adTextViewBackCardStatu : d.adTextViewBackCardStatus) {
                    ViewUtils.setOutlinedTextSize(22, 2, (TextViewOutline) adTextViewBackCardStatu);
                }

                // The three tab labels get plain text sizes, while the other labels below go
                // through the outlined variant.
                ViewUtils.setTextSize(14, (TextView) d.findViewById(R.id.m_tv_menu_tab));
                ViewUtils.setTextSize(14, (TextView) d.findViewById(R.id.m_tv_front_card_tab));
                ViewUtils.setTextSize(14, (TextView) d.findViewById(R.id.m_tv_back_card_tab));
                ViewUtils.setOutlinedTextSize(14, 2, (TextViewOutline) d.findViewById(R.id.m_tv_background));
                ViewUtils.setOutlinedTextSize(14, 2, (TextViewOutline) d.findViewById(R.id.m_tv_sound));
                ViewUtils.setOutlinedTextSize(14, 2, (TextViewOutline) d.findViewById(R.id.m_tv_vibrate));
                ViewUtils.setOutlinedTextSize(14, 2, (TextViewOutline) d.findViewById(R.id.m_tv_redeal));

                // The leave button label is set larger than the other labels, at 21.
                ViewUtils.setOutlinedTextSize(21, 2, (TextViewOutline) d.findViewById(R.id.m_tv_btn_leave));
                break;
            }
        }
    }
}
