package app.common.util.pool.factory;

/**
 * Tracks whether a pooled object has been released, so code using it can fail fast with
 * IllegalStateException.
 */
public abstract class StateVerifier {

    public static class DefaultStateVerifier extends StateVerifier {

        /**
         * Volatile, so a flag set on release by one thread is seen by throwIfReleased on another.
         */
        public volatile  boolean  isReleased;


        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean  isReleased) {
            this.isReleased = isReleased;
        }
    }

    /**
     * Throws an {@link IllegalStateException} if the state is marked as released.
     *
     * @see #setReleased(boolean)
     */
    public abstract void throwIfReleased();

     /**
      * Marks the state as released.
      *
      * @param isReleased The state of released.
      */
     public abstract void setReleased(boolean  isReleased);
}
