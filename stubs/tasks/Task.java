/** Stand-in for Task (Google Play services), which can't be had here: a call's outcome, complete with a result or failed with an error. */
package tasks;

public final class Task {
    private boolean complete;
    private Object result;
    private Exception error;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception error) {
        this.error = error;
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    /**
     * Returns the result even when incomplete or failed, unlike Play services, which throws.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return error;
    }
}
