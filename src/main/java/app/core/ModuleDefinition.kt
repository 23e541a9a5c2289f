/*
 * Implements one two-argument function whose behaviour is picked by the kind fixed at
 * construction, so a single class can stand in for many different lambdas. Kinds 0, 1, 2, 6 and 7
 * are fold steps over coroutine context elements: counting, finding, applying thread-context
 * values, joining into text, and adding an element. Kinds 4 and 5 pass a class and a type list
 * through single-letter helpers, and kind 3 only checks its argument types. Kinds 8 and up act as
 * Koin definitions: each takes a Scope and a ParametersHolder, ignores the parameters, and builds
 * one object from dependencies fetched out of the scope. The file-level suppression lets the code
 * use CombinedContext, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.os.Build
import android.provider.Settings
import app.account.AccountViewModel
import app.account.LoginViewModel
import app.coroutine.ContextValueElement
import app.library.AccountRepository
import app.data.CategoryProvider
import app.data.ChannelProvider
import app.library.ChannelRepository
import app.library.FavoritesRepository
import app.data.LiveApi
import app.data.LiveRepository
import app.data.SeriesApi
import app.data.SeriesRepository
import app.auth.SessionStore
import app.library.SourceRouter
import app.data.VodApi
import app.data.VodRepository
import app.epg.EpgDatabase
import app.epg.EpgRepository
import app.remote.LicenseClient
import app.license.LicenseDeviceInfo
import app.license.LicenseRepository
import app.storage.JsonConfigFactory
import app.storage.LocalStore
import app.storage.RemoteClient
import app.library.AccountPrefsStore
import app.store.AuthService
import app.library.FavoritesStore
import app.library.HiddenCategoriesStore
import app.license.LicenseCache
import app.store.PreferencesClient
import app.remote.RealtimeSubscriber
import app.auth.SessionRefresher
import app.library.UserDataRepository
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument functions selected by [kind]: coroutine context folds,
 * serializer lookups and Koin definitions.
 */
