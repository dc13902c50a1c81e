// Stand-in for the ECG device driver's record header encoder under its other package name.
package com.ecg.util;

public class MapEncoder extends com.ecg.data.MapEncoder {
}
