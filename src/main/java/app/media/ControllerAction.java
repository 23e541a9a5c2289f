/*
 * A no-argument callback bound to one MovieBrowseViewModel: modes 0 and 1 call clearMovieDetail,
 * any other mode calls refresh, and each path returns Unit.
 */
package app.media;

import app.account.MovieBrowseViewModel;

public final class ControllerAction implements kotlin.jvm.functions.Function0 {
    public final MovieBrowseViewModel controller;
    public final int mode;

    public ControllerAction(MovieBrowseViewModel controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The mode is final, so one instance always makes the same call however often it is
        // invoked.
        switch (mode) {
            case 0:
                this.controller.clearMovieDetail();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.controller.clearMovieDetail();
                return kotlin.Unit.INSTANCE;
            default:
                this.controller.refresh();
                return kotlin.Unit.INSTANCE;
        }
    }
}
