/*
 * Update state carrying the release that is ready to be offered.
 */
package app.update

data class Available(val update: AppUpdate) : UpdateState
