package com.unity3d.services.monetization.placementcontent.core;

/** Stand-in for Unity Ads' PlacementContent: nothing reads it. */
public class PlacementContent {
}
