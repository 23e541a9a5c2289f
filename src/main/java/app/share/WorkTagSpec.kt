/*
 * Holds a tag string alongside the work spec id it belongs to.
 */
package app.share

class WorkTagSpec(val tag: String, val workSpecId: String)
