package unnamed

import com.google.gson.Gson
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto
import com.selbenex.agent.data.repository.`DashboardRepositoryImpl$loadCachedContacts$type$1`
import com.selbenex.agent.domain.model.ChildProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The child's profile as ChildProfileLoader loads it: LoadingState, then one result. */
@Suppress("UNCHECKED_CAST")
fun ChildRepository.profileFlow(): Flow<BlockState<ChildProfile>> =
    flow<Any> { with(ChildProfileLoader(this@profileFlow)) { load() } }.map { it as BlockState<ChildProfile> }

/** The confirmed contacts cached in the session; an absent or unreadable cache is an error. */
fun SosRepository.confirmedContactsFlow(): Flow<BlockState<List<ConfirmedContactDto>>> =
    childRepository.sessionManager.confirmedContactsJsonFlow.map { json ->
        val contacts = runCatching {
            Gson().fromJson<List<ConfirmedContactDto>>(json, `DashboardRepositoryImpl$loadCachedContacts$type$1`().type)
        }.getOrNull()
        if (contacts != null) BlockState.LoadedState(contacts) else BlockState.ErrorState("No confirmed contacts cached.")
    }
