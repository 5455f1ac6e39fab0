/*
 * Plain holder pairing a cl value with a title and subtitle.
 */
package com.ixvotec.internalpush.data;

public class LanguageAdapt {
    public String cl;
    public String subtitle;
    public String title;
}
