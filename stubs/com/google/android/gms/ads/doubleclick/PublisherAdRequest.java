package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for Google Mobile Ads' PublisherAdRequest: an AdRequest here, so every loader takes either kind. */
public class PublisherAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder {
        public Builder() {
            request = new PublisherAdRequest();
        }

        @Override
        public PublisherAdRequest build() {
            return (PublisherAdRequest) request;
        }
    }
}
