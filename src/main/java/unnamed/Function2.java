package unnamed;

/** Kotlin's Function2 under the name the Java files give it. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
