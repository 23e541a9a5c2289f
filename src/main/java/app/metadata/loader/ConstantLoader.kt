/*
 * Indexes member c of p1 with p2 when kind is 0, and member b for any other kind, including 1 for
 * PROPERTY_LOADER.
 */
package app.metadata.loader

class ConstantLoader(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? =
        when (kind) {
            0 -> (p1 as H4.c_2).c[p2 as H4.q_2]
            else -> (p1 as H4.c_2).b[p2 as H4.q_2]
        }

    companion object {
        @JvmField
        val FIELD_LOADER = ConstantLoader(0)

        @JvmField
        val PROPERTY_LOADER = ConstantLoader(1)
    }
}
