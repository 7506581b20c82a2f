/*
 * Checked exception built from another exception's message and cause, but without that exception
 * itself as the cause.
 */
package app.error;

public final class WrappedException extends Exception {
   public WrappedException(Exception e) {
      super(e.getMessage(), e.getCause());
   }
}
