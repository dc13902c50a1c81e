package com.sylevo.cp365.events;

/** Asks the main screen to connect the Huawei push client. */
public class ConnectHuaweiPushEvent {
}
