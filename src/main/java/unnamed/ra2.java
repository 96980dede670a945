package unnamed;

/** R8's name for a library value built from an int (survey: unresolved); DefaultsHolder makes it. */
public final class ra2 {
    public int value;

    public ra2() {
    }

    public ra2(int value) {
        this.value = value;
    }
}
