package request;

public final class IndexUtil {
    public static final int[] indices = {1, 2, 3};

    // Maps a one-based value to its zero-based index; zero is not a valid value.
    public static int decrement(int index) {
        if (index == 0) {
            // throw null raises a NullPointerException; negative values pass through.
            throw null;
        }
        return index - 1;
    }

}
