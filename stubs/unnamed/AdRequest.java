// Stand-in for AdMob's ad request: the SDK is not served here. It only carries the test devices.
package unnamed;

import java.util.ArrayList;

public class AdRequest {
    final ArrayList<String> testDevices;

    AdRequest(ArrayList<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final ArrayList<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String device) {
            testDevices.add(device);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
