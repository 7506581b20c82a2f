/*
 * Result type whose Builder carries a request code defaulting to Integer.MIN_VALUE.
 */
package app.launch;

public final class ActivityResult2 {

    public ActivityResult2(Builder builder) {
        super();
    }

    public static final class Builder {
        public int requestCode = Integer.MIN_VALUE;
    }
}