class ModuleDefinition(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Both arguments are cast without checks, so a caller that passes the wrong types for its kind
     * gets a ClassCastException rather than a null result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Counts context value elements
                val element = second as CoroutineContext.Element
                var result = first
                if (element is ContextValueElement<*>) {
                    // When the accumulator is not an Int, it is an element found earlier, which
                    // counts as one. Starting the fold from 0 over three context value elements
                    // gives: the first element itself, then 2, then 3. Elements of other types
                    // leave the accumulator unchanged.
                    val count = (first as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }
            1 -> {
                // Finds the first context value element
                val found = first as ContextValueElement<*>?
                val element = second as CoroutineContext.Element
                // The first match is carried through unchanged, so the result is the earliest
                // context value element in fold order, or null if there is none.
                return found ?: (element as? ContextValueElement<*>)
            }
            2 -> {
                // Applies each context value element and records its previous state
                val state = first as ThreadContextState
                val element = second as CoroutineContext.Element
                if (element is ContextValueElement<*>) {
                    // The value returned here is stored at the same index as its element, which
                    // keeps values[i] and elements[i] paired. Both arrays need a free slot for
                    // every context value element in the context, or the write throws an index out
                    // of bounds exception.
                    val value = element.updateThreadContext(state.context)
                    val i = state.index
                    state.values[i] = value
                    state.index = i + 1
                    state.elements[i] = element
                }
                return state
            }
            3 -> {
                // The casts are the whole behaviour: a type mismatch throws, and anything else
                // returns Unit.
                first as Float
                second as String
                return Unit
            }
            4 -> {
                val clazz = first as h4.d_2
                val types = second as List<*>
                // The non-null assertion throws if J yields null. Kind 5 repeats these steps with
                // 2 in place of 1 and passes any non-null result through r.
                val serializers = r1.e_2.J(W5.a_2.a, types, true)!!
                return r1.e_2.E(clazz, serializers, N3.B_2(types, 1))
            }
            5 -> {
                val clazz = first as h4.d_2
                val types = second as List<*>
                val serializers = r1.e_2.J(W5.a_2.a, types, true)!!
                val serializer: P5.a_2? = r1.e_2.E(clazz, serializers, N3.B_2(types, 2))
                // A null result from E stays null instead of being wrapped.
                return serializer?.let { d4.a_2.r(it) }
            }
            6 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Starting from an empty string, elements A and B give "A", then "A, B", with no
                // leading separator.
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            7 -> {
                // Adds an element to a context, keeping the interceptor last
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first means a new element replaces any old one that
                // has the same key instead of being stored twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                // When there is no interceptor, the element is simply appended on the right.
                val interceptor = removed[ContinuationInterceptor]
                    ?: return CombinedContext(removed, element)
                val left = removed.minusKey(ContinuationInterceptor)
                // The interceptor is moved to the outermost position, where CombinedContext checks
                // it first on lookup. For example, adding N to a context of J and dispatcher D
                // gives ((J, N), D). If only D remained, the result is (N, D).
                return if (left === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            8 -> {
                val scope = first as Scope
                // The definition takes no parameters, and every scope.get below throws if no
                // definition is registered for that type.
                second as ParametersHolder
                return EpgRepository(
                    scope.get<EpgDatabase>(),
                    scope.get<okhttp3.OkHttpClient>(),
                    scope.get<SessionStore>()
                )
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Settings.Secure can return null for the device id, in which case the fixed
                // fallback text is used. The device model is read from Build.MODEL.
                return LicenseRepository(
                    scope.get<LicenseCache>(),
                    scope.get<LicenseClient>(),
                    scope.get<LocalStore>(),
                    LicenseDeviceInfo(
                        Settings.Secure.getString(scope.androidContext().contentResolver, "android_id")
                            ?: "unknown-mobile",
                        Build.MODEL
                    )
                )
            }
            10 -> {
                first as Scope
                second as ParametersHolder
                return FavoritesStore()
            }
            11 -> {
                first as Scope
                second as ParametersHolder
                return HiddenCategoriesStore()
            }
            12 -> {
                val scope = first as Scope
                second as ParametersHolder
                return LoginViewModel(
                    scope.get<FavoritesStore>(),
                    scope.get<HiddenCategoriesStore>(),
                    scope.get<SessionStore>(),
                    scope.get<AccountRepository>()
                )
            }
            13 -> {
                val scope = first as Scope
                second as ParametersHolder
                return AccountViewModel(
                    scope.get<SessionStore>(),
                    scope.get<AccountRepository>(),
                    scope.get<FavoritesStore>(),
                    scope.get<AccountPrefsStore>(),
                    scope.get<RealtimeSubscriber>(),
                    scope.get<SessionRefresher>()
                )
            }
            14 -> {
                val scope = first as Scope
                second as ParametersHolder
                // androidContext() throws if Koin was started without an Android context. The same
                // applies to the three API definitions below.
                return LocalStore(scope.androidContext())
            }
            15 -> {
                first as Scope
                second as ParametersHolder
                return AccountPrefsStore()
            }
            16 -> {
                val scope = first as Scope
                second as ParametersHolder
                return ChannelRepository(
                    scope.get<AccountPrefsStore>(),
                    scope.get<SessionStore>()
                )
            }
            17 -> {
                val scope = first as Scope
                second as ParametersHolder
                return FavoritesRepository(
                    scope.get<HiddenCategoriesStore>(),
                    scope.get<SessionStore>(),
                    scope.get<AccountRepository>()
                )
            }
            18 -> {
                val scope = first as Scope
                second as ParametersHolder
                return SourceRouter(
                    scope.get<ChannelRepository>(),
                    scope.get<FavoritesRepository>(),
                    scope.get<SessionStore>()
                )
            }
            19 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The object comes from the SourceRouter definition and is handed out as a
                // ChannelProvider, so kinds 18, 19 and 20 all return whatever instance that
                // definition supplies.
                return scope.get<ChannelProvider>(SourceRouter::class)
            }
            20 -> {
                val scope = first as Scope
                second as ParametersHolder
                return scope.get<CategoryProvider>(SourceRouter::class)
            }
            21 -> {
                val scope = first as Scope
                second as ParametersHolder
                return LiveApi(scope.androidContext())
            }
            22 -> {
                val scope = first as Scope
                second as ParametersHolder
                return VodApi(scope.androidContext())
            }
            23 -> {
                val scope = first as Scope
                second as ParametersHolder
                return SeriesApi(scope.androidContext())
            }
            24 -> {
                val scope = first as Scope
                second as ParametersHolder
                return UserDataRepository(
                    scope.get<LocalStore>(),
                    scope.get<PreferencesClient>(),
                    scope.get<JsonConfigFactory>(),
                    scope.get<RemoteClient>()
                )
            }
            25 -> {
                first as Scope
                second as ParametersHolder
                return JsonConfigFactory()
            }
            26 -> {
                val scope = first as Scope
                second as ParametersHolder
                return AuthService(
                    scope.get<LocalStore>(),
                    scope.get<RemoteClient>(),
                    C3.b_2(14)
                )
            }
            27 -> {
                val scope = first as Scope
                second as ParametersHolder
                return LiveRepository(
                    scope.get<LiveApi>(),
                    scope.get<UserDataRepository>(),
                    scope.get<LocalStore>()
                )
            }
            28 -> {
                val scope = first as Scope
                second as ParametersHolder
                return VodRepository(
                    scope.get<VodApi>(),
                    scope.get<UserDataRepository>(),
                    scope.get<LocalStore>()
                )
            }
            else -> {
                // Any kind not matched above, including negative values and values over 28, falls
                // through to building a SeriesRepository.
                val scope = first as Scope
                second as ParametersHolder
                return SeriesRepository(
                    scope.get<SeriesApi>(),
                    scope.get<UserDataRepository>(),
                    scope.get<LocalStore>()
                )
            }
        }
    }
}
