/*
 * Names two string constants, "table" and "sysInfo", so callers share one spelling of each.
 */
package com.torvaren.code.model;

public class GenerateConst {
    public static final String TABLE = "table";

    public static final String SYS_INFO = "sysInfo";
}
