package ads;

import client.AdRequestData;

/** Stand-in for the ad SDK's base ad request (the SDK can't be had here): its request data. */
public class AdRequest {
    public final AdRequestData requestData;

    protected AdRequest(AdRequestData requestData) {
        this.requestData = requestData;
    }
}
