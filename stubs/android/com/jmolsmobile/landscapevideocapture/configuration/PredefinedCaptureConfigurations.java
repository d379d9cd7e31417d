// Stand-in (stubs/) for LandscapeVideoCamera's predefined settings, which no registry serves.
package com.jmolsmobile.landscapevideocapture.configuration;

public class PredefinedCaptureConfigurations {
    /**
     * Each enum has one value here, unlike the library, which has several.
     */
    public enum CaptureResolution { RES_360P }

    public enum CaptureQuality { LOW }
}
