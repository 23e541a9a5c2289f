package app.ui.catalog;

import app.account.GenreType;
import favorites.ContentType;

/**
 * Action that passes a fixed type, chosen by kind, to the callback.
 */
public final class MediaTypeSelectAction implements b4.a_2 {
    public final int kind;
    public final b4.l_2 callback;

    public MediaTypeSelectAction(b4.l_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 2 and 4 all send SERIES. Kind 5 and every value above it send a GenreType
        // instead of a ContentType, so each callback must accept the type its kind sends.
        switch (this.kind) {
            case 0:
                ContentType contentType = ContentType.SERIES;
                this.callback.invoke(contentType);
                return M3.C_2.a;
            case 1:
                ContentType contentType2 = ContentType.TV;
                this.callback.invoke(contentType2);
                return M3.C_2.a;
            case 2:
                ContentType contentType3 = ContentType.SERIES;
                this.callback.invoke(contentType3);
                return M3.C_2.a;
            case 3:
                ContentType contentType4 = ContentType.MOVIES;
                this.callback.invoke(contentType4);
                return M3.C_2.a;
            case 4:
                ContentType contentType5 = ContentType.SERIES;
                this.callback.invoke(contentType5);
                return M3.C_2.a;
            case 5:
                GenreType genreType = GenreType.MOVIES;
                this.callback.invoke(genreType);
                return M3.C_2.a;
            default:
                GenreType genreType2 = GenreType.SERIES;
                this.callback.invoke(genreType2);
                return M3.C_2.a;
        }
    }
}
