/*
 * Click listener for rows of a Popup.TaskAdapter, acting on the TaskActivity that is the adapter's
 * context. The mode picks one of three actions for the item at position. Each action runs only if
 * 1000 ms have passed since the activity's lastClickTime, and then it updates that time and plays
 * the click sound. Mode 0 closes the activity and sends a message with what 3 carrying the task id
 * through HomeScreenActivity.localBroadcastManager. Mode 1 opens a reward popup whose collect
 * button runs a TaskAction, and any other mode offers a dialog to watch an ad for a double reward.
 */
package app.callbacks;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.TaskActivity;

import org.json.JSONObject;

import app.holder.DataHolder;
import app.scale.ViewUtils;
import dispatch.ActionDispatcher;

public final class PopupClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1, or any other value.
     */
    public final int mode;
    public final Popup.TaskAdapter adapter;

    /**
     * Adapter position of the bound task row, passed to getItem in every branch.
     */
    public final int position;

    public PopupClickListener(Popup.TaskAdapter taskAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = taskAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TaskActivity taskActivity = (TaskActivity) this.adapter.context;
                // Clicks within 1000 ms of the last accepted one are ignored and do not move
                // lastClickTime. This gate is shared by every listener on the same activity.
                if (elapsedRealtime - taskActivity.lastClickTime >= 1000) {
                    taskActivity.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(taskActivity).playSound(DataHolder.soundButtonClick);
                    TaskActivity.instance = null;
                    taskActivity.finish();
                    taskActivity.overridePendingTransition(0, R.anim.fadeout);
                    Message message = new Message();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // iqg is true when the screen was not opened from achievements, and qno is
                        // the item's taskId. If either put throws, the exception is printed and no
                        // message is sent, but the activity has already finished.
                        jSONObject.put("iqg", !taskActivity.isFromAchievements);
                        jSONObject.put("qno", this.adapter.getItem(this.position).taskId);
                        message.obj = jSONObject;
                        message.what = 3;
                        HomeScreenActivity.localBroadcastManager.sendMessage(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                Popup.TaskAdapter taskAdapter = this.adapter;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                TaskActivity taskActivity2 = (TaskActivity) taskAdapter.context;
                if (elapsedRealtime2 - taskActivity2.lastClickTime >= 1000) {
                    taskActivity2.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(taskActivity2).playSound(DataHolder.soundButtonClick);
                    int i = this.position;
                    // A positive gemReward shows coins and gems with TaskAction code 0. A zero or
                    // negative value shows coins only, with code 1.
                    if (taskAdapter.getItem(i).gemReward > 0) {
                        Popup.ResultPopupDialog resultPopupDialog = new Popup.ResultPopupDialog(taskActivity2, 1);
                        resultPopupDialog.showGemReward(taskAdapter.getItem(i).coinReward, taskAdapter.getItem(i).gemReward, false);
                        resultPopupDialog.showCollectButton(new TaskAction(this, 0));
                        return;
                    } else {
                        Popup.ResultPopupDialog resultPopupDialog2 = new Popup.ResultPopupDialog(taskActivity2, 1);
                        resultPopupDialog2.showCoinReward(taskAdapter.getItem(i).coinReward, false);
                        resultPopupDialog2.showCollectButton(new TaskAction(this, 1));
                        return;
                    }
                }
                return;
            default:
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                Popup.TaskAdapter taskAdapter2 = this.adapter;
                TaskActivity taskActivity3 = (TaskActivity) taskAdapter2.context;
                if (elapsedRealtime3 - taskActivity3.lastClickTime >= 1000) {
                    taskActivity3.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(taskActivity3).playSound(DataHolder.soundButtonClick);
                    // If a dialog is already showing, nothing opens, yet the click still counts
                    // toward the 1000 ms gate.
                    if (!ViewUtils.isDialogShowing) {
                        ViewUtils viewUtils = ViewUtils.instance;
                        String string = taskActivity3.getResources().getString(R.string.hsWatchAdDoubleReward);
                        // The dialog title depends on isFromAchievements: the achievement title
                        // when true, the quest title otherwise.
                        String string2 = taskActivity3.isFromAchievements ? taskActivity3.getResources().getString(R.string.hsTitleAchievment) : taskActivity3.getResources().getString(R.string.hsTitleQUEST);
                        // ActionDispatcher code 12 wraps this listener as the action the dialog
                        // runs.
                        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 12);
                        viewUtils.getClass();
                        ViewUtils.showDialog(taskActivity3, string, string2, actionDispatcher);
                    }
                }
                return;
        }
    }
}
