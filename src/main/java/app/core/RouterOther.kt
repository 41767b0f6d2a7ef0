package app.core

import Popup.CardStyleClickListener
import Popup.ColorRewardHolder
import Popup.PopupCallback
import Popup.PopupRunnable
import adcache.AdCache
import admodels.LoadedAd
import ads.AdLoadListener
import ads.AdSlot
import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji2.text.r_2
import anim.CoinAnimator
import app.ContextSource
import appupdate.AppUpdateInfo
import appupdate.UpdateFlags
import com.dorlario.chinesepoker.HomeScreenActivity
import com.dorlario.chinesepoker.R
import com.dorlario.chinesepoker.ScratchScreenActivity
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.Player
import com.google.android.gms.games.internal.zzah
import com.google.android.gms.games.snapshot.SnapshotMetadata
import com.google.android.gms.internal.ads.m02
import com.google.android.gms.internal.ads.t9_2
import com.google.android.gms.internal.games_v2.j_2
import com.google.android.gms.internal.games_v2.n_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import ads.Callback
import core.NetworkResponse
import delegate.MenuBuilderHolder
import delegate.PanelState
import dialogs.PiggyBankHolder
import encoder.DataEncoder
import encoder.EncodeOptions
import flow.StateFlowCreator
import flow.StateFlowHolder
import functions.Invoker
import game.CoinUpdateTask
import game.GameCallbacks
import achievement.Achievement
import achievement.Quest
import inject.Listener
import `j$`.util.DesugarCollections
import `j$`.util.Objects
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import app.holder.ConfigBuilder
import app.holder.ConfigFactory
import measurement.EventCallback
import app.holder.EventLogger
import app.holder.LogEventTask
import app.holder.LogListener
import measurement.MeasurementHost
import menu.MenuBase
import menu.MenuCallback
import migration.DbMigration
import network.ResponseExecutor
import network.ResponseRunnable
import playgames.ContextHolder
import pool.PooledObject
import provider.Factory
import request.NetworkRequest
import state.IdleState
import state.StateDefaults
import state.StateEvent
import state.StateMapper
import state.StateUpdatable
import state.StateValue
import state.VersionedState
import subtitle.SubtitleData
import subtitle.SubtitleSource
import tasks.PostAction
import text.ViewHolderGroup
import app.scale.ScratchListener
import app.scale.ViewUtils
import utility.GamePreferences

/**
 * The members of Router that stay out of the build, moved here verbatim (Kotlin; the pom keeps this
 * file out of kotlinc): kind 1 of execute, the table-colour unlock after an ad in the other
 * version's card skin popup (CardStyleClickListener, out of the build), and the members that only
 * run library internals (StateFlow, Room migrations, Volley delivery, Glide's stream encoder, the
 * AppCompat menu callbacks, measurement, Play Games calls, the object pool, subtitles, and the
 * first commit's app-update callback on the renamed Play Core internals). No game code creates
 * those; the build's Router keeps the scratch listener, the piggy bank refresh, the Firebase
 * Messaging store and the app-update callback through the public Play Core calls.
 */
