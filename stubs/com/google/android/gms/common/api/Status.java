package com.google.android.gms.common.api;

/** Stand-in for Play services' status (Play services can't be had here): its code. */
public class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
