/** Stand-in for TaskApiCall (Google Play services), which can't be had here: an operation to run on a connected client. */
package connection;

import feature.Feature;

import tasks.Task;

public final class ApiCall<C> {
    public final Feature[] features;
    public final boolean autoResolve;
    public final Operation<C> operation;

    private ApiCall(Builder<C> builder) {
        this.features = builder.features;
        this.autoResolve = builder.autoResolve;
        this.operation = builder.operation;
    }

    /** Runs on the connected client and completes or fails the task. */
    public interface Operation<C> {
        void run(C client, Task task);
    }

    public static final class Builder<C> {
        public Feature[] features;
        public boolean autoResolve = true;
        public Operation<C> operation;

        /**
         * Builds without an operation, which TaskApiCall's builder rejects.
         */
        public ApiCall<C> build() {
            return new ApiCall<>(this);
        }
    }
}
