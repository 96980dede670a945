package unnamed;

/** Calls a public no-argument method by name; gives the default when the method is missing or fails. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object invokeOrDefault(String methodName, Object target, Object defaultValue) {
        try {
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
