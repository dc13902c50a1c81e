package com.sylevo.cp365.ui.event;

/** Asks an open order detail screen to show the given order. */
public class MGOrderDetailEvent {
    private final String orderId;

    public MGOrderDetailEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
