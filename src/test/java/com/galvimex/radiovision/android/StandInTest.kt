/*
 * Keeps one server and its address in a companion shared by every test of a subclass. JUnit runs
 * the static hooks once per class, so all its tests and rules see the same base.
 */
package com.galvimex.radiovision.android

import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.BeforeClass

/** Base of the test classes that talk to the stand-in server (stubs/StubServer.java): before the
 *  class's tests it is started on a free port and the app pointed at it (`base` is its address);
 *  after them it is stopped. */
abstract class StandInTest {
    companion object {
        private lateinit var server: HttpServer
        /**
         * Subclass rules and tests read this after BeforeClass; reading it earlier throws, because
         * the property is lateinit.
         */
        lateinit var base: String

        @BeforeClass @JvmStatic
        fun startStandIn() {
            server = StubServer.start(0)
            base = StubServer.baseUrl(server)
            StubServer.pointAppAt(base)
        }

        @AfterClass @JvmStatic
        fun stopStandIn() = server.stop(0)
    }
}
