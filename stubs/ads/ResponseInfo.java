package ads;

/** Stand-in for the ad SDK's response information (the SDK can't be had here). */
public class ResponseInfo {
    public final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
