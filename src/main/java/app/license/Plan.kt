/*
 * all exposes the tiers as a list in declaration order: Trial, then Monthly.
 */
package app.license

/** Licence tiers, matched on the server's `tier` code. */
enum class Plan(val tierCode: String) {
    Trial("trial"),
    Monthly("monthly");

    companion object {
        val all: List<Plan> = entries
    }
}
