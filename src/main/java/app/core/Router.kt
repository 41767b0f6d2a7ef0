/*
 * Acts as a single callback object whose role depends on which interface method is called: UI
 * posting for a piggy bank popup, an in-app update prompt, scratch card progress and payout, and
 * clearing restored preferences. The untyped target field holds whatever object the active role
 * needs, and each method casts it to that type. If target has the wrong type for the method
 * called, a ClassCastException is thrown. The scratch callbacks are expected in the order
 * progress, then completion, with reset marking a scratch-all.
 */
package app.core

import Popup.PiggyBankClickListener
import Popup.UiUpdateTask
import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import animation.CoinAnimator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.dorlario.chinesepoker.HomeScreenActivity
import com.dorlario.chinesepoker.R
import com.dorlario.chinesepoker.ScratchScreenActivity
import com.google.android.gms.tasks.OnSuccessListener
import ads.Callback
import dialogs.ActivityHolder
import app.callbacks.UiActionTask
import achievement.Achievement
import achievement.Quest
import java.util.Objects
import java.io.File
import java.io.IOException
import java.util.ArrayList
import app.scale.ScratchListener
import app.scale.ViewUtils
import utility.GamePreferences

class Router :
    Callback,
    OnSuccessListener<Any?>,
    ScratchListener {

    // Selects which of the callback roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * Cast to PiggyBankClickListener, HomeScreenActivity, ScratchScreenActivity or
     * SharedPreferences depending on the method called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Neither argument is checked, so a target that does not match the callback later used fails
     * only at the cast.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind at 29 and targets the app-id preferences. The marker file sits in the no-backup
     * directory, which Android excludes from backups, so restored preferences without the marker
     * mean the app was restored and its saved state is wiped.
     */
    constructor(context: Context) {
        kind = 29
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val parentFile = context.getNoBackupFilesDir()
        val file = File(parentFile, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, and in that
                // case nothing is cleared.
                if (file.createNewFile()) {
                    // Locks the same monitor as the @Synchronized clearPreferences, so the
                    // emptiness check is not interleaved with a clear.
                    val empty = synchronized(this) {
                        sharedPreferences.getAll().isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. Otherwise the failure is silent, and the preferences are
                // kept as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    // Kind 1 (the table-colour unlock of the other version's card skin popup) is in RouterOther.kt.
    override fun execute() {
        // The when has only an else branch, so every kind posts UiUpdateTask(this, 17) to the
        // popup activity's UI thread.
        when (kind) {
            else -> {
                (target as PiggyBankClickListener).popup.activity.runOnUiThread(
                    UiUpdateTask(this, 17)
                )
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val updateInfo = result as AppUpdateInfo
        val availability = updateInfo.updateAvailability()
        // Any availability other than 2 is ignored, and no update flow starts.
        if (availability == 2) {
            try {
                val homeScreenActivity = target as HomeScreenActivity
                // Starts an immediate update, and its outcome comes back to the activity's result
                // callback with request code 100.
                AppUpdateManagerFactory.create(homeScreenActivity).startUpdateFlowForResult(
                    updateInfo,
                    AppUpdateType.IMMEDIATE,
                    homeScreenActivity,
                    100
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only printed, and the user continues without updating.
                e.printStackTrace()
            }
        }
    }

    override fun onProgress(progress: Float) {
        // Each callback at or above 0.7 calls eraseCenter again, so 0.69 does nothing while 0.7,
        // 0.8 and later values each trigger it.
        if (progress.toDouble() >= 0.7) {
            val scratchScreenActivity = target as ScratchScreenActivity
            scratchScreenActivity.scratchImageView2.eraseCenter()
        }
    }

    override fun onComplete2() {
        val scratchScreenActivity = target as ScratchScreenActivity
        scratchScreenActivity.isProcessingFinish = true
        // Objects.equals is null-safe. Two nulls count as equal, which means no payout.
        if (!Objects.equals(
                scratchScreenActivity.firstClickedPosition,
                scratchScreenActivity.selectedPrizeImage
            )
        ) {
            // The scratch button stays unclickable while the coins are paid out.
            scratchScreenActivity.findViewById<View>(R.id.mi_sc_frm_scratch_button)
                .setClickable(false)
            val chips = GamePreferences.getChips()
            // Adds the prize to the stored balance. For example, 1000 chips and a 500 prize are
            // saved as 1500.
            GamePreferences.saveChips(scratchScreenActivity.firstPrizeAmount + chips)
            val amount = scratchScreenActivity.firstPrizeAmount
            val frameLayout =
                scratchScreenActivity.findViewById<FrameLayout>(R.id.mi_sc_frmCoinParent)
            val imageView =
                scratchScreenActivity.findViewById<ImageView>(R.id.mi_sc_iv_user_coin)
            val imageView2 =
                scratchScreenActivity.findViewById<ImageView>(R.id.mi_sc_iv_user_coin_glow)
            val imageView3 =
                scratchScreenActivity.findViewById<ImageView>(R.id.mi_sc_prize_dummy)
            // Flies coins over 400 and passes the same prize amount to UiActionTask for the
            // follow-up UI update.
            CoinAnimator(
                scratchScreenActivity,
                frameLayout,
                imageView,
                imageView2,
                imageView3
            ).start(400, false, UiActionTask(scratchScreenActivity, amount, 1))
            // Net gain is prize minus price, truncated by toInt. A 5000 prize on a 2000 card
            // advances the quest by 3000, and a prize below the price gives a negative step.
            val i = (scratchScreenActivity.firstPrizeAmount - scratchScreenActivity.price).toInt()
            val arrayList = ArrayList<String>()
            val arrayList2 = ArrayList<Int>()
            val arrayList3 = ArrayList<Int>()
            val quest = Quest.q_Earn200KCoinsFromMiniGame
            // The three lists stay index-aligned: title, icon and target of each quest that
            // advanceAchievement reports back.
            if (GamePreferences.advanceAchievement(
                    i,
                    quest.key
                )
            ) {
                arrayList.add(quest.getTitle(ScratchScreenActivity.currentInstance))
                arrayList2.add(quest.getIcon())
                arrayList3.add(quest.getTarget())
            }
            // Built even when the lists are empty, and the instance is not kept.
            ActivityHolder(
                ScratchScreenActivity.currentInstance,
                null,
                arrayList,
                arrayList2,
                arrayList3
            )
        }
        // Runs whether or not a prize was paid, restoring the buy button with the formatted price.
        // 0 is View.VISIBLE.
        scratchScreenActivity.findViewById<View>(R.id.mi_sc_tv_scratch_card)
            .setVisibility(0)
        scratchScreenActivity.findViewById<View>(R.id.mi_sc_iv_btn_coin)
            .setVisibility(0)
        scratchScreenActivity.findViewById<TextView>(R.id.mi_sc_tv_btn_coin_value).text =
            ViewUtils.formatAmount(scratchScreenActivity.price, false)
        val arrayList4 = ArrayList<String>()
        val arrayList5 = ArrayList<Int>()
        val arrayList6 = ArrayList<Int>()
        val quest2 = Quest.q_PlayMiniGames
        // Each finished card counts as one mini game for both the quest and the achievement below.
        if (GamePreferences.advanceAchievement(
                1,
                quest2.key
            )
        ) {
            arrayList4.add(quest2.getTitle(ScratchScreenActivity.currentInstance))
            arrayList5.add(quest2.getIcon())
            arrayList6.add(quest2.getTarget())
        }
        val achievement = Achievement.a_PlayMiniGames
        if (GamePreferences.advanceAchievement(
                1,
                achievement.key
            )
        ) {
            arrayList4.add(achievement.getTitle(ScratchScreenActivity.currentInstance))
            arrayList5.add(achievement.getIcon())
            arrayList6.add(achievement.getTarget())
        }
        ActivityHolder(
            ScratchScreenActivity.currentInstance,
            null,
            arrayList4,
            arrayList5,
            arrayList6
        )
        // Both flags are cleared last, so a new scratch can start only after this bookkeeping.
        scratchScreenActivity.isScratching = false
        scratchScreenActivity.scratchAllPressed = false
    }

    override fun onReset() {
        val scratchScreenActivity = target as ScratchScreenActivity
        // Marks that all was scratched at once, which onComplete2 later clears.
        scratchScreenActivity.scratchAllPressed = true
        scratchScreenActivity.stopHandAnim()
    }

    @Synchronized
    fun clearPreferences() {
        val sharedPreferences = target as SharedPreferences
        // commit writes synchronously, and its boolean result is ignored.
        sharedPreferences.edit().clear().commit()
    }

    companion object {
        @JvmField
        @Volatile
        var instance: Router? = null
    }
}
