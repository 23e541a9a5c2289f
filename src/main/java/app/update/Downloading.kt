/*
 * Update state for a running download, holding its latest progress value.
 */
package app.update

data class Downloading(val update: AppUpdate, val progress: Float) : UpdateState
