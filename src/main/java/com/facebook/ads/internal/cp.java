package com.facebook.ads.internal;

// Marker interface for ad components.
public interface cp {
}
