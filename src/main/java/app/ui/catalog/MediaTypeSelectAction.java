package app.ui.catalog;

import app.account.GenreType;
import favorites.ContentType;

/**
 * Action that passes a fixed type, chosen by kind, to the callback.
 */
public final class MediaTypeSelectAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public MediaTypeSelectAction(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kinds 0, 2 and 4 all send SERIES. Kind 5 and every value above it send a GenreType
        // instead of a ContentType, so each callback must accept the type its kind sends.
        switch (this.kind) {
            case 0:
                ContentType contentType = ContentType.SERIES;
                this.callback.invoke(contentType);
                return kotlin.Unit.INSTANCE;
            case 1:
                ContentType contentType2 = ContentType.TV;
                this.callback.invoke(contentType2);
                return kotlin.Unit.INSTANCE;
            case 2:
                ContentType contentType3 = ContentType.SERIES;
                this.callback.invoke(contentType3);
                return kotlin.Unit.INSTANCE;
            case 3:
                ContentType contentType4 = ContentType.MOVIES;
                this.callback.invoke(contentType4);
                return kotlin.Unit.INSTANCE;
            case 4:
                ContentType contentType5 = ContentType.SERIES;
                this.callback.invoke(contentType5);
                return kotlin.Unit.INSTANCE;
            case 5:
                GenreType genreType = GenreType.MOVIES;
                this.callback.invoke(genreType);
                return kotlin.Unit.INSTANCE;
            default:
                GenreType genreType2 = GenreType.SERIES;
                this.callback.invoke(genreType2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
