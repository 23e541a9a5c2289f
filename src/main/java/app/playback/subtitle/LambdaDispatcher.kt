/*
 * Runs one of many one-argument callbacks, chosen by kind, combining the incoming argument with
 * the stored target and source objects. The two constructors differ only in parameter order and in
 * the first typing source as a MutableState; both fill the same three fields. Branches update
 * Compose state, configure a client, register activity listeners or receivers, or forward the
 * argument to other callbacks. Several branches return a new object, such as an IntOffset or a
 * state holder, instead of Unit. Each branch casts its inputs, so kind must match the objects
 * passed.
 */
package app.playback.subtitle

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.account.ChannelsViewModel2
import app.account.ProgressViewModel
import app.network.HttpConfigBlock
import app.receiver.ActionReceiver
import app.update.Available
import app.update.Downloading
import app.update.UpdateController
import app.util.LanguageHelper
import com.galvimex.radiovision.android.MainActivity
import model2.ChannelEntry
import model2.LiveCategory
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform
import app.player.MultiWindowStateConsumer
import app.player.PlayerViewModel

/** Groups several one-argument callbacks; [kind] selects the one that runs. */
class LambdaDispatcher : (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val source: Any?

    constructor(target: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = state
    }

    /**
     * The argument order is reversed here: source comes first and target second.
     */
    constructor(source: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Raises the source flag before writing the new float into target.
        0 -> {
            val value = p1 as Float
            (source as MutableState<Boolean>).value = true
            (target as MutableFloatState).floatValue = value
            Unit
        }
        // Stores the float first and then passes the same value to the source callback, so the
        // callback sees the state already updated.
        1 -> {
            val value = p1 as Float
            (target as MutableFloatState).floatValue = value
            (source as (Any?) -> Any?).invoke(value)
            Unit
        }
        2 -> {
            (source as E5.d_2).f((target as E5.c_2).f)
            Unit
        }
        3 -> {
            // Moves the controller into Downloading for the update carried by target, with the
            // received progress; for example, 0.5f gives Downloading(update, 0.5f).
            val progress = p1 as Float
            (source as UpdateController).stateFlow.value = Downloading((target as Available).update, progress)
            Unit
        }
        4 -> X2.U_2(p1 as P2.b_2, target as X2.x_2)
        // Installs three configuration blocks, two of which wrap the client, then applies each
        // caller modifier in list order, so the modifiers run after these defaults.
        5 -> {
            val config = p1 as c3.d_2
            val modifiers = target as ArrayList<*>
            val client = source as U2.b_2
            config.a(i3.h_2.b, U2.a_2(client, 0))
            config.a(k3.h_2.d, HttpConfigBlock(21))
            config.a(i3.Y_2.b, U2.a_2(client, 1))
            for (modifier in modifiers) {
                (modifier as (Any?) -> Any?).invoke(config)
            }
            Unit
        }
        6 -> {
            val action = p1 as X2.k_2
            // The action is forwarded to target only when source's j() accepts it.
            if ((source as h4.d_2).j(action)) {
                (target as x5.p).q(action)
            }
            Unit
        }
        // The source callback is optional and runs first when present; target always receives the
        // same argument afterwards.
        7 -> {
            (source as ((Any?) -> Any?)?)?.invoke(p1)
            (target as (Any?) -> Any?).invoke(p1)
            Unit
        }
        // Stores a copy of the entry and places that copy in the in-progress or history state
        // according to the entry's type. It then refreshes favoritesState from the full repository
        // list and finally hands a further copy to the target callback.
        8 -> {
            val entry = p1 as ChannelEntry
            val viewModel = source as ProgressViewModel
            val copy = entry.copy()
            val repository = viewModel.watchProgressRepository
            repository.upsert(copy)
            when (entry.type) {
                model2.WatchType.IN_PROGRESS -> viewModel.inProgressState.value = copy
                model2.WatchType.HISTORY -> viewModel.historyState.value = copy
            }
            viewModel.favoritesState.value = repository.getAll()
            (target as (Any?) -> Any?).invoke(entry.copy())
            Unit
        }
        9 -> KoinPlatform.a(source as Level, target as List<*>, p1 as KoinApplication)
        // x comes from target's float and y from source's float, each converted through d4.a_2.B.
        10 -> IntOffset(
            d4.a_2.B((target as MutableFloatState).floatValue),
            d4.a_2.B((source as MutableFloatState).floatValue)
        )
        // Registers a picture-in-picture mode listener that writes into the source state, then
        // returns an AccountState built from the activity and that listener.
        11 -> {
            val listener = MultiWindowStateConsumer(source as MutableState<Boolean>)
            val activity = target as MainActivity
            activity.addOnPictureInPictureModeChangedListener(listener)
            AccountState(activity, listener, 4)
        }
        // Turns on pictureInPictureOnLeave for the activity, then returns an AccountState built
        // with the channels view model.
        12 -> {
            val activity = source as MainActivity
            activity.pictureInPictureOnLeave = true
            AccountState(activity, target as ChannelsViewModel2, 2)
        }
        13 -> {
            // Enables the language given by target for the context, then returns an IdleState for
            // that context.
            val context = source as Context
            LanguageHelper.setEnabled(context, target as String, true)
            IdleState(context, 3)
        }
        14 -> {
            val context = source as Context
            // The action is the package name followed by .pip_play_pause, so the receiver matches
            // only intents that carry that exact action string.
            val action = (context as MainActivity).packageName + ".pip_play_pause"
            val receiver = ActionReceiver(target as PlayerViewModel, 3)
            val intentFilter = IntentFilter(action)
            // From API 33 on, the flags argument of registerReceiver carries the export setting;
            // older releases receive flags 0.
            if (Build.VERSION.SDK_INT >= 33) {
                // 2 is Context.RECEIVER_EXPORTED
                context.registerReceiver(receiver, intentFilter, null, null, 2)
            } else {
                context.registerReceiver(receiver, intentFilter, null, null, 0)
            }
            // The returned AccountState keeps the context and the receiver together.
            AccountState(context, receiver, 3)
        }
        15 -> {
            // Records the category id in source before asking the view model to select the
            // category.
            val category = p1 as LiveCategory
            (source as MutableState<String>).value = category.categoryId
            (target as ChannelsViewModel2).selectCategory(category)
            Unit
        }
        else -> {
            (source as w5.d_2).e.removeCallbacks(target as io.sentry.android.ndk.b_2)
            Unit
        }
    }
}
