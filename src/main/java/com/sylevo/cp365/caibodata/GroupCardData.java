/*
 * Answer carrying a cardInfo object whose one field, haveTimes, is a string count.
 */
package com.sylevo.cp365.caibodata;

public class GroupCardData extends BaseData {
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public static class CardInfo {
        private String haveTimes;

        public String getHaveTimes() {
            return haveTimes;
        }
    }
}
