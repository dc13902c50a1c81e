package com.media.core.buffer;

/**
 * 设备原始数据的监听器，由设备驱动的数据处理器持有
 */
public interface DeviceDataListener {
}
