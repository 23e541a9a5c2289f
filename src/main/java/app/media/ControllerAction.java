package app.media;

import app.account.MovieBrowseViewModel;

/**
 * Modes 0 and 1 both clear the movie detail. Any other mode refreshes instead.
 */
public final class ControllerAction implements b4.a_2 {
    public final MovieBrowseViewModel controller;
    public final int mode;

    public ControllerAction(MovieBrowseViewModel controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.controller.clearMovieDetail();
                return M3.C_2.a;
            case 1:
                this.controller.clearMovieDetail();
                return M3.C_2.a;
            default:
                this.controller.refresh();
                return M3.C_2.a;
        }
    }
}
