/*
 * An immutable holder for three result lists (channels, movies and series) with value equality
 * over all three lists and a matching hash code.
 */
package app.account;

import java.util.List;

/**
 * Clase de datos para SearchResponse
 */
public final class SearchResults implements SearchResponse {
    /**
     * The fields are typed Object but are set only from the List constructor parameters, so the
     * getters' casts cannot fail.
     */
    private final Object channels;
    private final Object movies;
    private final Object series;

    public SearchResults(List channels, List movies, List series) {
        this.channels = channels;
        this.movies = movies;
        this.series = series;
    }

    public final List getChannels() { return (List) this.channels; }
    public final List getMovies() { return (List) this.movies; }
    public final List getSeries() { return (List) this.series; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchResults)) return false;
        var that = (SearchResults) other;
        // The lists must be non-null, because equals and hashCode call methods on each field and
        // would throw NullPointerException.
        if (!this.channels.equals(that.channels)) return false;
        if (!this.movies.equals(that.movies)) return false;
        if (!this.series.equals(that.series)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with a multiplier of 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int h = channels.hashCode();
        h = h * 31 + movies.hashCode();
        h = h * 31 + series.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Results(" +
            "channels=" + channels + ", " +
            "movies=" + movies + ", " +
            "series=" + series + ")";
    }
}
