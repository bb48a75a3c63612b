package j3;

/** Stand-in for the ad SDK's show error (the SDK can't be had here): its message. */
public class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
