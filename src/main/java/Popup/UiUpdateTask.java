package Popup;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

import utility.TextViewOutline;

/**
 * One Runnable serves many UI jobs. The type code picks the branch, and each branch casts target
 * to the class it needs. A type code paired with the wrong target fails with ClassCastException
 * only when run() executes, not at construction. Type 0 styles the alert popup and 24 the scratch
 * info dialog; UiUpdateTaskOther has the other jobs.
 */
public final class UiUpdateTask implements Runnable {
    public final Object target;
    public final int type;

    public UiUpdateTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                adpopup();
                return;
            case 24:
                mi_scratch_info_dialog();
                return;
        }
    }

    public final void adpopup() {
        PopupDialog popupDialog = (PopupDialog) this.target;
        ViewUtils.setOutlineText(22, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_title));
        ViewUtils.setTextSizeDp(20, (TextView) popupDialog.findViewById(R.id.al_tv_desc));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_note_1));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_note_2));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_coin_value_note));
        // The bottom padding goes through scaledSize, so it grows with the screen scale like the
        // text sizes do.
        popupDialog.findViewById(R.id.al_tv_left).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_left));
        popupDialog.findViewById(R.id.al_tv_right).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_right));
    }

    public final void mi_scratch_info_dialog() {
        ScratchInfoDialog scratchInfoDialog = (ScratchInfoDialog) this.target;
        // The fail label gets its text here and is styled after the loop at the same size.
        TextViewOutline textViewOutline = (TextViewOutline) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_fail);
        textViewOutline.setText(scratchInfoDialog.activity.getResources().getString(R.string.betterLuck));
        // All nine value views are cast to TextViewOutline in the loop. Each must be that type in
        // the layout, or styling throws.
        TextView[] textViewArr = {(TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_1), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_2), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_3), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_4), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_5), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_6), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_7), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_8), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_9)};
        // The loop bound matches the nine entries in the array above. Adding a view means changing
        // both.
        for (int i = 0; i < 9; i++) {
            ViewUtils.setOutlineText(15, 2, (TextViewOutline) textViewArr[i]);
        }
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_fail));
    }
}
