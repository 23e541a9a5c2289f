package app.remote

/** The reviews API is rate limiting (HTTP 503, or within the 30-second block that follows). */
class FilmAffinityException : Exception()
