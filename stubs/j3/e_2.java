package j3;

import ads.AdRequest;

import client.AdRequestData;

/** Stand-in for the ad SDK's ad request (the SDK can't be had here), built from its builder. */
public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(new AdRequestData());
    }

    /** The request's builder; a plain request needs nothing set. */
    public static class a_2 {
    }
}
