// Stand-in (stubs/) for LandscapeVideoCamera's capture settings, which no registry serves: it keeps
// what the builder is given.
package com.jmolsmobile.landscapevideocapture.configuration;

import java.io.Serializable;

public class CaptureConfiguration implements Serializable {
    PredefinedCaptureConfigurations.CaptureResolution resolution;
    PredefinedCaptureConfigurations.CaptureQuality quality;
    int maxFileSize;
    int maxDuration;
    int frameRate;
    boolean showRecordingTime;
    boolean allowCameraToggle = true;

    public static class Builder {
        private final CaptureConfiguration configuration = new CaptureConfiguration();

        public Builder(PredefinedCaptureConfigurations.CaptureResolution resolution,
                       PredefinedCaptureConfigurations.CaptureQuality quality) {
            configuration.resolution = resolution;
            configuration.quality = quality;
        }

        public Builder maxFileSize(int megabytes) {
            configuration.maxFileSize = megabytes;
            return this;
        }

        public Builder maxDuration(int seconds) {
            configuration.maxDuration = seconds;
            return this;
        }

        public Builder frameRate(int framesPerSecond) {
            configuration.frameRate = framesPerSecond;
            return this;
        }

        public Builder showRecordingTime() {
            configuration.showRecordingTime = true;
            return this;
        }

        public Builder noCameraToggle() {
            configuration.allowCameraToggle = false;
            return this;
        }

        public CaptureConfiguration build() {
            return configuration;
        }
    }
}
