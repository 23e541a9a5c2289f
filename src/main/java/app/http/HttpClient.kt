package app.http

import okhttp3.Dns
import okhttp3.OkHttpClient

/** The app's one OkHttpClient (player, EPG download, provider check), resolving hosts through [dns]. */
fun HttpClient(dns: Dns): OkHttpClient = OkHttpClient.Builder().dns(dns).build()
