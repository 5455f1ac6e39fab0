package com.bridetra.alone.ssp;

/**
 * Ids run consecutively from 2132082689 to 2132082704, one per name in alphabetical order. They
 * must stay equal to the packaged resource ids.
 */
final class string {
    public string() {
    }

    public static int action_settings = 2132082689;
    public static int apk = 2132082690;
    public static int app_name = 2132082691;
    public static int gif = 2132082692;
    public static int hello_world = 2132082693;
    public static int iamge_download = 2132082694;
    public static int iamge_download_apk = 2132082695;
    public static int image = 2132082696;
    public static int image_phone = 2132082697;
    public static int image_skip = 2132082698;
    public static int image_text = 2132082699;
    public static int image_text_download = 2132082700;
    public static int image_text_phone = 2132082701;
    public static int video = 2132082702;
    public static int video_download = 2132082703;
    public static int video_phone = 2132082704;
}
