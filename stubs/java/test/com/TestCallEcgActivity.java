// Stand-in for the ECG vendor's native-library entry: its version and notch filter settings.
package test.com;

public final class TestCallEcgActivity {
    public enum NotchFilter { NO, _50HZ, _60HZ }

    private TestCallEcgActivity() {
    }

    /** The native ECG library is not present; version 0. */
    public static int ECG_getVersion() {
        return 0;
    }
}
