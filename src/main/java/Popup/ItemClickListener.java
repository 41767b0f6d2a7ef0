package Popup;

import android.view.View;

import com.dorlario.chinesepoker.HomeScreenActivity;

/**
 * Opens the store listing for the package of the item at the fixed index. Both modes do the same.
 * owner.context must be a PopupDialogOther (more games) whose activity is a HomeScreenActivity.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final TaskAdapter owner;
    public final int index;
    public final int mode;

    public ItemClickListener(TaskAdapter owner, int index,  int mode) {
        this.mode=mode;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if(mode==0)
        {
            PopupDialogOther dlg = (PopupDialogOther)this.owner.context;
            // The index is fixed when the listener is built. If items change afterwards, it may
            // point at another item or past the end.
            String packageName = ((GameItem)this.owner.items.get(this.index)).packageName;

            PopupDialogOther.openStoreListing(dlg, packageName, (HomeScreenActivity)dlg.activity);
        }
        else {
            PopupDialogOther dlg = (PopupDialogOther) this.owner.context;
            String packageName = ((GameItem) this.owner.items.get(this.index)).packageName;

            PopupDialogOther.openStoreListing(dlg, packageName, (HomeScreenActivity) dlg.activity);
        }
    }
}
