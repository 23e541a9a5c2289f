/*
 * A single function object whose behaviour depends on caseIndex, mostly configuring whatever
 * object it is passed. Cases 0, 4, 8 and 12 each start a chain of three further instances: the
 * next index is handed to z3.c_2.a, and the one after that gets setter calls on i3.V_2. The
 * chained index in turn sets flags on U5.i_2. Other cases look up a serializer for a class, build
 * descriptors, format a map entry, or install pipeline handlers on a client. Each case casts q to
 * its expected type, so the wrong argument type throws ClassCastException.
 */
package app.remote

// Each case is a separate configuration or builder lambda, selected by caseIndex.
class HttpClientConfigurator2(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(q: Any?): Any? {
        // Every branch returns Unit except 18, 19 and 23, which return early with a value.
        when (caseIndex) {
            0 -> {
                val config = q as c3.d_2
                // Registers cases 1 and 2 under k3.h_2.d and i3.Y_2.b. Cases 4, 8 and 12 follow
                // the same pattern with indices shifted by 4, 8 and 12.
                config.a(k3.h_2.d, HttpClientConfigurator2(1))
                config.a(i3.Y_2.b, HttpClientConfigurator2(2))
            }
            // Case 3 is wrapped by d4.a_2.a before being passed to z3.c_2.a, so its flags take
            // effect inside that call.
            1 -> z3.c_2.a(q as k3.b_2, d4.a_2.a(HttpClientConfigurator2(3)))
            2 -> {
                val timeoutCfg = q as i3.V_2
                // Chain 0 passes the same 15000L to b, c and d. Cases 6, 10 and 14 instead pass
                // 30000L to b and 60000L to c and d.
                val t = 15000L
                timeoutCfg.b(t)
                timeoutCfg.c(t)
                timeoutCfg.d(t)
            }
            3 -> {
                val json = q as U5.i_2
                json.c = true
                // Case 3 sets only c and d, while cases 7, 11 and 15 also set g.
                json.d = true
            }
            4 -> {
                val config = q as c3.d_2
                config.a(k3.h_2.d, HttpClientConfigurator2(5))
                config.a(i3.Y_2.b, HttpClientConfigurator2(6))
            }
            5 -> z3.c_2.a(q as k3.b_2, d4.a_2.a(HttpClientConfigurator2(7)))

            6 -> {
                val timeoutCfg = q as i3.V_2
                timeoutCfg.b(30000L)
                val t = 60000L
                timeoutCfg.c(t)
                timeoutCfg.d(t)
            }
            7 -> {
                val json = q as U5.i_2
                json.c = true
                json.d = true
                json.g = true
            }
            8 -> {
                val config = q as c3.d_2
                config.a(k3.h_2.d, HttpClientConfigurator2(9))
                config.a(i3.Y_2.b, HttpClientConfigurator2(10))
            }
            9 -> z3.c_2.a(q as k3.b_2, d4.a_2.a(HttpClientConfigurator2(11)))

            10 -> {
                val timeoutCfg = q as i3.V_2
                timeoutCfg.b(30000L)
                val t = 60000L
                timeoutCfg.c(t)
                timeoutCfg.d(t)
            }
            11 -> {
                val json = q as U5.i_2
                json.c = true
                json.d = true
                json.g = true
            }
            12 -> {
                val config = q as c3.d_2
                config.a(k3.h_2.d, HttpClientConfigurator2(13))
                config.a(i3.Y_2.b, HttpClientConfigurator2(14))
            }
            13 -> z3.c_2.a(q as k3.b_2, d4.a_2.a(HttpClientConfigurator2(15)))

            14 -> {
                val timeoutCfg = q as i3.V_2
                timeoutCfg.b(30000L)
                val t = 60000L
                timeoutCfg.c(t)
                timeoutCfg.d(t)
            }
            15 -> {
                val json = q as U5.i_2
                json.c = true
                json.d = true
                json.g = true
            }
            // Cases 16 and 17 are standalone and are not reached from any chain here. Case 17 sets
            // c and clears a.
            16 -> (q as U5.i_2).c = true
            17 -> {
                val json = q as U5.i_2
                json.c = true
                json.a = false
            }
            18 -> {
                val kClass = q as h4.d_2
                // r1.e_2.H is tried first. If it yields null and T5.c0_2.g accepts the class, a
                // new P5.d_2 is built for it. Otherwise the result is null.
                return r1.e_2.H(kClass) ?: if (T5.c0_2.g(kClass)) {
                    P5.d_2(
                        kClass
                    )
                } else null
            }

            19 -> {
                val kClass = q as h4.d_2
                val serializer: P5.a_2? = r1.e_2.H(kClass)
                    ?: if (T5.c0_2.g(kClass)) {
                        P5.d_2(
                            kClass
                        )
                    } else null
                // This is the same lookup as case 18, but a found serializer is passed through
                // d4.a_2.r. A null result stays null.
                return serializer?.let { d4.a_2.r(it) }
            }

            // Cases 20, 25, 27 and 28 do nothing and return Unit.
            20 -> {
            }
            21 -> z3.c_2.a(q as k3.b_2, P2.g_2.a)
            22 -> {
                val buildSerialDescriptor = q as R5.a_2
                // Adds five elements in this order, each wrapping C3.b_2 with indices 3 to 7,
                // along with an empty list and false.
                buildSerialDescriptor.a("JsonPrimitive", U5.q_2(
                    C3.b_2(3)
                ), emptyList(), false)
                buildSerialDescriptor.a("JsonNull", U5.q_2(
                    C3.b_2(4)
                ), emptyList(), false)
                buildSerialDescriptor.a("JsonLiteral", U5.q_2(
                    C3.b_2(5)
                ), emptyList(), false)
                buildSerialDescriptor.a("JsonObject", U5.q_2(
                    C3.b_2(6)
                ), emptyList(), false)
                buildSerialDescriptor.a("JsonArray", U5.q_2(
                    C3.b_2(7)
                ), emptyList(), false)
            }
            23 -> {
                val entry = q as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as U5.n_2
                val appendable = StringBuilder()
                // The key goes through V5.M_2.a into the builder, then ':' and the value's string
                // form are appended. For example, key k and value v give M_2's output for k
                // followed by ":v".
                V5.M_2.a(appendable, key)
                return appendable.append(':').append(value).toString()
            }
            24 -> {
                val buildSerialDescriptor = q as R5.a_2
                // Adds two elements in order, "phx_ref" then "state".
                buildSerialDescriptor.a("phx_ref", T5.q0_2.b, emptyList(), false)
                buildSerialDescriptor.a("state", U5.A_2.Companion.serializer().a(), emptyList(), false)
            }
            25 -> {
            }
            26 -> {
                val client = q as c3.c_2
                val logger = i3.p.a
                val renderInterceptor = I0.k_2(3, 4, null)
                // One I0.k_2 handler goes on client.i at p3.f_2.j. Then client.j gets the i3.o_2
                // transformer and a second I0.k_2 at the same phase q3.a_2.k, with the transformer
                // first.
                client.i.f(p3.f_2.j, renderInterceptor)
                val transformer = i3.o_2(client, null)
                val pipeline = client.j
                val phase = q3.a_2.k
                pipeline.f(phase, transformer)
                pipeline.f(phase, I0.k_2(3, 5, null))
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
                // Any index above 28 lands here and expects an okhttp3.OkHttpClient.Builder.
                val config = q as okhttp3.OkHttpClient.Builder
                config.h = false
                config.i = false
                config.f = true
            }
        }
        return Unit
    }
}
