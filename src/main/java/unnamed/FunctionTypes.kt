package unnamed

/* Function-type names of the recovered files: Kotlin's Function0, Function1 and Function2. */
interface Action : () -> Any?
interface OneArgFunction : (Any?) -> Any?
interface TwoArgFunction : (Any?, Any?) -> Any?
