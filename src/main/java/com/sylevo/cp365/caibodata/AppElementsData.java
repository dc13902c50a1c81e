/*
 * Response carrying a single ElementBean rather than a list; its string fields are grouped by key
 * number into image and color entries.
 */
package com.sylevo.cp365.caibodata;

public class AppElementsData extends BaseData {
    private ElementBean data;

    public ElementBean getData() {
        return data;
    }

    /**
     * Keys 1 to 4 have two images each, key 9 has one image, and key 13 has two colors. All values
     * are strings, so a caller must parse a color before using it.
     */
    public static class ElementBean {
        private String key_1_image1;
        private String key_1_image2;
        private String key_2_image1;
        private String key_2_image2;
        private String key_3_image1;
        private String key_3_image2;
        private String key_4_image1;
        private String key_4_image2;
        private String key_9_image1;
        private String key_13_color1;
        private String key_13_color2;

        public String getKey_1_image1() {
            return key_1_image1;
        }

        public String getKey_1_image2() {
            return key_1_image2;
        }

        public String getKey_2_image1() {
            return key_2_image1;
        }

        public String getKey_2_image2() {
            return key_2_image2;
        }

        public String getKey_3_image1() {
            return key_3_image1;
        }

        public String getKey_3_image2() {
            return key_3_image2;
        }

        public String getKey_4_image1() {
            return key_4_image1;
        }

        public String getKey_4_image2() {
            return key_4_image2;
        }

        public String getKey_9_image1() {
            return key_9_image1;
        }

        public String getKey_13_color1() {
            return key_13_color1;
        }

        public String getKey_13_color2() {
            return key_13_color2;
        }
    }
}
