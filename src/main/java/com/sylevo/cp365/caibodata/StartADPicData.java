/*
 * Carries the start screen's advertisement from a server answer as one nested DataBean of six
 * strings, each read through a getter only. Every value stays raw text, including state and
 * endTime. Any check of whether the advertisement is still current therefore needs the caller to
 * parse those strings.
 */
package com.sylevo.cp365.caibodata;

public class StartADPicData extends BaseData {
    // the start screen's advertisement
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String advertisementPageId;
        private String advertisementPageType;
        private String state;
        private String endTime;
        private String adpositionPagePictureUrl;
        private String adpositionPageJumpUrl;

        public String getAdvertisementPageId() {
            return advertisementPageId;
        }

        public String getAdvertisementPageType() {
            return advertisementPageType;
        }

        public String getState() {
            return state;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAdpositionPagePictureUrl() {
            return adpositionPagePictureUrl;
        }

        public String getAdpositionPageJumpUrl() {
            return adpositionPageJumpUrl;
        }
    }
}
