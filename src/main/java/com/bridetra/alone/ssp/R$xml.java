package com.bridetra.alone.ssp;

/**
 * Resource id. The value must match the packaged resource table.
 */
final class xml {
    public xml() {
    }

    public static int gdt_file_path = 2132344833;
}
