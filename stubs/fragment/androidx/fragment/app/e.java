package androidx.fragment.app;

/** Stand-in for the fragment library's minified animator effect: c holds the animation info of the operation it belongs to. */
public class e {
    public final AnimationInfo c;

    public e(f0 operation) {
        this.c = new AnimationInfo(operation);
    }

    /** Stand-in for the minified animation info: a is its operation. */
    public static final class AnimationInfo {
        public final f0 a;

        public AnimationInfo(f0 operation) {
            this.a = operation;
        }
    }
}