class RouterOther :
    Callback,
    n_2,
    OnCompleteListener<Any?>,
    j_2,
    RemoteCall<Any?, Any?>,
    StateMapper,
    OnSuccessListener<Any?>,
    ScratchListener,
    Listener,
    Factory,
    SubtitleSource,
    AdLoadListener,
    MenuCallback,
    DataEncoder,
    LogListener,
    EventCallback {

    // Selects which of the callback roles this instance plays.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> target = HashMap<Any?, Any?>()
            8 -> {}
            9 -> target = StateFlowCreator.create(StateDefaults.initial)
            16 -> target = SubtitleData(0)
            17 -> target = LinkedHashMap<Any?, Any?>()
            21 -> target = ArrayDeque<Any?>()
            else -> target = HashSet<Any?>()
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(handler: Handler) {
        kind = 11
        target = ResponseExecutor(handler, 0)
    }

    constructor(invoker: Invoker) {
        kind = 10
        target = invoker
    }

    constructor(view: TextView) {
        kind = 18
        target = ViewHolderGroup(view)
    }

    override fun getPriority(): Int = 1

    override fun onComplete(task: Task<Any?>) {
        val completionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful() && (task.getResult() as Boolean)) {
            completionSource.trySetResult(AuthenticationResult.zza)
            return
        }
        completionSource.trySetResult(AuthenticationResult.zzb)
    }

    override fun a(api: GoogleApi<*>): Task<*> {
        when (kind) {
            4 -> return (target as j_2).a(api)
            else -> return api.doRead(
                TaskApiCall.builder<Any?, Any?>()
                    .run(ContextHolder(target as Player))
                    .setMethodKey(6713)
                    .build()
            )
        }
    }

    override fun get(): Any {
        val context = (target as ContextSource).context as Context
        val configFactory = ConfigFactory(18)
        val configBuilder = ConfigBuilder(17)
        return r_2(
            24,
            context,
            configFactory,
            configBuilder,
            false
        )
    }

    override fun accept(
        client: Any?,
        source: Any?
    ) {
        val completionSource = source as TaskCompletionSource<Any?>
        (client as zzah).zzN(
            completionSource,
            (target as SnapshotMetadata).snapshotId
        )
    }

    override fun invokeWith(event: StateEvent): Any? {
        return (target as Invoker).invoke(event)
    }

    override fun updateMenuPanel(
        menu: MenuBase,
        closeAll: Boolean
    ) {
        val menuBuilderHolder = target as MenuBuilderHolder
        val root = menu.root()
        var rootMenu = menu
        val isSubMenu = (root !== menu)
        if (isSubMenu) {
            rootMenu = root
        }
        val list = menuBuilderHolder.panels
        var closePanelItem: PanelState? = null
        val size = list?.size ?: 0
        var i = 0
        while (true) {
            if (i >= size) break
            val item = list!![i]
            if (item != null && item.menu === rootMenu) {
                closePanelItem = item
                break
            }
            i++
        }

        if (closePanelItem != null) {
            if (isSubMenu) {
                menuBuilderHolder.closePanelMenu(closePanelItem.featureId, closePanelItem, root)
                menuBuilderHolder.closePanel(closePanelItem, true)
                return
            }
            menuBuilderHolder.closePanel(closePanelItem, closeAll)
        }
    }

    override fun notifyMenuOpened(menu: MenuBase): Boolean {
        val menuBuilderHolder = target as MenuBuilderHolder
        if (menu === menu.root() && menuBuilderHolder.notifyMenuOpen) {
            val cb = menuBuilderHolder.window.callback
            if (cb != null && !menuBuilderHolder.destroyed) {
                cb.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun execute() {
        when (kind) {
            1 -> {
                val colorRewardHolder = target as CardStyleClickListener
                val popupFragment = colorRewardHolder.card
                val keys = popupFragment.blockNames
                val index = colorRewardHolder.position
                val key = keys[index]
                val number = GamePreferences.getIntValue(key) + 1
                GamePreferences.editor.putInt(key, number)
                GamePreferences.editor.apply()
                popupFragment.refreshSoundPanel()
                if (GamePreferences.getBoolFlag(popupFragment.blockNames[index]) || GamePreferences.getIntValue(popupFragment.blockNames[index]) == popupFragment.tableLevels[index]) {
                    GamePreferences.setBoolFlag(popupFragment.blockNames[index])
                    popupFragment.refreshSoundPanel()
                    GamePreferences.editor.putInt("tbclrs", index)
                    GamePreferences.editor.apply()
                    for (i in 0 until popupFragment.tableSelectImages.size) {
                        popupFragment.tableSelectImages[i].visibility = 4
                        popupFragment.tableSelectIndicators[i].visibility = 4
                        if (GamePreferences.prefs.getInt("tbclrs", 0) == i) {
                            popupFragment.tableSelectImages[i].visibility = 0
                            popupFragment.tableSelectIndicators[i].visibility = 0
                        }
                    }
                    popupFragment.refreshSoundPanel()
                    colorRewardHolder.callback.onResult(true)
                }
            }
        }
    }

    override fun onAdLoaded() {
        val holder = target as ResponseRunnable
        (holder.third as AdCache).ads.put((holder.second as AdSlot).id, holder.first as LoadedAd)
    }

    override fun logEvent(
        appId: String?,
        params: Bundle?,
        eventName: String?
    ) {
        val empty = TextUtils.isEmpty(appId)
        val eventLogger = target as EventLogger
        if (empty) {
            val host = eventLogger.host
            if (host != null) {
                val logSink = host.logger
                MeasurementHost.ensureInitialized(logSink)
                logSink.errors.log(eventName, "AppId not known when logging event")
            }
            return
        }
        eventLogger.scheduler().post(LogEventTask(this, appId, eventName, params))
    }

    override fun onSuccess(result: Any?) {
        val updateInfo = result as AppUpdateInfo
        val availability = updateInfo.availability
        val pendingIntent = updateInfo.intent
        if (availability == 2) {
            UpdateFlags.check()
            if (pendingIntent != null) {
                try {
                    val homeScreenActivity = target as HomeScreenActivity
                    UpdateFlags.check()
                    if (!updateInfo.used) {
                        updateInfo.used = true
                        homeScreenActivity.startIntentSenderForResult(
                            pendingIntent.intentSender,
                            100,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                        return
                    }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onLogFailure(
        name: String?,
        statusCode: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        val measurementHost = target as MeasurementHost
        measurementHost.onNetworkResult(statusCode, error, body)
    }

    override fun writeStreamToFile(
        data: Any?,
        file: File,
        options: EncodeOptions?
    ): Boolean {
        val pool = target as m02
        val input = data as InputStream
        val cast = ByteArray::class.java
        val buffer = pool.e(cast, 65536) as ByteArray
        var success = false
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            var read: Int
            while ((input.read(buffer).also { read = it }) != -1) {
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            pool.i(buffer)
        }
        return success
    }

    override fun requireZero(value: Int): Long {
        com.bumptech.glide.e_2.k(value == 0)
        return 0
    }

    override fun sign(value: Long): Int {
        return if (value < 0) 0 else -1
    }

    override fun listOrEmpty(value: Long): List<*> {
        return if (value >= 0) (target as List<*>) else Collections.EMPTY_LIST
    }

    fun getState(): StateValue {
        val stateFlowHolder = target as StateFlowHolder
        return stateFlowHolder.getValue() as StateValue
    }

    fun snapshotSet(): Set<Any?> {
        val hashSet = target as HashSet<*>
        synchronized(hashSet) {
            return DesugarCollections.unmodifiableSet(hashSet as Set<Any?>)
        }
    }

    fun acquire(): PooledObject {
        val arrayDeque = target as ArrayDeque<*>
        val item = synchronized(arrayDeque) {
            (target as ArrayDeque<PooledObject>).poll()
        }
        if (item == null) {
            return PooledObject()
        }
        return item
    }

    fun release(item: PooledObject) {
        val arrayDeque2 = target as ArrayDeque<*>
        synchronized(arrayDeque2) {
            val arrayDeque = target as ArrayDeque<PooledObject>
            if (arrayDeque.size < 10) {
                arrayDeque.offer(item)
            }
        }
    }

    fun enqueueResponse(
        request: NetworkRequest,
        response: NetworkResponse,
        action: PostAction
    ) {
        val lock = request.lock
        synchronized(lock) {
            request.delivered = true
        }
        request.mark("post-response")

        (target as ResponseExecutor).execute(
            ResponseRunnable(request, response, action, 0)
        )
    }

    fun addMigration(migration: DbMigration) {
        val start = migration.startVersion
        val end = migration.endVersion
        val migrations = target as LinkedHashMap<Int, TreeMap<Int, DbMigration>>
        val treeMap = migrations.getOrPut(start, { TreeMap() })
        if (treeMap.containsKey(end)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(end) + " with " + migration)
        }
        treeMap.put(end, migration)
    }

    fun updateState(newState: StateValue) {
        val stateFlowHolder = target as StateFlowHolder
        // Keeping the current state still goes through the compare-and-set with the same value.
        do {
            val value = stateFlowHolder.getValue()
            var next = value as StateValue
            if (if (next is IdleState) false else next != StateDefaults.initial) {
                if (next !is VersionedState) {
                    if (next is StateUpdatable) {
                        continue
                    }
                    t9_2.u()
                    return
                }
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!stateFlowHolder.compareAndSet(value, next))
    }

}
