// Stand-in for the ECG device driver's record header encoder: key=value lines in UTF-8.
package com.ecg.data;

import java.nio.charset.Charset;
import java.util.Map;

public class MapEncoder {
    public static byte[] encode(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        }
        return sb.toString().getBytes(Charset.forName("UTF-8"));
    }
}
