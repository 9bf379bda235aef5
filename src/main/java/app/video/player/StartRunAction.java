package app.video.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Starts the view's playback again, once the user has allowed playing over a mobile network. */
public final class StartRunAction implements Function0<Unit> {
    public final VideoView video;

    public StartRunAction(VideoView video) {
        this.video = video;
    }

    @Override
    public Unit invoke() {
        // startPlay asks again over a mobile network unless startConfirmed is true by the time
        // this runs.
        video.startPlay();
        return Unit.INSTANCE;
    }
}
