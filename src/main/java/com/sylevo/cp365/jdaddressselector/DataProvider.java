/*
 * Declares how address data is fetched asynchronously: a provider receives the parent id and name,
 * then hands its results to a receiver.
 */
package com.sylevo.cp365.jdaddressselector;

import java.util.List;

public interface DataProvider {

    void provideData(int parentId, String name, DataReceiver dataReceiver);

    public interface DataReceiver {
        void send(List<ISelectAble> data);
    }

}
