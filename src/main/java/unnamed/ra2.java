package unnamed;

/** Short name for a library value built from an int; DefaultsHolder makes it. */
public final class ra2 {
    public int value;

    public ra2() {
    }

    public ra2(int value) {
        this.value = value;
    }
}
