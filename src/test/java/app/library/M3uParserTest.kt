/*
 * Parses a small playlist with M3uParser and checks each entry's name, group title and tvg-id. It
 * also checks that the same text without its leading header yields an empty list.
 */
package app.library

import org.junit.Assert.assertEquals
import org.junit.Test

/** Playlist rules: title from tvg-name, else the #EXTINF title, else the URL; no group means "Sin categoría"; no header, no entries. */
class M3uParserTest {
    @Test
    fun titlesGroupsAndHeader() {
        val text = """
            #EXTM3U
            #EXTINF:-1 tvg-id="a.es" tvg-name="Canal A" group-title="Noticias",Otro nombre
            http://h/a.ts
            #EXTINF:-1 tvg-logo="b.png",Canal B
            http://h/b.ts
            #EXTINF:-1 group-title="Cine",
            http://h/c.ts
            http://h/d.ts
        """.trimIndent()
        val entries = M3uParser.parse(text)
        // An empty #EXTINF title and a bare URL line with no #EXTINF both fall back to the URL as
        // the name.
        assertEquals(listOf("Canal A", "Canal B", "http://h/c.ts", "http://h/d.ts"), entries.map { it.name })
        assertEquals(listOf("Noticias", "Sin categoría", "Cine", "Sin categoría"), entries.map { it.groupTitle })
        // tvg-id is empty whenever the attribute is absent.
        assertEquals(listOf("a.es", "", "", ""), entries.map { it.tvgId })
        assertEquals(emptyList<M3uEntry>(), M3uParser.parse(text.removePrefix("#EXTM3U")))
    }
}
