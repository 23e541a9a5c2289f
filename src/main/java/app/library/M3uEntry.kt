package app.library

data class M3uEntry(
    val id:          String,
    val name:        String,
    val logoUrl:     String,
    val groupTitle:  String,
    val tvgId:       String,
    val streamUrl:   String,
)
