package app.player;

import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that restarts playback of one channel. create() copies every captured state into
 * a fresh instance for each run.
 */
public final class ClearPlaybackState extends S3.i_2 implements b4.p {
    public final String $channelId;
    public final Context $context;
    public final MutableState $errorState;
    public final MutableState $loadingState;
    public final MutableIntState $retryCount;
    public final PlayerViewModel $playerState;

    public ClearPlaybackState(String str, PlayerViewModel playerViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, Q3.c_2 continuation) {
        super(2, continuation);
        this.$channelId = str;
        this.$playerState = playerViewModel;
        this.$context = context;
        this.$errorState = mutableState;
        this.$loadingState = mutableState2;
        this.$retryCount = mutableIntState;
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 continuation) {
        return new ClearPlaybackState(this.$channelId, this.$playerState, this.$context, this.$errorState, this.$loadingState, this.$retryCount, continuation);
    }

    @Override // b4.p
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearPlaybackState) create((app.coroutine.A_2) obj, (Q3.c_2) obj2)).invokeSuspend(M3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.a_2 coroutineSuspendState = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        M3.C_2 unit = M3.C_2.a;
        String str = this.$channelId;
        // A null channel id does nothing. Error, loading and retry count all keep their values.
        if (str == null) {
            return unit;
        }
        int i = PlayerScreenKt.zeroValue;
        // The error is cleared before play() is called. Loading is set and the count raised only
        // after play() returns, so if it throws, neither happens.
        this.$errorState.setValue(null);
        this.$playerState.play(this.$context, str);
        PlayerScreenKt.setFlag(this.$loadingState, true);
        MutableIntState mutableIntState = this.$retryCount;
        // The count goes up by one on every run with a channel id, and nothing here resets or caps
        // it.
        mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        return unit;
    }
}
