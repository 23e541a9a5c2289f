/*
 * Wraps remote user preferences, possibly null, as a favorites initialization job.
 */
package app.remote

data class Reached(val prefs: RemoteUserPreferences?) : FavoritesInitJob
