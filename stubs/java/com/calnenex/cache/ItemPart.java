// Stand-in for one part file of the ECG vendor's cached record.
package com.calnenex.cache;

public class ItemPart {
    public String name;
}
