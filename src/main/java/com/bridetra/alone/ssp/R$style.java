package com.bridetra.alone.ssp;

/**
 * Resource ids. The values must match the packaged resource table.
 */
final class style {
    public style() {
    }

    public static int AppBaseTheme = 2132148225;

    /**
     * Application theme.
     */
    public static int AppTheme = 2132148226;
}
