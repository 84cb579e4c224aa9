package com.mopub.common;

/** Stand-in for MoPub's MoPubReward: the reward of a completed video. */
public class MoPubReward {
}
