package unnamed

/** The one result type of a load: loading, loaded with its data, or failed with a message and the HTTP code. */
sealed class BlockState<out T> {
    data object LoadingState : BlockState<Nothing>()

    data class LoadedState<out T>(val data: T) : BlockState<T>()

    data class ErrorState(val message: String, val code: Int? = null) : BlockState<Nothing>()
}

typealias LoadingStateHolder = BlockState<*>
typealias LoadingState = BlockState.LoadingState
typealias LoadedState<T> = BlockState.LoadedState<T>
typealias ErrorState = BlockState.ErrorState

typealias DataResult<T> = BlockState<T>
typealias SuccessResult<T> = BlockState.LoadedState<T>
typealias ErrorResult = BlockState.ErrorState

typealias EnrollmentLoading = BlockState.LoadingState
typealias EnrollmentSucceeded<T> = BlockState.LoadedState<T>
typealias EnrollmentFailed = BlockState.ErrorState
