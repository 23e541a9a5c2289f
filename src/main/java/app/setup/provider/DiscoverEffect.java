/*
 * Bundles one of four no-argument actions, picked by kind, with up to four captured values held as
 * plain Objects and cast back in invoke. Kind 0 flips a boolean state, clears two others and
 * resets a login error. Kind 1 moves a work item to the foreground and posts a notify intent. Kind
 * 2 hides and clears playback state, stops the player and marks it done, and any other kind hides
 * a state and launches a reload coroutine. Each slot must hold the type its case casts to, or
 * invoke fails with ClassCastException.
 */
package app.setup.provider;

import D0.LanguageHelper;

import E0.J_2;

import M2.LoginViewModel;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.List;
import java.util.UUID;

import app.player.PlayerViewModel;

import ui.settings.ReloadCounterCoroutine;
import ui.settings.VideoPlayerSettingsKt;

import L2.AppSettings;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class DiscoverEffect implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 2; the view model goes into first and the shown state into second, the slots case
     * 2 reads.
     */
    public DiscoverEffect(MutableState shownState, PlayerViewModel playerViewModel, MutableState clearedState, MutableState doneState) {
        this.kind = 2;
        this.second = shownState;
        this.first = playerViewModel;
        this.third = clearedState;
        this.fourth = doneState;
    }

    public DiscoverEffect(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        switch (this.kind) {
            case 0:
                MutableState<Boolean> mutableState = (MutableState) obj;
                // Negates the value LanguageHelper.readBoolean reports for the state, so each call
                // flips it.
                mutableState.setValue(Boolean.valueOf(!LanguageHelper.readBoolean(mutableState)));
                ((MutableState) this.third).setValue(null);
                ((MutableState) this.fourth).setValue(null);
                ((LoginViewModel) this.first).resetError();
                return unit;
            case 1:
                N0.n_2 updater = (N0.n_2) this.first;
                UUID uuid = (UUID) obj;
                D0.n_2 foregroundInfo = (D0.n_2) this.third;
                Context context = (Context) this.fourth;
                String workSpecId = uuid.toString();
                M0.o_2 workSpec = updater.c.h(workSpecId);
                // A null lookup result, or one the check accepts, aborts with
                // IllegalStateException before anything is moved.
                if (workSpec == null || B4.f_2.a(workSpec.b)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                E0.e_2 processor = updater.b;
                // Removing the id from one processor map and adding it to the other both happen
                // under one lock, so code that also locks processor.k never sees a half-done move.
                synchronized (processor.k) {
                    D0.A_2.d().e(E0.e_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    J_2 worker = (J_2) processor.g.remove(workSpecId);
                    if (worker != null) {
                        // A wake lock is created and acquired only when none is stored, so later
                        // moves reuse it.
                        if (processor.a == null) {
                            PowerManager.WakeLock wakeLock = N0.j.a(processor.b, "ProcessorForegroundLck");
                            processor.a = wakeLock;
                            wakeLock.acquire();
                        }
                        processor.f.put(workSpecId, worker);
                        Intent foregroundIntent = L0.a_2.b(processor.b, h4.G_2.E(worker.a), foregroundInfo);
                        Context processorContext = processor.b;
                        processorContext.startForegroundService(foregroundIntent);
                    }
                }
                // This notify intent is sent even when nothing was removed from the map above.
                M0.j workId = h4.G_2.E(workSpec);
                String str = L0.a_2.n;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", workId.a);
                intent.putExtra("KEY_GENERATION", workId.b);
                context.startService(intent);
                // Unlike the other cases, this returns null rather than Unit.
                return null;
            case 2:
                ((MutableState) obj).setValue(Boolean.FALSE);
                ((MutableState) this.third).setValue(null);
                ((PlayerViewModel) this.first).stop();
                // The done flag is set last, after stop() has returned.
                Boolean bool = Boolean.TRUE;
                ((MutableState) this.fourth).setValue(bool);
                return unit;
            default:
                List list2 = VideoPlayerSettingsKt.textColorOptions;
                ((MutableState) obj).setValue(Boolean.FALSE);
                // Runs in the captured scope with an empty extra context and default start, so it
                // is scheduled right away.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReloadCounterCoroutine((AppSettings) this.third, (MutableIntState) this.fourth, null));
                return unit;
        }
    }
}
