package app.error;

public final class WrappedException extends Exception {
   public WrappedException(Exception e) {
      // Takes the message of e and keeps e as cause; e must not be null.
      super(e.getMessage(), e);
   }
}
